/*
 * Binds a mixed feed of news, advert and special-topic items into one row layout holding five
 * alternative containers. convert fetches every child view first, then branches on the item's
 * runtime class. For news it picks the text-only, single-image, three-image or large-image
 * container from the image count and news type. For adverts and specials it fills the large-image
 * views with a fixed label. Each branch sets container visibility itself because a holder is
 * reused for items of different kinds.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.network.bean.publics.AdverBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.util.List;

/**
 * Typed on Object so one list can hold NewsBean, AdverBean and SpecialBean entries; an item of any
 * other class matches no branch and binds nothing.
 */
public class FupinNewsAdapater extends BaseRecyclerViewAdapter<Object> {


    public FupinNewsAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {

        // All views are fetched up front so that every branch below can hide the containers it
        // does not use.
        LinearLayout oneLinear = (LinearLayout) holder.getView(R.id.news_onepic_lin);
        LinearLayout threeLinear = (LinearLayout) holder.getView(R.id.news_threepic_lin);
        LinearLayout maxLinear = (LinearLayout) holder.getView(R.id.news_maxpic_lin);
        LinearLayout txLinear = (LinearLayout) holder.getView(R.id.news_tx_lin);
        LinearLayout large = (LinearLayout) holder.getView(R.id.item_large_lin);
        TextView oneTitle = (TextView) holder.getView(R.id.item_one_title);
        ImageView oneImg = (ImageView) holder.getView(R.id.item_one_img);
        TextView oneName = (TextView) holder.getView(R.id.item_one_name);
        TextView oneDate = (TextView) holder.getView(R.id.item_one_date);
        TextView oneSeeText = (TextView) holder.getView(R.id.item_one_seetext);
        TextView oneZanText = (TextView) holder.getView(R.id.item_one_zantext);
        TextView threeTitle = (TextView) holder.getView(R.id.item_three_title);
        ImageView threeImg1 = (ImageView) holder.getView(R.id.item_three_img1);
        ImageView threeImg2 = (ImageView) holder.getView(R.id.item_three_img2);
        ImageView threeImg3 = (ImageView) holder.getView(R.id.item_three_img3);
        TextView threeName = (TextView) holder.getView(R.id.item_three_name);
        TextView threeDate = (TextView) holder.getView(R.id.item_three_date);
        TextView threeSeeText = (TextView) holder.getView(R.id.item_three_seetext);
        TextView threeZanText = (TextView) holder.getView(R.id.item_three_zantext);
        TextView largeTitle = (TextView) holder.getView(R.id.item_large_title);
        ImageView largeImg = (ImageView) holder.getView(R.id.item_large_img1);
        TextView largeName = (TextView) holder.getView(R.id.item_large_name);
        TextView largeDate = (TextView) holder.getView(R.id.item_large_date);
        TextView largeSeeText = (TextView) holder.getView(R.id.item_large_seetext);
        TextView largeZanText = (TextView) holder.getView(R.id.item_large_zantext);
        TextView txTitle = (TextView) holder.getView(R.id.item_tx_title);
        TextView txName = (TextView) holder.getView(R.id.item_tx_name);
        TextView txDate = (TextView) holder.getView(R.id.item_tx_date);
        TextView txSeeText = (TextView) holder.getView(R.id.item_tx_seetext);
        TextView txZanText = (TextView) holder.getView(R.id.item_tx_zantext);
        if (o instanceof NewsBean) {
            NewsBean value = (NewsBean) o;
            if(value.getNewsInfoImgEntities() != null){
                int imgsize = value.getNewsInfoImgEntities().size();

                // news_type picks the layout only when at least one image exists; a value other
                // than 1, 2 or 3 matches no branch, so nothing in the row is set.
                int newstype = value.getNews_type();

                // An empty image list forces the text-only container whatever the news type.
                if (imgsize == 0) {
                    oneLinear.setVisibility(View.GONE);
                    threeLinear.setVisibility(View.GONE);
                    maxLinear.setVisibility(View.GONE);
                    txLinear.setVisibility(View.VISIBLE);
                    large.setVisibility(View.GONE);

                    txTitle.setText(value.getNewsTitle());
                    txName.setText(value.getEmployee_name());
                    // In every news layout the date shown is the review timestamp formatted by
                    // TimeUtils.getTimeFormatText.
                    txDate.setText(TimeUtils.getTimeFormatText(value.getReviewTimestamp()));
                    // Appending an empty string hands setText text; if count's result were passed
                    // as a bare number, TextView.setText(int) would treat it as a string resource
                    // id.
                    txSeeText.setText(count(value.getWatch_count()) + "");
                    txZanText.setText(count(value.getFavor_count()) + "");

                } else {
                    // Type 1 puts the first image beside the title in the single-image container.
                    if (newstype == 1) {//单张图片

                        if (value.getNews_type() == 1) {

                            oneLinear.setVisibility(View.VISIBLE);
                            threeLinear.setVisibility(View.GONE);
                            maxLinear.setVisibility(View.GONE);
                            txLinear.setVisibility(View.GONE);
                            large.setVisibility(View.GONE);

                            oneTitle.setText(value.getNewsTitle());
                            // Only index 0 is read, and the imgsize check above guarantees it
                            // exists.
                            GlideUtils.loadFourCiclreImageView(mContext,value.getNewsInfoImgEntities().get(0).getImg_url(), oneImg);
                            oneName.setText(value.getEmployee_name());
                            oneDate.setText(TimeUtils.getTimeFormatText(value.getReviewTimestamp()));
                            oneSeeText.setText(count(value.getWatch_count()) + "");
                            oneZanText.setText(count(value.getFavor_count()) + "");
                        } else {//大图
                            oneLinear.setVisibility(View.GONE);
                            threeLinear.setVisibility(View.GONE);
                            maxLinear.setVisibility(View.VISIBLE);
                            txLinear.setVisibility(View.GONE);
                            large.setVisibility(View.VISIBLE);

                            largeTitle.setText(value.getNewsTitle());
                            GlideUtils.loadFourCiclreImageView(mContext,value.getNewsInfoImgEntities().get(0).getImg_url(), largeImg);
                            largeName.setText(value.getEmployee_name());
                            largeDate.setText(TimeUtils.getTimeFormatText(value.getReviewTimestamp()));
                            largeSeeText.setText(count(value.getWatch_count()) + "");
                            largeZanText.setText(count(value.getFavor_count()) + "");
                        }
                    } else if (newstype == 2) {//三张图片

                        oneLinear.setVisibility(View.GONE);
                        threeLinear.setVisibility(View.VISIBLE);
                        maxLinear.setVisibility(View.GONE);
                        txLinear.setVisibility(View.GONE);
                        large.setVisibility(View.GONE);

                        threeTitle.setText(value.getNewsTitle());
                        GlideUtils.loadFourCiclreImageView(mContext,value.getNewsInfoImgEntities().get(0).getImg_url(), threeImg1);
                        GlideUtils.loadFourCiclreImageView(mContext,value.getNewsInfoImgEntities().get(1).getImg_url(), threeImg2);
                        GlideUtils.loadFourCiclreImageView(mContext,value.getNewsInfoImgEntities().get(2).getImg_url(), threeImg3);
                        threeName.setText(value.getEmployee_name());
                        threeDate.setText(TimeUtils.getTimeFormatText(value.getReviewTimestamp()));
                        threeSeeText.setText(count(value.getWatch_count()) + "");
                        threeZanText.setText(count(value.getFavor_count()) + "");
                    } else if (newstype == 3) {

                        oneLinear.setVisibility(View.GONE);
                        // largeDate is made visible again because the advert and special branches
                        // hide it, and this holder may last have shown one of those.
                        largeDate.setVisibility(View.VISIBLE);
                        threeLinear.setVisibility(View.GONE);
                        maxLinear.setVisibility(View.VISIBLE);
                        txLinear.setVisibility(View.GONE);
                        // Type 3 shows both maxLinear and the large block, filled with the first
                        // image and the news metadata.
                        large.setVisibility(View.VISIBLE);

                        largeTitle.setText(value.getNewsTitle());
                        GlideUtils.loadFourCiclreImageView(mContext,value.getNewsInfoImgEntities().get(0).getImg_url(), largeImg);
                        largeName.setText(value.getEmployee_name());
                        largeDate.setText(TimeUtils.getTimeFormatText(value.getReviewTimestamp()));
                        largeSeeText.setText(count(value.getWatch_count()) + "");
                        largeZanText.setText(count(value.getFavor_count()) + "");
                    }
                }
            }

        } else if (o instanceof AdverBean) {
            // Adverts reuse the large-image views, with the date hidden and a fixed label in the
            // name field instead of an author.
            AdverBean adv = (AdverBean) o;
            oneLinear.setVisibility(View.GONE);
            threeLinear.setVisibility(View.GONE);
            maxLinear.setVisibility(View.VISIBLE);
            txLinear.setVisibility(View.GONE);
            large.setVisibility(View.GONE);

            largeTitle.setText(adv.getTitle());
            largeDate.setVisibility(View.GONE);
            GlideUtils.loadFourCiclreImageView(mContext,adv.getImg_url(), largeImg);
            largeName.setText("推广");
            // large ends up hidden, so of the five containers only maxLinear is shown for an
            // advert.
            large.setVisibility(View.GONE);
        } else if (o instanceof SpecialBean) {
            // Special topics follow the advert layout, using the topic name as title and a
            // different fixed label.
            SpecialBean spe = (SpecialBean) o;

            oneLinear.setVisibility(View.GONE);
            threeLinear.setVisibility(View.GONE);
            maxLinear.setVisibility(View.VISIBLE);
            txLinear.setVisibility(View.GONE);
            large.setVisibility(View.GONE);

            largeDate.setVisibility(View.GONE);
            largeTitle.setText(spe.getSpecial_name());
            GlideUtils.loadFourCiclreImageView(mContext,spe.getImg_url(), largeImg);
            largeName.setText("专题");
            large.setVisibility(View.GONE);
        }
    }


}
