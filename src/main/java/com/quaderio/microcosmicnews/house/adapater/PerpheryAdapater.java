/*
 * Lists point-of-interest results from the Baidu map search around a location. Each row shows a
 * running number, the place name and its area text, and the base adapter passes in the row
 * position.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

/**
 * 周边适配器
 */
public class PerpheryAdapater extends BaseRecyclerViewPostionAdapter<PoiInfo> {

    public PerpheryAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, PoiInfo item, int postion) {
        TextView num = (TextView) holder.getView(R.id.num);
        TextView textView = (TextView) holder.getView(R.id.name);
        TextView address = (TextView) holder.getView(R.id.address);
        // The position is zero-based, so it is shifted by one for display: position 0 shows "1".
        // The empty string appended to it turns the number into text.
        num.setText((postion + 1) + "");
        textView.setText(item.getName());
        address.setText(item.getArea());


    }
}
