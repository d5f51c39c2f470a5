/*
 * Binds each search-history string to a row's text and wires the row's delete view to report that
 * row's position through an optional delCallback, which the owner registers with setDelCallback.
 */
package com.quaderio.microcosmicnews.search.adapater;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapater extends BaseRecyclerViewPostionAdapter<String> {

    delCallback delCallback;

    public SearchHistoryAdapater(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder,  String bean,  int postion) {

        TextView itemName = (TextView) holder.getView(R.id.item_name);
        LinearLayout cha = (LinearLayout) holder.getView(R.id.cha);

        itemName.setText(bean);
        // The listener reads delCallback only at click time, so a callback set after binding still
        // applies, and with none set the click does nothing; the position is the one captured at
        // this bind.
        cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (delCallback != null) {
                    delCallback.delcall(postion);
                }
            }
        });

    }

    public void  setDelCallback(delCallback callback){
        this.delCallback = callback;
    }

    public  interface delCallback{
        public abstract void delcall(final int poistion);
    }
}
