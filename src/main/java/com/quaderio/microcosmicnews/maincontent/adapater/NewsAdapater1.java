/*
 * Binds a mixed feed into one row layout. It extends the plain news adapter with five more things:
 * like buttons, video adverts, embedded views, blank rows for String entries, and image-text live
 * entries. On each bind, convert looks up every section's views, stores the entry as the tag of
 * each like button, and then shows one section by the entry's type. A like click goes to itemLick,
 * which sends an asynchronous request and updates the row only if the row still holds the same
 * entry. A HomeAdverEntity of type 2 makes the large section show a video player set up by
 * initView, which reports an advert click through PublicApi when its play callback fires.
 */
package com.quaderio.microcosmicnews.maincontent.adapater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.network.bean.follow.HomeAdverEntity;
import com.quaderio.microcosmicnews.network.bean.follow.ImgTextEntity;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.utils.TimeUtils;
import com.quaderio.microcosmicnews.view.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * Entries are plain Objects; convert tests them against NewsBean, HomeAdverEntity, SpecialBean,
 * View, String and ImgTextEntity in that order, and any other type leaves the row untouched.
 */
public class NewsAdapater1 extends BaseRecyclerViewAdapter<Object> {
    public NewsAdapater1(Context context, List list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object object) {
        // three_adver is the container for entries that are themselves Views; every other branch
        // hides it so an embedded view does not show through in a recycled row.
        LinearLayout three_adver = (LinearLayout) holder.getView(R.id.three_adver);

        LinearLayout news_onepic_lin = (LinearLayout) holder.getView(R.id.news_onepic_lin);
        LinearLayout news_threepic_lin = (LinearLayout) holder.getView(R.id.news_threepic_lin);
        LinearLayout news_maxpic_lin = (LinearLayout) holder.getView(R.id.news_maxpic_lin);
        LinearLayout news_tx_lin = (LinearLayout) holder.getView(R.id.news_tx_lin);
        LinearLayout item_large_lin = (LinearLayout) holder.getView(R.id.item_large_lin);

        TextView item_one_title = holder.getView(R.id.item_one_title);
        ImageView item_one_img = holder.getView(R.id.item_one_img);
        TextView item_one_name = holder.getView(R.id.item_one_name);
        TextView item_one_date = holder.getView(R.id.item_one_date);
        TextView item_one_seetext = holder.getView(R.id.item_one_seetext);
        TextView item_one_zantext = holder.getView(R.id.item_one_zantext);
        ImageView item_one_zanimv = holder.getView(R.id.item_one_zanimv);
        // The entry is stored as the button's tag, so the click handler acts on whatever entry the
        // row holds at click time, and the response handler can tell whether the row was rebound
        // while the request was pending.
        item_one_zanimv.setTag(object);
        // The icon is reset to the plain image on every bind; the liked state is not read from the
        // entry, so a freshly bound row always starts with the plain icon.
        item_one_zanimv.setImageResource(R.mipmap.zan);
        item_one_zanimv.setOnClickListener((View v) -> {
            Object data = v.getTag();
            itemLick(data, item_one_zanimv, item_one_zantext);
        });

        TextView item_three_title = holder.getView(R.id.item_three_title);
        ImageView item_three_img1 = holder.getView(R.id.item_three_img1);
        ImageView item_three_img2 = holder.getView(R.id.item_three_img2);
        ImageView item_three_img3 = holder.getView(R.id.item_three_img3);
        TextView item_three_name = holder.getView(R.id.item_three_name);
        TextView item_three_date = holder.getView(R.id.item_three_date);
        TextView item_three_seetext = holder.getView(R.id.item_three_seetext);
        TextView item_three_zantext = holder.getView(R.id.item_three_zantext);
        ImageView item_three_zanimv = holder.getView(R.id.item_three_zanimv);
        item_three_zanimv.setTag(object);
        item_three_zanimv.setImageResource(R.mipmap.zan);
        // Each of the three like buttons gets its own listener that passes its own button and
        // count view, so the reply updates the section that was clicked.
        item_three_zanimv.setOnClickListener((View v) -> {
            Object data = v.getTag();
            itemLick(data, item_three_zanimv, item_three_zantext);
        });

        TextView item_large_title = holder.getView(R.id.item_large_title);
        ImageView item_large_img = holder.getView(R.id.item_large_img1);
        TextView item_large_name = holder.getView(R.id.item_large_name);
        TextView item_large_date = holder.getView(R.id.item_large_date);
        TextView item_large_seetext = holder.getView(R.id.item_large_seetext);
        TextView item_large_zantext = holder.getView(R.id.item_large_zantext);
        // The video frame and player are used only for type-2 adverts. Every other large-image
        // branch hides the frame and shows item_large_img again, because the video branch does the
        // reverse.
        FrameLayout video_frame = (FrameLayout)holder.getView(R.id.video_frame);
        StandardGSYVideoPlayer video_v=(StandardGSYVideoPlayer)holder.getView(R.id.Video_v);
        LinearLayout zan_lin = (LinearLayout) holder.getView(R.id.zan_lin);
        ImageView item_large_zanimv = holder.getView(R.id.item_large_zanimv);
        item_large_zanimv.setTag(object);
        item_large_zanimv.setImageResource(R.mipmap.zan);
        item_large_zanimv.setOnClickListener((View v) -> {
            Object data = v.getTag();
            itemLick(data, item_large_zanimv, item_large_zantext);
        });


        TextView item_tx_title = holder.getView(R.id.item_tx_title);
        TextView item_tx_name = holder.getView(R.id.item_tx_name);
        TextView item_tx_date = holder.getView(R.id.item_tx_date);
        TextView item_tx_seetext = holder.getView(R.id.item_tx_seetext);
        TextView item_tx_zantext = holder.getView(R.id.item_tx_zantext);


        if (object instanceof NewsBean) {
            NewsBean item = (NewsBean) object;
            // A news entry whose image list is null is not bound at all; its row keeps the
            // previous entry's sections and text.
            if (item.getNewsInfoImgEntities() != null) {
                int size = item.getNewsInfoImgEntities().size();
                int news_tpye = item.getNews_type();//新闻类型 1-一张 2-三张 3-大图
                // With no images, the text-only section is shown and three_adver is hidden
                // together with the image sections.
                if (size == 0) { //无图
                    news_onepic_lin.setVisibility(View.GONE);
                    three_adver.setVisibility(View.GONE);
                    news_threepic_lin.setVisibility(View.GONE);
                    news_maxpic_lin.setVisibility(View.GONE);
                    news_tx_lin.setVisibility(View.VISIBLE);
                    item_large_lin.setVisibility(View.GONE);
                    item_tx_title.setText(item.getNewsTitle());
                    item_tx_name.setText(item.getEmployee_name());
                    item_tx_date.setText(TimeUtils.getTimeFormatText(item.getUpdate_date()));
                    item_tx_seetext.setText(count(item.getWatch_count()) + "");

                    item_tx_zantext.setText(count(item.getFavor_count()) + "");
                } else {
                    if (news_tpye == 1) {
                        if (item.getNews_type() == 1) { //一张
                            news_onepic_lin.setVisibility(View.VISIBLE);
                            news_threepic_lin.setVisibility(View.GONE);
                            three_adver.setVisibility(View.GONE);
                            news_maxpic_lin.setVisibility(View.GONE);
                            news_tx_lin.setVisibility(View.GONE);
                            item_large_lin.setVisibility(View.GONE);

                            item_one_title.setText(item.getNewsTitle());
                            // Only the first image is read; the size check above guarantees at
                            // least one element here.
                            GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(0).getImg_url(), item_one_img);
                            item_one_name.setText(item.getEmployee_name());
                            item_one_date.setText(TimeUtils.getTimeFormatText(item.getUpdate_date()));
                            item_one_seetext.setText(count(item.getWatch_count()) + "");
                            item_one_zantext.setText(count(item.getFavor_count()) + "");
                        } else {//大图
                            news_onepic_lin.setVisibility(View.GONE);
                            three_adver.setVisibility(View.GONE);
                            news_threepic_lin.setVisibility(View.GONE);
                            news_maxpic_lin.setVisibility(View.VISIBLE);
                            news_tx_lin.setVisibility(View.GONE);
                            item_large_lin.setVisibility(View.VISIBLE);
                            video_frame.setVisibility(View.GONE);
                            item_large_title.setText(item.getNewsTitle());
                            GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(0).getImg_url(), item_large_img);
                            item_large_name.setText(item.getEmployee_name());
                            item_large_date.setText(TimeUtils.getTimeFormatText(item.getUpdate_date()));
                            item_large_seetext.setText(count(item.getWatch_count()) + "");
                            item_large_zantext.setText(count(item.getFavor_count()) + "");
                        }
                    } else if (news_tpye == 2) {  //三张
                        news_onepic_lin.setVisibility(View.GONE);
                        three_adver.setVisibility(View.GONE);
                        news_threepic_lin.setVisibility(View.VISIBLE);
                        news_maxpic_lin.setVisibility(View.GONE);
                        news_tx_lin.setVisibility(View.GONE);
                        item_large_lin.setVisibility(View.GONE);

                        item_three_title.setText(item.getNewsTitle());
                        // Indexes 0 to 2 are read without checking size, so a type-2 entry with
                        // fewer than three images throws IndexOutOfBoundsException.
                        GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(0).getImg_url(), item_three_img1);
                        GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(1).getImg_url(), item_three_img2);
                        GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(2).getImg_url(), item_three_img3);
                        item_three_name.setText(item.getEmployee_name());
                        item_three_date.setText(TimeUtils.getTimeFormatText(item.getUpdate_date()));
                        item_three_seetext.setText(count(item.getWatch_count()) + "");
                        item_three_zantext.setText(count(item.getFavor_count()) + "");
                    } else if (news_tpye == 3) {  //大图
                        news_onepic_lin.setVisibility(View.GONE);
                        three_adver.setVisibility(View.GONE);
                        news_threepic_lin.setVisibility(View.GONE);
                        news_maxpic_lin.setVisibility(View.VISIBLE);
                        news_tx_lin.setVisibility(View.GONE);
                        item_large_lin.setVisibility(View.VISIBLE);
                        video_frame.setVisibility(View.GONE);
                        // The image, date and frame are all reset here because the advert branches
                        // hide the date and the video branch hides the image; a recycled row would
                        // otherwise keep those states.
                        item_large_img.setVisibility(View.VISIBLE);
                        item_large_date.setVisibility(View.VISIBLE);

                        item_large_title.setText(item.getNewsTitle());
                        GlideUtils.loadFourCiclreImageView(mContext, item.getNewsInfoImgEntities().get(0).getImg_url(), item_large_img);
                        item_large_name.setText(item.getEmployee_name());
                        item_large_date.setText(TimeUtils.getTimeFormatText(item.getUpdate_date()));
                        item_large_seetext.setText(count(item.getWatch_count()) + "");
                        item_large_zantext.setText(count(item.getFavor_count()) + "");
                    }
                }
            }
        } else if (object instanceof HomeAdverEntity) {
            HomeAdverEntity item = (HomeAdverEntity) object;
            news_onepic_lin.setVisibility(View.GONE);
            three_adver.setVisibility(View.GONE);
            news_threepic_lin.setVisibility(View.GONE);
            news_maxpic_lin.setVisibility(View.VISIBLE);
            news_tx_lin.setVisibility(View.GONE);
            item_large_lin.setVisibility(View.GONE);
            item_large_title.setText(item.getTitle());
            item_large_date.setVisibility(View.GONE);
            GlideUtils.loadFourCiclreImageView(mContext, item.getImg_url(), item_large_img);
            item_large_name.setText("推广");
            // Type 2 marks a video advert: link_to is the video address, the still image is hidden
            // and the player is shown. Any other type shows the image and hides the frame.
            if (item.getType()==2) {
                video_frame.setVisibility(View.VISIBLE);
                item_large_img.setVisibility(View.GONE);
                // The cover address is the video link with a snapshot query appended, so the
                // thumbnail comes from a frame of the video itself. The title is empty because
                // initView hides the title view anyway.
                initView(item.getId(),video_v, item.getLink_to(), "", item.getLink_to() + "?x-oss-process=video/snapshot,t_1,f_jpg,w_0,h_0,m_fast");
            } else {
                video_frame.setVisibility(View.GONE);

                item_large_img.setVisibility(View.VISIBLE);
            }



        } else if (object instanceof SpecialBean) {
            SpecialBean item = (SpecialBean) object;
            news_onepic_lin.setVisibility(View.GONE);
            three_adver.setVisibility(View.GONE);
            news_threepic_lin.setVisibility(View.GONE);
            news_maxpic_lin.setVisibility(View.VISIBLE);
            news_tx_lin.setVisibility(View.GONE);
            item_large_lin.setVisibility(View.GONE);
            item_large_date.setVisibility(View.GONE);
            video_frame.setVisibility(View.GONE);
            item_large_img.setVisibility(View.VISIBLE);

            item_large_title.setText(item.getSpecial_name());
            GlideUtils.loadFourCiclreImageView(mContext, item.getImg_url(), item_large_img);
            item_large_name.setText("专题");
        } else if (object instanceof View) {
            if (object instanceof View) {
                // The container is cleared first, so it holds only this entry's view and never one
                // left over from a recycled row.
                three_adver.removeAllViews();
                View view = (View) object;
                // A View may have only one parent, and addView throws IllegalStateException if it
                // already has one. The view is therefore detached from its current parent first,
                // such as the container of another row that showed it earlier.
                if (view.getParent() != null) {
                    ViewGroup parent = (ViewGroup) view.getParent();
                    parent.removeView(view);
                } else {
                    three_adver.removeAllViews();
                }
                three_adver.addView(view);
            }
            news_onepic_lin.setVisibility(View.GONE);
            three_adver.setVisibility(View.VISIBLE);
            news_threepic_lin.setVisibility(View.GONE);
            news_maxpic_lin.setVisibility(View.GONE);
            news_tx_lin.setVisibility(View.GONE);
        } else if (object instanceof String) {
            news_onepic_lin.setVisibility(View.GONE);
            three_adver.setVisibility(View.GONE);
            news_threepic_lin.setVisibility(View.GONE);
            news_maxpic_lin.setVisibility(View.GONE);
            news_tx_lin.setVisibility(View.GONE);
        } else if (object instanceof ImgTextEntity) {
            // Image-text live entries use the large-image section with their cover image and a
            // fixed label, the same layout as specials.
            ImgTextEntity item = (ImgTextEntity) object;
            news_onepic_lin.setVisibility(View.GONE);
            three_adver.setVisibility(View.GONE);
            news_threepic_lin.setVisibility(View.GONE);
            news_maxpic_lin.setVisibility(View.VISIBLE);
            news_tx_lin.setVisibility(View.GONE);
            item_large_lin.setVisibility(View.GONE);
            item_large_date.setVisibility(View.GONE);
            video_frame.setVisibility(View.GONE);
            item_large_img.setVisibility(View.VISIBLE);
            item_large_title.setText(item.getTitle());
            GlideUtils.loadFourCiclreImageView(mContext, item.getCover_img(), item_large_img);
            item_large_name.setText("图文直播");
        }
    }

    /**  初始化播放器  **/
    private void initView(String id,StandardGSYVideoPlayer view, String url, String title, String coverUrl) {
        //增加封面
        ImageView imageView = new ImageView(mContext);
        // The player's cover is a new ImageView built for each bind, cropped to fill the player's
        // thumbnail area.
        imageView.setVisibility(View.VISIBLE);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The logo resource is set first as a placeholder, and the Glide call below then loads the
        // cover address into the same view.
        imageView.setImageResource(R.mipmap.logo);
        GlideUtils.loadImageView(mContext, coverUrl, imageView);
        view.setThumbImageView(imageView);
        // The builder applies the same thumbnail to the player as the direct call above.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .build(view);

        /** 设置开始按钮的样式大小 **/
        ViewGroup.LayoutParams params = view.getStartButton().getLayoutParams();
        // LayoutParams sizes are in pixels, so the start button is 110 by 110 pixels whatever the
        // screen density.
        params.height = 110;
        params.width = 110;
        view.getStartButton().setLayoutParams(params);

        //设置播放地址
        view.setUpLazy(url, true, null, null, title);


        //设置title控件隐藏 包括返回键和全屏键
        view.getTitleTextView().setVisibility(View.GONE);
        // The text size is applied to the title view even though it is hidden on the line above.
        view.getTitleTextView().setTextSize(14);
        view.getBackButton().setVisibility(View.GONE);
        view.getFullscreenButton().setVisibility(View.GONE);
        //设置播放标记
        view.setPlayTag("TAG");
        view.setAutoFullWithSize(true);
        // Playback is not released when audio focus is lost, and touch gestures on the player are
        // turned off.
        view.setReleaseWhenLossAudio(false);
        view.setShowFullAnimation(true);
        view.setIsTouchWiget(false);

        // The id captured here is the HomeAdverEntity id passed from convert. Each time the player
        // invokes its play callback, that advert is reported through PublicApi.AdverClick.
        view.setPlayCallBack(new StandardGSYVideoPlayer.playCallBack() {
            @Override
            public void callBack() {
                PublicApi.AdverClick(mContext, id, "14");
            }
        });

    }

    /**
     * Sends a like request only for NewsBean entries; any other entry is ignored. The parameter
     * names refer to the three-image section, but each section's button and count view are passed
     * in through these same parameters.
     */
    private void itemLick(Object object, ImageView item_three_zanimv, TextView item_three_zantext) {
        if (object instanceof NewsBean) {
            final NewsBean item = (NewsBean) object;
            PublicApi.newsFabulous(mContext, item.getNewsId(), new PublicApi.FabulousCallback() {
                @Override
                public void onUpdateFabulousSuccess(boolean isNoFabulous, int Fabulous) {
                    // The new count is written back into the entry, so the next bind of this entry
                    // shows it even if the row has been recycled since.
                    item.setFavor_count(Fabulous);
                    // The reply arrives later, and by then the button may be bound to a different
                    // entry. The row is updated only if its tag is still this exact object; the ==
                    // check compares references, not contents.
                    if (item_three_zanimv.getTag() == item) {
                        item_three_zantext.setText(String.valueOf(Fabulous));
                        // The icon becomes zan_red when the callback's flag is true and the plain
                        // zan icon otherwise.
                        item_three_zanimv.setImageResource(isNoFabulous ? R.mipmap.zan_red : R.mipmap.zan);
                    }
                }

                @Override
                public void onUpdateFabulousFailed() {
                    // On failure, only a toast is shown; the entry and the row stay unchanged.
                    ToastUtil.toastShortMessage("操作失败");
                }
            });
        }

    }
}
