/*
 * Renders plain image URL strings into the same item layout as ImagesStrAdapter, loading each URL
 * into a rounded image view through GlideUtils in the same way.
 */
package com.quaderio.microcosmicnews.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImagesStrAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {



    public ImagesStrAdapter1() {
        super(R.layout.image_str_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        RoundedImageView img= holder.getView(R.id.imgView);
        GlideUtils.loadImageView(mContext,url,img);
    }

}
