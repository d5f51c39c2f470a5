/*
 * Fills each keyword-result row from a SearchEntity. The base adapter's convert override looks up
 * five text views in the row holder by id and sets them from the bean's fields in one pass.
 */
package com.quaderio.microcosmicnews.house.search.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.SearchEntity;

import java.util.List;

/**
 * Keyword result rows of the house search screen: house name, sale state, address, residence type
 * and lowest price.
 */
public class ResultAdapater extends BaseRecyclerViewAdapter<SearchEntity> {

    public ResultAdapater(Context context, List<SearchEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchEntity bean) {
        TextView name = holder.getView(R.id.floor_name);
        TextView status = holder.getView(R.id.floor_status);
        TextView address = holder.getView(R.id.address);
        TextView zhuzhai = holder.getView(R.id.zhuzhai_name);
        TextView price = holder.getView(R.id.zuidi);

        name.setText(bean.getFloor_name());
        status.setText(bean.getFloor_status());
        address.setText(bean.getAddress());
        zhuzhai.setText(bean.getZhuzhai_name());
        // A null or empty lowest price shows the fixed placeholder text. Otherwise the unit suffix
        // is appended to the value, so "12000" becomes "12000元/平".
        price.setText(bean.getZuidi() == null || bean.getZuidi().isEmpty() ? "价格待定" : bean.getZuidi() + "元/平");
    }
}
