/*
 * Shows dynamic-post images, choosing a single-image or a multi-image row layout at construction,
 * and loads each entity's URL into a rounded image view.
 */
package com.quaderio.microcosmicnews.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.news.model.HomePageListBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ImagesAdapter extends BaseQuickAdapter<HomePageListBean.ContentDTO.DynamicImgEntitysDTO, BaseViewHolder> {

    public ImagesAdapter(boolean isSingle) {
        super(isSingle ? R.layout.item_image_single : R.layout.image_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageListBean.ContentDTO.DynamicImgEntitysDTO item) {
      RoundedImageView img= holder.getView(R.id.imgView);
        // The random query suffix makes each bind request a different URL string, so an image
        // cached under an earlier URL is not matched and is fetched again.
        GlideUtils.loadImageView(mContext,item.getUrl()+"?"+Math.random(),img);
    }

}
