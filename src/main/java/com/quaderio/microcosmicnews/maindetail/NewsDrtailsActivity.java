/*
 * Detail screen for one news item, keyed by the "id" intent extra. On setup it shows a toast when
 * the id is empty; otherwise it passes the id to NewsDetailsActivity with type "1" and finishes.
 * The rest of the class can render a loaded NewsDetailsBean by borrowing the static WebView held
 * by IcLuacherActivity, moving it into webLin and routing fullscreen video through mLayout. Two
 * lists are filled from network calls: comments (getLiveing into setLiveing) and related search
 * results (searchContent into arrayList). Like, collect, comment and share handlers read the
 * shared newsDetailsBean field, and a Handler dispatches message 1 to load comments and message 2
 * to load related items.
 */
package com.quaderio.microcosmicnews.maindetail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.PublishLiveDialog;
import com.quaderio.microcosmicnews.lknew.activity.NewsDetailsActivity;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.main.IcLuacherActivity;
import com.quaderio.microcosmicnews.maindetail.adapater.NewsDetailRecommendAdapater;
import com.quaderio.microcosmicnews.maindetail.adapater.NewsDetailsAdapater;
import com.quaderio.microcosmicnews.network.bean.publics.LiveingEntity;
import com.quaderio.microcosmicnews.network.bean.publics.NewsDetailsBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.search.entity.SearchResultEntity;
import com.quaderio.microcosmicnews.utils.PublicApi;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe  详情
 */

public class NewsDrtailsActivity extends BaseActivity {

    /**
     * The fullscreen view handed over by the WebView's chrome client. It is non-null exactly while
     * a video is fullscreen, which is how onShowCustomView turns down a second request and
     * onHideCustomView ignores a hide with nothing shown.
     */
    private View mCustomView;
    /**
     * Callback for the current fullscreen view; it is told the view is hidden when fullscreen
     * ends, so the WebView can take its player back.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Container that holds the fullscreen video over the page; it is set to GONE whenever no
     * custom view is attached.
     */
    @BindView(R.id.fl_video)
    FrameLayout mLayout;

