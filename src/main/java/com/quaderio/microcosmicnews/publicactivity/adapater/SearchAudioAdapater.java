/*
 * Binds an audio search result to a row. The name is rendered through Html.fromHtml so tags in it
 * show as styled text, the cover is loaded with GlideUtils, and the update time is formatted by
 * DateUtil.
 */
package com.quaderio.microcosmicnews.publicactivity.adapater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.publics.SearchAudioEntity;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.text.ParseException;
import java.util.List;

public class SearchAudioAdapater extends BaseRecyclerViewPostionAdapter<SearchAudioEntity> {
    public SearchAudioAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchAudioEntity item, int position) {
        TextView item_one_title = holder.getView(R.id.item_one_title);
        ImageView item_one_img = holder.getView(R.id.item_one_img);
        TextView item_one_date = holder.getView(R.id.item_one_date);

        item_one_title.setText(Html.fromHtml(item.getName()));
        GlideUtils.loadImageView(mContext,item.getFrontCoverUrl(),item_one_img);
        // On a ParseException the stack trace is printed and the date view keeps its old text,
        // which on a reused row may be the previous item's date.
        try {
            // The pattern puts the Chinese year, month and day markers after the numbers, followed
            // by a 24-hour time with seconds.
            item_one_date.setText(DateUtil.longToString(item.getUpdateDate(), "yyyy年MM月dd日 HH:mm:ss"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
