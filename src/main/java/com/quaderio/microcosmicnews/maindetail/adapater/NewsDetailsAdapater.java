/*
 * Binds a comment row from a LiveingEntity, then rebuilds its reply block. Each child message is
 * inflated from item_sub_comment, filled through SpecialSubCommentAdapter's CommentSubViewHolder,
 * and appended to the rev_sub_msg container. Replies are plain views added to a LinearLayout, not
 * a nested list, so every bind inflates all of them afresh.
 */
package com.quaderio.microcosmicnews.maindetail.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.audiovisual.adapater.SpecialSubCommentAdapter;
import com.quaderio.microcosmicnews.network.bean.publics.LiveingEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.util.List;

/**
 * Comment rows of a news item (item_comment): sender, time, text, like count and the replies
 * under it.
 */
public class NewsDetailsAdapater extends BaseRecyclerViewAdapter<LiveingEntity> {

    public NewsDetailsAdapater(Context context, List<LiveingEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, LiveingEntity item) {
        ImageView userPhoto = holder.getView(R.id.user_photo);
        TextView userName = holder.getView(R.id.user_name);
        TextView date = holder.getView(R.id.date);
        TextView content = holder.getView(R.id.content);
        TextView tvLike = holder.getView(R.id.tv_zan);
        ImageView imvLike = holder.getView(R.id.imv_zan);

        GlideUtils.loadCiclreImageView(mContext, item.getMessageSenderHeadImgUrl(), userPhoto);
        userName.setText(item.getNick_name());
        // A missing create date clears the text, so a recycled row does not keep an older date.
        if (item.getCreate_date() != null) {
            date.setText(TimeUtils.getTimeFormatText(item.getCreate_date().getTime()));
        } else {
            date.setText("");
        }
        content.setText(item.getMessage());
        // The like count and icon come straight from the bean. The icon is set on both branches so
        // a recycled row resets.
        tvLike.setText(String.valueOf(item.getFabulous_count()));
        imvLike.setImageResource(item.isLike() ? R.mipmap.zan_red : R.mipmap.zan);

        // Rows are recycled, so the replies of the previous item are removed first.
        LinearLayout subView = holder.getView(R.id.rev_sub_msg);
        subView.removeAllViews();
        // A null child list leaves the container empty after the clear above.
        if (item.getChildMessageEntitys() != null) {
            for (LiveingEntity child : item.getChildMessageEntitys()) {
                // Inflated without a parent, so the view stays detached until addView attaches it
                // to the container.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_comment, null, false);
                SpecialSubCommentAdapter.CommentSubViewHolder subHolder = new SpecialSubCommentAdapter.CommentSubViewHolder(view, mContext);
                // showContent fills the reply view from the child entity. The holder object is not
                // kept once its itemView is added.
                subHolder.showContent(child);
                subView.addView(subHolder.itemView);
            }
        }
    }
}
