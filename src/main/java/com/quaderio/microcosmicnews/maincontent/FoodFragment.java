/*
 * Shows a news feed as a pull-to-refresh list whose header is a rotating image banner. setupView
 * builds the header and list, hooks the banner page listener, then getContent fires four requests:
 * banner images, ads, specials and the first news page. The first-page news, ad and special
 * results pass through handler1, and mbArray merges them only after all three flags are set.
 * addAdver then interleaves specials and ads among the news items and appends them to allDate, the
 * list the adapter displays. Banner rotation is a 5-second runnable that is re-armed on every page
 * selection and cancelled on refresh and on view teardown.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.constans.CFLConstants;
import com.quaderio.microcosmicnews.maincontent.adapater.NewsAdapater1;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.follow.HomeAdverEntity;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodFragment extends BaseFragment {

    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    /**
     * These header views are looked up in initView from a separately inflated header layout rather
     * than bound, so they stay null until setupView runs.
     */
    ViewPager mBanner;
    FrameLayout viewPagerFrame;
    TextView bannerTitle;
    LinearLayout linearLayout;
    /**
     * ViewPager position that the runnable advances by one on each tick; onPageSelected overwrites
     * it with the page actually shown, so swipes and auto-advance stay in step.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, set in setBanner; onPageScrolled uses it as the modulus that maps a
     * pager position back to a banner index.
     */
    int scaollSize = 0;
    ViewPagerAdapter adapter;
    List<String> mList = new ArrayList<>();
    /**
     * Banner entries from the last successful request, indexed by the same positions as mList for
     * titles and click targets.
     */
    List<HandHouseRotaEntity> bannerRes;


    NewsAdapater1 adapater;
    /**
     * Rotation is driven by posting runnable on this handler with a delay, which play adds and
     * cancel removes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Each run moves the banner one page; it does not repost itself, because the onPageSelected
     * triggered by the page change calls play again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /**
     * Page of news to request next; onLoadMore raises it before the request and the callbacks
     * lower it again when a page comes back empty or fails, so the next load-more asks for the
     * same number.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Mixed feed handed to NewsAdapater1's constructor: NewsBean, HomeAdverEntity and SpecialBean
     * items, plus empty strings for ad slots shown as placeholders; addAdver appends to it and
     * onRefresh clears it.
     */
    List<Object> allDate = new ArrayList<>();
    ArrayList<Object> newsArray;
    /**
     * Each flag records that its first-page source has answered; ads and specials also count as
     * answered when they fail, and mbArray waits for all three.
     */
    boolean newsLoading = false;//新闻数据
    ArrayList<Object> adverArray;
    boolean adverLoading = false;//广告
    ArrayList<Object> specialArray;
    boolean specialLoading = false;//专题
    int advercount = 4;//广告个数
    int specialcount = 3;//专题个数
    /**
     * Cursors into adverArray and specialArray that persist across pages, so each ad and special
     * is inserted at most once; onRefresh resets them.
     */
    int adverIndex = 0;
    int specialIndex=0;

    /**
     * Order matters: initView creates the header views and adapter that initClick and the
     * getContent callbacks use.
     */
    @Override
    protected void setupView() {
        initView();
        initClick();
        getContent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes the pending rotation runnable so it cannot move mBanner after the view is gone.
     */
    @Override
    public void onDestroyView() {
        cancel();
        super.onDestroyView();
    }

    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) { //正在滚动时
                // Maps the pager position to a banner index, e.g. position 7 with 3 banners gives
                // 1; exceptions from the title and indicator update are ignored.
                int size = i % scaollSize;
                try {
                    setInitialSavedStates(size);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int i) {
                // Restarting the timer here means a manual swipe delays the next auto-advance by a
                // full 5 seconds, and each auto-advance schedules the following one.
                currentIndex = i;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initView() {
        View header = View.inflate(mContext, R.layout.local_header, null);
        mBanner = header.findViewById(R.id.banner);
        viewPagerFrame = header.findViewById(R.id.viewPager_frame);
        linearLayout = header.findViewById(R.id.ll_indicator);
        bannerTitle = header.findViewById(R.id.banner_title);
        // The banner is added as a list header, so it scrolls with the feed.
        recyclerView.addHeaderView(header);
        recyclerView.setRefreshLimitHeight(200);
        // 设置可刷新
        recyclerView.setPullRefreshEnabled(true);
        // 设置可加载更多
        recyclerView.setLoadingMoreEnabled(true);

        // 显示上次刷新的时间
        recyclerView.displayLastRefreshTime(true);

        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        // Dispatches on the item's runtime type; empty-string ad slots match no branch and do
        // nothing, and an ad of type 2 is not opened.
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof HomeAdverEntity) {
                    HomeAdverEntity newsBean = (HomeAdverEntity) allDate.get(position);
                    if (newsBean.getType() == 2) {
                        return;
                    } else {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("weburl", newsBean.getLink_to());
                        intent.putExtra("id", newsBean.getId());
                        startActivity(intent);
                    }
                } else if (allDate.get(position) instanceof SpecialBean) {
                    SpecialBean newsBean = (SpecialBean) allDate.get(position);
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    intent.putExtra("specialId", newsBean.getId());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets everything addAdver and mbArray depend on before refetching: the flags
                // must be false so the merge waits for fresh results, and the cursors restart so
                // ads and specials are placed again from the top.
                pageNum = 1;
                newsLoading = false;
                adverLoading=false;
                specialLoading=false;
                allDate.clear();
                adapater.notifyDataSetChanged();
                if (adverArray != null) {
                    adverArray.clear();
                }
                if (specialArray != null) {
                    specialArray.clear();
                }
                adverIndex = 0;
                specialIndex=0;
                // Stops rotation; a new banner result restarts it through setBanner, or the banner
                // error handler restarts it if an adapter already exists.
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Advances first; the news callbacks roll pageNum back on an empty or failed page.
                pageNum++;
                getNews();

            }
        });
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_food;
    }

    private void getContent() {
        // On success the cover images are copied into mList in the same order as bannerRes, so one
        // index serves both the title and the click target.
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> handHouseRotaEntityNetworkResult) {
                RecyclerViewDismiss(recyclerView);
                if (handHouseRotaEntityNetworkResult.isSuccess()) {
                    bannerRes = handHouseRotaEntityNetworkResult.getContent();
                    mList.clear();
                    for (int i = 0; i < bannerRes.size(); i++) {
                        mList.add(bannerRes.get(i).getCoverImg());
                    }
                    setBanner(mList);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(recyclerView);
                // After a failed request the old banner stays in place, so the rotation cancelled
                // in onRefresh resumes.
                if (adapter != null) {
                    play();
                }
            }
        }, false, ""), "27");

        //广告
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> adverentry) {
                // A successful result is handed to handler1 for merging; a failure still sets the
                // flag so the news list can be built without ads.
                if (adverentry.isSuccess()) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = adverentry.getContent();
                    handler1.sendMessage(message);
                } else {
                    adverLoading = true;
                    mbArray();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                adverLoading = true;
                mbArray();
            }
        }, false, ""), 7);
        NetworkManager.getInstance().findMenuSpecial(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
            @Override
            public void onNext(NetworkResult<SpecialBean> adverentry) {
                if (adverentry.isSuccess()) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = adverentry.getContent();
                    handler1.sendMessage(message);
                } else {
                    specialLoading = true;
                    mbArray();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                specialLoading = true;
                mbArray();
            }
        }, false, ""), 7);
        // News is requested last, but its first page still waits in mbArray for the ad and special
        // responses.
        getNews();


    }

    private void getNews() {
        try {
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> newsListNetworkResult) {
                    RecyclerViewDismiss(recyclerView);
                    if (newsListNetworkResult.isSuccess()) {
                        // An empty page ends the list: the toast shows and pageNum steps back so
                        // the next load-more asks for the same page.
                        if (newsListNetworkResult.getContent().size() == 0) {
                            toastMessage("没有更多数据了");
                            pageNum--;
                        } else {
                            // The first page, with the feed empty, goes through the merge gate;
                            // later pages are interleaved directly, because by then ads and
                            // specials have been handled.
                            if (allDate == null || allDate.size() == 0) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = newsListNetworkResult.getContent();
                                handler1.sendMessage(message);
                            } else {
                                List<NewsBean> arrry = newsListNetworkResult.getContent();
                                addAdver((List) arrry);
                                adapater.notifyDataSetChanged();
                            }

                        }
                    } else if (pageNum > 1) {
                        pageNum--;
                    }
                }

            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    RecyclerViewDismiss(recyclerView);
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }, false, ""), pageNum, pageSize, "7");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBanner(List list) {
        // Checks the field mList rather than the parameter; with no images the banner frame is
        // hidden.
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        } else {
            viewPagerFrame.setVisibility(View.VISIBLE);
        }
        scaollSize = mList.size();
        // The adapter is built once with the indicator container; later results reuse it and only
        // refresh it and resize the indicator dots.
        if (adapter == null) {
            linearLayout.removeAllViews();//重绘布局
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }
        // The click position p indexes bannerRes, which is in the same order as mList.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int p) {
                StartActivityUtil.startActivity(mContext, bannerRes.get(p).getContentType(), bannerRes.get(p).getContentId());
            }
        });
        play();
    }

    /**
     * 设置选中的tip的背景
     *
     * @param selectItems 选中的位置
     */
    private void setInitialSavedStates(int selectItems) {
        // The title and the dot share one index, and only the selected dot is enabled; a missing
        // child throws inside the try and leaves the remaining dots unchanged.
        bannerTitle.setText(bannerRes.get(selectItems).getTitle());
        try {
            for (int i = 0; i < scaollSize; i++) {
                if (i == selectItems) {
                    linearLayout.getChildAt(selectItems).setEnabled(true);
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }

    }

    // 开始轮播
    public void play() {
        // Queues one advance after 5000 ms; calling it twice without cancel queues two.
        handler.postDelayed(runnable, 5000);
    }

    // 取消轮播
    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    /**
     * Created on the fragment's thread, so results sent here are handled there one at a time; what
     * 1, 2 and 3 carry the news, ad and special lists.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:// 新闻
                    newsLoading = true;
                    newsArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
                case 2://广告
                    adverLoading = true;
                    adverArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
                case 3://专题
                    specialLoading = true;
                    specialArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
            }
        }
    };

    /**
     * Each caller sets its own flag first, so whichever of the three responses arrives last
     * triggers setNewsList.
     */
    private void mbArray() {
        // Builds the list only when all three flags are set. The ad and special error handlers in
        // getContent also set their flags.
        if (newsLoading && adverLoading && specialLoading)
            setNewsList();
    }


    /**
     * newsArray holds the first news page received through handler1.
     */
    void setNewsList() {
        addAdver(newsArray);
        adapater.notifyDataSetChanged();
    }


    /**
     * 添加广告
     *
     * @param news 新闻数据
     */
    private void addAdver(List<Object> news) {
        // The page is built in a local list and appended in one step, so the adapter sees the
        // whole page together.
        List<Object> allData = new ArrayList<>();
        for (int i = 0; i < news.size(); i++) {
            //添加专题
            if (specialArray != null&&specialIndex<specialArray.size()) {
                // Global feed offset of this item: page 1 starts at 0 and later pages start 3
                // earlier, e.g. page 2 with pageSize 10 gives 10 - 3 = 7, so i = 2 yields 9.
                int paser = (pageNum - 1) * pageSize;
                int spe = paser;
                if(pageNum!=1){
                    spe  = spe-3;
                }
                spe= spe +i;
                // While specials remain, one goes before every item whose offset is a positive
                // multiple of 3, e.g. items 3, 6 and 9 on page 1.
                if (spe != 0 && spe % 3 == 0) {
                    if (specialArray != null && specialIndex < specialArray.size()) {
                        allData.add(specialArray.get(specialIndex));
                        specialIndex++;
                    }
                }
            }

            //添加广告
            if (adverArray != null&&adverIndex<adverArray.size()) {
                // Only the next unplaced ad is compared, so ads are placed in list order, each
                // where the offset equals its location; while it is unmatched, later ads wait.
                HomeAdverEntity bistro = (HomeAdverEntity) adverArray.get(adverIndex);
                int paser = (pageNum - 1) * pageSize;
                int asd = paser;
                if(pageNum!=1){
                     asd  = asd-3;
                }
                asd= asd +i;
                if (asd == bistro.getLocation()) {
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // Type 16 becomes an empty-string slot only when CFL_IS_SHOW_ADVER is "1";
                        // the cursor advances either way.
                        if (bistro.getType()==16){
                            if(CFLConstants.CFL_IS_SHOW_ADVER.equals("1"))
                            allData.add("");
                        }else {
                            allData.add(adverArray.get(adverIndex));
                        }
                        adverIndex++;
                    }
                }
            }

            //添加新闻
            allData.add(news.get(i));
        }
        allDate.addAll(allData);
    }

    /**
     * Width in dp is the pixel width divided by density, plus 0.5, e.g. 1080 px at density 3 gives
     * 360.5; a density of zero or less is treated as 1.
     */
    public static float getScreenWidthDp(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1.0f;
        }
        return 0.5f + context.getResources().getDisplayMetrics().widthPixels / scale;
    }
}
