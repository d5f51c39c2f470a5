/*
 * Shows punch-card history entries as rows with a time, an address and a type label, coloured by
 * the entry's inside value.
 */
package com.quaderio.microcosmicnews.my.adapater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.me.PuncharHsiEntity;

import java.util.List;

public class PuncharCardHisAdapater extends BaseRecyclerViewAdapter<PuncharHsiEntity> {

    public PuncharCardHisAdapater(Context context, List<PuncharHsiEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, PuncharHsiEntity item) {
        View view = holder.getView(R.id.view);
        TextView type = holder.getView(R.id.type);
        TextView date = holder.getView(R.id.date);
        TextView address = holder.getView(R.id.address);

        date.setText(item.getTime());
        address.setText(item.getAddress());
        // Only the exact string 1 takes this branch, and any other value gives the other label.
        // Both branches set the label and the side view to the same colour.
        if (item.getIs_inside().equals("1")) { //内勤
            type.setText("内勤");
            type.setTextColor(Color.parseColor("#7ECEF4"));
            view.setBackgroundColor(Color.parseColor("#7ECEF4"));
        } else {
            type.setText("外勤");
            type.setTextColor(Color.parseColor("#F8B652"));
            view.setBackgroundColor(Color.parseColor("#F8B652"));
        }
    }
}
