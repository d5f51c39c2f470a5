/*
 * Shows one news item, picked by the "id" intent extra, in a single web view shared through
 * `IcLuacherActivity.webView`, with like, collect, share and leave-a-message actions plus two
 * lists loaded later. `setupView` wires the toolbar and the recommendation adapter and starts the
 * detail request. It also starts a thread that sleeps one second and posts message 1 to `handler`,
 * which loads the live-comment list. When the details arrive, `setContent` moves the shared web
 * view into this screen, and a second delayed message 2 searches for recommendations by the news
 * title. `newsDetailsBean` stays null until the detail request succeeds, and most actions do
 * nothing until then.
 */
package com.quaderio.microcosmicnews.maindetail;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsDrtailsActivity1 extends BaseActivity {

    /**
     * Null until `getContent` gets a successful result. The share, collect, message and
     * recommendation paths read it, and the like callback writes its new state back into it.
     */
    NewsDetailsBean newsDetailsBean;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.newdetails_recy)
    RecyclerView recyclerView;

    @BindView(R.id.details_title)
    TextView title;

    @BindView(R.id.details_user_img)
    ImageView userImg;

    @BindView(R.id.details_publish_name)
    TextView userName;

    @BindView(R.id.newdetails_date_company)
    TextView dateOrCompany;


    @BindView(R.id.isCollection_ig)
    ImageView collcetionIg;

    @BindView(R.id.newdetails_laiyuan)
    TextView laiyuan;

    @BindView(R.id.newdetails_zeren)
    TextView zeren;

    @BindView(R.id.zan_img)
    ImageView zanImg;

    @BindView(R.id.webLin)
    LinearLayout webLin;

    @BindView(R.id.liveing_lin)
    LinearLayout liveingLin;

    @BindView(R.id.recommend_recy)
    RecyclerView recommendRecy;

    @BindView(R.id.recommend_lin)
    RelativeLayout recommendLin;

    NewsDetailRecommendAdapater recommendAdapater;
    /**
     * This list is handed to the recommendation adapter. `searchContent` clears and refills it
     * rather than replacing it, so the adapter keeps seeing the same list. Item clicks index into
     * it by adapter position.
     */
    ArrayList<SearchResultEntity> arrayList = new ArrayList<>();

    /**
     * Read from the intent's "id" extra in `getContent`. It is used for the detail request, the
     * live-list request and the like request.
     */
    String newsId;
    /**
     * Created on the first tap of the message view and reused after that.
     */
    PublishLiveDialog dialog;


    @Override
    protected int setLayout() {
        return R.layout.activity_newdetails;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        // Before finishing, the shared static web view is pointed back at the bare base detail
        // URL. The system back key does the same in `onKeyDown`.
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IcLuacherActivity.webView.loadUrl(CFLconfig.newsDetailsUrl);
                finish();
            }
        });
        customToolBar.setRightIcon(R.mipmap.diandiandian);
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing does nothing until the details have loaded.
                if (newsDetailsBean == null)
                    return;
                boolean isVideo = false;
                String img = "";
                String zhaiyao = newsDetailsBean.getZhaiyao();
                if (zhaiyao == null) {
                    zhaiyao = newsDetailsBean.getNewsTitle();
                }
                // If the item has posters, the first poster's URL is shared as the image and the
                // share is flagged as video. Otherwise `img` stays "" and `isVideo` stays false.
                if (newsDetailsBean.getNewsPosterEntities() != null && newsDetailsBean.getNewsPosterEntities().size() != 0) {
                    img = newsDetailsBean.getNewsPosterEntities().get(0).getOss_url();
                    isVideo = true;
                }
                showShare(mContext,
                        CFLconfig.shareUrl + newsDetailsBean.getId()
                        , newsDetailsBean.getNewsTitle(), zhaiyao
                        , firstInfoImg(), 1, newsDetailsBean.getId(), img, isVideo);
            }
        });

        // The adapter must exist before `searchContent` can call `notifyDataSetChanged` on it.
        // That call only happens after the details load, so this order is always met.
        initAdapater();
        getContent();
        // Sleeps on a background thread, then posts message 1 so that `getLiveing` runs on the UI
        // thread about a second after setup. This happens whether or not the details have loaded.
        new Thread() {
            public void run() {
                super.run();
                SystemClock.sleep(1000);
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }

            ;
        }.start();
    }

    private void initAdapater() {
        recommendAdapater = new NewsDetailRecommendAdapater(mContext, arrayList, R.layout.item_newdetails_recommend);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recommendRecy.setLayoutManager(manager);
        recommendRecy.setAdapter(recommendAdapater);
        recommendAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the chosen recommendation in a new instance of this screen with that
                // item's id. It then resets the shared web view and finishes this screen so it
                // leaves the back stack.
                Intent intent = new Intent(mContext, NewsDrtailsActivity1.class);
                intent.putExtra("id", arrayList.get(position).getId());
                startActivity(intent);
                IcLuacherActivity.webView.loadUrl(CFLconfig.newsDetailsUrl);
                finish();
            }
        });
    }

    private void getContent() {
        Intent intent = getIntent();
        newsId = intent.getStringExtra("id");
        NetworkManager.getInstance().findNewsDetails(new ProgressSubscriber<NetworkResult<NewsDetailsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsDetailsBean>>() {
            @Override
            public void onNext(NetworkResult<NewsDetailsBean> data) {
                // A result that is not successful, or an error, leaves `newsDetailsBean` null, so
                // the later lists and actions that need it stay inactive.
                if (data.isSuccess()) {
                    newsDetailsBean = data.getEntity();
                    setContent(newsDetailsBean);
                    // Message 2 is posted only after `newsDetailsBean` has been assigned, so the
                    // handler's case 2 can read the title from it.
                    new Thread() {
                        public void run() {
                            super.run();
                            SystemClock.sleep(1000);
                            Message msg = new Message();
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }

                        ;
                    }.start();

                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""), newsId);
    }


    /**
     * 获取直播
     */
    private void getLiveing() {
        NetworkManager.getInstance().getLiveingList(new ProgressSubscriber<NetworkResult<LiveingEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<LiveingEntity>>() {
            @Override
            public void onNext(NetworkResult<LiveingEntity> data) {
                // A successful result with items shows the live section and fills it. An empty or
                // null list hides the section. A failed result or an error leaves its visibility
                // unchanged.
                if (data.isSuccess()) {
                    if (data.getContent() != null && data.getContent().size() != 0) {
                        liveingLin.setVisibility(View.VISIBLE);
                        setLiveing(data.getContent());
                    } else {
                        liveingLin.setVisibility(View.GONE);
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), newsId, "1", 1, 1000);
    }

    private void setLiveing(List<LiveingEntity> list) {
        // Each call builds a new adapter and layout manager, which replace whatever `recyclerView`
        // showed before.
        NewsDetailsAdapater adapater = new NewsDetailsAdapater(mContext, list, R.layout.item_comment);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
    }

    private void setContent(NewsDetailsBean bean) {
        if (bean == null)
            return;
        customToolBar.setTitle("微观资讯");
        // A flag of 0 shows the plain icon. Any other value shows the red one.
        if (bean.getIsFabulous() == 0) {
            zanImg.setImageResource(R.mipmap.item_zan);
        } else {
            zanImg.setImageResource(R.mipmap.zan_red);
        }
        if (bean.getIsCollection() == 0) {
            collcetionIg.setImageResource(R.mipmap.xx);
        } else {
            collcetionIg.setImageResource(R.mipmap.xx_red);
        }
        // The item id and the current time in milliseconds are appended, so every load uses a
        // distinct URL. For example, id 42 at time 123 gives `newsDetailsUrl` + "42&nostr=123".
        IcLuacherActivity.webView.loadUrl(CFLconfig.newsDetailsUrl + bean.getId() + "&nostr=" + new Date().getTime());
        // The web view is a single static instance and can have only one parent. It is removed
        // from its current parent first, because Android's `addView` throws if the child already
        // has a parent.
        if (IcLuacherActivity.webView.getParent() != null)
            ((ViewGroup) IcLuacherActivity.webView.getParent()).removeView(IcLuacherActivity.webView);
        IcLuacherActivity.webView.getSettings().setTextZoom(CFLconfig.textSize);
        webLin.addView(IcLuacherActivity.webView);
    }

    @OnClick({R.id.zan_lin, R.id.isCollection_iglin, R.id.share_lin, R.id.liveing_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zan_lin:
                // An empty token sends the user to the password login screen instead of calling
                // the like API.
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                }
                PublicApi.dynamicFabulous(mContext, newsId, new PublicApi.FabulousCallback() {
                    @Override
                    public void onUpdateFabulousSuccess(boolean b, int i) {
                        // The callback's boolean is the new like state. It is stored in the bean
                        // as 1 or 0 and shown by the icon.
                        if (newsDetailsBean != null)
                            newsDetailsBean.setIsFabulous(b ? 1 : 0);
                        zanImg.setImageResource(b ? R.mipmap.zan_red : R.mipmap.item_zan);
                    }

                    @Override
                    public void onUpdateFabulousFailed() {
                        toastMessage("操作失败");
                    }
                });
                break;

            case R.id.isCollection_iglin:
                collcetion();
                break;

            case R.id.share_lin:
                if (newsDetailsBean == null)
                    break;
                boolean isVideo = false;
                String img = "";
                String zhaiyao = newsDetailsBean.getZhaiyao();
                if (zhaiyao == null) {
                    zhaiyao = newsDetailsBean.getNewsTitle();
                }
                // Same share argument rules as the toolbar's right button.
                if (newsDetailsBean.getNewsPosterEntities() != null && newsDetailsBean.getNewsPosterEntities().size() != 0) {
                    img = newsDetailsBean.getNewsPosterEntities().get(0).getOss_url();
                    isVideo = true;
                }
                showShare(mContext,
                        CFLconfig.shareUrl + newsDetailsBean.getId(), newsDetailsBean.getNewsTitle(), zhaiyao,
                        firstInfoImg(), 1, newsDetailsBean.getId(), img, isVideo
                );
                break;

            case R.id.liveing_view:
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                    return;
                }
                // The submit listener is attached only when the dialog is first created, so it is
                // never registered twice.
                if (dialog == null) {
                    dialog = new PublishLiveDialog(mContext);
                    dialog.show();
                    dialogSetClick();
                } else {
                    dialog.show();
                }
                break;
        }
    }

    private void collcetion() {
        if (getToken().equals("")) {
            startActivity(PassWordLoginActivity.class);
            return;
        }
        if (newsDetailsBean == null)
            return;
        // A true result flips the local flag instead of reloading it: 0 becomes 1 with the red
        // icon, and any other value becomes 0. A false result changes nothing.
        PublicApi.userCollection(mContext, newsDetailsBean.getId(), 1, new PublicApi.CallBack() {
            @Override
            public void FabulousResulet(boolean b) {
                if (b) {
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
     * Callers must have checked that `newsDetailsBean` is non-null. Returns the first info image
     * URL, or "" when there are none.
     */
    private String firstInfoImg() {
        if (newsDetailsBean.getNewsInfoImgEntities() == null || newsDetailsBean.getNewsInfoImgEntities().size() == 0)
            return "";
        return newsDetailsBean.getNewsInfoImgEntities().get(0).getImg_url();
    }

    private void dialogSetClick() {
        dialog.setSubmitClick(new PublishLiveDialog.OnItemClick() {
            @Override
            public void subMit(String content) {
                // A message typed before the details load is dropped without a request.
                if (newsDetailsBean == null)
                    return;
                PublicApi.recordMessage(mContext, newsDetailsBean.getId(), content, 1, new PublicApi.CallBack() {
                    @Override
                    public void FabulousResulet(boolean b) {
                        // On success the message is only reported as submitted and under review.
                        // Nothing on this screen is refreshed.
                        if (b) {
                            toastMessage("留言成功，审核中");
                        } else {
                            toastMessage("留言失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * 按标题搜索相关推荐
     */
    private void searchContent(final String msg) {
        NetworkManager.getInstance().Search(new ProgressSubscriber<NetworkResult<SearchResultEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<SearchResultEntity>>() {
            @Override
            public void onNext(NetworkResult<SearchResultEntity> data) {
                // A successful result with items replaces the list contents and shows the section.
                // A successful but empty result, or a failed one, hides the section. An error
                // leaves it as it was.
                if (data.isSuccess()) {
                    recommendLin.setVisibility(View.VISIBLE);
                    if (data.getContent() != null && data.getContent().size() != 0) {
                        recommendLin.setVisibility(View.VISIBLE);
                        arrayList.clear();
                        arrayList.addAll(data.getContent());
                        recommendAdapater.notifyDataSetChanged();
                    } else {
                        recommendLin.setVisibility(View.GONE);
                    }
                } else {
                    recommendLin.setVisibility(View.GONE);
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, "搜索中"), msg, 1, 4);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared `CFLconfig` type and id fields when this screen is destroyed.
        CFLconfig.type = "";
        CFLconfig.id = "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back-key event (repeat count 0) resets the web view. The key is still
        // passed to `super`, so the usual back handling goes on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            IcLuacherActivity.webView.loadUrl(CFLconfig.newsDetailsUrl);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built at field initialisation on the UI thread, so messages from the two sleeping threads
     * are handled on that thread. 1 loads the live list and 2 loads recommendations.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    getLiveing();
                    break;
                case 2:
                    // `newsDetailsBean` is non-null here because message 2 is sent only after a
                    // successful detail load.
                    searchContent(newsDetailsBean.getNewsTitle());
                    break;
            }
        }
    };


}
