/*
 * Shows a row of tab labels and colours the label at the selected index red and every other label
 * black.
 */
package com.quaderio.microcosmicnews.shopingmall.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class PjTabAdapater extends BaseRecyclerViewPostionAdapter<String> {

    /**
     * Position of the selected tab; it starts at the first tab.
     */
    private int index = 0;

    public PjTabAdapater(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, String s, int postion) {
        TextView textView = holder.getView(R.id.tx);
        textView.setText(s);

        if (index == postion){
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }

    /**
     * Redraws every row so the old selection turns black and the new one turns red; an index
     * outside the list leaves all tabs black.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();


    }
}
