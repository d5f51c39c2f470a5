package com.quaderio.microcosmicnews.maindetail.adapater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialDetailsEntity;

import java.util.List;

/**
 * The section tabs of a special topic (item_special_tab). The tab at the shown position is
 * highlighted with a red name and underline.
 */
public class SpecialTabAdapater extends BaseRecyclerViewPostionAdapter<SpecialDetailsEntity.AllTypeMapBean> {

    private int showPosition = 0;

    public SpecialTabAdapater(Context context, List<SpecialDetailsEntity.AllTypeMapBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Marks the tab of the section now in view; redraws only when it changes.
     */
    public void setShwoPostion(int position) {
        if (showPosition != position) {
            showPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(BaseViewHolder holder, SpecialDetailsEntity.AllTypeMapBean item, int position) {
        TextView name = holder.getView(R.id.tab_name);
        View index = holder.getView(R.id.tab_index);
        name.setText(item.getSpecial_type());
        boolean shown = position == showPosition;
        name.setTextColor(mContext.getResources().getColor(shown ? R.color.textColor2 : R.color.textColor1));
        index.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }
}
