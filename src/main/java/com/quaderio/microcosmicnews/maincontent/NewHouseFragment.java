/*
 * Shows a property-news screen: a header with an auto-advancing image banner, a city picker and
 * category tabs sits above a pull-to-refresh list of news with ads mixed in. getContent starts
 * three requests at once: banner, first news page and ads. The news and ad replies are both posted
 * to infoHandler, and setNews builds the list only once both have arrived. Later pages skip that
 * gate and go straight through addAdver into allDate. The banner loops through play posting
 * runnable after 5 s, which turns the page; onPageSelected then cancels and re-posts it.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.house.HouseCalculatorActivity;
import com.quaderio.microcosmicnews.constans.CFLConstants;
import com.quaderio.microcosmicnews.house.NewHouseActivty2;
import com.quaderio.microcosmicnews.house.bean.LocalOver;
import com.quaderio.microcosmicnews.house.video.view.ToastUtils;
import com.quaderio.microcosmicnews.maincontent.adapater.NewsAdapater1;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.network.bean.follow.HomeAdverEntity;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.SelectCityActivity;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHouseFragment extends BaseFragment {
    /**
     * Header views, found in initView from the inflated header layout; they are null until
     * setupView has run.
     */
    FrameLayout bannerFrame;
    ViewPager mBanner;
    LinearLayout linearLayout;
    TextView bannerTitle;
    TextView addressName;
    LinearLayout selectCity;

    LinearLayout tabNewHouse, tabHandHouse, tabXiezi, tabZhuangxiu, tabHaiwai, jisuan;
    /**
     * The runnable pre-increments this to move to the next page, and onPageSelected overwrites it
     * with the position the pager actually selected.
     */
    int currentIndex = 0;//当前轮播的条目
    /**
     * Number of banner images, used as the modulus that maps a pager position to an index into
     * bannerRes.
     */
    int scaollSize = 0;//轮播图的条目数
    List<String> mList = new ArrayList<>();
    NewsAdapater1 adapater;
    /**
     * play and cancel post and remove runnable on this handler, so one handler owns the banner
     * timer.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Each tick turns the banner one page; the resulting onPageSelected schedules the next tick,
     * which keeps the loop going.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    ViewPagerAdapter adapter;
    List<HandHouseRotaEntity> bannerRes;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * pageNum is 1-based, and the offset of a page is (pageNum - 1) * pageSize. Load-more
     * callbacks step it back on an empty or failed page so the next pull asks for the same page
     * again.
     */
    int pageNum = 1;
    int pageSize = 10;
    int advercount = 4;
    /**
     * Index of the next ad in adverArray still to be placed. Ads are used strictly in order, so
     * one whose location is never matched blocks every ad after it.
     */
    int adverIndex = 0;
    /**
     * Gate flags set by infoHandler; mbArray calls setNews only when both are true.
     */
    boolean newsLoading = false;
    boolean adverLoading = false;
    ArrayList<Object> newsArray = new ArrayList<>();
    ArrayList<Object> adverArray = new ArrayList<>();
    /**
     * Merged list that backs the adapter, holding NewsBean items, HomeAdverEntity items and
     * empty-string placeholders.
     */
    List<Object> allDate = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so city-change events reach onEvent for
        // the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending banner tick so the runnable does not touch the pager after the
        // fragment is gone.
        cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_newhouse;
    }

    @Override
    protected void setupView() {
        // initView must come first: it finds mBanner, which initClick uses, and adds the header
        // before any data arrives.
        initView();
        initClick();
        getContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object msg) {
        // onEvent receives every posted object and reacts only to LocalOver, by reloading the city
        // name shown in the header.
        if (msg instanceof LocalOver) {
            addressName.setText(CFLconfig.downCityName);
        }
    }

    /**
     * 获取首页内容
     */
    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            public void onNext(NetworkResult<HandHouseRotaEntity> zixunhomeResNetworkResult) {
                if (zixunhomeResNetworkResult.isSuccess()) {
                    // On success mList is rebuilt from the cover images and the banner redrawn; a
                    // failed request is ignored, so the old banner stays.
                    bannerRes = zixunhomeResNetworkResult.getContent();

                    mList.clear();
                    for (int i = 0; i < bannerRes.size(); i++) {
                        mList.add(bannerRes.get(i).getCoverImg());
                    }
                    setBanner();

                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "fc_sy_db_lb");

        // The news and ad requests run in parallel; whichever reply is handled second triggers
        // setNews through mbArray.
        getList();

        //获取广告
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber<NetworkResult<HomeAdverEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> result) {
                if (result.isSuccess()) {
                    if (pageNum == 1) {
                        adverArray.clear();
                    }
                    // Content is handed to infoHandler as what 2 rather than used directly, so the
                    // ad list and the news list meet on the main looper.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = result.getContent();
                    infoHandler.sendMessage(msg);
                } else {
                    // A failed or unsuccessful ad request still posts an empty list, so
                    // adverLoading becomes true and the news can show without ads.
                    infoHandler.obtainMessage(2, new ArrayList<>()).sendToTarget();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                infoHandler.obtainMessage(2, new ArrayList<>()).sendToTarget();
            }
        }, false, ""), 1);

    }

    private void getList() {
        try {
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> result) {
                    RecyclerViewDismiss(refreshRecyclerView);
                    if (result.isSuccess()) {//请求成功
                        // An empty allDate marks a first load or one right after a refresh, so the
                        // page waits for the ads through infoHandler. Otherwise it is a load-more
                        // page appended straight away.
                        if (allDate == null || allDate.size() == 0) {
                            if (pageNum == 1) {
                                newsArray.clear();
                            }
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result.getContent();
                            infoHandler.sendMessage(msg);
                        } else {
                            // An empty later page undoes the increment from onLoadMore, so the
                            // next pull asks for this same page again.
                            if (result.getContent().size() == 0) {
                                pageNum--;
                                toastMessage("没有更多数据了");
                                return;
                            }
                            newsLoading = false;
                            List<NewsBean> newsLists = result.getContent();
                            // Ads are placed using the current pageNum, so this must run before
                            // pageNum changes again.
                            addAdver((List) newsLists);
                            adapater.notifyDataSetChanged();
                        }
                    } else if (pageNum > 1) {
                        // A rejected later page rolls pageNum back; page 1 is never decremented
                        // below 1.
                        pageNum--;
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable throwable) {
                    // The pull or load indicator is dismissed on failure as well as on success, so
                    // it never stays spinning.
                    RecyclerViewDismiss(refreshRecyclerView);
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }, false, ""), pageNum, pageSize, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化
     */
    private void initView() {
        View headView = View.inflate(mContext, R.layout.header_newhouse, null);
        bannerFrame = headView.findViewById(R.id.banner_frame);
        mBanner = headView.findViewById(R.id.banner);
        linearLayout = headView.findViewById(R.id.ll_indicator);
        bannerTitle = headView.findViewById(R.id.banner_title);
        tabNewHouse = headView.findViewById(R.id.tab_newhouse);
        tabHandHouse = headView.findViewById(R.id.tab_handhouse);
        tabXiezi = headView.findViewById(R.id.tab_xiezilou);
        tabZhuangxiu = headView.findViewById(R.id.tab_zhuangxiu);
        tabHaiwai = headView.findViewById(R.id.tab_haiwai);
        jisuan = headView.findViewById(R.id.tab_jisuan);


        addressName = headView.findViewById(R.id.address_name);
        selectCity = headView.findViewById(R.id.select_city);

        addressName.setText(CFLconfig.downCityName);
        selectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        tabNewHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新房
                startActivity(NewHouseActivty2.class);
            }
        });

        tabHandHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //二手房
                ToastUtils.show(getContext(), "功能开发中...");
            }
        });

        tabXiezi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //写字楼
                ToastUtils.show(getContext(), "功能开发中...");
            }
        });

        tabZhuangxiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //装修
                ToastUtils.show(getContext(), "功能开发中...");
            }
        });

        tabHaiwai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //海外
                ToastUtils.show(getContext(), "功能开发中...");
            }
        });

        jisuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //房贷计算
                startActivity(HouseCalculatorActivity.class);
            }
        });

        // The header is added as a list header so it scrolls together with the news items.
        refreshRecyclerView.addHeaderView(headView);

        // 设置触发刷新的高度
        refreshRecyclerView.setRefreshLimitHeight(200);

        // 设置是否可以下拉刷新
        refreshRecyclerView.setPullRefreshEnabled(true);
        // 设置是否可以上拉加载更多
        refreshRecyclerView.setLoadingMoreEnabled(true);
        // 是否显示上次刷新的时间
        refreshRecyclerView.displayLastRefreshTime(true);

        // 下拉刷新/上拉加载回调
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears all list state and resets paging; with allDate empty, the next getList
                // takes the first-load path and waits for fresh ads again.
                adverArray.clear();
                newsLoading = false;
                adverLoading = false;
                allDate.clear();
                if (adapater != null) {
                    adapater.notifyDataSetChanged();
                }

                adverIndex = 0;
                pageNum = 1;
                getContent();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; the getList callbacks step it back if
                // the page turns out empty or fails.
                pageNum++;
                getList();
            }
        });

    }


    private void setBanner() {
        // With no banner images the whole banner frame is hidden and no timer is started.
        if (mList.size() == 0) {
            bannerFrame.setVisibility(View.GONE);
            return;
        }
        bannerFrame.setVisibility(View.VISIBLE);

        scaollSize = mList.size();
        // The first call creates the adapter with the indicator container. Later calls reuse it
        // and only refresh the pages and the number of dots.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }

        // The click listener is set again on each call, so it always reads the current bannerRes
        // by index.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int index) {
                StartActivityUtil.startActivity(mContext, bannerRes.get(index).getContentType(), bannerRes.get(index).getContentId());
            }
        });
        play();
    }


    private void initClick() {

        //监听滑动
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the raw pager position onto a banner index. Errors while updating the title
                // or dots are swallowed so scrolling is never interrupted.
                int newPosition = position % scaollSize;
                try {
                    setInitialSavedStates(newPosition);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageSelected(int position) {
                // A manual swipe or a timer tick both land here, so the 5 s countdown restarts
                // from the page now shown.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setInitialSavedStates(int position) {
        bannerTitle.setText(bannerRes.get(position).getTitle());

        try {
            // Only the dot at position is enabled and every other dot is disabled, so exactly one
            // indicator is marked when all dots exist.
            for (int i = 0; i < scaollSize; i++) {
                if (i == position) {
                    linearLayout.getChildAt(position).setEnabled(true);
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * 延时切换到下一张轮播图
     */
    public void play() {
        // The banner waits 5000 ms before turning to the next page.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    /**
     * Runs on the main looper, so the list is built on the UI thread whichever thread the network
     * callbacks use. what 1 carries news and what 2 carries ads.
     */
    public Handler infoHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://新闻
                    newsLoading = true;
                    newsArray = (ArrayList) msg.obj;
                    mbArray();
                    break;
                case 2://广告
                    adverLoading = true;
                    adverArray = (ArrayList) msg.obj;
                    mbArray();
                    break;
            }
        }
    };

    private void mbArray() {
        if (newsLoading && adverLoading) {
            setNews();
        }
    }

    void setNews() {
        addAdver(newsArray);
        // A new adapter and layout manager are set each time, which replaces the previous list
        // contents.
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        refreshRecyclerView.setLayoutManager(manager);
        refreshRecyclerView.setAdapter(adapater);

        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int index) {
                if (allDate.get(index) instanceof NewsBean) {
                    NewsBean entity = (NewsBean) allDate.get(index);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", entity.getId());
                    startActivity(intent);
                } else if (allDate.get(index) instanceof HomeAdverEntity) {
                    HomeAdverEntity entity = (HomeAdverEntity) allDate.get(index);
                    // Ads of type 2 are shown but do nothing when tapped.
                    if (entity.getType() == 2) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("weburl", entity.getLink_to());
                    intent.putExtra("id", entity.getId());
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * 按广告位置把广告插入新闻列表
     */
    private void addAdver(List<Object> newsLists) {
        List<Object> newArray = new ArrayList<>();
        for (int i = 0; i < newsLists.size(); i++) {
            if (adverArray != null && adverIndex < adverArray.size()) {
                HomeAdverEntity entity = (HomeAdverEntity) adverArray.get(adverIndex);
                // Position of the first news item of this page in the whole feed. Page 1 gives 0,
                // so an ad with location 3 goes before item i = 3. Page 2 with pageSize 10 gives
                // 10 - 3 = 7, so location 7 matches i = 0.
                int newsCont = (pageNum - 1) * pageSize;
                if (pageNum != 1) {
                    newsCont = newsCont - 3;
                }
                if (newsCont + i == entity.getLocation()) {
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // Type 16 ads become an empty-string slot only when CFL_IS_SHOW_ADVER is
                        // "1". Otherwise nothing is added, but the ad is still used up through
                        // adverIndex.
                        if (entity.getType() == 16) {
                            if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                newArray.add("");
                            }
                        } else {
                            newArray.add(adverArray.get(adverIndex));
                        }

                        adverIndex++;
                    }
                }
            }
            newArray.add(newsLists.get(i));
        }
        // The page is appended, so earlier pages in allDate are kept.
        allDate.addAll(newArray);
    }

    /**
     * 获取屏幕宽度（dp）
     **/
    public static float getScreenWidthDp(Context context) {
        //获取当前屏幕的逻辑密度
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1f;
        }
        return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the city name each time the fragment resumes, so a change made while another
        // screen was in front is shown.
        addressName.setText(CFLconfig.downCityName);
    }
}
