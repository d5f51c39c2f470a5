/*
 * Binds each AudioAlbumEntity to a row with a cover image, name, description, producer line and
 * creation date. BaseRecyclerViewAdapter holds the list and layout id and calls convert for each
 * item.
 */
package com.quaderio.microcosmicnews.audiovisual.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.audio.AudioAlbumEntity;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.text.ParseException;
import java.util.List;

public class AudioHotOtherAdapater extends BaseRecyclerViewAdapter<AudioAlbumEntity> {
    public AudioHotOtherAdapater(Context context, List<AudioAlbumEntity> list, int itemResourceId) {
        super(context, list, itemResourceId);
    }
    @Override
    public void convert(BaseViewHolder viewHolder, AudioAlbumEntity o) {
        ImageView img=viewHolder.getView(R.id.img);
        TextView type=viewHolder.getView(R.id.type);
        TextView content=viewHolder.getView(R.id.content);
        TextView chupin=viewHolder.getView(R.id.chupin);
        TextView date=viewHolder.getView(R.id.date);
        GlideUtils.loadImageView(mContext, o.getFrontCoverUrl(),img);
        type.setText(o.getName());

        content.setText(o.getDescription());
        // The producer name is followed by the fixed suffix "出品"; a null producer shows as
        // "null出品" through string concatenation.
        chupin.setText(o.getProducer()+"出品");
        try {
            // The creation Date is turned into epoch milliseconds and formatted with the pattern
            // yyyy-MM-dd. If DateUtil throws ParseException, the trace is printed and the date
            // view keeps its previous text.
            date.setText(DateUtil.longToString(o.getCreateDate().getTime(),"yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
