/*
 * Shows name chips where several can be highlighted at once. convert paints a chip red with white
 * text when the entity's enumeration value is in the select list, and otherwise uses the other
 * background with black text. setSelect replaces that list and rebinds every row.
 */
package com.quaderio.microcosmicnews.house.helphouse.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;

import java.util.ArrayList;
import java.util.List;

public class TabAdapater extends BaseRecyclerViewPostionAdapter<NewHouseRegionEntity> {
    /**
     * Starts empty, so no chip is highlighted until setSelect is called.
     */
    private ArrayList<Integer> select = new ArrayList<>();
    public TabAdapater(Context context, List<NewHouseRegionEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, NewHouseRegionEntity entity, int i) {
        TextView content = ((TextView) holder.getView(R.id.content));
        content.setText(entity.getName());
        // Matches on the entity's enumeration value rather than its position, so a highlight stays
        // with its entity when the list order changes.
        if(select.contains(entity.getEnumeration())){
            content.setBackgroundResource(R.drawable.backgound_tx_red_20);
            content.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            content.setBackgroundResource(R.drawable.backgound_d7_four_20);
            content.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    public void setSelect(ArrayList<Integer> select){
        // Stores the caller's list itself rather than a copy, so later changes the caller makes to
        // it appear on the next rebind even without calling setSelect again.
        this.select = select;
        notifyDataSetChanged();
    }
}
