/*
 * Binds one entry of a special-topic section. The title is set as given, and the source is shown
 * with null as empty text. The time is formatted by TimeUtils only for a positive update date. The
 * picture is loaded through GlideUtils when its URL is non-empty. The video mark is decided last
 * because it reads the picture visibility that was just set.
 */
package com.quaderio.microcosmicnews.maindetail.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialDetailsEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.util.List;

/**
 * The news and videos of one section of a special topic (item_special_news): picture, title,
 * source and time; videos carry a play mark on the picture.
 */
public class SpecialContentChildAdapater extends BaseRecyclerViewAdapter<SpecialDetailsEntity.AllTypeMapBean.BaseInfoMapBean> {

    public SpecialContentChildAdapater(Context context, List<SpecialDetailsEntity.AllTypeMapBean.BaseInfoMapBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, SpecialDetailsEntity.AllTypeMapBean.BaseInfoMapBean item) {
        ImageView img = holder.getView(R.id.special_news_img);
        ImageView videoMark = holder.getView(R.id.special_news_video);
        TextView title = holder.getView(R.id.special_news_title);
        TextView source = holder.getView(R.id.special_news_source);
        TextView date = holder.getView(R.id.special_news_date);

        title.setText(item.getTitle());
        source.setText(item.getSource() == null ? "" : item.getSource());
        // A zero or negative update date leaves the time blank instead of formatting it.
        date.setText(item.getUpdateDate() > 0 ? TimeUtils.getTimeFormatText(item.getUpdateDate()) : "");
        // A null URL and an empty URL both hide the picture.
        if (item.getImgUrl() != null && !item.getImgUrl().isEmpty()) {
            img.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(mContext, item.getImgUrl(), img);
        } else {
            img.setVisibility(View.GONE);
        }
        // The mark shows only for a video that also has a picture; a video without an image URL
        // shows neither the picture nor the mark.
        videoMark.setVisibility(item.isVideo() && img.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
}
