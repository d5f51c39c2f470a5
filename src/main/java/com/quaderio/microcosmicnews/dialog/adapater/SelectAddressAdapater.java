/*
 * Renders each AllCityEntity as a single text row showing its name, with no selection state.
 */
package com.quaderio.microcosmicnews.dialog.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AllCityEntity;

import java.util.List;

public class SelectAddressAdapater extends BaseRecyclerViewPostionAdapter<AllCityEntity> {
    public SelectAddressAdapater(Context context, List listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, AllCityEntity info, int position) {
        // The layout id passed to the constructor must contain a TextView with id tx, or this
        // lookup and cast fail at bind time.
        TextView tx = (TextView) holder.getView(R.id.tx);
        tx.setText(info.getName());
    }
}
