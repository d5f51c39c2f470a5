/*
 * Shows region options as chips in which several can be highlighted at once. A chip is highlighted
 * when its item's enumeration value is in the select list, not when it matches a position.
 * setSelect swaps in a new list of values and redraws every row, so the highlight changes as soon
 * as it is called.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;

import java.util.ArrayList;
import java.util.List;

public class TabAdapaterLow extends BaseRecyclerViewPostionAdapter<NewHouseRegionEntity> {

    /**
     * Holds enumeration values, not row positions. It starts empty, so no chip is highlighted
     * until setSelect is called.
     */
    private ArrayList<Integer> select = new ArrayList<>();

    public TabAdapaterLow(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, NewHouseRegionEntity item, int position) {
        TextView textView = (TextView) holder.getView(R.id.content);
        textView.setText(item.getName());



        // Matching is by value, so a region stays highlighted even if its position in the list
        // changes. A match gets a red background with white text, and anything else gets a plain
        // background with black text.
        if(select.contains(item.getEnumeration())){
            textView.setBackgroundResource(R.drawable.backgound_tx_red_20);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            textView.setBackgroundResource(R.drawable.backgound_d7_four_20);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    public void setSelect(ArrayList<Integer> select) {
        // The caller's list is kept by reference, not copied. Later changes to it show up on the
        // next rebind, and notifyDataSetChanged rebinds every row at once.
        this.select = select;
        notifyDataSetChanged();
    }
}
