/*
 * Binds followed goods to rows showing the cover image, name, description, current price and old
 * price, with each price prefixed by the yuan sign.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.MyFloowEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.DrawLineTextView;

import java.util.List;

public class MyFloowAdapater extends BaseRecyclerViewPostionAdapter<MyFloowEntity>{
    public MyFloowAdapater(Context context, List<MyFloowEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, MyFloowEntity item, int position) {
        ImageView img=holder.getView(R.id.img);
        TextView goods_title=holder.getView(R.id.goods_title);
        TextView guige=holder.getView(R.id.guige);
        TextView price=holder.getView(R.id.price);
        // The old price goes into a DrawLineTextView. Both prices are shown by plain string
        // concatenation, so no rounding or fixed number of decimals is applied here, unlike in the
        // order adapters.
        DrawLineTextView price1=holder.getView(R.id.price1);
        GlideUtils.loadImageView(mContext,item.getCoverUrl(),img);
        goods_title.setText(item.getGoodsName());
        guige.setText(item.getGoodsDesc());
        price.setText("￥"+item.getPrice());
        price1.setText("￥"+item.getOldPrice());
    }
}
