/*
 * Fills every row's content image and circular avatar from one fixed image URL. The item itself is
 * never read, so the list only decides how many rows appear.
 */
package com.quaderio.microcosmicnews.house.adapater;

import android.content.Context;
import android.widget.ImageView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.utils.GlideUtils;

import java.util.List;

/**
 * The raw base type makes each item a plain Object. convert does not depend on the item.
 */
public class RenovationContentAdapater extends BaseRecyclerViewAdapter {
    public RenovationContentAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ImageView headImg = (ImageView) holder.getView(R.id.user_photo);
        ImageView contentImg = (ImageView) holder.getView(R.id.content_ig);

        GlideUtils.loadImageView(mContext,"http://203.0.113.10:8080/images/aaa.jpg",contentImg);
        // The same URL goes through the circular loader for the avatar and the plain loader for
        // the content image.
        GlideUtils.loadCiclreImageView(mContext,"http://203.0.113.10:8080/images/aaa.jpg",headImg);
    }
}
