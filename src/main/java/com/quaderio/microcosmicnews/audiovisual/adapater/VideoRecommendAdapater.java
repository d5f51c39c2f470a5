/*
 * Binds each recommended-video row: it loads the cover from the item's OSS URL through
 * GlideUtils.loadFourCiclreImageView, shows the title and prints the creation date as full
 * date-time text.
 */
package com.quaderio.microcosmicnews.audiovisual.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.video.RecommendEntity;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class VideoRecommendAdapater extends BaseRecyclerViewAdapter<RecommendEntity> {

	public VideoRecommendAdapater(Context context, List<RecommendEntity> list, int layoutId) {
		super(context, list, layoutId);
	}

	@Override
	public void convert(BaseViewHolder holder, RecommendEntity item) {
		ImageView imageView = (ImageView) holder.getView(R.id.img);
		TextView textView = (TextView) holder.getView(R.id.content);
		TextView date = (TextView) holder.getView(R.id.date);
		GlideUtils.loadFourCiclreImageView(mContext,item.getOssUrl(),imageView);
		textView.setText(item.getTitle());
		// The pattern gives a zero-padded 24-hour time with seconds, always 19 characters long.
		date.setText(DateUtil.dateToString(item.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
	}
}
