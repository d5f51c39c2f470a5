/*
 * Shows NewHouseRegionEntity names as tabs, painting a tab red when its enumeration value is in
 * the current selection and gray otherwise. Callers change the selection with setSelect, which
 * redraws every row.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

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
     * Holds enumeration values, not positions; it starts empty, so every tab begins gray.
     */
    private ArrayList<Integer> select = new ArrayList<>();

    public TabAdapater(Context context, List<NewHouseRegionEntity> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, NewHouseRegionEntity data, int position) {
        TextView textView = holder.getView(R.id.content);
        textView.setText(data.getName());
        // contains compares by equals, so a value listed twice in select behaves like one listed
        // once.
        if (select.contains(data.getEnumeration())) {
            textView.setBackgroundResource(R.drawable.backgound_red_four_bkfang);
        } else {
            textView.setBackgroundResource(R.drawable.backgound_gray_four_bk);
        }
    }

    public void setSelect(ArrayList<Integer> select) {
        // Keeps the caller's list object itself, so later edits to it take effect on the next
        // redraw.
        this.select = select;
        notifyDataSetChanged();
    }
}
