/*
 * Binds each goods entry to a cell with its cover image, name, and a price prefixed by the yuan
 * sign and a space. A badge is shown only on recommended items.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingMainEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class ShopingMainAdapater extends BaseRecyclerViewPostionAdapter<ShopingMainEntity> {
    public ShopingMainAdapater(Context context, List<ShopingMainEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, ShopingMainEntity t, int postion) {
        ImageView img = holder.getView(R.id.img);
        ImageView bq = holder.getView(R.id.bq);
        TextView title = holder.getView(R.id.title);
        TextView price = holder.getView(R.id.price);
        // Only an isRecommend value of 1 shows the badge. Both branches set visibility because a
        // recycled holder may still carry the previous row's state.
        if (t.getIsRecommend() == 1){
            bq.setVisibility(View.VISIBLE);
        } else {
            bq.setVisibility(View.GONE);
        }
        GlideUtils.loadImageView(mContext, t.getCoverUrl(), img);
        title.setText(t.getGoodsName());
        // For a price of 99 the text reads "￥ 99", with a space that the order adapter's price
        // text lacks.
        price.setText("￥ " + t.getPrice());
    }
}
