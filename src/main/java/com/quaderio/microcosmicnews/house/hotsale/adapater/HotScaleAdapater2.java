/*
 * Binds NewestHotEntity items to rows the same way as HotScaleAdapater; this is the adapter
 * HotSaleActivity uses. Each row shows the name, description, price, opening date, cover image and
 * content. A tip tap passes the item's floor id and phone to tipClick, which HotSaleActivity uses
 * to place a call.
 */
package com.quaderio.microcosmicnews.house.hotsale.adapater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.NewestHotEntity;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.CustomRoundAngleImageView;

import java.text.ParseException;
import java.util.List;

public class HotScaleAdapater2 extends BaseRecyclerViewPostionAdapter<NewestHotEntity> {
    /**
     * Optional listener; tip taps do nothing while it is null.
     */
    tipClick tipClick;

    public void setTipClick(HotScaleAdapater2.tipClick tipClick) {
        this.tipClick = tipClick;
    }

    public HotScaleAdapater2(Context context, List list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    public void convert(BaseViewHolder holder, final NewestHotEntity item, int position) {
        TextView date, address, desc, price, content, tip;
        CustomRoundAngleImageView cover;
        ImageView like;
        date = (TextView) holder.getView(R.id.date);
        cover = (CustomRoundAngleImageView) holder.getView(R.id.img);
        like = (ImageView) holder.getView(R.id.like);
        content = (TextView) holder.getView(R.id.content);
        tip = (TextView) holder.getView(R.id.tip);
        address = (TextView) holder.getView(R.id.address);
        desc = (TextView) holder.getView(R.id.desc);
        price = (TextView) holder.getView(R.id.price);

        address.setText(item.getFloor_name());
        desc.setText(item.getFloor_desc());
        price.setText(item.getPrice());
        // Because rows are reused, the like view's first drawable is kept under its tag and put
        // back on each bind. This clears a liked icon set while the row showed another item.
        if (like.getTag(R.id.like) == null) {
            like.setTag(R.id.like, like.getDrawable());
        }
        like.setImageDrawable((Drawable) like.getTag(R.id.like));
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this view's icon changes; the item keeps no liked state, so rebinding
                // resets it.
                like.setImageResource(R.mipmap.like_ok);
            }
        });
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tipClick != null){
                    tipClick.click(item.getFloor_id(),item.getPhone());
                }
            }
        });

        try {
            // Formats the open date as year-month-day. A ParseException is only printed, leaving
            // the earlier text of a reused row in place.
            date.setText(DateUtil.longToString(item.getOpen_date().getTime(), "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GlideUtils.loadImageView(mContext, item.getCover_url(), cover);
        content.setText(item.getContent());
    }
    /**
     * Callback for tip taps, given the floor id and phone of the bound item.
     */
    public interface tipClick{
        void click(String floor_id, String phone);
    }
}
