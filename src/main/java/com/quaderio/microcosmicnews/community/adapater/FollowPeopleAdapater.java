/*
 * Binds each followed person to a row showing a round avatar, the nickname and the introduction.
 * SelectFriendActivity uses it with the item_select_friend layout, and its click listener reads
 * the same list by position.
 */
package com.quaderio.microcosmicnews.community.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.community.FollowPeopleBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class FollowPeopleAdapater extends BaseRecyclerViewAdapter<FollowPeopleBean> {
    public FollowPeopleAdapater(Context context, List<FollowPeopleBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, FollowPeopleBean item) {
        ImageView photo = (ImageView) holder.getView(R.id.photo);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView people_count = (TextView) holder.getView(R.id.people_count);
        TextView jianjie = (TextView) holder.getView(R.id.jianjie);

        GlideUtils.loadCiclreImageView(mContext, item.getHeadImgUrl(), photo);
        // No placeholder replaces a null nickname here, unlike the community adapters.
        name.setText(item.getNickName());
        // The count field is cleared on every bind, so a recycled row never keeps older text.
        people_count.setText("");
        jianjie.setText(item.getIntroduce());
    }
}
