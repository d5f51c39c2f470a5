/*
 * Fills each recommendation row from an AudioChildEntity: the cover image via GlideUtils, the name
 * in both the type and content views, the producer line and the creation date.
 * BaseRecyclerViewAdapter calls convert for each item, using the list and layout id given to the
 * constructor.
 */
package com.quaderio.microcosmicnews.audiovisual.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.audio.AudioChildEntity;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.text.ParseException;
import java.util.List;

public class AudioRecommendAdapater extends BaseRecyclerViewAdapter<AudioChildEntity> {
    public AudioRecommendAdapater(Context context, List<AudioChildEntity> list, int itemResourceId) {
        super(context, list, itemResourceId);
    }
    @Override
    public void convert(BaseViewHolder viewHolder, AudioChildEntity o) {
        ImageView img=viewHolder.getView(R.id.img);
        TextView type=viewHolder.getView(R.id.type);
        TextView content=viewHolder.getView(R.id.content);
        TextView chupin=viewHolder.getView(R.id.chupin);
        TextView date=viewHolder.getView(R.id.date);
        GlideUtils.loadImageView(mContext, o.getFrontCoverUrl(),img);
        type.setText(o.getName());


        // The content view also takes getName, so both text views show the same string.
        content.setText(o.getName());
        // The producer name gets the fixed suffix "出品" appended.
        chupin.setText(o.getProducer()+"出品");
        try {
            // The date is formatted as yyyy-MM-dd from epoch milliseconds; a ParseException is
            // only printed and leaves the date view unchanged.
            date.setText(DateUtil.longToString(o.getCreateDate().getTime(),"yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }
}
