/*
 * Binds each comment bean to a row showing a round avatar, the nickname, a relative time from the
 * creation date, the text and the reply count.
 */
package com.quaderio.microcosmicnews.community.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.community.LiveingBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.util.List;
import java.util.Random;

public class CommunityLiveingAdapater extends BaseRecyclerViewAdapter<LiveingBean> {
    public CommunityLiveingAdapater(Context context, List<LiveingBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, LiveingBean item) {
        ImageView userPhoto = (ImageView) holder.getView(R.id.user_photo);
        TextView userName = (TextView) holder.getView(R.id.user_name);
        TextView date = (TextView) holder.getView(R.id.date);
        TextView content = (TextView) holder.getView(R.id.content);
        TextView count = (TextView) holder.getView(R.id.count);

        GlideUtils.loadCiclreImageView(mContext, item.getHeadImgUrl(), userPhoto);
        // A missing nickname gets "用户" plus a random number below 55555, drawn again on every
        // bind.
        if (item.getNickName() == null) {
            userName.setText("用户" + new Random().nextInt(55555));
        } else {
            userName.setText(item.getNickName());
        }
        // The creation date must be non-null; its millisecond value is turned into display text by
        // TimeUtils.
        date.setText(TimeUtils.getTimeFormatText(item.getCreateDate().getTime()));
        content.setText(item.getContent());
        // For example, 4 secondary messages display as "共4回复".
        count.setText("共" + item.getSecondaryMessageCount() + "回复");
    }
}
