/*
 * Fills each reply row of a discussion from a Live2Entity with a circular avatar, the sender name,
 * relative time, the name of the user replied to and the message text. A reply button reports the
 * sender's id through ReplyClick.
 */
package com.quaderio.microcosmicnews.community.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.community.Live2Entity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.util.List;
import java.util.Random;

public class LiveingAdapater extends BaseRecyclerViewAdapter<Live2Entity> {
    public LiveingAdapater(Context context, List<Live2Entity> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * Callback the host supplies to start a reply to a given sender id.
     */
    public interface ReplyClick {
        void Click(String senderId);
    }

    ReplyClick replyClick;

    public void setReplyClick(ReplyClick replyClick) {
        this.replyClick = replyClick;
    }

    @Override
    public void convert(BaseViewHolder holder, Live2Entity item) {
        ImageView imageView = holder.getView(R.id.photo);
        TextView name = holder.getView(R.id.name);
        TextView date = holder.getView(R.id.date);
        TextView num = holder.getView(R.id.zan_tx);
        ImageView zanImg = holder.getView(R.id.zan_img);
        TextView repleName = holder.getView(R.id.replied_name);
        TextView content = holder.getView(R.id.content);
        TextView reply = holder.getView(R.id.reply);
        GlideUtils.loadCiclreImageView(mContext, item.getMessageSenderHeadImgUrl(), imageView);
        // A missing sender name becomes 用户 plus a random number from 0 to 55554. The number is
        // drawn anew on each bind, so the label can change as rows scroll.
        if(item.getMessageSenderName()==null){
            name.setText("用户" + new Random().nextInt(55555));
        }else {
            name.setText(item.getMessageSenderName());
        }

        // getCreateDate() must be non-null, and its epoch milliseconds are turned into display
        // text by TimeUtils.
        date.setText(TimeUtils.getTimeFormatText(item.getCreateDate().getTime()));
        repleName.setText(item.getMessageRecevierName());
        content.setText(item.getContent());
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replyClick is read at tap time, so setReplyClick must have been called before
                // any reply button is tapped.
                replyClick.Click(item.getMessageSenderId());
            }
        });
    }
}
