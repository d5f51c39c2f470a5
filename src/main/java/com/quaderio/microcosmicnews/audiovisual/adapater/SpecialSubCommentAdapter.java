/*
 * Shows an array of LiveingEntity comments, one row per element, each with a user name, message,
 * relative time and a like counter the viewer can toggle. onCreateViewHolder inflates
 * item_sub_comment into a CommentSubViewHolder, and onBindViewHolder hands the element at the same
 * index to showContent. The holder keeps that entity so its click handler edits the row it
 * currently shows. Liking changes only the in-memory entity and the two like views.
 */
package com.quaderio.microcosmicnews.audiovisual.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.network.bean.publics.LiveingEntity;
import com.quaderio.microcosmicnews.utils.TimeUtils;

public class SpecialSubCommentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never reads it.
     */
    private LiveingEntity[] entities;

    public SpecialSubCommentAdapter(Context context, LiveingEntity[] entities) {
        mContext = context;
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's own layout_ attributes are not turned into layout
        // params; RecyclerView attaches the view later.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_sub_comment, null, false);
        CommentSubViewHolder holder = new CommentSubViewHolder(v, mContext);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommentSubViewHolder) holder).showContent(entities[position]);
    }


    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.length;
    }


    public static class CommentSubViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Context mContext;
        private ImageView imvPhoto;
        private TextView tvUserName;
        private TextView tvContent;
        private TextView tvDate;
        private ImageView imvZan;
        private TextView tvZan;
        private View viewZan;

        /**
         * Set on every bind, so a tap acts on the entity this row currently shows.
         */
        private LiveingEntity mLiveingEntity;

        public CommentSubViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            imvPhoto = itemView.findViewById(R.id.user_photo);
            tvUserName = itemView.findViewById(R.id.user_name);
            tvContent = itemView.findViewById(R.id.content);
            tvDate = itemView.findViewById(R.id.date);
            imvZan = itemView.findViewById(R.id.imv_zan);
            tvZan = itemView.findViewById(R.id.tv_zan);
            viewZan = itemView.findViewById(R.id.view_zan);
            viewZan.setOnClickListener(CommentSubViewHolder.this);
        }


        public void showContent(LiveingEntity entity) {
            mLiveingEntity = entity;
            tvUserName.setText(entity.getNick_name());
            tvContent.setText(mLiveingEntity.getMessage());
            // The creation date is converted to epoch milliseconds for
            // TimeUtils.getTimeFormatText.
            tvDate.setText(TimeUtils.getTimeFormatText(mLiveingEntity.getCreate_date().getTime()));
            tvZan.setText(String.valueOf(mLiveingEntity.getFabulous_count()));
            imvZan.setImageResource(mLiveingEntity.isLike() ? R.mipmap.zan_red : R.mipmap.zan);
        }


        @Override
        public void onClick(View v) {
            // Toggles the like locally. A liked item gets status "0" and its count drops by one,
            // but not below zero; an unliked item gets status "1" and its count rises by one. For
            // example, liked with count 3 becomes unliked with 2, and liked with count 0 stays at
            // 0.
            if (mLiveingEntity.isLike()) {
                mLiveingEntity.setLikeStatus("0");
                if (mLiveingEntity.getFabulous_count() > 0)
                    mLiveingEntity.setFabulous_count(mLiveingEntity.getFabulous_count() - 1);
            } else {
                mLiveingEntity.setLikeStatus("1");
                mLiveingEntity.setFabulous_count(mLiveingEntity.getFabulous_count() + 1);
            }

            // Both views are refreshed from the entity, so they match what showContent would draw
            // after a rebind.
            tvZan.setText(String.valueOf(mLiveingEntity.getFabulous_count()));
            imvZan.setImageResource(mLiveingEntity.isLike() ? R.mipmap.zan_red : R.mipmap.zan);
        }
    }
}
