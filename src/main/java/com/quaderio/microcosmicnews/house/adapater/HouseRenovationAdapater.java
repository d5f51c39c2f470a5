/*
 * Every row loads one fixed image address into its image view, whatever the item or position. With
 * the raw base type, the list may hold items of any class.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class HouseRenovationAdapater extends BaseRecyclerViewPostionAdapter {

    public HouseRenovationAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        ImageView image=holder.getView(R.id.image);
        TextView textView=holder.getView(R.id.textView);
        // The address is the same on every bind, so every row shows the same picture.
        GlideUtils.loadImageView(mContext,"http://203.0.113.69:8080/images/aaa.jpg",image);
    }
}