    @BindView(R.id.newdetails_recy)
    RecyclerView recyclerView;//动态

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recommend_recy)
    RecyclerView recommendRecy;//推荐
    @BindView(R.id.details_title)
    TextView title;
    @BindView(R.id.details_user_img)
    ImageView userImg;
    @BindView(R.id.details_publish_name)
    TextView userName;
    @BindView(R.id.newdetails_date_company)
    TextView dateOrCompany;
    @BindView(R.id.newdetails_laiyuan)
    TextView laiyuan;
    @BindView(R.id.newdetails_zeren)
    TextView zeren;

    @BindView(R.id.isCollection_ig)
    ImageView collcetionIg;//收藏
    @BindView(R.id.zan_img)
    ImageView zanImg;


    @BindView(R.id.liveing_lin)
    LinearLayout liveingLin;

    @BindView(R.id.recommend_lin)
    RelativeLayout recommendLin;//推荐控件是否显示隐藏

    /**
     * News id from the "id" extra. Likes and comment loading key on it, while collecting and
     * posting a comment use the id on newsDetailsBean instead.
     */
    String newsId;

    @BindView(R.id.webLin)
    LinearLayout webLin;

    /**
     * Backing list shared with recommendAdapater: searchContent replaces its contents in place and
     * then notifies the adapter, and item clicks index into it by position.
     */
    ArrayList<SearchResultEntity > arrayList=new ArrayList<>();
    NewsDetailRecommendAdapater recommendAdapater;

    /**
     * Loaded detail record; the click and dialog handlers check it for null before reading or
     * updating it.
     */
    NewsDetailsBean newsDetailsBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_newdetails;
    }

    @Override
    protected void setupView() {
        // setupView only checks the id and hands it on. With a non-empty id the detail screen is
        // opened with type "1" and this activity closes, so no views here are filled in this path.
        newsId = getIntent().getStringExtra("id");

        if (TextUtils.isEmpty(newsId)) {
            // An empty or missing id leaves this activity open, showing only a toast.
            ToastUtil.toastShortMessage("id错误!");
        }else{
            NewsDetailsActivity.Companion.forward(this, newsId, "1");
            finish();
        }
    }

    private void initWeb() {
        // The WebView is a static instance owned by IcLuacherActivity, so setting this chrome
        // client replaces whatever client it had before.
        IcLuacherActivity.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Only one fullscreen view is allowed; a second request is declined at once by
                // telling its callback the view is hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomView.setVisibility(View.VISIBLE);
                mCustomViewCallback = callback;
                // The video is attached to mLayout and brought to the front so it lies over the
                // article; orientation is then left to the system so the user can turn to
                // landscape.
                mLayout.addView(mCustomView);
                mLayout.setVisibility(View.VISIBLE);
                mLayout.bringToFront();//设置视频全屏播放

                // 屏幕方向交由系统决定
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // A hide can arrive with no prior show; with no view attached there is nothing to
                // undo.
                if (mCustomView == null) {
                    return;
                }
                //隐藏横屏的视频查看，切回到竖屏的效果
                mCustomView.setVisibility(View.GONE);
                // The view is removed and the field cleared before the callback runs, so a later
                // onShowCustomView is accepted again even if the callback throws.
                mLayout.removeView(mCustomView);
                mCustomView = null;
                mLayout.setVisibility(View.GONE);
                // Exceptions from the callback are swallowed so that the orientation reset below
                // still runs.
                try {
                    mCustomViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        });
    }

    private void initAdapater() {
        // The adapter is built over arrayList itself, so later changes to that list appear after
        // notifyDataSetChanged.
        recommendAdapater = new NewsDetailRecommendAdapater(mContext, arrayList, R.layout.item_newdetails_recommend);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recommendRecy.setLayoutManager(manager);
        recommendRecy.setAdapter(recommendAdapater);
        recommendAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opening a related item starts a new instance of this activity with that item's
                // id, points the shared WebView back at the base detail URL, and closes the
                // current screen so the two do not stack.
                Intent intent=new Intent(mContext,NewsDrtailsActivity.class);
                intent.putExtra("id",arrayList.get(position).getId());
                startActivity(intent);
                IcLuacherActivity.webView.loadUrl(CFLconfig.newsDetailsUrl);
                finish();
            }
        });
    }

    private void getContent() {
        // Reads the id from the intent again and forwards it with type "1", as setupView does, but
        // with no empty check and no finish.
        newsId = getIntent().getStringExtra("id");
        NewsDetailsActivity.Companion.forward(this, newsId, "1");
    }


    private void getLiveing() {
        // Requests the comment list for newsId, passing "1", 1 and 1000 along; errors are dropped
        // with no message to the user.
        NetworkManager.getInstance()
                .getLiveingList(new ProgressSubscriber<>(mContext,
                                new SubscriberOnNextListener<NetworkResult<LiveingEntity>>() {
                                    @Override
                                    public void onNext(NetworkResult<LiveingEntity> result) {
                                        // A failed result changes nothing, so the comment block
                                        // keeps its previous visibility; a successful empty or
                                        // null list hides it.
                                        if (result.isSuccess()) {
                                            if (result.getContent() == null || result.getContent().size() == 0) {
                                                liveingLin.setVisibility(View.GONE);
                                            } else {
                                                //动态
                                                liveingLin.setVisibility(View.VISIBLE);
                                                setLiveing(result.getContent());
                                            }

                                        }
                                    }
                                },
                                new SubscriberOnErrorListener() {
                                    @Override
                                    public void OnError(Throwable e) {

                                    }
                                },
                                false,
                                ""),
                        newsId,
                        "1",
                        1,
                        1000);
    }

    private void setLiveing(List<LiveingEntity> content) {
        // A new adapter and layout manager are created on each call, so each load replaces the
        // previous list completely.
        NewsDetailsAdapater adapater = new NewsDetailsAdapater(mContext, content, R.layout.item_comment);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
    }

    private void setContent(NewsDetailsBean newsDetailsBean) {
        // Null input is ignored and the views stay as they were.
        if (newsDetailsBean == null) {
            return;
        }
        customToolBar.setTitle("微观资讯");
        // The flags treat 0 as off and any other value as on; for example isFabulous 2 still shows
        // the red like icon.
        if (newsDetailsBean.getIsFabulous() == 0) {
            zanImg.setImageResource(R.mipmap.item_zan);
        } else {
            zanImg.setImageResource(R.mipmap.zan_red);
        }

        if (newsDetailsBean.getIsCollection() == 0) {
            collcetionIg.setImageResource(R.mipmap.xx);
        } else {
            collcetionIg.setImageResource(R.mipmap.xx_red);
        }

        // The URL appends the news id and a millisecond timestamp as the nostr parameter, so each
        // load asks for a distinct URL.
        IcLuacherActivity.webView.loadUrl(CFLconfig.newsDetailsUrl+newsDetailsBean.getId()+"&nostr="+new Date().getTime());
        // A View can have only one parent, so the shared WebView is detached from its previous
        // container before being added to webLin; without this, addView throws
        // IllegalStateException.
        if(IcLuacherActivity.webView.getParent()!= null) {
            ((ViewGroup) IcLuacherActivity.webView.getParent()).removeView(IcLuacherActivity.webView);
        }
        // The app-wide text size from CFLconfig is applied before the WebView is shown.
        IcLuacherActivity.webView.getSettings().setTextZoom(CFLconfig.textSize);
        webLin.addView(IcLuacherActivity.webView);
    }

    PublishLiveDialog dialog;

    /**
     * One handler serves four views: like and comment require a login token here, collect checks
     * the token inside collcetion, and share needs a loaded newsDetailsBean.
     */
    @OnClick({R.id.liveing_view, R.id.zan_lin, R.id.share_lin, R.id.isCollection_iglin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.isCollection_iglin://收藏
                collcetion();
                break;
            case R.id.liveing_view:
                // An empty token is treated as logged out, and the user is sent to password login
                // instead.
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                }

                // The dialog is built once and reused; its submit listener is attached only on
                // first creation, just after it is shown.
                if (dialog == null) {
                    dialog = new PublishLiveDialog(mContext);
                    dialog.show();
                    dialogSetClick();
                } else {
                    dialog.show();

                }

                break;
            case R.id.zan_lin:
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                }

                // Liking sends newsId rather than the bean id; on success the callback's rise flag
                // sets both the cached bean, if loaded, and the icon.
                PublicApi.newsFabulous(mContext, newsId, new PublicApi.FabulousCallback() {
                    @Override
                    public void onUpdateFabulousSuccess(boolean rise, int riseNum) {
                        if (newsDetailsBean != null) newsDetailsBean.setIsFabulous(rise ? 1 : 0);
                        zanImg.setImageResource(rise ? R.mipmap.zan_red : R.mipmap.item_zan);
                    }

                    @Override
                    public void onUpdateFabulousFailed() {
                        toastMessage("操作失败");
                    }
                });
                break;
            case R.id.share_lin:
                if (newsDetailsBean == null) break;
                // The summary falls back to the title only when the abstract is null; an empty
                // abstract is used as is.
                String s1 = newsDetailsBean.getZhaiyao();//摘要

                String summry = s1 == null ? newsDetailsBean.getNewsTitle() : s1;

                String imgUrl = "";
                boolean hasImg = false;
                // Only the first poster is shared; with no posters imgUrl stays "" and hasImg
                // stays false.
                if (newsDetailsBean.getNewsPosterEntities() == null || newsDetailsBean.getNewsPosterEntities().size() == 0) {
                    hasImg = false;
                } else {
                    imgUrl = newsDetailsBean.getNewsPosterEntities().get(0).getOss_url();
                    hasImg = true;
                }

                // The share link is CFLconfig.shareUrl followed by the news id, and the thumbnail
                // is the image URL of the first info image.
                showShare(mContext,
                        CFLconfig.shareUrl + newsDetailsBean.getId(),
                        newsDetailsBean.getNewsTitle(),
                        summry,
                        newsDetailsBean.getNewsInfoImgEntities().get(0).getImg_url(),
                        1,
                        newsDetailsBean.getId(),
                        imgUrl,
                        hasImg);
                break;
        }
    }

    private void collcetion() {
        if (getToken().equals("")) {
            startActivity(PassWordLoginActivity.class);
            return;
        }

        if (newsDetailsBean == null) return;
        PublicApi.userCollection(mContext, newsDetailsBean.getId(), 1, new PublicApi.CallBack() {
            @Override
            public void FabulousResulet(boolean yes) {
                // The local state flips only when the server reports success: isCollection 0
                // becomes 1 with the red icon, and any other value becomes 0 with the plain icon.
                if (yes) {
                    if (newsDetailsBean.getIsCollection() == 0) {
                        newsDetailsBean.setIsCollection(1);
                        collcetionIg.setImageResource(R.mipmap.xx_red);
                    } else {
                        newsDetailsBean.setIsCollection(0);
                        collcetionIg.setImageResource(R.mipmap.xx);
                    }
                }
            }
        });

    }

    /**
     * Wires the dialog's submit to post the comment against the loaded news id with type 1; the
     * server result only chooses which toast appears, and the comment list is not reloaded here.
     */
    private void dialogSetClick() {
        dialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
            @Override
            public void subMit(String content) {
                if (newsDetailsBean == null) return;
                PublicApi.recordMessage(mContext, newsDetailsBean.getId(), content, 1, new PublicApi.CallBack() {
                    @Override
                    public void FabulousResulet(boolean yes) {
                        if (yes) {
                            toastMessage("留言成功，审核中");
                        } else {
                            toastMessage("留言失败");
                        }
                    }
                });

            }
        });

    }

    //加载相关信息
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 loads comments; message 2 searches for related items using the loaded
            // title, so newsDetailsBean must be set before it is sent.
            switch (msg.what) {
                case 1://加载留言
                    getLiveing();
                    break;
                case 2://加载相关内容
                    searchContent(newsDetailsBean.getNewsTitle());
                    break;
                default:
                    break;
            }
        }
    };

    private void searchContent(String title) {
        // Related items come from the general search, with the news title as the query and 1 and 4
        // passed along; results replace arrayList, while failed or empty results hide the
        // recommendation block.
        NetworkManager.getInstance()
                .Search(new ProgressSubscriber<>(mContext,
                                new SubscriberOnNextListener<NetworkResult<SearchResultEntity>>() {
                                    @Override
                                    public void onNext(NetworkResult<SearchResultEntity> result) {
                                        if (result.isSuccess()) {
                                            recommendLin.setVisibility(View.VISIBLE);
                                            if (result.getContent() == null || result.getContent().size() == 0) {
                                                recommendLin.setVisibility(View.GONE);
                                            } else {
                                                recommendLin.setVisibility(View.VISIBLE);
                                                arrayList.clear();
                                                arrayList.addAll(result.getContent());
                                                recommendAdapater.notifyDataSetChanged();
                                            }

                                        } else {
                                            recommendLin.setVisibility(View.GONE);
                                        }
                                    }
                                },
                                new SubscriberOnErrorListener() {
                                    @Override
                                    public void OnError(Throwable e) {

                                    }
                                },
                                false,
                                "搜索中"),
                        title,
                        1,
                        4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static type and id in CFLconfig are reset to empty strings when this screen is
        // destroyed.
        CFLconfig.type="";
        CFLconfig.id="";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听到返回按钮点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // On the first back press (repeat count 0) the shared WebView is pointed back at the
            // base detail URL; the event is still passed on, so normal back handling follows.
            IcLuacherActivity.webView.loadUrl(CFLconfig.newsDetailsUrl);
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait clears fullscreen and forces the status bar back, and landscape does the
        // reverse so that fullscreen video covers the screen; other orientations leave the window
        // flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                NewsDrtailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                NewsDrtailsActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                NewsDrtailsActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                NewsDrtailsActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }
}
