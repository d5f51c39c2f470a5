/*
 * One order line pairing a boxed goodsCount, null when unset rather than 0, with a SKU id held as
 * text.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

public class GoodsOrderItemEntity {

    private Integer goodsCount;
    private String scGoodsSkuId;

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getScGoodsSkuId() {
        return scGoodsSkuId;
    }

    public void setScGoodsSkuId(String scGoodsSkuId) {
        this.scGoodsSkuId = scGoodsSkuId;
    }
}
