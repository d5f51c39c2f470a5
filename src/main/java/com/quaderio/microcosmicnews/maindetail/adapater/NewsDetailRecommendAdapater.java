/*
 * Binds each SearchResultEntity as a recommendation row. Title and source are set as given, and
 * the watch count goes through the base adapter's count helper. The picture slot is either shown
 * with the first image loaded by GlideUtils, or hidden when the image list is null or empty.
 */
package com.quaderio.microcosmicnews.maindetail.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.search.entity.SearchResultEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.ArrayList;

/**
 * Related news under a news item (item_newdetails_recommend): title, source, views and the first
 * picture when there is one.
 */
public class NewsDetailRecommendAdapater extends BaseRecyclerViewAdapter<SearchResultEntity> {

    public NewsDetailRecommendAdapater(Context context, ArrayList<SearchResultEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchResultEntity item) {
        TextView title = holder.getView(R.id.recommend_title);
        TextView source = holder.getView(R.id.recommend_source);
        TextView watch = holder.getView(R.id.recommend_watch);
        ImageView img = holder.getView(R.id.recommend_img);

        title.setText(item.getNewsTitle());
        source.setText(item.getSource());
        watch.setText(count(item.getWatchCount()) + "阅读");
        // Null and empty lists both hide the picture. Only index 0 is ever loaded, whatever the
        // list size.
        if (item.getNewsInfoImgList() != null && item.getNewsInfoImgList().size() > 0) {
            // Visibility is set on both branches because a recycled row may still carry the
            // previous item's state.
            img.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(mContext, item.getNewsInfoImgList().get(0).getImgUrl(), img);
        } else {
            img.setVisibility(View.GONE);
        }
    }
}
