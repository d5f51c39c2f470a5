/*
 * Shows a pull-to-refresh news list whose header is an auto-advancing image carousel, and mixes
 * ads and special topics into the news rows. getContent starts four requests: carousel images,
 * ads, specials and the first news page. The three list results reach handler1, which stores each
 * list, sets its loading flag and calls mbArray, so the first page is built only after all three
 * have reported. addAdver then interleaves specials and ads into allDate, which backs the adapter.
 * Later pages from load-more skip that wait and are merged straight into allDate, while the
 * carousel advances through a five-second runnable that play and cancel manage.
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

public class SportsFragment extends BaseFragment {
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    /**
     * The carousel views live in the list header inflated in initView, not in the fragment layout,
     * so they are looked up from that header instead of being bound.
     */
    ViewPager mBanner;
    TextView bannerTitle;
    FrameLayout viewPagerFrame;
    LinearLayout linearLayout;
    ViewPagerAdapter adapter;// 轮播图适配器
    /**
     * Pager position of the carousel; onPageSelected syncs it and the runnable advances it by one.
     */
    int currentIndex = 0;
    /**
     * Number of carousel images; pager positions are reduced modulo this to index bannerRes and
     * the indicator dots.
     */
    int scaollSize = 0;
    /**
     * Cover images taken from bannerRes in the same order, so an index into one matches the other.
     */
    List<String> mList = new ArrayList<String>();
    List<HandHouseRotaEntity> bannerRes;

    /**
     * Used here to post and remove the carousel runnable on the thread that created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Each run moves the carousel one page on; the resulting onPageSelected re-posts it, which
     * keeps the slideshow looping.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // 切换一次图片
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /**
     * Current news page, starting at 1; load-more raises it before requesting and the failure
     * paths lower it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int setLayout() {
        return R.layout.fragment_sports;
    }

    @Override
    protected void setupView() {
        initView();
        initClick();
        getContent();
    }
    NewsAdapater1 adapater;
    /**
     * Rows shown by the adapter in display order: NewsBean, HomeAdverEntity, SpecialBean, or an
     * empty-string ad placeholder.
     */
    List<Object> allDate = new ArrayList<>();  // 所有数据
    ArrayList<Object> adverArray;
    ArrayList<Object> newsArray;
    ArrayList<Object> specialArray;
    /**
     * Each flag is set once its source has reported; ads and specials set it on success or
     * failure, news only when a first page arrives. mbArray waits for all three.
     */
    boolean newsLoading = false;
    boolean adverLoading = false;
    boolean specialLoading = false;
    int advercount = 4;
    int specialcount = 3;
    /**
     * Next unused ad and special; they persist across pages so each is inserted once, and refresh
     * resets them to 0.
     */
    int adverIndex = 0;
    int specialIndex = 0;
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Removes the pending carousel step so the runnable does not touch mBanner after the view
        // is destroyed.
        cancel();
        super.onDestroyView();
    }

    private void initClick() {
        // viewpager的改变事件
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 延迟切换图片
                currentIndex = position;
                // Restarting the delay on every page change, swipes included, gives each page a
                // full five seconds and leaves one runnable pending.
                cancel();
                play();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Turns the pager position into an image index, e.g. with 4 images position 9
                // becomes 1.
                int p = position % scaollSize;
                try {
                    // Updates the title and dots; exceptions such as an out-of-range index are
                    // swallowed so scrolling goes on.
                    setInitialSavedStates(p);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.local_header, null);
        mBanner = (ViewPager) view.findViewById(R.id.banner);
        viewPagerFrame = (FrameLayout) view.findViewById(R.id.viewPager_frame);
        linearLayout = (LinearLayout) view.findViewById(R.id.ll_indicator);
        bannerTitle = (TextView) view.findViewById(R.id.banner_title);
        // As a list header the carousel scrolls with the news rows.
        recyclerView.addHeaderView(view);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);//设置启动下拉刷新
        recyclerView.setLoadingMoreEnabled(true);//设置启动加载更多
        recyclerView.displayLastRefreshTime(true);//设置显示上次刷新时间
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens a screen by row type: news details by id, an ad's link in WebActivity, or
                // the special topic page. Ads of type 2 and empty-string placeholder rows do
                // nothing.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof HomeAdverEntity) {
                    HomeAdverEntity homeAdverEntity = (HomeAdverEntity) allDate.get(position);
                    if (homeAdverEntity.getType() == 2) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("weburl", homeAdverEntity.getLink_to());
                    intent.putExtra("id", homeAdverEntity.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof SpecialBean) {
                    SpecialBean specialBean = (SpecialBean) allDate.get(position);
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    intent.putExtra("specialId", specialBean.getId());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging, the three wait flags, the cached ads and specials and their
                // indexes, and stops the carousel before getContent reloads everything, so the
                // first page goes through the full merge again.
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
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; getNews lowers it back if the page comes back empty
                // or fails.
                pageNum++;
                getNews();
            }
        });
    }

    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(
                new ProgressSubscriber<>(mContext
                        , new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HandHouseRotaEntity> news) {
                        RecyclerViewDismiss(recyclerView);
                        if (news.isSuccess()) {
                            bannerRes = news.getContent();
                            // mList is rebuilt in bannerRes order so a banner click index maps
                            // back to the same entity.
                            mList.clear();
                            for (int i = 0; i < bannerRes.size(); i++) {
                                mList.add(bannerRes.get(i).getCoverImg());
                            }
                            setBanner(mList);
                        }
                    }
                }
                        , new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        RecyclerViewDismiss(recyclerView);
                        // A refresh cancelled the carousel, so on failure it restarts if a
                        // carousel already exists.
                        if (adapter != null) {
                            play();
                        }
                    }
                }
                        , false, ""), "28");  // 轮播图
        NetworkManager.getInstance().findHomeAdver(
                new ProgressSubscriber<NetworkResult<HomeAdverEntity>>(mContext
                        , new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HomeAdverEntity> news) {

                        if (news.isSuccess()) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = news.getContent();
                            // handler1 stores the ad list and sets adverLoading before checking
                            // whether all sources are in.
                            handler1.sendMessage(msg);
                        } else {
                            // A failed ad request still counts as loaded, so the list is built
                            // without ads; otherwise mbArray would never pass.
                            adverLoading = true;
                            mbArray();
                        }
                    }
                }
                        , new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        adverLoading = true;
                        mbArray();
                    }
                }
                        , false, ""), 9);
        NetworkManager.getInstance().findMenuSpecial(
                new ProgressSubscriber<NetworkResult<SpecialBean>>(mContext
                        , new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
                    @Override
                    public void onNext(NetworkResult<SpecialBean> news) {
                        if (news.isSuccess()) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = news.getContent();
                            handler1.sendMessage(msg);
                        } else {
                            // Same as for ads: a failed special request lets the list be built
                            // without specials.
                            specialLoading = true;
                            mbArray();
                        }
                    }
                }
                        , new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        specialLoading = true;
                        mbArray();
                    }
                }
                        , false, ""), 9);
        getNews();
    }

    private void getNews() {
        try {
            NetworkManager.getInstance().findTypeNews(
                    new ProgressSubscriber<NetworkResult<NewsBean>>(mContext
                            , new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                        @Override
                        public void onNext(NetworkResult<NewsBean> news) {
                            RecyclerViewDismiss(recyclerView);
                            if (news.isSuccess()) {
                                // An empty page marks the end: the toast shows and pageNum is
                                // lowered so the next load-more asks for the same page again.
                                if (news.getContent().size() != 0) {
                                    // The first page waits in handler1 for ads and specials; later
                                    // pages are merged at once using whatever ads and specials are
                                    // already loaded.
                                    if (allDate == null || allDate.size() == 0) {
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = news.getContent();
                                        handler1.sendMessage(msg);
                                    } else {
                                        List<NewsBean> list = news.getContent();
                                        addAdver((List) list);
                                        adapater.notifyDataSetChanged();
                                    }
                                } else {
                                    toastMessage("没有更多数据了");
                                    pageNum--;
                                }
                            } else if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }
                            , new SubscriberOnErrorListener() {
                        @Override
                        public void OnError(Throwable e) {
                            RecyclerViewDismiss(recyclerView);
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }
                            , false, "")
                    , pageNum, pageSize, "9");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBanner(List list) {
        // No images hides the whole carousel frame and skips autoplay.
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        } else {
            viewPagerFrame.setVisibility(View.VISIBLE);
        }
        scaollSize = mList.size();
        // Viewpager
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }
        // Set on every call so clicks map positions through the current bannerRes.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int positon) {
                StartActivityUtil.startActivity(mContext, bannerRes.get(positon).getContentType(), bannerRes.get(positon).getContentId());
            }
        });
        play();
    }

    private void setInitialSavedStates(int position) {
        // 这里需要判断position的大小
        bannerTitle.setText(bannerRes.get(position).getTitle());
        try {
            // Enables only the dot at position, e.g. position 2 of 4 leaves dots 0, 1 and 3
            // disabled.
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
     * 延迟切换图片
     */
    public void play() {
        // Each call queues one more run; onPageSelected calls cancel first so only one stays
        // pending there.
        handler.postDelayed(runnable, 5000);
    }

    /**
     * 取消播放
     */
    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    public static float getScreenWidthDp(Context mContext) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // A non-positive density falls back to 1, so the division never uses zero or a negative
        // divisor.
        if (density <= 0) {
            density = 1;
        }
        // E.g. 1080 px at density 3.0 gives 360.5; the 0.5 is added to the float result, not used
        // for rounding.
        return mContext.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
    }

    private void mbArray() {
        // 新闻、广告和专题都加载完成后才组装列表
        if (newsLoading && adverLoading && specialLoading) {
            setNewsList();
        }
    }

        void setNewsList() {
            addAdver(newsArray);
            adapater.notifyDataSetChanged();
        }
    /**
     * Builds the rows for one news page and appends them to allDate, putting a special or an ad
     * before a news item when its global index fits. The global index is (pageNum - 1) * pageSize
     * + i, minus 3 after the first page.
     */
    private void addAdver(List<Object> list) {
        List list2 = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (specialArray != null && specialIndex < specialArray.size()) {
                // Specials go before every item whose index is a nonzero multiple of 3: page 1
                // gets them before items 3, 6 and 9; page 2 starts at 10 - 3 = 7, so before its
                // items 2, 5 and 8 (indexes 9, 12, 15).
                int temp = (pageNum - 1) * pageSize + i;
                if (pageNum != 1) {
                    temp = temp - 3;
                }
                if (temp != 0 && temp % 3 == 0) {
                    if (specialArray != null && specialIndex < specialArray.size()) {
                        list2.add(specialArray.get(specialIndex));
                        specialIndex++;
                    }
                }
            }
            // Ads are taken strictly in list order and only the next one is compared, so their
            // locations must ascend for all of them to appear.
            if (adverArray != null && adverIndex < adverArray.size()) {
                HomeAdverEntity homeAdverEntity = (HomeAdverEntity) adverArray.get(adverIndex);
                int location = homeAdverEntity.getLocation();
                int count = (pageNum - 1) * pageSize + i;
                if (pageNum != 1) {
                    count = count-3;
                }
                // E.g. an ad at location 12 lands on page 2 before item 5, since 7 + 5 = 12.
                if (count == location) {
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // Type 16 becomes an empty-string placeholder row only when
                        // CFL_IS_SHOW_ADVER is "1"; in either case the ad is used up.
                        if (homeAdverEntity.getType()==16) {
                            if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                list2.add("");
                            }
                        }else {
                            list2.add(adverArray.get(adverIndex));
                        }
                        adverIndex++;
                    }
                }
            }
            list2.add(list.get(i));
        }
        // Rows are appended and never replace earlier ones, which is why refresh clears allDate
        // first.
        allDate.addAll(list2);
    }


    /**
     * Collects the three list results: message 1 is the first news page, 2 the ads, 3 the
     * specials. Each sets its flag and stores the list before mbArray checks whether all are in;
     * getContent must return an ArrayList or the cast throws.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    newsLoading = true;
                    newsArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
                case 2:
                    adverLoading = true;
                    adverArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
                case 3:
                    specialLoading = true;
                    specialArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
            }
        }
    };
}
