/*
 * Binds each row of a mixed home feed, held as HomePageListBean items, into one shared item
 * layout. The row's integer type chooses the section shown: 1 is a user post with images or a
 * video, 2 a special-topic card, 3 an ad, 4 a hot-article list and 5 a news item; any other type
 * hides all five sections. Each branch sets section visibility, fills the views and attaches click
 * listeners that open other activities with the row's ids. The like icon sends a toggle request
 * through NetworkManager and writes the server's answer back into the row bean. The post and ad
 * branches both configure their video players through initView.
 */
package com.quaderio.microcosmicnews.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.BaseRecyclerViewAdapter;
import com.quaderio.microcosmicnews.adapter.BaseViewHolder;
import com.quaderio.microcosmicnews.dialog.DynamicManagerDialog;
import com.quaderio.microcosmicnews.dynamic.PeopleDetailsActivity;
import com.quaderio.microcosmicnews.lknew.activity.CheckLargeImageActivity;
import com.quaderio.microcosmicnews.lknew.activity.NewsDetailsActivity;
import com.quaderio.microcosmicnews.lknew.activity.TopicDetailsActivity;
import com.quaderio.microcosmicnews.lknew.commons.GsonCommon;
import com.quaderio.microcosmicnews.lknew.data.DynamicData;
import com.quaderio.microcosmicnews.lknew.widget.DynamicRichTextView;
import com.quaderio.microcosmicnews.log.LogUtils;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.news.activity.MoveArticleActivity;
import com.quaderio.microcosmicnews.news.model.HomePageListBean;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.TagTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every row type uses the same layout, so rows differ only in which sections are visible. Because
 * holders are recycled, each branch hides the sections it does not use and sets its listeners
 * again on every bind.
 */
public class NewNewsAdapater extends BaseRecyclerViewAdapter<HomePageListBean> implements View.OnClickListener {
    /**
     * Passed to DynamicManagerDialog when the owner opens the manage menu; it stays null when the
     * three-argument constructor is used.
     */
    private DynamicManagerDialog.ManagerDynamicListener managerDynamicListener;
    /**
     * Only controls whether the imvXiala manage icon is shown; the three-argument constructor
     * leaves it false.
     */
    private boolean enableEdit;//是否可以编辑数据

    /**
     * For read-only lists: the manage icon stays hidden and no dialog listener is set.
     */
    public NewNewsAdapater(Context mContext, List<HomePageListBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
        enableEdit = false;
    }

    /**
     * For lists where the signed-in user may manage their own posts through DynamicManagerDialog.
     */
    public NewNewsAdapater(Context mContext, List<HomePageListBean> datas, int layoutId, boolean enableEdit,
                           DynamicManagerDialog.ManagerDynamicListener managerDynamicListener) {
        super(mContext, datas, layoutId);
        this.managerDynamicListener = managerDynamicListener;
        this.enableEdit = enableEdit;
    }


