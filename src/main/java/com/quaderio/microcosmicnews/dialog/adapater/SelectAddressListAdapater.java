/*
 * Renders each AllCityEntity as a plain text row that shows its name; this adapter keeps no
 * selection state.
 */
package com.quaderio.microcosmicnews.dialog.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.shopingmall.AllCityEntity;

import java.util.List;

public class SelectAddressListAdapater extends BaseRecyclerViewPostionAdapter<AllCityEntity> {
    public SelectAddressListAdapater(Context context, List listData, int layoutId) {
        super(context, listData, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, AllCityEntity info, int position) {
        // Relies on the supplied layout having a TextView with id tx; any other layout breaks
        // binding here.
        TextView tx = (TextView) holder.getView(R.id.tx);
        tx.setText(info.getName());
    }
}
