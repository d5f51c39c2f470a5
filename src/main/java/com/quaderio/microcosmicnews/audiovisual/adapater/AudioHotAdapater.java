/*
 * Binds each AudioAlbumEntity row by loading its front cover URL into the R.id.img view through
 * GlideUtils. The context, list and row layout id go to BaseRecyclerViewAdapter, which calls
 * convert for each item.
 */
package com.quaderio.microcosmicnews.audiovisual.adapater;

import android.content.Context;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.audio.AudioAlbumEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class AudioHotAdapater  extends BaseRecyclerViewAdapter<AudioAlbumEntity> {
    public AudioHotAdapater(Context context, List<AudioAlbumEntity> list, int itemResourceId) {
        super(context, list, itemResourceId);

    }
    @Override
    public void convert(BaseViewHolder viewHolder, AudioAlbumEntity o) {
        // Only the cover is set; no text views are written for this row layout.
        ImageView img=viewHolder.getView(R.id.img);
        GlideUtils.loadImageView(mContext, o.getFrontCoverUrl(),img);


    }
}
