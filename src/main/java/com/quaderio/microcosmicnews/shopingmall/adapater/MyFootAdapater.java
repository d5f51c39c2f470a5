/*
 * Binds the user's browsing history of goods to rows showing the cover image, the name, the time
 * of the record, the current price and the old price.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.MyGoodsFootEntity;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.DrawLineTextView;

import java.util.List;

public class MyFootAdapater extends BaseRecyclerViewPostionAdapter<MyGoodsFootEntity>{
    public MyFootAdapater(Context context, List<MyGoodsFootEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, MyGoodsFootEntity item, int position) {
        ImageView img=holder.getView(R.id.img);
        TextView goods_title=holder.getView(R.id.goods_title);
        TextView date=holder.getView(R.id.date);
        TextView guige=holder.getView(R.id.guige);
        TextView price=holder.getView(R.id.price);
        DrawLineTextView price1=holder.getView(R.id.price1);
        GlideUtils.loadImageView(mContext,item.getCover_url(),img);
        goods_title.setText(item.getGoods_name());
        guige.setText(item.getGoods_name());
        // Prices get the yuan sign by plain concatenation, so they appear as Java's string
        // conversion renders them, with no fixed decimals.
        price.setText("￥"+item.getPrice());
        price1.setText("￥"+item.getOld_price());
        // The create date is formatted by DateUtil as year-month-day followed by hours, minutes
        // and seconds on a 24-hour clock.
        date.setText(DateUtil.dateToString(item.getCreate_date(),"yyyy-MM-dd HH:mm:ss"));
    }
}