    @Override
    public void convert(BaseViewHolder holder, HomePageListBean items) {
        StandardGSYVideoPlayer imageVideoView = (StandardGSYVideoPlayer) holder.getView(R.id.image_video);
        StandardGSYVideoPlayer advertisingVideoView = (StandardGSYVideoPlayer) holder.getView(R.id.advertisingVideo);

        LinearLayout dynamiView = (LinearLayout) holder.getView(R.id.dynamiView);
        LinearLayout journalismView = (LinearLayout) holder.getView(R.id.journalismView);
        LinearLayout specialView = (LinearLayout) holder.getView(R.id.specialView);
        LinearLayout advertisingView = (LinearLayout) holder.getView(R.id.advertisingView);
        RelativeLayout informationView = (RelativeLayout) holder.getView(R.id.informationView);
        LinearLayout twoView = (LinearLayout) holder.getView(R.id.twoView);
        RelativeLayout oneView = (RelativeLayout) holder.getView(R.id.oneView);
        RecyclerView imageReView = (RecyclerView) holder.getView(R.id.imageRecyclerView);
        RecyclerView journalismImageReView = (RecyclerView) holder.getView(R.id.journalismImageRecyclerView);
        RecyclerView articleReView = (RecyclerView) holder.getView(R.id.articleRecyclerView);
        TagTextView tagTextView = (TagTextView) holder.getView(R.id.tagTextView);
        CircleImageView headIamgeView = (CircleImageView) holder.getView(R.id.headIamgeView);
        TextView titleTextView = (TextView) holder.getView(R.id.titleTextView);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView twoTitle = (TextView) holder.getView(R.id.twoTitle);
        TextView twoUserName = (TextView) holder.getView(R.id.twoUserName);
        DynamicRichTextView dynamiContent = (DynamicRichTextView) holder.getView(R.id.dynamiContent);
        TextView dynamiName = (TextView) holder.getView(R.id.dynamiName);
        TextView dynamiTag = (TextView) holder.getView(R.id.dynamiTag);
        TextView cityTextView = (TextView) holder.getView(R.id.cityTextView);
        RelativeLayout viewAddress = (RelativeLayout) holder.getView(R.id.viewAddress);
        LinearLayout viewShare = (LinearLayout) holder.getView(R.id.viewShare);
        viewShare.setOnClickListener(view -> {
        });
        TextView tvMsgCount = (TextView) holder.getView(R.id.tvMsgCount);
        TextView tvLike = (TextView) holder.getView(R.id.tvLike);
        ImageView imvLike = (ImageView) holder.getView(R.id.imvLike);
        // The row bean is stored as the like icon's tag.
        imvLike.setTag(items);
        // A likeStatus of 0 shows the plain icon and any other value shows the red one; the counts
        // are written only when content is non-null.
        if (items.getContent() != null) {//点赞显示状态
            if (items.getContent().getLikeStatus() == 0) {
                imvLike.setImageResource(R.mipmap.zan);
            } else {
                imvLike.setImageResource(R.mipmap.zan_red);
            }
            tvLike.setText(String.valueOf(items.getContent().getFabulous()));
            tvMsgCount.setText(String.valueOf(items.getContent().getMessage_count()));
        }
        imvLike.setTag(items);
        // Each tap sends one toggle request with the post's content id and lets the server decide
        // the new state. The subscriber's onNext updates the views, and the error listener passed
        // alongside it is the second argument of ProgressSubscriber.
        imvLike.setOnClickListener(view -> {
            NetworkManager.getInstance().dynamicFavorExec(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<LikeExeResult>>() {
                @Override
                public void onNext(NetworkResult<LikeExeResult> response) {
                    // The result is copied into the bean as well as the views, so the row still
                    // shows the new count and icon after it scrolls away and is rebound.
                    // likeStatus comes from Integer.parseInt(resultCode), which throws
                    // NumberFormatException if the code is not a plain integer.
                    if (response.isSuccess() && response.getEntity() != null) {
                        LikeExeResult result = response.getEntity();
                        if (result.isLike()) {
                            imvLike.setImageResource(R.mipmap.zan_red);
                        } else {
                            imvLike.setImageResource(R.mipmap.zan);
                        }
                        tvLike.setText(String.valueOf(result.fabulousCount));
                        items.getContent().setFabulous(result.fabulousCount);
                        items.getContent().setLikeStatus(Integer.parseInt(result.resultCode));
                    } else {
                        // When the request fails or returns no entity, the server's message is
                        // shown and the row stays as it was.
                        Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {

                }
            }, false, ""), items.getContent().getId());
        });
        LinearLayout viewZan = (LinearLayout) holder.getView(R.id.viewZan);
        viewZan.setOnClickListener(view -> {
        });
        TextView advertisingTitle = (TextView) holder.getView(R.id.advertisingTitle);
        RoundedImageView specialImgView = (RoundedImageView) holder.getView(R.id.specialImgView);
        RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.roundedImageView);
        RoundedImageView imgView = (RoundedImageView) holder.getView(R.id.img);
        ImageView imvXiala = (ImageView) holder.getView(R.id.imvXiala);
        // The icon is shown only for adapters built with enableEdit true.
        imvXiala.setVisibility(enableEdit ? View.VISIBLE : View.GONE);
        imvXiala.setOnClickListener(view -> {
            // The menu opens only on the signed-in user's own posts. It compares the post's
            // userInfoId with NetworkManager.getUserId(), and a tap on anyone else's post does
            // nothing.
            if (!items.getContent().getUserInfoId().equals(NetworkManager.getUserId())) {
                return;
            }
            view.getTop();
            int[] location = new int[2];
            view.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
            // Both calls write into the same array, so location ends up holding screen
            // coordinates; location[1] is the icon's vertical position on screen.
            view.getLocationOnScreen(location);// 获取在整个屏幕内的绝对坐标
            // The dialog gets the row bean, that y position and the listener, and is shown against
            // the tapped icon.
            new DynamicManagerDialog(mContext, items, location[1],managerDynamicListener).show(view);
        });
        ImageView headImage = (ImageView) holder.getView(R.id.headImage);
        ImageView twoRoundImage = (ImageView) holder.getView(R.id.twoRoundImage);
        ImageView twoUserImage = (ImageView) holder.getView(R.id.twoUserImage);
        ImageView moveArticle = (ImageView) holder.getView(R.id.moveArticle);
        // Type 1: user post. It shows author, text and address, then either an image grid or a
        // single video.
        if (items.getType() == 1) {
            dynamiView.setVisibility(View.VISIBLE);
            specialView.setVisibility(View.GONE);
            advertisingView.setVisibility(View.GONE);
            journalismView.setVisibility(View.GONE);
            informationView.setVisibility(View.GONE);

            dynamiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the feed's ContentDTO into the DynamicData the topic screen expects.
                    // It serializes with the shared Gson and parses the JSON back, so fields carry
                    // over by JSON name and Gson ignores names DynamicData lacks.
                    DynamicData dynamicData = GsonCommon.INSTANCE.getGson().fromJson(GsonCommon.INSTANCE.getGson().toJson(items.getContent()).toString(),
                            DynamicData.class);
                    TopicDetailsActivity.Companion.forward(mContext, dynamicData);
                }
            });
            headIamgeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userInfoId = items.getContent().getUserInfoId();
                    PeopleDetailsActivity.showUserInfo(mContext, userInfoId);
                }
            });
            String headImgUrl = items.getContent().getHeadImgUrl();
            // A load is requested only for a non-null, non-empty URL.
            if (headImgUrl != null && !"".equals(headImgUrl)) {
                GlideUtils.loadImageView(mContext, headImgUrl, headIamgeView);
            }
            // The address row is hidden when the address is null or empty.
            if (TextUtils.isEmpty(items.getContent().getAddress())) {
                viewAddress.setVisibility(View.GONE);
            } else {
                viewAddress.setVisibility(View.VISIBLE);
            }
            dynamiContent.setDynamicText(items.getContent().getStr());
            dynamiName.setText(items.getContent().getNickName());
            dynamiTag.setText(items.getContent().getIntroduce());
            cityTextView.setText(items.getContent().getAddress());
            // dynamicType is compared as text. Both "2" and "2.0" mean a video post, and any other
            // value is handled as an image post.
            if (!items.getContent().getDynamicType().equals("2.0") && !items.getContent().getDynamicType().equals("2")) {
                imageVideoView.setVisibility(View.GONE);
                imageReView.setVisibility(View.VISIBLE);
                // isOne is true when content or the image list is null, or when there is exactly
                // one image; it configures the ImagesAdapter built for this bind.
                boolean isOne = items.getContent() == null || items.getContent().getDynamicImgEntitys() == null || items.getContent().getDynamicImgEntitys().size() == 1;
                ImagesAdapter adapter = new ImagesAdapter(isOne);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Any tap opens the large-image viewer with every image URL in list order;
                        // the tapped position i is not passed.
                        ArrayList<String> imgList = new ArrayList<>();
                        for (int in = 0; in < items.getContent().getDynamicImgEntitys().size(); in++) {
                            imgList.add(items.getContent().getDynamicImgEntitys().get(in).getUrl());
                        }
                        CheckLargeImageActivity.Companion.forward(mContext, imgList);
                    }
                });
                imageReView.setAdapter(adapter);
                // Exactly one image uses a vertical linear list; every other count uses the
                // six-column grid below.
                if (items != null & items.getContent() != null && items.getContent().getDynamicImgEntitys() != null &&
                        items.getContent().getDynamicImgEntitys().size() == 1) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    imageReView.setLayoutManager(linearLayoutManager);
                } else {
                    // Six spans let a row hold two images (span 3 each) or three (span 2 each).
                    // For example, 5 images give a first row of two at span 3 and a second row of
                    // three at span 2. 7 give two rows of two and then three, and 8 give one row
                    // of two and then two rows of three.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6);
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int i) {
                            switch (items.getContent().getDynamicImgEntitys().size()) {
                                case 1:
                                    return 6;
                                case 2:
                                    return 3;
                                case 3:
                                    return 2;
                                case 4:
                                    return 3;
                                case 5:
                                    if (i < 2) {
                                        return 3;
                                    } else {
                                        return 2;
                                    }
                                case 6:
                                    return 2;
                                case 7:
                                    if (i < 4) {
                                        return 3;
                                    } else {
                                        return 2;
                                    }
                                case 8:
                                    if (i < 2) {
                                        return 3;
                                    } else {
                                        return 2;
                                    }
                                case 9:
                                    return 2;
                            }
                            return 0;
                        }
                    });
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    imageReView.setLayoutManager(layoutManager);
                }
                // Only logs each image URL; it does not change what is shown.
                List<HomePageListBean.ContentDTO.DynamicImgEntitysDTO> list = items.getContent().getDynamicImgEntitys();
                if (list != null)
                    for (HomePageListBean.ContentDTO.DynamicImgEntitysDTO entitysDTO : list) {
                        LogUtils.i("图片地址:" + entitysDTO.getUrl());
                    }
                // The data is set after the layout manager, so the first layout pass already uses
                // the chosen span sizes.
                adapter.setNewData(items.getContent().getDynamicImgEntitys());
            } else {
                imageReView.setVisibility(View.GONE);
                // A video post plays the first image entity's URL and uses its videoCoverUrl as
                // the thumbnail; with no entities the player is hidden.
                if (items.getContent().getDynamicImgEntitys() != null && items.getContent().getDynamicImgEntitys().size() > 0) {
                    imageVideoView.setVisibility(View.VISIBLE);
                    initView(imageVideoView, items.getContent().getDynamicImgEntitys().get(0).getUrl(), "", items.getContent().getDynamicImgEntitys().get(0).getVideoCoverUrl());
                } else {
                    imageVideoView.setVisibility(View.GONE);
                }
            }
        } else if (items.getType() == 2) {
            // Type 2: special-topic card. It shows a cover image and the topic name with one fixed
            // tag, and a tap opens SpecialActivity.
            dynamiView.setVisibility(View.GONE);
            specialView.setVisibility(View.VISIBLE);
            advertisingView.setVisibility(View.GONE);
            journalismView.setVisibility(View.GONE);
            informationView.setVisibility(View.GONE);
            // A single fixed tag label is drawn by TagTextView together with the special's name.
            ArrayList<String> tags = new ArrayList<>();
            tags.add("专题");
            specialView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    // SpecialActivity receives the special's id under the key "specialId".
                    intent.putExtra("specialId", items.getSpecialList().getId());
                    mContext.startActivity(intent);
                }
            });
            GlideUtils.loadImageView(mContext, items.getSpecialList().getImgUrl(), specialImgView);
            tagTextView.setContentAndTag(items.getSpecialList().getSpecialName(), tags);
        } else if (items.getType() == 3) {
            // Type 3: advertisement. The title is always shown, with either a video player or an
            // image.
            dynamiView.setVisibility(View.GONE);
            specialView.setVisibility(View.GONE);
            advertisingView.setVisibility(View.VISIBLE);
            informationView.setVisibility(View.GONE);
            journalismView.setVisibility(View.GONE);
            advertisingTitle.setText(items.getAdList().getTitle());
            advertisingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // A tap opens WebActivity with the ad's id under the key "id".
                    intent.putExtra("id", items.getAdList().getId());
                    mContext.startActivity(intent);
                }
            });
            // The ad's type is text as well: "2" or "2.0" makes linkTo the video URL and imgUrl
            // its cover; any other value shows imgUrl as a plain image.
            if (items.getAdList().getType().equals("2.0") || items.getAdList().getType().equals("2")) {
                advertisingVideoView.setVisibility(View.VISIBLE);
                roundedImageView.setVisibility(View.GONE);
                initView(advertisingVideoView, items.getAdList().getLinkTo(), "", items.getAdList().getImgUrl());
            } else {
                advertisingVideoView.setVisibility(View.GONE);
                roundedImageView.setVisibility(View.VISIBLE);
                GlideUtils.loadImageView(mContext, items.getAdList().getImgUrl(), roundedImageView);
            }
        } else if (items.getType() == 4) {
            // Type 4: hot articles. A nested list shows getHotspotList(), and informationView
            // appears only when there are moved articles.
            dynamiView.setVisibility(View.GONE);
            specialView.setVisibility(View.GONE);
            advertisingView.setVisibility(View.GONE);
            journalismView.setVisibility(View.GONE);
            //热点文章
            ArticleAdapter adapter = new ArticleAdapter();
            // Vertical scrolling is disabled on the nested list so it does not scroll inside the
            // feed; drags are left to the outer RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            articleReView.setLayoutManager(linearLayoutManager);
            articleReView.setAdapter(adapter);
            // A new ArticleAdapter is built on every bind, so the nested list always shows this
            // row's articles.
            adapter.setNewData(items.getHotspotList());
            // size() is called on the moved-article list directly, so that list must be non-null
            // for type 4 rows. When it has entries, both informationView and the moveArticle
            // button appear.
            if (items.getHotspotListMove().size() > 0) {
                informationView.setVisibility(View.VISIBLE);
                moveArticle.setVisibility(View.VISIBLE);
                moveArticle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MoveArticleActivity.class);
                        // The moved-article list is passed whole under the key "mData" through a
                        // Serializable cast, so the list object must be serializable.
                        intent.putExtra("mData", (Serializable) items.getHotspotListMove());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                moveArticle.setVisibility(View.GONE);
                informationView.setVisibility(View.GONE);
            }

        } else if (items.getType() == 5) {
            // Type 5: news item. Tapping the row opens NewsDetailsActivity with the content id,
            // using either a one-image layout or the twoView layout.
            dynamiView.setVisibility(View.GONE);
            specialView.setVisibility(View.GONE);
            advertisingView.setVisibility(View.GONE);
            informationView.setVisibility(View.GONE);
            journalismView.setVisibility(View.VISIBLE);

            journalismView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsDetailsActivity.Companion.forward(mContext, items.getContent().getId(), "1");
                }
            });

            // A dynamicType of "1" or "1.0" uses oneView, with title, author and a single cover.
            // Every other value uses twoView.
            if (items.getContent().getDynamicType().equals("1.0") || items.getContent().getDynamicType().equals("1")) {
                oneView.setVisibility(View.VISIBLE);
                twoView.setVisibility(View.GONE);
                titleTextView.setText(items.getContent().getStr());
                GlideUtils.loadImageView1(mContext, items.getContent().getHeadImgUrl(), headImage);
                name.setText(items.getContent().getNickName());

                if (items.getContent().getDynamicImgEntitys() != null && items.getContent().getDynamicImgEntitys().size() > 0) {
                    GlideUtils.loadImageView(mContext, items.getContent().getDynamicImgEntitys().get(0).getUrl(), imgView);
                } else {
                    // With no images the drawable is cleared, so a recycled holder does not keep
                    // the previous row's picture.
                    imgView.setImageDrawable(null);
                }
            } else {
                GlideUtils.loadImageView1(mContext, items.getContent().getHeadImgUrl(), twoUserImage);
                twoUserName.setText(items.getContent().getNickName());

                oneView.setVisibility(View.GONE);
                twoView.setVisibility(View.VISIBLE);
                twoTitle.setText(items.getContent().getStr());
                // Inside twoView, a type of "2" or "2.0" shows all image URLs in a three-column
                // grid; any other type shows only the first image in twoRoundImage.
                if (items.getContent().getDynamicType().equals("2.0") || items.getContent().getDynamicType().equals("2")) {
                    journalismImageReView.setVisibility(View.VISIBLE);
                    twoRoundImage.setVisibility(View.GONE);

                    ImagesStrAdapter adapter1 = new ImagesStrAdapter();
                    GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                    manager.setOrientation(RecyclerView.VERTICAL);
                    journalismImageReView.setLayoutManager(manager);
                    journalismImageReView.setAdapter(adapter1);
                    // With a null image list, the new adapter is left without data and the grid is
                    // empty.
                    if (items.getContent().getDynamicImgEntitys() != null) {
                        List<String> imageList = new ArrayList<>();
                        for (int in = 0; in < items.getContent().getDynamicImgEntitys().size(); in++) {
                            imageList.add(items.getContent().getDynamicImgEntitys().get(in).getUrl());
                        }
                        adapter1.setNewData(imageList);
                    }
                    // A tap on any grid image opens the same news detail as tapping the row.
                    adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            NewsDetailsActivity.Companion.forward(mContext, items.getContent().getId(), "1");
                        }
                    });
                } else {
                    journalismImageReView.setVisibility(View.GONE);
                    twoRoundImage.setVisibility(View.VISIBLE);
                    if (items.getContent().getDynamicImgEntitys() != null && items.getContent().getDynamicImgEntitys().size() > 0) {
                        GlideUtils.loadImageView(mContext, items.getContent().getDynamicImgEntitys().get(0).getUrl(), twoRoundImage);
                    } else {
                        // Cleared for the same reason as imgView above: a recycled holder must not
                        // show a stale picture.
                        twoRoundImage.setImageDrawable(null);
                    }
                }
            }
        } else {
            // Unknown types hide all five sections and leave only the shared parts of the layout.
            dynamiView.setVisibility(View.GONE);
            specialView.setVisibility(View.GONE);
            advertisingView.setVisibility(View.GONE);
            informationView.setVisibility(View.GONE);
            journalismView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 设置视频信息以及点击事件
     *
     * @param jcVideoPlayerStandard
     * @param videoUrl
     * @param title
     */
    private void initView(StandardGSYVideoPlayer jcVideoPlayerStandard, String videoUrl, String title, String mImageUrl) {
        // A new thumbnail view is made on each call. It shows the logo resource until Glide
        // replaces it with the cover URL.
        ImageView thumbImageView = new ImageView(mContext);
        thumbImageView.setVisibility(View.VISIBLE);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        thumbImageView.setImageResource(R.mipmap.logo);
        GlideUtils.loadImageView(mContext, mImageUrl, thumbImageView);
        jcVideoPlayerStandard.setThumbImageView(thumbImageView);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The option builder applies its settings to the player when build() is called. It is
        // handed the same thumbnail, so both paths use one view.
        gsyVideoOption.setThumbImageView(thumbImageView)
                .build(jcVideoPlayerStandard);
        ViewGroup.LayoutParams layoutParams = jcVideoPlayerStandard.getStartButton().getLayoutParams();
        // The start button is resized to 110 by 110 through its layout params, which are in
        // pixels.
        layoutParams.height = 110;
        layoutParams.width = 110;
        jcVideoPlayerStandard.getStartButton().setLayoutParams(layoutParams);

        // setUpLazy records the URL and title on the player. The later calls then adjust the title
        // text, back button and full-screen handling of the same player.
        jcVideoPlayerStandard.setUpLazy(videoUrl, true, null, null, title);
        //增加标题
        jcVideoPlayerStandard.getTitleTextView().setVisibility(View.VISIBLE);
        jcVideoPlayerStandard.getTitleTextView().setTextSize(14);
        //设置返回键
        jcVideoPlayerStandard.getBackButton().setVisibility(View.GONE);
        // The full-screen button is handled here with startWindowFullscreen on this adapter's
        // context.
        jcVideoPlayerStandard.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jcVideoPlayerStandard.startWindowFullscreen(mContext, false, true);
            }
        });
        // Every player set up by this adapter gets the same play tag, "TAG".
        jcVideoPlayerStandard.setPlayTag("TAG");
        //自动缩放大小，否则和video视频一样大和窗口一样大，看需要
        jcVideoPlayerStandard.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        jcVideoPlayerStandard.setReleaseWhenLossAudio(false);
        //全屏动画
        jcVideoPlayerStandard.setShowFullAnimation(true);
        //小屏时不触摸滑动
        jcVideoPlayerStandard.setIsTouchWiget(false);
    }
}
