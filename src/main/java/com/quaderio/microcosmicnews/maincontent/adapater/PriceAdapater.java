/*
 * Lists region names and marks the one selected row with a grey background, giving every other row
 * a white one.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;

import java.util.List;

public class PriceAdapater extends BaseRecyclerViewPostionAdapter<NewHouseRegionEntity> {
	
	/**
	 * 9999 means no selection, because no position matches until a smaller index is set.
	 */
	private int selectindex=9999;
	public PriceAdapater(Context context, List list,
			int layoutId) {
		super(context, list, layoutId);
	}
 
	@Override
	public void convert(BaseViewHolder holder, NewHouseRegionEntity item,
						int postion) {
		TextView address_name=holder.getView(R.id.address_name);
		address_name.setText(item.getName());
		if (postion == selectindex) {
			address_name.setBackgroundResource(R.drawable.backgound_tx_hui);
		} else {
			address_name.setBackgroundResource(R.drawable.backgound_tx_white);
		}
	}

	/**
	 * Stores the new index and rebinds every row, so the old row turns white again.
	 */
	public void setSelectindex(int index) {
		selectindex=index;
		notifyDataSetChanged();

	}
	
	
	

}
