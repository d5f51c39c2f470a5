/*
 * Shows region names in a list with one highlighted row: convert paints the selected position grey
 * and all others white, setSelectindex stores a position, redraws and reports that entity's
 * enumeration to a callback, and clearSelect restores the no-selection value.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;

import java.util.List;

public class AddressAdapater extends BaseRecyclerViewPostionAdapter<NewHouseRegionEntity> {

    /**
     * Callback from the latest setSelectindex call; each selection replaces it.
     */
    callSelect callSelect;
    // 9999 means no item is selected
    private int selectindex = 9999;

    public AddressAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }



    @Override
    public void convert(BaseViewHolder holder, NewHouseRegionEntity o, int postion) {
        TextView addName = (TextView) holder.getView(R.id.address_name);

        addName.setText(o.getName());

        if (postion == selectindex) {
            addName.setBackgroundResource(R.drawable.backgound_tx_hui);
        } else {
            addName.setBackgroundResource(R.drawable.backgound_tx_white);
        }
    }

    public void setSelectindex(int s,callSelect callSelect) {

        selectindex = s;
        this.callSelect=callSelect;
        notifyDataSetChanged();

        // s must be a valid list index, because the item is read by position; for example s = 2
        // reports list.get(2)'s enumeration.
        this.callSelect.call(list.get(s).getEnumeration());
    }

    public void clearSelect() {
        selectindex = 9999;
        notifyDataSetChanged();
    }

public  interface callSelect{
        public void  call(int i);
}
}
