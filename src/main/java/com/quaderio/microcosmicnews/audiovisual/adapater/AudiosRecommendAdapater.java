/*
 * Binds each RecommendAudioEntity to a row with a cover image, a name and a creation time.
 * BaseRecyclerViewAdapter holds the list and row layout id and calls convert for each item.
 */
package com.quaderio.microcosmicnews.audiovisual.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.audio.RecommendAudioEntity;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class AudiosRecommendAdapater extends BaseRecyclerViewAdapter<RecommendAudioEntity>{

    public AudiosRecommendAdapater(Context context, List<RecommendAudioEntity> list, int itemResourceId) {
        super(context, list, itemResourceId);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, RecommendAudioEntity o) {
        ImageView img=viewHolder.getView(R.id.img);
        TextView content=viewHolder.getView(R.id.content);
        TextView date=viewHolder.getView(R.id.date);
        // The cover goes through GlideUtils.loadFourCiclreImageView, while the other audio
        // adapters here use loadImageView.
        GlideUtils.loadFourCiclreImageView(mContext, o.getFrontCoverUrl(),img);
        content.setText(o.getName());
        // dateToString takes the Date directly, with a pattern that includes hours, minutes and
        // seconds, so no ParseException handling is needed here.
        date.setText(DateUtil.dateToString(o.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));

    }
}
