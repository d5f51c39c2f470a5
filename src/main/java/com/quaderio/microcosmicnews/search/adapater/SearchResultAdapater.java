/*
 * Binds one search result item to a row that holds one-image, three-image, large-image and
 * text-only news layouts plus an item_large_lin block, showing the fitting ones and hiding the
 * rest. SearchResultEntity items choose a layout from their image list and front cover type,
 * render their titles as HTML and scale their review timestamp before formatting. AdverBean and
 * SpecialBean items use the large-image container with a fixed label, and items of any other class
 * change no views. Every branch that binds an item writes the visibility of all five containers,
 * so a layout from an earlier item does not stay visible.
 */
package com.quaderio.microcosmicnews.search.adapater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.network.bean.publics.AdverBean;
import com.quaderio.microcosmicnews.search.entity.SearchResultEntity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.TimeUtils;

import java.util.List;

public class SearchResultAdapater extends BaseRecyclerViewAdapter<Object> {

    public SearchResultAdapater(Context context, List datas, int layoutId) {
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

        //无图
        TextView notitle = (TextView) holder.getView(R.id.item_tx_title);
        TextView noname = (TextView) holder.getView(R.id.item_tx_name);
        TextView nodate = (TextView) holder.getView(R.id.item_tx_date);
        TextView noseetext = (TextView) holder.getView(R.id.item_tx_seetext);
        TextView nozantext = (TextView) holder.getView(R.id.item_tx_zantext);

        if (bean instanceof SearchResultEntity) {
            //新闻
            SearchResultEntity newsBean = (SearchResultEntity) bean;

            // A null image list falls through to the text layout in the else branch, the same as
            // an empty list.
            if (newsBean.getNewsInfoImgList() != null) {
                int size = newsBean.getNewsInfoImgList().size();
                // With images present, type 1 selects the one-image layout, 2 the three-image
                // layout and 3 the large layout; any other type sets no visibility and no text,
                // leaving the views as they were.
                int type = newsBean.getFrontCoverType();

                // The size check comes before the type check, so an empty list binds the text
                // layout even for type 2 or 3, and every later get(0) runs only when at least one
                // image exists.
                if (size == 0) {
                    //文字类型
                    onePic.setVisibility(View.GONE);
                    threePic.setVisibility(View.GONE);
                    maxPic.setVisibility(View.GONE);
                    nopic.setVisibility(View.VISIBLE);
                    large.setVisibility(View.GONE);

                    // The title goes through Html.fromHtml, so markup in it is rendered as styled
                    // text instead of being shown as literal tags.
                    notitle.setText(Html.fromHtml(newsBean.getNewsTitle()));
                    // The source fills the author slot in every news layout of this adapter.
                    noname.setText(newsBean.getSource());
                    // The long literal makes the product a long, so a timestamp such as 1600000000
                    // gives 1600000000000 rather than overflowing int before it reaches
                    // TimeUtils.getTimeFormatText.
                    nodate.setText(TimeUtils.getTimeFormatText(newsBean.getReviewTimestamp() * 1000L));
                    // Appending an empty string turns the count into a String; passing a bare int
                    // to setText would be read as a string resource id instead of shown as a
                    // number.
                    noseetext.setText(newsBean.getWatchCount() + "");
                    nozantext.setText(newsBean.getFavorCount() + "");
                } else {
                    // Type 1 shows only the first image, so any further images in the list are
                    // ignored.
                    if (type == 1) {
                        //一张图
                        if (newsBean.getFrontCoverType() == 1) {
                            onePic.setVisibility(View.VISIBLE);
                            threePic.setVisibility(View.GONE);
                            maxPic.setVisibility(View.GONE);
                            nopic.setVisibility(View.GONE);
                            large.setVisibility(View.GONE);
                            //一图
                            onetitle.setText(Html.fromHtml(newsBean.getNewsTitle()));
                            // The first image's URL is loaded into the single image view; the
                            // other fields use the same HTML title, source, scaled timestamp and
                            // counts as the text layout.
                            GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgList().get(0).getImgUrl(), oneImg);
                            onename.setText(newsBean.getSource());
                            onedate.setText(TimeUtils.getTimeFormatText(newsBean.getReviewTimestamp() * 1000L));
                            oneseetext.setText(newsBean.getWatchCount() + "");
                            onezantext.setText(newsBean.getFavorCount() + "");
                        } else {
                            onePic.setVisibility(View.GONE);
                            threePic.setVisibility(View.GONE);
                            maxPic.setVisibility(View.VISIBLE);
                            nopic.setVisibility(View.GONE);
                            large.setVisibility(View.VISIBLE);

                            //大图
                            largetitle.setText(Html.fromHtml(newsBean.getNewsTitle()));
                            GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgList().get(0).getImgUrl(), largeImg);
                            largename.setText(newsBean.getSource());
                            largedate.setText(TimeUtils.getTimeFormatText(newsBean.getReviewTimestamp() * 1000L));
                            largeseetext.setText(newsBean.getWatchCount() + "");
                            largezantext.setText(newsBean.getFavorCount() + "");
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
                        threetitle.setText(Html.fromHtml(newsBean.getNewsTitle()));
                        GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgList().get(0).getImgUrl(), threeImg1);
                        GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgList().get(1).getImgUrl(), threeImg2);
                        GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgList().get(2).getImgUrl(), threeImg3);
                        threename.setText(newsBean.getSource());
                        threedate.setText(TimeUtils.getTimeFormatText(newsBean.getReviewTimestamp() * 1000L));
                        threeseetext.setText(newsBean.getWatchCount() + "");
                        threezantext.setText(newsBean.getFavorCount() + "");
                    } else if (type == 3) {//大图
                        onePic.setVisibility(View.GONE);
                        threePic.setVisibility(View.GONE);
                        maxPic.setVisibility(View.VISIBLE);
                        nopic.setVisibility(View.GONE);
                        large.setVisibility(View.VISIBLE);
                        // The advert and special branches hide largedate, so it is made visible
                        // again here in case these views were last bound to one of those items.
                        largedate.setVisibility(View.VISIBLE);


                        //大图
                        largetitle.setText(Html.fromHtml(newsBean.getNewsTitle()));
                        GlideUtils.loadFourCiclreImageView(mContext, newsBean.getNewsInfoImgList().get(0).getImgUrl(), largeImg);
                        largename.setText(newsBean.getSource());
                        largedate.setText(TimeUtils.getTimeFormatText(newsBean.getReviewTimestamp() * 1000L));
                        largeseetext.setText(newsBean.getWatchCount() + "");
                        largezantext.setText(newsBean.getFavorCount() + "");
                    }

                }
            } else {
                // Reached only for a null image list; it binds the same text layout and fields as
                // the empty-list case above.
                onePic.setVisibility(View.GONE);
                threePic.setVisibility(View.GONE);
                maxPic.setVisibility(View.GONE);
                nopic.setVisibility(View.VISIBLE);
                large.setVisibility(View.GONE);

                notitle.setText(Html.fromHtml(newsBean.getNewsTitle()));
                noname.setText(newsBean.getSource());
                nodate.setText(TimeUtils.getTimeFormatText(newsBean.getReviewTimestamp() * 1000L));
                noseetext.setText(newsBean.getWatchCount() + "");
                nozantext.setText(newsBean.getFavorCount() + "");
            }
        } else if (bean instanceof AdverBean) {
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
            // A fixed label string fills the author slot in place of a source.
            largename.setText("推广");
            large.setVisibility(View.GONE);

        } else if (bean instanceof SpecialBean) {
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
            // Unlike news titles, the special name and advert title are set as plain text, without
            // HTML rendering.
            largetitle.setText(newsBean.getSpecial_name());
            GlideUtils.loadFourCiclreImageView(mContext, newsBean.getImg_url(), largeImg);
            largename.setText("专题");
            large.setVisibility(View.GONE);

        }


    }
}
