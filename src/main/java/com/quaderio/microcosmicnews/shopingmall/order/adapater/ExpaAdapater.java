/*
 * Fills each row of a list of ExpaEntity.ListBean entries, putting the entry's status in the title
 * view and its time in the date view. The base adapter holds the context, list and row layout and
 * calls convert for each row.
 */
package com.quaderio.microcosmicnews.shopingmall.order.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ExpaEntity;

import java.util.List;

public class ExpaAdapater extends BaseRecyclerViewPostionAdapter<ExpaEntity.ListBean> {

    public ExpaAdapater(Context context, List list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void convert(BaseViewHolder holder, ExpaEntity.ListBean item, int type) {
        TextView title=holder.getView(R.id.title);
        TextView date=holder.getView(R.id.date);
        title.setText(item.getStatus());
        date.setText(item.getTime());
    }
}
