/*
 * Shows a list of name chips in which one position can be highlighted. convert paints the chip at
 * selectIndex with the red background and white text, and every other chip with the other
 * background and black text. setSelectindex moves the highlight and rebinds all rows.
 */
package com.quaderio.microcosmicnews.house.helphouse.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;

import java.util.List;

public class PriceTabAdapater extends BaseRecyclerViewPostionAdapter<NewHouseRegionEntity> {
    /**
     * Starting at 9999 leaves every chip unhighlighted for any list shorter than ten thousand
     * rows.
     */
    private int selectIndex = 9999;
    public PriceTabAdapater(Context context, List<NewHouseRegionEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, NewHouseRegionEntity entity, int i) {
        TextView content = ((TextView) holder.getView(R.id.content));
        content.setText(entity.getName());
        // The selection matches by adapter position, not by entity, so after the list is reordered
        // or replaced it points at whichever entity now sits there.
        if(i == selectIndex){
            content.setBackgroundResource(R.drawable.backgound_tx_red_20);
            content.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            content.setBackgroundResource(R.drawable.backgound_d7_four_20);
            content.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    public void setSelectindex(int index){
        this.selectIndex = index;
        // Rebinds every row, so the chip that was highlighted before is repainted back to the
        // unselected style.
        notifyDataSetChanged();
    }
}
