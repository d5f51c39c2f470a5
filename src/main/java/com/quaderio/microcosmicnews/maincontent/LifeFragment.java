/*
 * Shows a pull-to-refresh news list with an auto-advancing banner header, and merges three feeds
 * (ads, specials and news pages) into the one list the adapter shows. setupView builds the header
 * and list, wires listeners, then getContent sends four requests. The banner reply fills mList and
 * starts a five-second advance loop driven by handler and runnable. The ad, special and first news
 * replies are posted to handler1, which sets a flag per feed and merges only once all three have
 * arrived. addAdver interleaves specials and ads into each news page before appending it to
 * allDate, the list the adapter and the click handler both read.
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

public class LifeFragment extends BaseFragment {


    /**
     * Bound by ButterKnife from R.id.recy; initView adds the banner header to it.
     */
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;


    /**
     * 轮播图视图
     */
    ViewPager mBanner;
    /**
     * 轮播图布局
     */
    FrameLayout viewPagerFrame;
    /**
     * 轮播图指示器
     */
    LinearLayout linearLayout;
    /**
     * 轮播图标题
     */
    TextView bannerTitle;


    /**
     * 轮播图适配器
     */
    ViewPagerAdapter adapter;

    /**
     * currentIndex is the raw ViewPager page the runnable advances from; scaollSize is the banner
     * count used to fold page positions back into bannerRes indices.
     */
    int currentIndex = 0;
    int scaollSize = 0;

    /**
     * Banner entries from the last successful rotation reply; mList holds their cover image URLs
     * in the same order, so index i in one matches index i in the other.
     */
    List<HandHouseRotaEntity> bannerRes;

    List<String> mList = new ArrayList<>();

    /**
     * Main-thread handler for the banner loop: play posts runnable on it with a delay and cancel
     * removes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };

    /**
     * Moves the banner one page forward; the resulting onPageSelected cancels and reposts this
     * runnable, so the banner keeps advancing every five seconds.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };



    NewsAdapater1 adapater;
    /**
     * 网络新闻数组
     */
    ArrayList<Object> newsArray;
    /**
     * 网络广告数组
     */
    ArrayList<Object> adverArray;
    /**
     * 网络专题数组
     */
    ArrayList<Object> specialArray;


    /**
     * pageNum is 1-based and is sent with pageSize on each news request; an empty page, or a
     * failed page after the first, steps it back so the next load-more asks for the same page
     * again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Mixed list shown by the adapter: NewsBean, HomeAdverEntity, SpecialBean and, for type-16
     * ads, empty strings; the item click handler branches on these runtime types.
     */
    List<Object> allDate = new ArrayList<>();

    @Override
    protected void setupView() {
        initView();
        initClick();
        getContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loop restarts only once a banner adapter exists; cancel runs first so a runnable
        // still pending is not posted twice.
        if (adapter != null) {
            cancel();
            play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-advance while the fragment is paused.
        cancel();
    }

    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int state, float v, int i1) {
                // The first argument is the page position; taking it modulo scaollSize maps it to
                // a bannerRes index, e.g. page 7 with 3 banners gives index 1.
                int realPosition = state % scaollSize;
                // Any failure while updating the title and dots is swallowed, so it does not
                // interrupt scrolling.
                try {
                    setInitialSavedStates(realPosition);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int i) {
                // Records the page and restarts the five-second delay, so a manual swipe also
                // postpones the next automatic advance.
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
        // The banner lives in a separately inflated header added to the list, so it scrolls
        // together with the news rows.
        View view = View.inflate(mContext, R.layout.local_header, null);
        mBanner = view.findViewById(R.id.banner);
        viewPagerFrame = view.findViewById(R.id.viewPager_frame);
        linearLayout = (LinearLayout) view.findViewById(R.id.ll_indicator);
        bannerTitle = view.findViewById(R.id.banner_title);
        recyclerView.addHeaderView(view);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The clicked row's type decides the target: news opens its detail by id, ads
                // other than type 2 open their link in WebActivity, and specials open
                // SpecialActivity; a type-2 ad or an empty-string row does nothing.
                if (allDate.get(postion) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) allDate.get(postion);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    startActivity(intent);
                } else if (allDate.get(postion) instanceof HomeAdverEntity) {
                    HomeAdverEntity entity = (HomeAdverEntity) allDate.get(postion);
                    if (entity.getType() == 2) {
                        return;
                    } else {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("weburl", entity.getLink_to());
                        intent.putExtra("id", entity.getId());
                        startActivity(intent);
                    }
                } else if (allDate.get(postion) instanceof SpecialBean) {
                    SpecialBean specialBean = (SpecialBean) allDate.get(postion);
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    intent.putExtra("specialId", specialBean.getId());
                    startActivity(intent);
                }
            }
        });

        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over: page 1, all three feed flags cleared so the merge waits
                // for fresh replies, cached ads and specials dropped, insert indices reset to 0,
                // then every request is sent again.
                pageNum = 1;
                newsLoading = false;
                adverLoading = false;
                specialLoading = false;
                allDate.clear();
                adapater.notifyDataSetChanged();
                if (adverArray != null) {
                    adverArray.clear();
                }
                if (specialArray != null) {
                    specialArray.clear();
                }
                adverIndex = 0;
                specialIndex = 0;
                // Stops the banner loop until the new rotation reply, or its error path, calls
                // play again.
                cancel();
                getContent();

            }

            @Override
            public void onLoadMore() {
                // getNews merges the next page straight into allDate, reusing the ads and specials
                // already held and the insert indices reached so far.
                pageNum++;
                getNews();

            }
        });
    }

    /**
     * 获取轮播图、广告、专题和新闻
     */
    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(
                new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HandHouseRotaEntity> result) {
                        // Ends the list's refresh indicator whether or not the reply succeeded;
                        // the error path does the same.
                        RecyclerViewDismiss(recyclerView);
                        if (result.isSuccess()) {
                            bannerRes = result.getContent();
                            // Refilled in place because setBanner reads this.mList, and once the
                            // banner adapter exists it only calls notifyDataSetChanged on it.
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
                        if (adapter != null) {
                            play();
                        }
                    }
                }, false, ""), "menu_sh_db_lb");

        // Ad and special replies, success or failure, are each posted to handler1 with what 2 or
        // 3; a failure carries no obj, which stores null but still marks that feed as arrived, so
        // the merge is not held up.
        NetworkManager.getInstance().findHomeAdver(
                new ProgressSubscriber<NetworkResult<HomeAdverEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HomeAdverEntity> result) {
                        if (result.isSuccess()) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = result.getContent();
                            handler1.sendMessage(msg);
                        } else {
                            handler1.sendEmptyMessage(2);
                        }
                    }

                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        handler1.sendEmptyMessage(2);
                    }
                }, false, ""), 4);

        NetworkManager.getInstance().findMenuSpecial(
                new ProgressSubscriber<NetworkResult<SpecialBean>>(mContext, new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
                    @Override
                    public void onNext(NetworkResult<SpecialBean> result) {
                        if (result.isSuccess()) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = result.getContent();
                            handler1.sendMessage(msg);
                        } else {
                            handler1.sendEmptyMessage(3);
                        }
                    }

                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        handler1.sendEmptyMessage(3);
                    }
                }, false, ""), 4);//专题

        // The first news page is requested in parallel; its reply may arrive before or after ads
        // and specials, which is why handler1 waits for all three.
        getNews();//新闻
    }

    /**
     * 获取新闻
     */
    private void getNews() {
        try {
            NetworkManager.getInstance().findTypeNews(
                    new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                        @Override
                        public void onNext(NetworkResult<NewsBean> result) {
                            RecyclerViewDismiss(recyclerView);
                            if (result.isSuccess()) {
                                // An empty page means no more news; the page number steps back so
                                // a later load-more retries the same page.
                                if (result.getContent().size() == 0) {
                                    toastMessage("没有更多数据了");
                                    pageNum--;
                                } else {
                                    // A non-empty allDate means the first merge has already
                                    // happened, so this page is merged at once; otherwise it goes
                                    // to handler1 as the first page and waits for the ads and
                                    // specials.
                                    if (allDate != null && allDate.size() != 0) {
                                        List<NewsBean> list = result.getContent();
                                        //加入广告
                                        List list1 = list;
                                        addAdver(list1);
                                        adapater.notifyDataSetChanged();
                                    } else {
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result.getContent();
                                        handler1.sendMessage(msg);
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
                    }, false, ""), pageNum, pageSize, "4");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置banner图
     */
    private void setBanner(List mList) {
        // Checks this.mList rather than the parameter; getContent passes that same list. An empty
        // banner hides its frame and returns without starting the loop.
        if (this.mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        } else {
            viewPagerFrame.setVisibility(View.VISIBLE);
        }
        //设置当前刷新banner的总size
        scaollSize = this.mList.size();

        // The first banner reply creates the adapter with a freshly emptied indicator row; later
        // replies reuse it and rebuild the dots for the new count.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, this.mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }

        // The click index i is read against bannerRes at click time, so it uses whichever entries
        // the latest rotation reply stored.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int i) {
                StartActivityUtil.startActivity(mContext, bannerRes.get(i).getContentType(), bannerRes.get(i).getContentId());
            }
        });
        // Schedules the next automatic advance five seconds from now.
        play();
    }

    /**
     * Shows the title for realPosition and enables only its indicator dot, e.g. with 3 dots and
     * position 1, dot 1 is enabled and dots 0 and 2 are disabled; a missing dot throws, which is
     * swallowed and leaves the later dots unchanged.
     */
    private void setInitialSavedStates(int realPosition) {
        bannerTitle.setText(bannerRes.get(realPosition).getTitle());
        try {
            for (int i = 0; i < scaollSize; i++) {
                if (i == realPosition) {
                    linearLayout.getChildAt(realPosition).setEnabled(true);
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }

    public void play() {
        // 5000 ms is the delay between automatic banner advances.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }
    //数组添加广告布局

    private void mbArray() {
        // Merges only after news, ads and specials have each reported, in any order; whichever
        // feed arrives last triggers the merge.
        if (newsLoading && adverLoading && specialLoading) {
            setNewsList();
        }
    }

    void setNewsList() {
        // Inserts ads and specials among the first news page, then appends the whole result to
        // allDate.
        addAdver(newsArray);
        adapater.notifyDataSetChanged();
    }

    /**
     * 添加广告布局
     */
    int advercount = 4;
    /**
     * A special goes before every specialcount-th news position. adverIndex and specialIndex count
     * the ads and specials already placed and carry over between pages until a refresh resets
     * them.
     */
    int specialcount = 3;
    int adverIndex = 0;
    int specialIndex = 0;

    /**
     * Builds list2 from list, inserting extras before news item i, then appends it to allDate.
     * Later pages count positions with an offset of (pageNum - 1) * pageSize - 3, e.g. page 2 with
     * pageSize 10 gives offset 7, so item i sits at position i + 7.
     */
    private void addAdver(List<Object> list) {
        List list2 = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (specialArray != null && specialIndex < specialArray.size()) {
                if (pageNum == 1) {
                    // On page 1 a special goes before items 3, 6 and 9, never before item 0, while
                    // specials remain; e.g. a 10-item page with 2 specials gets them before items
                    // 3 and 6.
                    if (i != 0 && (0 + i) % specialcount == 0) {
                        if (specialArray != null && specialIndex < specialArray.size()) {
                            list2.add(specialArray.get(specialIndex));
                            specialIndex++;
                        }
                    }
                } else {
                    // Later pages test the offset position: on page 2 (offset 7) a special goes
                    // where i + 7 is a multiple of 3, that is before items 2, 5 and 8.
                    if ((0 + i + ((pageNum - 1) * pageSize - 3)) % specialcount == 0) {
                        if (specialArray != null && specialIndex < specialArray.size()) {
                            list2.add(specialArray.get(specialIndex));
                            specialIndex++;
                        }
                    }
                }
            }
            // Ads are placed strictly in list order: only the next unplaced ad is checked, and it
            // is inserted when the current position equals its location, so a later ad is never
            // placed before an earlier one.
            if (adverArray != null && adverIndex < adverArray.size()) {
                HomeAdverEntity homeAdverEntity = (HomeAdverEntity) adverArray.get(adverIndex);
                if (pageNum == 1) {
                    if (0 + i == homeAdverEntity.getLocation()) {
                        if (adverArray != null && adverIndex < adverArray.size()) {
                            // A type-16 ad becomes an empty-string row only when CFL_IS_SHOW_ADVER
                            // is "1"; either way the ad counts as placed and adverIndex moves on.
                            if (homeAdverEntity.getType() == 16) {
                                if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                    list2.add("");
                                }
                            } else {
                                list2.add(adverArray.get(adverIndex));
                            }
                            adverIndex++;
                        }
                    }
                } else {
                    // Same location match on later pages, but against the offset position; an ad
                    // whose location is never matched stays pending and the ads after it wait
                    // behind it.
                    if (0 + i + ((pageNum - 1) * pageSize - 3) == homeAdverEntity.getLocation()) {
                        if (adverArray != null && adverIndex < adverArray.size()) {
                            if (homeAdverEntity.getType() == 16) {
                                if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {

                                    list2.add("");
                                }
                            } else {
                                list2.add(adverArray.get(adverIndex));
                            }
                            adverIndex++;
                        }
                    }

                }

            }
            // The news item itself always follows whatever extras were inserted for its position.
            list2.add(list.get(i));
        }
        allDate.addAll(list2);
    }

    /**
     * Each flag is set when its reply reaches handler1 and cleared by refresh; mbArray merges only
     * when all three are true.
     */
    boolean newsLoading = false;
    boolean adverLoading = false;
    boolean specialLoading = false;

    /**
     * Collects the first-load replies on the main thread: what 1 carries a news page, 2 ads and 3
     * specials; for 2 and 3, obj is null when the request failed, and addAdver skips a null feed.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    newsLoading = true;
                    newsArray = (ArrayList) msg.obj;
                    mbArray();
                    break;
                case 2:
                    adverLoading = true;
                    adverArray = (ArrayList) msg.obj;
                    mbArray();
                    break;
                case 3:
                    specialLoading = true;
                    specialArray = (ArrayList) msg.obj;
                    mbArray();
                    break;
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.fragment_life;
    }

    /**
     * Converts the display width from pixels to dp and adds 0.5, e.g. 1080 px at density 3 gives
     * 360.5; a non-positive density is treated as 1.
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density; // 获取屏幕密度
        if (density <= 0) {
            density = 1;
        }
        int screenWidthPX = context.getResources().getDisplayMetrics().widthPixels; // 获取屏幕的宽度px
        float screenWidthDP = screenWidthPX / density + 0.5f;
        return screenWidthDP;
    }


}
