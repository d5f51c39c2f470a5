/*
 * Shows one picture per row. Each string in the list is treated as an image URL and loaded into
 * the row's item_pic_ig view through GlideUtils.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewPostionAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class HousePicAdapater extends BaseRecyclerViewPostionAdapter<String> {

    public HousePicAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, String url, int position) {
        ImageView ig = holder.getView(R.id.item_pic_ig);

        GlideUtils.loadImageView(mContext, url, ig);
    }
}
