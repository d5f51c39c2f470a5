/*
 * Shows a row of text options with a single highlighted choice. The row at selectIndex gets the
 * "on" background, and the others get the "off" background. setSelectIndex stores the new index
 * without notifying the list, so the highlight only moves once the caller rebinds the rows.
 * getSelect returns the label at that index.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class RenovationStyleAdapater extends BaseRecyclerViewPostionAdapter<String> {

    /**
     * Starts at 0, so the first option is the selected one until it is changed.
     */
    private int selectIndex = 0;

    public RenovationStyleAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);



    }

    public void setSelectIndex(int index){
        this.selectIndex = index;
    }

    /**
     * Needs selectIndex to be a valid position. An empty list, or an index beyond the end, causes
     * the lookup to throw.
     */
    public String getSelect(){
        return list.get(selectIndex);
    }

    @Override
    public void convert(BaseViewHolder holder, String item, int postion) {
        TextView textView = (TextView) holder.getView(R.id.textView);
        textView.setText(item);

        // Every bind sets one of the two backgrounds, so a recycled row never keeps a stale
        // highlight.
        if(postion == selectIndex){
            textView.setBackgroundResource(R.drawable.backgound_tx_on);
        }else {
            textView.setBackgroundResource(R.drawable.backgound_tx_off);
        }


    }
}
