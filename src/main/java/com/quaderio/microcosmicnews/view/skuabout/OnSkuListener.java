/*
 * Callbacks reporting a SkuAttribute selected or unselected, and a SkuListBean being selected.
 */
package com.quaderio.microcosmicnews.view.skuabout;

import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsDetailEntity;

public interface OnSkuListener {
    void onSelect(SkuAttribute sku);

    void onUnselected(SkuAttribute sku);

    void onSkuSelected(GoodsDetailEntity.SkuListBean skuBean);
}
