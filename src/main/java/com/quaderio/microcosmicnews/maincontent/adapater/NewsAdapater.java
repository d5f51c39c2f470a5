/*
 * Binds one row of a mixed feed list, where an entry may be a news item, an advert or a special
 * topic, into a row layout holding alternative sections: one image, three images, a large image,
 * or text only. convert looks up every section's views first. It then branches on the entry's
 * runtime type and, for news, on image count and news_type, showing one section and hiding the
 * rest. Rows are recycled, so each branch sets the visibility of the sections it depends on;
 * anything a branch leaves alone keeps the state of the entry the row showed before.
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
 * Items are held as Object so unrelated entry types can share one list; an entry of a type not
 * tested in convert leaves its row exactly as it was.
 */
public class NewsAdapater extends BaseRecyclerViewAdapter<Object> {
    /**
     * The list and layout id go straight to the base adapter; convert searches that layout for
     * every section id below, whatever the entry type.
     */
    public NewsAdapater(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object object) {
        // All lookups run up front for every row, so any branch below can show or hide any section
        // without fetching views again.
        LinearLayout news_onepic_lin= (LinearLayout)holder.getView(R.id.news_onepic_lin);
        LinearLayout news_threepic_lin= (LinearLayout)holder.getView(R.id.news_threepic_lin);
        LinearLayout news_maxpic_lin= (LinearLayout)holder.getView(R.id.news_maxpic_lin);
        LinearLayout news_tx_lin= (LinearLayout)holder.getView(R.id.news_tx_lin);
        LinearLayout item_large_lin= (LinearLayout)holder.getView(R.id.item_large_lin);

        TextView item_one_title=holder.getView(R.id.item_one_title);
        ImageView item_one_img=holder.getView(R.id.item_one_img);
        TextView item_one_name=holder.getView(R.id.item_one_name);
        TextView item_one_date=holder.getView(R.id.item_one_date);
        TextView item_one_seetext=holder.getView(R.id.item_one_seetext);
        TextView item_one_zantext=holder.getView(R.id.item_one_zantext);

        TextView item_three_title=holder.getView(R.id.item_three_title);
        ImageView item_three_img1=holder.getView(R.id.item_three_img1);
        ImageView item_three_img2=holder.getView(R.id.item_three_img2);
        ImageView item_three_img3=holder.getView(R.id.item_three_img3);
        TextView item_three_name=holder.getView(R.id.item_three_name);
        TextView item_three_date=holder.getView(R.id.item_three_date);
        TextView item_three_seetext=holder.getView(R.id.item_three_seetext);
        TextView item_three_zantext=holder.getView(R.id.item_three_zantext);

        TextView item_large_title=holder.getView(R.id.item_large_title);
        ImageView item_large_img=holder.getView(R.id.item_large_img1);
        TextView item_large_name=holder.getView(R.id.item_large_name);
        TextView item_large_date=holder.getView(R.id.item_large_date);
        TextView item_large_seetext=holder.getView(R.id.item_large_seetext);
        TextView item_large_zantext=holder.getView(R.id.item_large_zantext);
        LinearLayout zan_lin= (LinearLayout)holder.getView(R.id.zan_lin);


        TextView item_tx_title=holder.getView(R.id.item_tx_title);
        TextView item_tx_name=holder.getView(R.id.item_tx_name);
        TextView item_tx_date=holder.getView(R.id.item_tx_date);
        TextView item_tx_seetext=holder.getView(R.id.item_tx_seetext);
        TextView item_tx_zantext=holder.getView(R.id.item_tx_zantext);


        // A news entry whose image list is null gets no binding at all, so its row keeps whatever
        // the recycled view last displayed.
        if (object instanceof NewsBean) {
            NewsBean item=(NewsBean)object;
            if (item.getNewsInfoImgEntities() != null) {
                // The image count only separates news without images from the rest; for news with
                // images the section is picked by news_type, not by how many images there are.
                int size=item.getNewsInfoImgEntities().size();
                int news_tpye=item.getNews_type();//新闻类型 1-一张 2-三张 3-大图
                // With no images the text-only section is used and every image section is hidden,
                // so an image left over from a recycled row cannot show through.
                if (size==0) { //无图
                    news_onepic_lin.setVisibility(View.GONE);
                    news_threepic_lin.setVisibility(View.GONE);
                    news_maxpic_lin.setVisibility(View.GONE);
                    news_tx_lin.setVisibility(View.VISIBLE);
                    item_large_lin.setVisibility(View.GONE);
                    item_tx_title.setText(item.getNewsTitle());
                    item_tx_name.setText(item.getEmployee_name());
                    item_tx_date.setText(TimeUtils.getTimeFormatText(item.getUpdate_date()));
                    // Each counter passes through count before display, and concatenating the
                    // result with an empty string makes it a String, so setText receives text.
                    item_tx_seetext.setText(count(item.getWatch_count())+"");

                    item_tx_zantext.setText(count(item.getFavor_count())+"");
                } else {
                    if (news_tpye==1) {
                        if (item.getNews_type()==1) { //一张
                            news_onepic_lin.setVisibility(View.VISIBLE);
                            news_threepic_lin.setVisibility(View.GONE);
                            news_maxpic_lin.setVisibility(View.GONE);
                            news_tx_lin.setVisibility(View.GONE);
                            item_large_lin.setVisibility(View.GONE);

                            item_one_title.setText(item.getNewsTitle());
                            // Only the first image is read; the size check above guarantees at
                            // least one element here.
                            GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(0).getImg_url(), item_one_img);
                            item_one_name.setText(item.getEmployee_name());
                            item_one_date.setText(TimeUtils.getTimeFormatText(item.getUpdate_date()));
                            item_one_seetext.setText(count(item.getWatch_count())+"");
                            item_one_zantext.setText(count(item.getFavor_count())+"");
                        } else {//大图
                            news_onepic_lin.setVisibility(View.GONE);
                            news_threepic_lin.setVisibility(View.GONE);
                            news_maxpic_lin.setVisibility(View.VISIBLE);
                            news_tx_lin.setVisibility(View.GONE);
                            item_large_lin.setVisibility(View.VISIBLE);

                            item_large_title.setText(item.getNewsTitle());
                            GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(0).getImg_url(), item_large_img);
                            item_large_name.setText(item.getEmployee_name());
                            item_large_date.setText(TimeUtils.getTimeFormatText(item.getUpdate_date()));
                            item_large_seetext.setText(count(item.getWatch_count())+"");
                            item_large_zantext.setText(count(item.getFavor_count())+"");
                        }
                    } else if (news_tpye==2) {  //三张
                        news_onepic_lin.setVisibility(View.GONE);
                        news_threepic_lin.setVisibility(View.VISIBLE);
                        news_maxpic_lin.setVisibility(View.GONE);
                        news_tx_lin.setVisibility(View.GONE);
                        item_large_lin.setVisibility(View.GONE);

                        item_three_title.setText(item.getNewsTitle());
                        // Indexes 0, 1 and 2 are read without checking size, so a type-2 entry
                        // with fewer than three images throws IndexOutOfBoundsException, and any
                        // images beyond the third are ignored.
                        GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(0).getImg_url(), item_three_img1);
                        GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(1).getImg_url(), item_three_img2);
                        GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(2).getImg_url(), item_three_img3);
                        item_three_name.setText(item.getEmployee_name());
                        item_three_date.setText(TimeUtils.getTimeFormatText(item.getUpdate_date()));
                        item_three_seetext.setText(count(item.getWatch_count())+"");
                        item_three_zantext.setText(count(item.getFavor_count())+"");
                    } else if (news_tpye==3) {  //大图
                        news_onepic_lin.setVisibility(View.GONE);
                        news_threepic_lin.setVisibility(View.GONE);
                        news_maxpic_lin.setVisibility(View.VISIBLE);
                        news_tx_lin.setVisibility(View.GONE);
                        item_large_lin.setVisibility(View.VISIBLE);
                        // The date is made visible again because the advert and special branches
                        // hide it; without this, a recycled row would keep the date hidden for
                        // news.
                        item_large_date.setVisibility(View.VISIBLE);

                        item_large_title.setText(item.getNewsTitle());
                        GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(0).getImg_url(), item_large_img);
                        item_large_name.setText(item.getEmployee_name());
                        item_large_date.setText(TimeUtils.getTimeFormatText(item.getUpdate_date()));
                        item_large_seetext.setText(count(item.getWatch_count())+"");
                        item_large_zantext.setText(count(item.getFavor_count())+"");
                    }
                }
            }
        } else if (object instanceof  AdverBean) {
            // Adverts reuse the large-image section but hide item_large_lin and the date. The name
            // field gets a fixed label in place of an author, and the view and like counters are
            // not filled in, so they keep the recycled row's values.
            AdverBean item=(AdverBean)object;
            news_onepic_lin.setVisibility(View.GONE);
            news_threepic_lin.setVisibility(View.GONE);
            news_maxpic_lin.setVisibility(View.VISIBLE);
            news_tx_lin.setVisibility(View.GONE);
            item_large_lin.setVisibility(View.GONE);
            item_large_title.setText(item.getTitle());
            item_large_date.setVisibility(View.GONE);
            GlideUtils.loadFourCiclreImageView(mContext, item.getImg_url(), item_large_img);
            item_large_name.setText("推广");
            item_large_lin.setVisibility(View.GONE);
        } else if (object instanceof SpecialBean) {
            // Special topics follow the same pattern as adverts: large-image section, date and
            // item_large_lin hidden, the special's name as the title and its own image.
            SpecialBean item=(SpecialBean)object;
            news_onepic_lin.setVisibility(View.GONE);
            news_threepic_lin.setVisibility(View.GONE);
            news_maxpic_lin.setVisibility(View.VISIBLE);
            news_tx_lin.setVisibility(View.GONE);
            item_large_lin.setVisibility(View.GONE);
            item_large_date.setVisibility(View.GONE);
            item_large_title.setText(item.getSpecial_name());
            GlideUtils.loadFourCiclreImageView(mContext, item.getImg_url(), item_large_img);
            // A fixed label replaces the author name, the same way the advert branch does.
            item_large_name.setText("专题");
        }
    }
}
