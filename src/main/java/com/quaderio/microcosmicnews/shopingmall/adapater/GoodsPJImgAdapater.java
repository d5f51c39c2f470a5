/*
 * Binds the photos attached to one product review to the thumbnail rows of the horizontal strip
 * that GoodsPJAdapater creates inside each review row.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.GoodsDetailEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class GoodsPJImgAdapater extends BaseRecyclerViewPostionAdapter<GoodsDetailEntity.LiveingBean.GoodsEvaluateImgListBean>{

    public GoodsPJImgAdapater(Context context, List<GoodsDetailEntity.LiveingBean.GoodsEvaluateImgListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsDetailEntity.LiveingBean.GoodsEvaluateImgListBean item, int position) {
        // The layout given to the constructor must supply an ImageView with id img. The entry's
        // URL goes to GlideUtils unchanged.
        ImageView imageView=holder.getView(R.id.img);
        GlideUtils.loadImageView(mContext,item.getImgUrl(),imageView);
    }
}
