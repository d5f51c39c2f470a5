/*
 * Shows each string of its list, such as one tag split from a listing's comma-separated tag field,
 * as the text of the house_tab_tx view in its row.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class HouseTabAdapater extends BaseRecyclerViewAdapter<String> {
    public HouseTabAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, String o) {
        TextView textView=(TextView)holder.getView(R.id.house_tab_tx);

        textView.setText(o);

    }
}
