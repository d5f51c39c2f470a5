/*
 * Shows audio entries as rows of the layout passed to the constructor, with no selection or click
 * handling. For each entry, convert loads the cover image URL into the img view through GlideUtils
 * and puts the entry's name in the content text.
 */
package com.quaderio.microcosmicnews.my.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.audio.AudioChildEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class AudioAdapater extends BaseRecyclerViewAdapter<AudioChildEntity> {

    public AudioAdapater(Context context, List<AudioChildEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, AudioChildEntity item) {
        ImageView img = holder.getView(R.id.img);
        TextView content = holder.getView(R.id.content);

        GlideUtils.loadImageView(mContext, item.getFrontCoverUrl(), img);
        content.setText(item.getName());
    }
}
