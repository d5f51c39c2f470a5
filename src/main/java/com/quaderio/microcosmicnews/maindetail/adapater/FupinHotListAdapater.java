/*
 * Fills one ranking row per FupinHotBean. The rank comes from the row's position rather than from
 * the bean, the title comes from the bean, and the info line is the watch count passed through the
 * base adapter's count helper. The position-aware base class is what hands convert its position.
 */
package com.quaderio.microcosmicnews.maindetail.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.follow.FupinHotBean;

import java.util.List;

/**
 * Poverty-alleviation focus news ranking (item_hot_list): rank number, title and views.
 */
public class FupinHotListAdapater extends BaseRecyclerViewPostionAdapter<FupinHotBean> {

    public FupinHotListAdapater(Context context, List<FupinHotBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, FupinHotBean item, int position) {
        TextView rank = holder.getView(R.id.hot_rank);
        TextView title = holder.getView(R.id.hot_title);
        TextView info = holder.getView(R.id.hot_info);
        // Position is zero-based, so the top row reads 1. The list must already be in ranking
        // order, because the bean carries no rank of its own.
        rank.setText(String.valueOf(position + 1));
        // The first three ranks are shown in red.
        rank.setTextColor(mContext.getResources().getColor(position < 3 ? R.color.textColor2 : R.color.textColor4));
        title.setText(item.getNewsTitle());
        info.setText(count(item.getWatch_count()) + "阅读");
    }
}
