/*
 * Shows saved news entries as plain rows with one image and the title, with no selection state.
 */
package com.quaderio.microcosmicnews.my.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.me.CollectionNewsEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

public class TextAdapater extends BaseRecyclerViewAdapter<CollectionNewsEntity> {

    public TextAdapater(Context context, List<CollectionNewsEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, CollectionNewsEntity item) {
        ImageView img = holder.getView(R.id.img);
        TextView content = holder.getView(R.id.content);

        // An entry with no images passes an empty URL to the loader. Otherwise only the first
        // image's URL is used, so later images never appear here.
        if(item.getNewsInfoImgEntities().size() == 0) {
            GlideUtils.loadImageView(mContext, "", img);
        }else{
            GlideUtils.loadImageView(mContext, item.getNewsInfoImgEntities().get(0).getImg_url(), img);
        }
        content.setText(item.getNewsTitle());
    }
}
