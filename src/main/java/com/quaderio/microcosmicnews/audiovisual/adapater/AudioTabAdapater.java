/*
 * Binds each AudioTabEntity to a tab row, loading its icon URL into R.id.audio_icon with
 * GlideUtils and writing its name into R.id.audio_name. BaseRecyclerViewAdapter stores the list
 * and layout id and calls convert for each item.
 */
package com.quaderio.microcosmicnews.audiovisual.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.audio.AudioTabEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class AudioTabAdapater extends BaseRecyclerViewAdapter<AudioTabEntity> {
    public AudioTabAdapater(Context context, List<AudioTabEntity> list, int itemResourceId) {
        super(context, list, itemResourceId);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, AudioTabEntity o) {
        ImageView imageView=viewHolder.getView(R.id.audio_icon);
        TextView textView=viewHolder.getView(R.id.audio_name);
        // Both views are set on every bind, so a recycled row is rewritten with this tab's values.
        GlideUtils.loadImageView(mContext,o.getIconUrl(),imageView);
        textView.setText(o.getName());
    }
}
