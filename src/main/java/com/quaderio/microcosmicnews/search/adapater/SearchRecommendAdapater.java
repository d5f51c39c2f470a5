/*
 * Binds one item of a mixed recommendation list to a row that holds one-image, three-image,
 * large-image and text-only news layouts plus an item_large_lin block, showing the fitting ones
 * and hiding the rest. NewsBean items choose a layout from their image list and news type, while
 * AdverBean and SpecialBean items both use the large-image container with a fixed label. Items of
 * any other class change no views. Every branch that binds an item writes the visibility of all
 * five containers, so a layout shown for an earlier item does not stay visible on these views.
 */
package com.quaderio.microcosmicnews.search.adapater;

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

public class SearchRecommendAdapater extends BaseRecyclerViewAdapter<Object> {

    public SearchRecommendAdapater(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object bean) {

        // All five containers are looked up on every bind; the branches below switch them so that
        // one news layout is visible per item.
        LinearLayout onePic = (LinearLayout) holder.getView(R.id.news_onepic_lin);
        LinearLayout threePic = (LinearLayout) holder.getView(R.id.news_threepic_lin);
        LinearLayout maxPic = (LinearLayout) holder.getView(R.id.news_maxpic_lin);
        LinearLayout nopic = (LinearLayout) holder.getView(R.id.news_tx_lin);
        LinearLayout large = (LinearLayout) holder.getView(R.id.item_large_lin);

        //一图
        TextView onetitle = (TextView) holder.getView(R.id.item_one_title);
        ImageView oneImg = (ImageView) holder.getView(R.id.item_one_img);
        TextView onename = (TextView) holder.getView(R.id.item_one_name);
        TextView onedate = (TextView) holder.getView(R.id.item_one_date);
        TextView oneseetext = (TextView) holder.getView(R.id.item_one_seetext);
        TextView onezantext = (TextView) holder.getView(R.id.item_one_zantext);

        //三图
        TextView threetitle = (TextView) holder.getView(R.id.item_three_title);
        ImageView threeImg1 = (ImageView) holder.getView(R.id.item_three_img1);
        ImageView threeImg2 = (ImageView) holder.getView(R.id.item_three_img2);
        ImageView threeImg3 = (ImageView) holder.getView(R.id.item_three_img3);
        TextView threename = (TextView) holder.getView(R.id.item_three_name);
        TextView threedate = (TextView) holder.getView(R.id.item_three_date);
        TextView threeseetext = (TextView) holder.getView(R.id.item_three_seetext);
        TextView threezantext = (TextView) holder.getView(R.id.item_three_zantext);


        //大图
        TextView largetitle = (TextView) holder.getView(R.id.item_large_title);
        ImageView largeImg = (ImageView) holder.getView(R.id.item_large_img1);
        TextView largename = (TextView) holder.getView(R.id.item_large_name);
        TextView largedate = (TextView) holder.getView(R.id.item_large_date);
        TextView largeseetext = (TextView) holder.getView(R.id.item_large_seetext);
        TextView largezantext = (TextView) holder.getView(R.id.item_large_zantext);

        //文字
        TextView notitle = (TextView) holder.getView(R.id.item_tx_title);
        TextView noname = (TextView) holder.getView(R.id.item_tx_name);
        TextView nodate = (TextView) holder.getView(R.id.item_tx_date);
        TextView noseetext = (TextView) holder.getView(R.id.item_tx_seetext);
        TextView nozantext = (TextView) holder.getView(R.id.item_tx_zantext);

        // A NewsBean with a null image list is bound to the text layout, like an empty list.
        if (bean instanceof NewsBean) {
            NewsBean newsBean = (NewsBean) bean;
            if (newsBean.getNewsInfoImgEntities() != null) {
                // An empty list selects the text layout whatever the type is; for example, type 2
                // with zero images binds to news_tx_lin and loads no images.
                int size = newsBean.getNewsInfoImgEntities().size();
                // With images present, type 1 selects the one-image layout, 2 the three-image
                // layout and 3 the large layout; any other type sets no visibility and no text,
                // leaving the views as they were.
                int type = newsBean.getNews_type();

                // The size check comes before the type check, so every later get(0) runs only when
                // the list holds at least one image.
                if (size == 0) {//文字类型
                    onePic.setVisibility(View.GONE);
                    threePic.setVisibility(View.GONE);
                    maxPic.setVisibility(View.GONE);
                    nopic.setVisibility(View.VISIBLE);
                    large.setVisibility(View.GONE);

                    //文字
                    notitle.setText(newsBean.getNewsTitle());
                    noname.setText(newsBean.getEmployee_name());
                    // The update date is passed to TimeUtils.getTimeFormatText as it is, without
                    // scaling.
                    nodate.setText(TimeUtils.getTimeFormatText(newsBean.getUpdate_date()));
                    // Appending an empty string turns the count into a String; passing a bare int
                    // to setText would be read as a string resource id instead of shown as a
                    // number.
                    noseetext.setText(newsBean.getWatch_count() + "");
                    nozantext.setText(newsBean.getFavor_count() + "");

                } else {
                    // Type 1 shows only the first image, so any further images in the list are
                    // ignored.
                    if (type == 1) {//一张图
                        if (newsBean.getNews_type() == 1) {
                            // Every container is set explicitly here, including the ones hidden,
                            // because the same views may have shown a different layout for the
                            // previous item.
                            onePic.setVisibility(View.VISIBLE);
                            threePic.setVisibility(View.GONE);
                            maxPic.setVisibility(View.GONE);
                            nopic.setVisibility(View.GONE);
                            large.setVisibility(View.GONE);
                            //一图
                            onetitle.setText(newsBean.getNewsTitle());
                            // The first image's URL is loaded into the single image view; title,
                            // author, date and counts fill the matching one-image fields.
                            GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgEntities().get(0).getImg_url(), oneImg);
                            onename.setText(newsBean.getEmployee_name());
                            onedate.setText(TimeUtils.getTimeFormatText(newsBean.getUpdate_date()));
                            oneseetext.setText(newsBean.getWatch_count() + "");
                            onezantext.setText(newsBean.getFavor_count() + "");
                        } else {
                            onePic.setVisibility(View.GONE);
                            threePic.setVisibility(View.GONE);
                            maxPic.setVisibility(View.VISIBLE);
                            nopic.setVisibility(View.GONE);
                            large.setVisibility(View.VISIBLE);


                            //大图
                            largetitle.setText(newsBean.getNewsTitle());
                            GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgEntities().get(0).getImg_url(), largeImg);
                            largename.setText(newsBean.getEmployee_name());
                            largedate.setText(TimeUtils.getTimeFormatText(newsBean.getUpdate_date()));
                            largeseetext.setText(newsBean.getWatch_count() + "");
                            largezantext.setText(newsBean.getFavor_count() + "");
                        }
                    } else if (type == 2) {

                        // Only the three-image container is shown; the other layouts are hidden so
                        // their old contents do not appear beside it.
                        onePic.setVisibility(View.GONE);
                        threePic.setVisibility(View.VISIBLE);
                        maxPic.setVisibility(View.GONE);
                        nopic.setVisibility(View.GONE);
                        large.setVisibility(View.GONE);

                        //三图
                        threetitle.setText(newsBean.getNewsTitle());
                        GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgEntities().get(0).getImg_url(), threeImg1);
                        GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgEntities().get(1).getImg_url(), threeImg2);
                        GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgEntities().get(2).getImg_url(), threeImg3);
                        threename.setText(newsBean.getEmployee_name());
                        threedate.setText(TimeUtils.getTimeFormatText(newsBean.getUpdate_date()));
                        threeseetext.setText(newsBean.getWatch_count() + "");
                        threezantext.setText(newsBean.getFavor_count() + "");

                    } else if (type == 3) {

                        // Type 3 shows both the large-image container and the item_large_lin
                        // block, and fills title, author, date and both counts.
                        onePic.setVisibility(View.GONE);
                        threePic.setVisibility(View.GONE);
                        maxPic.setVisibility(View.VISIBLE);
                        nopic.setVisibility(View.GONE);
                        large.setVisibility(View.VISIBLE);
                        // The advert and special branches hide largedate, so it is made visible
                        // again here in case these views were last bound to one of those items.
                        largedate.setVisibility(View.VISIBLE);

                        //大图
                        largetitle.setText(newsBean.getNewsTitle());
                        // Only the first image is used, so a type 3 item with several images still
                        // shows one picture.
                        GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgEntities().get(0).getImg_url(), largeImg);
                        largename.setText(newsBean.getEmployee_name());
                        largedate.setText(TimeUtils.getTimeFormatText(newsBean.getUpdate_date()));
                        largeseetext.setText(newsBean.getWatch_count() + "");
                        largezantext.setText(newsBean.getFavor_count() + "");
                    }

                }
            } else {
                onePic.setVisibility(View.GONE);
                threePic.setVisibility(View.GONE);
                maxPic.setVisibility(View.GONE);
                nopic.setVisibility(View.VISIBLE);
                large.setVisibility(View.GONE);

                //文字
                notitle.setText(newsBean.getNewsTitle());
                noname.setText(newsBean.getEmployee_name());
                nodate.setText(TimeUtils.getTimeFormatText(newsBean.getUpdate_date()));
                noseetext.setText(newsBean.getWatch_count() + "");
                nozantext.setText(newsBean.getFavor_count() + "");
            }


        }else if (bean instanceof AdverBean) {
            //广告
            AdverBean newsBean = (AdverBean) bean;

            // An advert reuses the large-image container but hides the item_large_lin block; only
            // its title, its image and a fixed label are bound, and no counts are written.
            onePic.setVisibility(View.GONE);
            threePic.setVisibility(View.GONE);
            maxPic.setVisibility(View.VISIBLE);
            nopic.setVisibility(View.GONE);
            large.setVisibility(View.GONE);


            //大图
            largetitle.setText(newsBean.getTitle());
            // The date view is hidden for adverts; the type 3 news branch is the one that turns it
            // back on.
            largedate.setVisibility(View.GONE);
            GlideUtils.loadFourCiclreImageView(mContext, newsBean.getImg_url(), largeImg);
            // A fixed label string fills the author slot in place of a name.
            largename.setText("推广");
            large.setVisibility(View.GONE);

        }else if (bean instanceof SpecialBean) {
            //专题
            SpecialBean newsBean = (SpecialBean) bean;

            // A special follows the advert branch: large-image container shown, item_large_lin
            // block and date hidden, its special name as title, its image and a different fixed
            // label.
            onePic.setVisibility(View.GONE);
            threePic.setVisibility(View.GONE);
            maxPic.setVisibility(View.VISIBLE);
            nopic.setVisibility(View.GONE);
            large.setVisibility(View.GONE);


            //大图
            largedate.setVisibility(View.GONE);
            largetitle.setText(newsBean.getSpecial_name());
            GlideUtils.loadFourCiclreImageView(mContext, newsBean.getImg_url(), largeImg);
            largename.setText("专题");
            large.setVisibility(View.GONE);

        }


    }
}
