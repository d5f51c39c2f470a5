/*
 * Shows one community post passed in through the intent, with its media, author, follow and like
 * state, and a paged list of its comments below. setupView configures the toolbar, then initView
 * prepares the comment list and its adapter, then getContent reads the post, fills the header
 * views and starts the first comment fetch through getLiveing. The comment list, its adapter and
 * pageNum are shared by the load-more listener, getLiveing and publishLive, which append, reload
 * or roll back the page counter. Clicks on the image, follow, like, report and comment controls
 * all go through onClick, which does nothing when no post was passed.
 */
package com.quaderio.microcosmicnews.community;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.community.adapater.CommunityLiveingAdapater;
import com.quaderio.microcosmicnews.community.adapater.RecyImageAdapater;
import com.quaderio.microcosmicnews.dialog.PublishLiveDialog;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.network.bean.community.CommunityBean;
import com.quaderio.microcosmicnews.network.bean.community.LiveingBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.PicMaxActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.utils.TimeUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.Random;

/**
 * Fields annotated with BindView are assigned by CommunityDetailsActivity_ViewBinding, which looks
 * each one up by its id and fails if any is missing.
 */
public class CommunityDetailsActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.video_details_live_recy)
    PullToRefreshRecyclerView liveingRecy;
    @BindView(R.id.Video_v)
    JCVideoPlayerStandard video;
    @BindView(R.id.community_details_content_img)
    ImageView image;
    @BindView(R.id.community_details_content_img_rela)
    RelativeLayout contetImgRela;
    @BindView(R.id.community_details_content_recy)
    RecyclerView contentRecy;
    @BindView(R.id.community_details_photo)
    ImageView photo;
    @BindView(R.id.community_details_name)
    TextView name;
    @BindView(R.id.community_details_dateandcount)
    TextView dateAndCount;
    @BindView(R.id.community_details_fllow)
    TextView fllowTx;
    @BindView(R.id.community_details_content_tx)
    TextView contentTx;
    @BindView(R.id.community_details_chuchu)
    TextView chuChu;
    @BindView(R.id.community_details_zan)
    ImageView zanImg;
    @BindView(R.id.community_details_shoucang)
    ImageView shoucangImg;
    CommunityLiveingAdapater communityLiveingAdapater;
    /**
     * Backing list for communityLiveingAdapater, appended to by getLiveing and cleared by
     * publishLive; item clicks index it by adapter position, so they assume it holds the items the
     * adapter shows.
     */
    ArrayList<LiveingBean> liveArray;
    /**
     * Post read from the intent extra "bean" in getContent; it stays null if the extra is absent,
     * which onClick and getLiveing check for.
     */
    CommunityBean communityBean;
    /**
     * Created on the first comment tap and then reused, so its submit listener is attached only
     * once.
     */
    private PublishLiveDialog dialog;
    /**
     * Page of comments most recently requested: it starts at 1, goes up before each load-more
     * fetch and steps back when a fetch fails or returns nothing, so the next load-more asks for
     * the same page again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("详情");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        getContent();
    }

    private void initView() {

        liveArray = new ArrayList<>();
        // Only load-more is used: pulling down does nothing and onRefresh is left empty, so the
        // list grows page by page until a fetch comes back empty.
        liveingRecy.setPullRefreshEnabled(false);
        liveingRecy.setLoadingMoreEnabled(true);
        liveingRecy.displayLastRefreshTime(false);
        liveingRecy.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before fetching and getLiveing undoes it when the page is
                // empty or the request fails; e.g. pageNum 2 becomes 3, and an empty reply sets it
                // back to 2.
                pageNum++;
                getLiveing();
            }
        });
        communityLiveingAdapater = new CommunityLiveingAdapater(mContext, liveArray, R.layout.item_comment);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        liveingRecy.setLayoutManager(manager);
        liveingRecy.setAdapter(communityLiveingAdapater);
        communityLiveingAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the comment's own screen with the tapped LiveingBean, taken from liveArray
                // by adapter position, as the "bean" extra.
                Intent intent = new Intent(mContext, CommunityLiveingActivity.class);
                intent.putExtra("bean", liveArray.get(position));
                startActivity(intent);
            }
        });
    }

    private void getContent() {
        // Null when the extra is missing; then every view keeps its layout default and only the
        // getLiveing call below runs.
        CommunityBean bean = (CommunityBean) getIntent().getSerializableExtra("bean");
        this.communityBean = bean;
        if (this.communityBean != null) {
            // The media layout depends on the number of OSS items: none hides every media view,
            // one shows either the single image or the video player, and two or more show a
            // three-column grid.
            if (communityBean.getOssList().size() == 0) {
                video.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                contetImgRela.setVisibility(View.GONE);
                contentRecy.setVisibility(View.GONE);
            } else if (communityBean.getOssList().size() == 1) {
                // A URL counts as video if it contains ".mp4" anywhere, not only at the end.
                if (communityBean.getOssList().get(0).getOssUrl().indexOf(".mp4") == -1) {
                    video.setVisibility(View.GONE);
                    image.setVisibility(View.VISIBLE);
                    contetImgRela.setVisibility(View.GONE);
                    contentRecy.setVisibility(View.GONE);
                    GlideUtils.loadImageView(mContext, communityBean.getOssList().get(0).getOssUrl(), image);
                } else {
                    video.setVisibility(View.VISIBLE);
                    image.setVisibility(View.GONE);
                    contetImgRela.setVisibility(View.GONE);
                    contentRecy.setVisibility(View.GONE);
                    // The player gets the raw URL, while its thumbnail is loaded from the same URL
                    // with a snapshot processing query appended.
                    video.setUp(communityBean.getOssList().get(0).getOssUrl(), 0, "");
                    GlideUtils.loadImageView(mContext, communityBean.getOssList().get(0).getOssUrl() + "?x-oss-process=video/snapshot,t_1", video.thumbImageView);
                }
            } else {
                video.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                contetImgRela.setVisibility(View.VISIBLE);
                contentRecy.setVisibility(View.VISIBLE);
                RecyImageAdapater adapater = new RecyImageAdapater(mContext, communityBean.getOssList(), R.layout.item_img);
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                contentRecy.setLayoutManager(manager);
                contentRecy.setAdapter(adapater);
                adapater.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The full URL array is rebuilt on each tap so the viewer can page through
                        // every item, starting at the tapped position; the URLs go in the "date"
                        // extra and the start position in "index".
                        String[] ss = new String[communityBean.getOssList().size()];
                        for (int j = 0; j < communityBean.getOssList().size(); j++) {
                            ss[j] = communityBean.getOssList().get(j).getOssUrl();
                        }
                        Intent intent = new Intent(mContext, PicMaxActivity.class);
                        intent.putExtra("date", ss);
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                });
            }
            GlideUtils.loadCiclreImageView(mContext, communityBean.getHeadImgUrl(), photo);
            // Without a nickname, a placeholder name with a random number from 0 to 54554 is
            // shown; it is not stored, so it can differ each time the screen is opened.
            if (communityBean.getNickName() == null) {
                Random random = new Random();
                name.setText("用户" + random.nextInt(55555));
            } else {
                name.setText("" + communityBean.getNickName());
            }
            // Example: a favorCount of 12 gives the relative time text, a dash, then "12次观看".
            dateAndCount.setText(TimeUtils.getTimeFormatText(communityBean.getCreateDate().getTime()) + "-" + communityBean.getFavorCount() + "次观看");
            // Any nonzero isFollowed counts as followed; the follow toggle in onClick reuses the
            // same text and background pairs.
            if (communityBean.getIsFollowed() != 0) {
                fllowTx.setText("已关注");
                fllowTx.setBackgroundResource(R.drawable.backgound_eee_four);
            } else {
                fllowTx.setText("关注");
                fllowTx.setBackgroundResource(R.drawable.backgound_tx_red);
            }
            // Any nonzero islike shows the red like icon.
            if (communityBean.getIslike() != 0) {
                zanImg.setImageResource(R.mipmap.zan_red);
            } else {
                zanImg.setImageResource(R.mipmap.item_zan);
            }
            contentTx.setText(communityBean.getContent());
            chuChu.setText("微观资讯出品");
        }
        // Runs whether or not the bean was present. Without a bean nothing is fetched, otherwise
        // it fetches with the current pageNum.
        getLiveing();
    }

    /**
     * Fetches page pageNum of comments for the current post and appends it to liveArray.
     */
    private void getLiveing() {
        // Without a post there is no id to request with, so it only calls RecyclerViewDismiss and
        // returns; each reply path below also calls it first.
        if (communityBean == null) {
            RecyclerViewDismiss(liveingRecy);
            return;
        }
        // The reply and error handlers run when the request completes; the request carries the
        // post id as a string, pageNum and pageSize.
        NetworkManager.getInstance().findCommunityLiveList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<LiveingBean>>() {
            @Override
            public void onNext(NetworkResult<LiveingBean> result) {
                RecyclerViewDismiss(liveingRecy);
                if (result.isSuccess()) {
                    // Pages are appended and never replace earlier ones; publishLive clears the
                    // list itself before reloading from page 1.
                    if (result.getContent().size() != 0) {
                        liveArray.addAll(result.getContent());
                        communityLiveingAdapater.notifyDataSetChanged();
                    } else {
                        // The no-more-data toast is skipped on the first page, where an empty
                        // reply means the post has no comments; pageNum then drops to 0, so the
                        // next load-more asks for page 1 again.
                        if (pageNum != 1) {
                            toastMessage("没有更多数据了");
                        }
                        pageNum--;
                    }
                } else {
                    // Unsuccessful replies and errors both roll back the page counter, so the same
                    // page is retried on the next load-more.
                    pageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(liveingRecy);
                pageNum--;
            }
        }, false, ""), "" + communityBean.getId(), pageNum, pageSize);
    }


    /**
     * Handles the five controls wired up in the ViewBinding class; every action needs the post, so
     * nothing happens without it.
     */
    @OnClick({R.id.community_details_content_img, R.id.community_details_fllow, R.id.zan_lin, R.id.community_details_report, R.id.community_details_live})
    public void onClick(View view) {
        if (communityBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.community_details_content_img:
                // The single image view is visible only when the post has exactly one non-video
                // item, so this array normally holds that one URL and the viewer opens at index 0.
                String[] ss = new String[communityBean.getOssList().size()];
                for (int j = 0; j < communityBean.getOssList().size(); j++) {
                    ss[j] = communityBean.getOssList().get(j).getOssUrl();
                }
                Intent intent = new Intent(mContext, PicMaxActivity.class);
                intent.putExtra("date", ss);
                intent.putExtra("index", 0);
                mContext.startActivity(intent);
                break;
            case R.id.community_details_fllow:
                // An empty token means the user is not signed in, so the password login screen
                // opens instead of sending the request.
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                } else {
                    PublicApi.follow(mContext, communityBean.getAuthorId(), new PublicApi.FollowCallBack() {
                        @Override
                        public void FabulousResulet(boolean isLike, String stateMsg) {
                            // Here isLike only reports whether the follow request succeeded; on
                            // success the local state and button are flipped, e.g. isFollowed 1
                            // becomes 0 with the "关注" text and red background, and 0 becomes 1
                            // with "已关注".
                            if (isLike) {
                                if (communityBean.getIsFollowed() != 0) {
                                    fllowTx.setText("关注");
                                    fllowTx.setBackgroundResource(R.drawable.backgound_tx_red);
                                    communityBean.setIsFollowed(0);
                                } else {
                                    fllowTx.setText("已关注");
                                    fllowTx.setBackgroundResource(R.drawable.backgound_eee_four);
                                    communityBean.setIsFollowed(1);
                                }
                            } else {
                                toastMessage("操作失败");
                            }
                        }
                    });
                }
                break;
            case R.id.zan_lin:
                // The callback's isLike is written to islike as 1 or 0 and also picks the icon, so
                // the screen shows the reported state rather than flipping the old one.
                PublicApi.dynamicFabulous(mContext, "" + communityBean.getId(), new PublicApi.FabulousCallback() {
                    @Override
                    public void onUpdateFabulousSuccess(boolean isLike, int position) {
                        communityBean.setIslike(isLike ? 1 : 0);
                        zanImg.setImageResource(isLike ? R.mipmap.zan_red : R.mipmap.item_zan);
                    }

                    @Override
                    public void onUpdateFabulousFailed() {
                        toastMessage("操作失败");
                    }
                });
                break;
            case R.id.community_details_report:
                // Passes report type 5 and the post id to showReport.
                showReport(5, "" + communityBean.getId());
                break;
            case R.id.community_details_live:
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                } else {
                    // The dialog is built on the first tap and its submit listener is attached
                    // right after it is shown; later taps only show the same dialog, which keeps
                    // that listener.
                    if (dialog == null) {
                        dialog = new PublishLiveDialog(mContext);
                        dialog.show();
                        setLiveDialogClick();
                    } else {
                        dialog.show();
                    }
                }
                break;
        }
    }

    private void setLiveDialogClick() {
        dialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
            @Override
            public void subMit(String content) {
                // The submitted text goes straight to publishLive.
                publishLive(content);
            }

        });

    }

    /**
     * 发布评论
     */
    public void publishLive(String c) {
        // This is reachable only from the dialog, which onClick opens only when communityBean is
        // set, so getId below has a post to read.
        NetworkManager.getInstance().publishCommunityOneLiveing(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    toastMessage("留言成功，审核中");
                    if (liveArray != null) {
                        // The list is emptied before the reload, so page 1 is not appended after
                        // the pages already shown.
                        liveArray.clear();
                    }
                    // the list was cleared, so reload from the first page
                    pageNum = 1;
                    getLiveing();
                } else {
                    // Only a failure whose message exactly matches the expired-login text sends
                    // the user to login; other failures and request errors show nothing.
                    if (result.getMessage().equals("登录已过期，请重新登录！")) {
                        startActivity(PassWordLoginActivity.class);
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, "留言中"), c, "" + communityBean.getId());
    }

    @Override
    protected int setLayout() {
        // Layout that holds every view bound above.
        return R.layout.activity_community_details;
    }
}
