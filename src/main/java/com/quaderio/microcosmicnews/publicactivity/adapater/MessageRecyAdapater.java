/*
 * Binds each message row to its sender, title and body text, and shows the state marker only for
 * messages whose read flag is exactly the string "0".
 */
package com.quaderio.microcosmicnews.publicactivity.adapater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.message.MessageEntity;

import java.util.List;

public class MessageRecyAdapater extends BaseRecyclerViewPostionAdapter<MessageEntity> {

    public MessageRecyAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final MessageEntity item, int position) {
        TextView name = holder.getView(R.id.name);
        TextView title = holder.getView(R.id.title);
        TextView text = holder.getView(R.id.message);
        TextView state = holder.getView(R.id.message_state);
        name.setText(item.getCreate_people());
        title.setText(item.getTitle());
        text.setText(item.getMessage());
        // Any other flag value hides the marker. Both branches set visibility so a reused row
        // never keeps the previous message's marker state.
        if (item.getIs_read().equals("0")){
            state.setVisibility(View.VISIBLE);
        }else {
            state.setVisibility(View.GONE);
        }
    }
}
