/*
 * Drives a news screen made of a rotating image banner, a scrolling headline ticker, six filter
 * popups, a keyword search and a paged news list split into a two-item top list and a main list.
 * setupView builds the popups, listeners and adapters, loads the filter options and then loads the
 * banner, ticker and first news page. The only news request in the class is made in getNews, which
 * reads pageNum and the shared filter fields at call time. The filter popups, search box,
 * pull-to-refresh and load-more listener change those fields and then re-query, and setDate
 * decides which list each result lands in. The banner advances through a runnable posted on a
 * Handler; it is rescheduled on each page change and removed in onDestroyView.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.dialog.DateSelectPopowinow;
import com.quaderio.microcosmicnews.dialog.ListSelectPopowinow;
import com.quaderio.microcosmicnews.dialog.TwoListSelectPopowinow;
import com.quaderio.microcosmicnews.maincontent.adapater.FupinNewsAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.maindetail.FupinHotListActivity;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.network.bean.follow.CacheEntity;
import com.quaderio.microcosmicnews.network.bean.follow.FupinHotBean;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.bean.publics.FupinAreaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.DateUtil;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;
import com.quaderio.microcosmicnews.view.ScrollBanner;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class FupinFragment extends BaseFragment {

    /**
     * Its current height is the distance coordScroTo pushes the app bar up to collapse the header.
     */
    @BindView(R.id.CollapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Anchor view for all six filter popups; its offset listener also decides whether
     * swipe-to-refresh is allowed.
     */
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;


    /**
     * Ticker of headline titles filled by the second request in getContent; tapping it opens
     * FupinHotListActivity.
     */
    @BindView(R.id.scor)
    ScrollBanner scrollBanner;

    /**
     * Auto-advancing image pager; its page index can keep growing because onPageScrolled reduces
     * it modulo scaollSize.
     */
    @BindView(R.id.banner)
    ViewPager mBanner;
    /**
     * Holds the indicator dots, one child per banner image; setInitialSavedStates enables only the
     * dot of the visible image.
     */
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;
    @BindView(R.id.banner_title)
    TextView bannerTitle;
    /**
     * Collapsed search bar; tapping it swaps to searchFrame, and the cancel button swaps back.
     */
    @BindView(R.id.search_view_linear)
    LinearLayout searchLinear;
    /**
     * Label of the region filter; it turns red while addressId or GansuId is non-empty.
     */
    @BindView(R.id.address_tx)
    TextView addressText;

    @BindView(R.id.date_tx)
    TextView dateText;

    /**
     * Each of these labels turns red while its filter is active and gets an up or down arrow from
     * closeAll and closeOther.
     */
    @BindView(R.id.weidu_tx)
    TextView weiduText;
    @BindView(R.id.dianfan_tx)
    TextView dianfanText;
    @BindView(R.id.meihao_tx)
    TextView meihaoText;
    @BindView(R.id.zhanguan_tx)
    TextView zhanguanText;

    /**
     * Main news list, holding page one minus its first two items plus every later page.
     */
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    /**
     * Enabled only while the app bar is fully expanded, so a pull gesture is not taken as refresh
     * while the header is collapsing.
     */
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLoadLayout;
    /**
     * Shows at most the first two items of page one.
     */
    @BindView(R.id.recy1)
    RecyclerView topRecy;


    @BindView(R.id.search_edit)
    EditText searchEdit;
    /**
     * Hidden by setBanner when the banner request returns no images.
     */
    @BindView(R.id.viewPager_frame)
    FrameLayout viewPagerFrame;
    /**
     * Reaching its bottom edge triggers the list's load-more path.
     */
    @BindView(R.id.NestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.search_view_frame)
    FrameLayout searchFrame;
    @BindView(R.id.search_content)
    LinearLayout contentView;
    @BindView(R.id.tab_linear)
    LinearLayout tabLinear;

    /**
     * Created once by setBanner, so a non-null value means the banner has been built at least
     * once; getContent's error handler relies on this.
     */
    ViewPagerAdapter adapter;
    /**
     * Page index the runnable advances from; onPageSelected overwrites it with the page the pager
     * actually shows.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, the modulus used to map a pager position to an entry in bannerRes.
     */
    int scaollSize = 0;
    /**
     * Cover image values taken from bannerRes in the same order, so list index i and bannerRes
     * index i describe one banner.
     */
    List<String> mList = new ArrayList<>();

    /**
     * The auto-advance runnable is posted on this handler; a message delivered to it just
     * schedules another advance.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Moves the pager one page on; the resulting onPageSelected cancels and reposts this runnable,
     * which keeps the 5-second loop going.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
                // Pre-increment, so currentIndex already holds the target page before the pager
                // reports it.
                mBanner.setCurrentItem(++currentIndex);
        }
    };
    FupinNewsAdapater adapater;
    FupinNewsAdapater topAdapater;
    /**
     * One-based page number sent with each news request; onLoadMore raises it and failed or empty
     * later pages roll it back.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Backing list shared with topAdapater; setDate mutates it in place and then notifies, so the
     * adapter sees the change without being rebuilt.
     */
    List<Object> topAllDate = new ArrayList<>();
    /**
     * Backing list shared with adapater, mutated in place the same way.
     */
    List<Object> allDate = new ArrayList<>();
    List<String> mScorList = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.fragment_fupin;
    }

    /**
     * Order matters: initView creates the popups that getCache fills, and initAdapater creates the
     * adapters that getNews callbacks notify, so both must run before the requests are sent.
     */
    @Override
    protected void setupView() {
        initView();
        initClick();
        initAdapater();
        getCache();
        getContent();
    }


    /**
     * Fills the filter popups' option lists: three lists come from the server keyed by a string,
     * and three are single fixed options built locally. Each response arrives asynchronously, and
     * a failed request leaves that popup's options unset.
     */
    private void getCache() {
        // The first list of the two-column region popup.
        NetworkManager.getInstance()
                .getFupinCache(new ProgressSubscriber<NetworkResult<CacheEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<CacheEntity>>() {
                    @Override
                    public void onNext(NetworkResult<CacheEntity> response) {
                        if (response.isSuccess()) {
                            listSelectPopowinowRegioin.setArray((ArrayList<CacheEntity>) response.getContent());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                    }
                }, false, ""), "aidArea");
        // The second column of the same region popup, set through setArrayTwo.
        NetworkManager.getInstance()
                .getFupinCache(new ProgressSubscriber<NetworkResult<CacheEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<CacheEntity>>() {
                    @Override
                    public void onNext(NetworkResult<CacheEntity> response) {
                        if (response.isSuccess()) {
                            listSelectPopowinowRegioin.setArrayTwo((ArrayList<CacheEntity>) response.getContent());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                    }
                }, false, ""), "xibuquxian");

        // Options for the dimension filter popup.
        NetworkManager.getInstance()
                .getFupinCache(new ProgressSubscriber<NetworkResult<CacheEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<CacheEntity>>() {
                    @Override
                    public void onNext(NetworkResult<CacheEntity> response) {
                        if (response.isSuccess()) {
                            listSelectPopowinowWeidu.setArray((ArrayList<CacheEntity>) response.getContent());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                    }
                }, false, ""), "aidType");

        NetworkManager.getInstance()
                .getFupinArea(new ProgressSubscriber<NetworkResult<FupinAreaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<FupinAreaEntity>>() {
                    @Override
                    public void onNext(NetworkResult<FupinAreaEntity> response) {
                        response.isSuccess();
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                    }
                }, false, ""));
        // Each of the three flag filters gets one local option with enumeration 2; choosing it
        // gives a non-empty id, which the submit callbacks turn into a flag value of 1.
        ArrayList<CacheEntity> dianfan = new ArrayList<>();
        CacheEntity cacheEntity = new CacheEntity();
        cacheEntity.setEnumeration(2);
        cacheEntity.setName("经典案例");
        dianfan.add(cacheEntity);
        listSelectPopowinowDianfan.setArray(dianfan);

        ArrayList<CacheEntity> meihao = new ArrayList<>();
        CacheEntity cacheEntity1 = new CacheEntity();
        cacheEntity1.setEnumeration(2);
        cacheEntity1.setName("美好视线");
        meihao.add(cacheEntity1);
        listSelectPopowinowShixian.setArray(meihao);

        ArrayList<CacheEntity> zhanguan = new ArrayList<>();
        CacheEntity cacheEntity2 = new CacheEntity();
        cacheEntity2.setEnumeration(2);
        cacheEntity2.setName("扶贫展馆");
        zhanguan.add(cacheEntity2);
        listSelectPopowinowZhanguan.setArray(zhanguan);
    }

    /**
     * Creates the six popups and registers their cancel and confirm callbacks; it must run before
     * getCache and before any filter tab is tapped, because both use these popup fields.
     */
    private void initView() {
        dateSelectPopowinow = new DateSelectPopowinow(mContext);

        /**
         * 取消按钮的回调
         */
        dateSelectPopowinow.setcancleCallback(new DateSelectPopowinow.cancleCallback() {
            @Override
            public void submit() {
                // Cancel only restores the default label and black colour; the stored filter
                // values and the list are left as they are.
                dateText.setText("时间  ");
                dateText.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        /**
         * 日期选择点击确定的回调
         */
        dateSelectPopowinow.setCallback(new DateSelectPopowinow.submitCallback() {
            // Turns the chosen range into "yyyy-MM" strings and reloads page one with them.
            @Override
            public void submit(long startTime, long endTime) {//开始时间及结束时间
                try {
                    // Cleared first, so an endpoint that was not picked this time does not keep an
                    // earlier value.
                    startDate = "";
                    endDate = "";
                    // Zero marks an unselected endpoint; for example, a start time set and an end
                    // time of 0 gives startDate like "2020-03" and endDate "".
                    if (startTime != 0) {
                        startDate = DateUtil.longToString(startTime, "yyyy-MM");
                    }
                    if (endTime != 0) {
                        endDate = DateUtil.longToString(endTime, "yyyy-MM");
                    }

                    // The label is red when at least one endpoint is set, and black when both are
                    // empty.
                    if (startDate.equals("") && endDate.equals("")) {
                        dateText.setTextColor(mContext.getResources().getColor(R.color.black));
                    } else {
                        dateText.setTextColor(mContext.getResources().getColor(R.color.red));
                    }
                    // A new filter always restarts at page one, so setDate replaces both lists
                    // instead of appending.
                    pageNum = 1;
                    // closeAll recomputes every label's colour from the stored filter fields and
                    // resets all arrows to point down.
                    closeAll();
                    getNews();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Called after both callbacks are registered so the popup's buttons have callbacks to
        // invoke.
        dateSelectPopowinow.initClick();
        dateSelectPopowinow.initDateSelect();//日期滚轮展示

        // Two-column popup whose two ids become addressId and GansuId.
        listSelectPopowinowRegioin = new TwoListSelectPopowinow(mContext);

        /**
         * 取消按钮的回调
         */
        listSelectPopowinowRegioin.setcancleCallback(new TwoListSelectPopowinow.cancleCallback() {
            @Override
            public void submit() {
                addressText.setText("对口支援  ");
                addressText.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        /**
         * List选择点击确定的回调
         */
        listSelectPopowinowRegioin.setCallback(new TwoListSelectPopowinow.submitCallback() {
            @Override
            public void submit(String id, String name, String id1, String name1) {
                addressId = id;
                GansuId = id1;
                if (id.equals("") && id1.equals("")) {
                    addressText.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    addressText.setTextColor(mContext.getResources().getColor(R.color.red));
                }
                // Same sequence as the other filters: reset to page one, request, then restore
                // label colours and arrows.
                pageNum = 1;
                getNews();
                closeAll();
            }
        });


        // Single-list popup for the dimension filter; its id goes straight into weiduId.
        listSelectPopowinowWeidu = new ListSelectPopowinow(mContext);
        /**
         * 取消按钮的回调
         */
        listSelectPopowinowWeidu.setcancleCallback(new ListSelectPopowinow.cancleCallback() {
            @Override
            public void submit() {
                weiduText.setText("扶贫维度  ");
                weiduText.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        /**
         * List选择点击确定的回调
         */
        listSelectPopowinowWeidu.setCallback(new ListSelectPopowinow.submitCallback() {
            @Override
            public void submit(String id, String name) {
                weiduId = id;
                if (!id.equals("")) {
                    weiduText.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    weiduText.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                pageNum = 1;
                getNews();
                closeAll();
            }
        });


        // Flag filter: any non-empty id sets isClassicNews to 1, and an empty id sets it to 0; the
        // id itself is not sent.
        listSelectPopowinowDianfan = new ListSelectPopowinow(mContext);
        /**
         * 取消按钮的回调
         */
        listSelectPopowinowDianfan.setcancleCallback(new ListSelectPopowinow.cancleCallback() {
            @Override
            public void submit() {
                dianfanText.setText("经典案例  ");
                dianfanText.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        /**
         * List选择点击确定的回调
         */
        listSelectPopowinowDianfan.setCallback(new ListSelectPopowinow.submitCallback() {
            @Override
            public void submit(String id, String name) {
                if (!id.equals("")) {
                    isClassicNews = 1;
                    dianfanText.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    isClassicNews = 0;
                    dianfanText.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                pageNum = 1;
                getNews();
                closeAll();
            }
        });

        // Same flag pattern as above, driving isFineNews.
        listSelectPopowinowShixian = new ListSelectPopowinow(mContext);
        /**
         * 取消按钮的回调
         */
        listSelectPopowinowShixian.setcancleCallback(new ListSelectPopowinow.cancleCallback() {
            @Override
            public void submit() {
                meihaoText.setText("美好视线  ");
                meihaoText.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        /**
         * List选择点击确定的回调
         */
        listSelectPopowinowShixian.setCallback(new ListSelectPopowinow.submitCallback() {
            @Override
            public void submit(String id, String name) {
                if (!id.equals("")) {
                    isFineNews = 1;
                    meihaoText.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    isFineNews = 0;
                    meihaoText.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                pageNum = 1;
                getNews();
                closeAll();
            }
        });

        // Same flag pattern, driving isPovertyNews.
        listSelectPopowinowZhanguan = new ListSelectPopowinow(mContext);
        /**
         * 取消按钮的回调
         */
        listSelectPopowinowZhanguan.setcancleCallback(new ListSelectPopowinow.cancleCallback() {
            @Override
            public void submit() {
                zhanguanText.setText("扶贫展馆  ");
                zhanguanText.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });
        /**
         * List选择点击确定的回调
         */
        listSelectPopowinowZhanguan.setCallback(new ListSelectPopowinow.submitCallback() {
            @Override
            public void submit(String id, String name) {
                if (!id.equals("")) {
                    isPovertyNews = 1;
                    zhanguanText.setTextColor(mContext.getResources().getColor(R.color.red));

                } else {
                    isPovertyNews = 0;
                    zhanguanText.setTextColor(mContext.getResources().getColor(R.color.black));

                }
                pageNum = 1;
                getNews();
                closeAll();
            }
        });
    }


    /**
     * Sets up both news lists with their click handlers and the load-more hook; the library list's
     * own pull gestures are switched off because swipeRefreshLoadLayout and nestedScrollView drive
     * refresh and paging instead.
     */
    private void initAdapater() {

        recyclerView.setRefreshLimitHeight(200);     //刷新触发高度
        recyclerView.setPullRefreshEnabled(false);   //关闭下拉刷新
        recyclerView.setLoadingMoreEnabled(false);    //取消加载更多
        recyclerView.displayLastRefreshTime(true);     //显示上次刷新时间
        // Both adapters use the item_news layout and differ only in the backing list.
        topAdapater = new FupinNewsAdapater(mContext, topAllDate, R.layout.item_news);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        topRecy.setLayoutManager(manager);
        topRecy.setAdapter(topAdapater);

        topAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                // If the item is not a NewsBean or the position is out of range, the exception is
                // swallowed and the detail screen still opens, just without an "id" extra.
                try {
                    intent.putExtra("id", ((NewsBean) topAllDate.get(position)).getNewsId());
                } catch (Exception e) {

                }
                startActivity(intent);
            }
        });

        adapater = new FupinNewsAdapater(mContext, allDate, R.layout.item_news);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager1);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                try {
                    intent.putExtra("id", ((NewsBean) allDate.get(position)).getNewsId());
                } catch (Exception e) {

                }
                startActivity(intent);
            }
        });
        // onRefresh is left empty because pull refresh on this view is disabled; only onLoadMore
        // does work.
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {//加载更多
                // For example, after page 2 is shown this requests page 3; getNews rolls it back
                // to 2 if page 3 fails or comes back empty.
                pageNum = pageNum + 1;
                getNews();
            }
        });
    }

    /**
     * Kept alongside mList so banner clicks and titles index the same entries the pager shows.
     */
    private List<HandHouseRotaEntity> bannerRes;

    /**
     * Sends the banner, ticker and first news requests together; none waits for another, so their
     * callbacks can arrive in any order.
     */
    private void getContent() {


        NetworkManager.getInstance()
                .getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HandHouseRotaEntity> response) {
                        // Called on both success and error, whatever the payload holds.
                        RecyclerViewDismiss(recyclerView);
                        if (response.isSuccess()) {
                            bannerRes = response.getContent();
                            // Cleared before refilling so a refresh replaces the images instead of
                            // appending to them.
                            mList.clear();
                            for (int i = 0; i < bannerRes.size(); i++) {
                                mList.add(bannerRes.get(i).getCoverImg());
                            }
                            // Runs only after mList has been rebuilt, because setBanner takes the
                            // image count and adapter data from it.
                            setBanner();
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        RecyclerViewDismiss(recyclerView);
                        // After a refresh has cancelled the timer, a failed reload restarts
                        // auto-advance on the banner already built; with no banner yet there is
                        // nothing to play.
                        if (adapter != null) {
                            play();
                        }
                    }
                }, false, ""), "fp_sy_db_lb");
        // Headline titles for the ticker; the list is cleared and refilled, then scrolling starts
        // again after onRefresh or cancel stopped it.
        NetworkManager.getInstance()
                .getFupinYaowen(new ProgressSubscriber<NetworkResult<FupinHotBean>>(mContext, new SubscriberOnNextListener<NetworkResult<FupinHotBean>>() {
                    @Override
                    public void onNext(NetworkResult<FupinHotBean> response) {
                        if (response.isSuccess()) {
                            mScorList.clear();
                            for (FupinHotBean fupinHotBean : response.getContent()) {
                                mScorList.add(fupinHotBean.getNewsTitle());
                            }
                            scrollBanner.setList(mScorList);
                            scrollBanner.startScroll();
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                    }
                }, false, ""), "");

        // Sends the news request in parallel with the two above, using whatever filter fields are
        // set at this moment.
        getNews();
    }


    /**
     * Requests page pageNum with the current filters; the response handler either fills the lists
     * through setDate or undoes the page step that led here.
     */
    private void getNews() {

        try {
            // Arguments go in order: page, page size, date range, region id, dimension id, a fixed
            // empty string, keyword, the three flags, then the second region id.
            NetworkManager.getInstance()
                    .getAllfupin(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                        @Override
                        public void onNext(NetworkResult<NewsBean> response) {
                            RecyclerViewDismiss(recyclerView);
                            if (response.isSuccess()) {
                                // An empty or missing page means either no results at all (page
                                // one) or the end of the data (a later page).
                                if (response.getContent() == null || response.getContent().size() == 0) {
                                    // On a later page the lists stay as they are and only a toast
                                    // is shown; on page one both lists are cleared so results from
                                    // older filters disappear.
                                    if (pageNum != 1) {
                                        toastMessage("没有更多数据了");
                                    } else {
                                        topAllDate.clear();
                                        topAdapater.notifyDataSetChanged();
                                        allDate.clear();
                                        adapater.notifyDataSetChanged();
                                    }
                                    // Undoes the step onLoadMore took, so the next load-more asks
                                    // for the same page again; for example, an empty page 4 sets
                                    // pageNum back to 3.
                                    pageNum = pageNum - 1;
                                    return;
                                }
                                setDate(response.getContent());

                            } else if (pageNum > 1) {
                                // A non-success response on a later page also steps back so that
                                // page can be retried.
                                pageNum--;
                            }
                        }
                    }, new SubscriberOnErrorListener() {
                        @Override
                        public void OnError(Throwable e) {
                            RecyclerViewDismiss(recyclerView);
                            // Network errors roll back the same way; page one is never decremented
                            // here.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }, true, ""), pageNum, pageSize, startDate, endDate, addressId, weiduId, "", keyword, isFineNews, isClassicNews, isPovertyNews, GansuId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page one is split between the two lists, and later pages are appended to the main list only.
     */
    private void setDate(List<NewsBean> list) {
        if (pageNum == 1) {
            // For example, five items put indices 0 and 1 in the top list and 2 to 4 in the main
            // list; two items or fewer all go to the top list and the main list is emptied.
            if (list.size() > 2) {
                topAllDate.clear();
                topAllDate.addAll(list.subList(0, 2));
            } else {
                topAllDate.clear();
                topAllDate.addAll(list);
            }
            topAdapater.notifyDataSetChanged();
            if (list.size() > 2) {
                allDate.clear();
                allDate.addAll(list.subList(2, list.size()));
                adapater.notifyDataSetChanged();
            } else {
                allDate.clear();
                adapater.notifyDataSetChanged();


            }
        } else {
            // Later pages never touch the top list, so it keeps page one's first two items.
            allDate.addAll(list);
            adapater.notifyDataSetChanged();
        }

    }


    /**
     * Shows the banner when there are images, builds the pager adapter on first use or refreshes
     * it on later calls, then starts auto-advance.
     */
    private void setBanner() {
        // With no images the whole banner frame is hidden and the timer is not started.
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        }
        viewPagerFrame.setVisibility(View.VISIBLE);


        // Updated before the adapter work because the indicator dots and the modulo in
        // onPageScrolled depend on it.
        scaollSize = mList.size();
        if (adapter == null) {
            // Cleared before the first adapter is built, because the adapter receives this
            // container for its dots.
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);

        } else {
            // The adapter was built with mList itself, so notifying is enough after mList was
            // refilled in place; the dot count is reset to the new size.
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }

        // Set again on every call; the position is used to index bannerRes, which must match the
        // order of mList.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
                StartActivityUtil.startActivity(mContext, bannerRes.get(position).getContentType(), bannerRes.get(position).getContentId());
            }
        });
        // Schedules the first advance five seconds from now.
        play();
    }


    /**
     * Wires the ticker, banner paging, app bar offset, swipe refresh, search key and
     * scroll-to-bottom listeners; it runs once from setupView.
     */
    private void initClick() {
        scrollBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(FupinHotListActivity.class);
            }
        });


        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Pager positions can exceed the image count, so the modulo maps them back; for
                // example, position 7 with 3 images gives index 1.
                int pos = position % scaollSize; // 轮播图位置索引
                try {
                    // Exceptions from updating the title or dots are swallowed.
                    setInitialSavedStates(pos);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Any page change, by swipe or by the runnable, removes the pending advance and
                // posts a new one, so the banner stays on each page a full five seconds.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; any negative offset means it
                // is partly or fully collapsed.
                if (verticalOffset >= 0) {
                    swipeRefreshLoadLayout.setEnabled(true);
                } else {
                    swipeRefreshLoadLayout.setEnabled(false);
                }
            }
        });
        swipeRefreshLoadLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // 设置下拉刷新监听器
        swipeRefreshLoadLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh clears every filter and the keyword back to their empty defaults before
                // reloading, so the list shows unfiltered results.
                pageNum = 1;
                startDate = "";
                endDate = "";
                addressId = "";
                weiduId = "";
                GansuId = "";
                isClassicNews = 0;
                isFineNews = 0;
                isPovertyNews = 0;
                keyword = "";
                // The ticker is stopped here and restarted by the ticker response in getContent.
                scrollBanner.stopScroll();
                // Restores the default labels and colours and resets every popup that has been
                // built.
                reset();
                // Removes the pending advance before getContent; setBanner or the banner error
                // handler schedules it again, so two advances are not queued.
                cancel();
                getContent();

                // The spinner is hidden after a fixed 2000 ms, whether or not the reload has
                // finished by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 此方法将刷新图标置为不显示的状态，若不设置，刷新图标会一直显示
                        swipeRefreshLoadLayout.setRefreshing(false);
                        toastMessage("刷新完成");
                    }
                }, 2000);
            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a search, so one press does not send two
                // requests; other filters stay as they are.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    pageNum = 1;
                    keyword = searchEdit.getText().toString();
                    getNews();
                }
                // Returning false lets the EditText handle the key as well.
                return false;
            }

        });
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                NestedScrollView view = (NestedScrollView) v;
                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height; for example, 3000 minus 1800 gives 1200.
                if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {//滑到底部
                    recyclerView.onLoadMoare();
                }
            }
        });
    }

    /**
     * Shows the title of banner pos and enables only the dot at pos; pos must lie in bannerRes's
     * range.
     */
    private void setInitialSavedStates(int pos) {
        bannerTitle.setText(bannerRes.get(pos).getTitle());
        try {
            // Loops over scaollSize children, so the dot container is expected to hold one child
            // per image; a missing child throws and the exception is swallowed.
            for (int i = 0; i < scaollSize; i++) {
                if (i == pos) {
                    linearLayout.getChildAt(pos).setEnabled(true);
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Posts one advance five seconds from now; calling it twice without cancel queues two
     * advances.
     */
    public void play() {
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Removes every pending advance posted with this runnable.
     */
    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    /**
     * The timer and ticker are stopped before the view goes away, so no pending advance calls
     * setCurrentItem on the destroyed pager.
     */
    @Override
    public void onDestroyView() {
        cancel();
        scrollBanner.stopScroll();
        super.onDestroyView();
    }


    /**
     * Handles the search toggle, the clear-text button, the search cancel and the six filter tabs;
     * each tab toggles its own popup.
     */
    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5, R.id.lin6, R.id.search_view_linear, R.id.cancle, R.id.edit_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only swaps visibility; no request is sent until Enter is pressed.
            case R.id.search_view_linear:
                searchFrame.setVisibility(View.VISIBLE);
                searchLinear.setVisibility(View.GONE);

                break;
            case R.id.lin1:
                // Collapses the header first so the popup opens against the collapsed app bar.
                coordScroTo();
                // The popup is built once on first tap and reused; it stays open on outside
                // touches and lets touches pass through its background.
                if (basePopupView == null) {
                    basePopupView = new XPopup.Builder(mContext)
                            .atView(appBarLayout)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            // 开启此开关，点击事件可以穿透过蒙层
                            .asCustom(dateSelectPopowinow);
                    basePopupView.show();
                    closeOther(1);//关闭其他的选择框
                } else {
                    // A second tap on an open popup closes it, and closeAll restores the arrows
                    // and colours; otherwise it opens, and closeOther marks this tab and closes
                    // the rest.
                    if (basePopupView.isShow()) {
                        basePopupView.dismiss();
                        closeAll();
                    } else {
                        basePopupView.show();
                        closeOther(1);//关闭其他的选择框
                    }
                }
                break;
            // Region tab: the same toggle as the date tab, on basePopupView1, which is index 2 in
            // closeOther.
            case R.id.lin2:
                coordScroTo();
                if (basePopupView1 == null) {
                    basePopupView1 = new XPopup.Builder(mContext)
                            .atView(appBarLayout)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            // 开启此开关，点击事件可以穿透过蒙层
                            .asCustom(listSelectPopowinowRegioin);
                    basePopupView1.show();
                    closeOther(2);//关闭其他的选择框
                } else {
                    if (basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                        closeAll();
                    } else {
                        basePopupView1.show();
                        closeOther(2);//关闭其他的选择框
                    }
                }

                break;
            // Dimension tab, basePopupView2, index 3 in closeOther.
            case R.id.lin3:
                coordScroTo();
                if (basePopupView2 == null) {
                    basePopupView2 = new XPopup.Builder(mContext)
                            .atView(appBarLayout)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            // 开启此开关，点击事件可以穿透过蒙层
                            .asCustom(listSelectPopowinowWeidu);
                    basePopupView2.show();
                    closeOther(3);//关闭其他的选择框
                } else {
                    if (basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                        closeAll();
                    } else {
                        basePopupView2.show();
                        closeOther(3);//关闭其他的选择框
                    }
                }


                break;
            // Flag tab using basePopupView3, index 4 in closeOther.
            case R.id.lin4:
                coordScroTo();
                if (basePopupView3 == null) {
                    basePopupView3 = new XPopup.Builder(mContext)
                            .atView(appBarLayout)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            // 开启此开关，点击事件可以穿透过蒙层
                            .asCustom(listSelectPopowinowDianfan);
                    basePopupView3.show();
                    closeOther(4);//关闭其他的选择框
                } else {
                    if (basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                        closeAll();
                    } else {
                        basePopupView3.show();
                        closeOther(4);//关闭其他的选择框
                    }
                }

                break;
            // Flag tab using basePopupView4, index 5 in closeOther.
            case R.id.lin5:
                coordScroTo();
                if (basePopupView4 == null) {
                    basePopupView4 = new XPopup.Builder(mContext)
                            .atView(appBarLayout)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            // 开启此开关，点击事件可以穿透过蒙层
                            .asCustom(listSelectPopowinowShixian);
                    basePopupView4.show();
                    closeOther(5);//关闭其他的选择框
                } else {
                    if (basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                        closeAll();
                    } else {
                        basePopupView4.show();
                        closeOther(5);//关闭其他的选择框
                    }
                }

                break;
            // Flag tab using basePopupView5, index 6 in closeOther.
            case R.id.lin6:
                coordScroTo();
                if (basePopupView5 == null) {
                    basePopupView5 = new XPopup.Builder(mContext)
                            .atView(appBarLayout)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            // 开启此开关，点击事件可以穿透过蒙层
                            .asCustom(listSelectPopowinowZhanguan);
                    basePopupView5.show();
                    closeOther(6);//关闭其他的选择框
                } else {
                    if (basePopupView5.isShow()) {
                        basePopupView5.dismiss();
                        closeAll();
                    } else {
                        basePopupView5.show();
                        closeOther(6);//关闭其他的选择框
                    }
                }


                break;
            // Leaving search also drops every filter and the keyword, restores the default tab
            // state and reloads banner, ticker and page one.
            case R.id.cancle:
                searchFrame.setVisibility(View.GONE);
                searchLinear.setVisibility(View.VISIBLE);
                startDate = "";
                endDate = "";
                addressId = "";
                weiduId = "";
                GansuId = "";
                isClassicNews = 0;
                isFineNews = 0;
                isPovertyNews = 0;
                keyword = "";
                scrollBanner.stopScroll();
                // The banner timer is not cancelled here before getContent reschedules it.
                reset();
                getContent();
                break;
            // Clears only the text; the keyword field and the results stay until the next search
            // or reset.
            case R.id.edit_delete:
                searchEdit.setText("");

                break;

        }

    }

    /**
     * Filter values read by getNews; an empty string means that filter is not applied.
     */
    String startDate = "";
    String endDate = "";
    String addressId = "";
    String weiduId = "";
    String keyword = "";
    String GansuId = "";
    /**
     * Flag filters sent as ints: 1 when the matching popup had a non-empty selection, 0 otherwise.
     */
    int isClassicNews = 0;
    int isFineNews = 0;
    int isPovertyNews = 0;


    /**
     * Popup wrappers, each null until its tab is first tapped; index order in closeOther is this
     * field, then 1 through 5.
     */
    BasePopupView basePopupView;
    BasePopupView basePopupView1;
    BasePopupView basePopupView2;
    BasePopupView basePopupView3;
    BasePopupView basePopupView4;
    BasePopupView basePopupView5;

    /**
     * The content views shown inside those wrappers, created in initView so the option lists and
     * callbacks exist before any popup is built.
     */
    DateSelectPopowinow dateSelectPopowinow;
    TwoListSelectPopowinow listSelectPopowinowRegioin;
    ListSelectPopowinow listSelectPopowinowWeidu;
    ListSelectPopowinow listSelectPopowinowDianfan;
    ListSelectPopowinow listSelectPopowinowShixian;
    ListSelectPopowinow listSelectPopowinowZhanguan;

    /**
     * Recomputes each tab label's colour from the stored filter values and sets every arrow to
     * point down; it does not close any popup.
     */
    void closeAll() {
        if (startDate.equals("") && endDate.equals("")) {
            dateText.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            dateText.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        if (addressId.equals("") && GansuId.equals("")) {
            addressText.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            addressText.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        if (!weiduId.equals("")) {
            weiduText.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            weiduText.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if (isClassicNews == 1) {
            dianfanText.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            dianfanText.setTextColor(mContext.getResources().getColor(R.color.black));

        }
        if (isFineNews == 1) {
            meihaoText.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            meihaoText.setTextColor(mContext.getResources().getColor(R.color.black));

        }
        if (isPovertyNews == 1) {
            zhanguanText.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            zhanguanText.setTextColor(mContext.getResources().getColor(R.color.black));

        }
        // A separate drawable is loaded for each label so each gets its own bounds and its own
        // compound-drawable slot.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        dateText.setCompoundDrawables(null, null, drawable, null);
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        addressText.setCompoundDrawables(null, null, drawable1, null);
        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        weiduText.setCompoundDrawables(null, null, drawable2, null);
        Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        dianfanText.setCompoundDrawables(null, null, drawable3, null);
        Drawable drawable4 = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable4.setBounds(0, 0, drawable3.getMinimumWidth(), drawable4.getMinimumHeight());
        meihaoText.setCompoundDrawables(null, null, drawable4, null);
        Drawable drawable5 = mContext.getResources().getDrawable(R.mipmap.back_down);
        drawable5.setBounds(0, 0, drawable3.getMinimumWidth(), drawable5.getMinimumHeight());
        zhanguanText.setCompoundDrawables(null, null, drawable5, null);
    }

    /**
     * Full visual reset: default colours and texts, then each popup that has been built is closed
     * and its selection cleared with reSet; popups never built are skipped.
     */
    void reset() {
        closeAll();
        dateText.setText("时间  ");
        addressText.setText("对口支援  ");
        weiduText.setText("扶贫维度  ");
        dianfanText.setText("经典案例  ");
        meihaoText.setText("美好视线  ");
        zhanguanText.setText("扶贫展馆  ");
        if (basePopupView5 != null) {
            basePopupView5.dismiss();
            listSelectPopowinowZhanguan.reSet();
        }
        if (basePopupView1 != null) {
            basePopupView1.dismiss();
            listSelectPopowinowRegioin.reSet();

        }
        if (basePopupView2 != null) {
            basePopupView2.dismiss();
            listSelectPopowinowWeidu.reSet();

        }
        if (basePopupView3 != null) {
            basePopupView3.dismiss();
            listSelectPopowinowDianfan.reSet();

        }
        if (basePopupView4 != null) {
            basePopupView4.dismiss();
            listSelectPopowinowShixian.reSet();

        }
        if (basePopupView != null) {
            basePopupView.dismiss();
            dateSelectPopowinow.reSet();

        }

    }

    /**
     * Marks tab i as the open one and closes any other popup that is showing; i runs from 1 for
     * date to 6 for the last flag tab.
     */
    private void closeOther(int i) {
        // Runs first so every label starts from its filter state with a down arrow; only tab i is
        // then switched to red with an up arrow.
        closeAll();

        switch (i) {
            case 1:
                try {
                    dateText.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    dateText.setCompoundDrawables(null, null, drawable, null);
                    // Every popup except i's own is checked for null before isShow, because popups
                    // are only built on first tap.
                    if (basePopupView5 != null && basePopupView5.isShow()) {
                        basePopupView5.dismiss();
                    }
                    if (basePopupView1 != null && basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                    }
                    if (basePopupView2 != null && basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                    }
                    if (basePopupView3 != null && basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                    }
                    if (basePopupView4 != null && basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                    }
                } catch (Exception e) {

                }
                break;
            case 2:
                try {
                    addressText.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    addressText.setCompoundDrawables(null, null, drawable, null);

                    if (basePopupView5 != null && basePopupView5.isShow()) {
                        basePopupView5.dismiss();
                    }
                    if (basePopupView != null && basePopupView.isShow()) {
                        basePopupView.dismiss();
                    }
                    if (basePopupView2 != null && basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                    }
                    if (basePopupView3 != null && basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                    }
                    if (basePopupView4 != null && basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                    }
                } catch (Exception e) {

                }
                break;
            case 3:
                try {
                    weiduText.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    weiduText.setCompoundDrawables(null, null, drawable, null);
                    if (basePopupView5 != null && basePopupView5.isShow()) {
                        basePopupView5.dismiss();
                    }
                    if (basePopupView1 != null && basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                    }
                    if (basePopupView != null && basePopupView.isShow()) {
                        basePopupView.dismiss();
                    }
                    if (basePopupView3 != null && basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                    }
                    if (basePopupView4 != null && basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                    }
                } catch (Exception e) {

                }
                break;
            case 4:
                try {

                    dianfanText.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    dianfanText.setCompoundDrawables(null, null, drawable, null);
                    if (basePopupView5 != null && basePopupView5.isShow()) {
                        basePopupView5.dismiss();
                    }
                    if (basePopupView1 != null && basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                    }
                    if (basePopupView2 != null && basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                    }
                    if (basePopupView != null && basePopupView.isShow()) {
                        basePopupView.dismiss();
                    }
                    if (basePopupView4 != null && basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                    }
                } catch (Exception e) {

                }
                break;
            case 5:
                try {
                    meihaoText.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    meihaoText.setCompoundDrawables(null, null, drawable, null);
                    if (basePopupView5 != null && basePopupView5.isShow()) {
                        basePopupView5.dismiss();
                    }
                    if (basePopupView1 != null && basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                    }
                    if (basePopupView2 != null && basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                    }
                    if (basePopupView3 != null && basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                    }
                    if (basePopupView != null && basePopupView.isShow()) {
                        basePopupView.dismiss();
                    }


                } catch (Exception e) {

                }
                break;
            // Last flag tab; the open popups are closed in a different order here, but the result
            // is the same.
            case 6:
                try {
                    zhanguanText.setTextColor(mContext.getResources().getColor(R.color.red));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.back_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    zhanguanText.setCompoundDrawables(null, null, drawable, null);
                    if (basePopupView3 != null && basePopupView3.isShow()) {
                        basePopupView3.dismiss();
                    }
                    if (basePopupView1 != null && basePopupView1.isShow()) {
                        basePopupView1.dismiss();
                    }
                    if (basePopupView2 != null && basePopupView2.isShow()) {
                        basePopupView2.dismiss();
                    }
                    if (basePopupView != null && basePopupView.isShow()) {
                        basePopupView.dismiss();
                    }
                    if (basePopupView4 != null && basePopupView4.isShow()) {
                        basePopupView4.dismiss();
                    }
                } catch (Exception e) {

                }

                break;
        }

    }

    /**
     * Collapses the header by moving the app bar's behaviour offset up by the collapsing toolbar's
     * current height.
     */
    private void coordScroTo() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // Only an AppBarLayout.Behavior has the offset setter; any other behaviour leaves the
        // header where it is.
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-collapsingToolbarLayout.getHeight());
        }
    }
}
