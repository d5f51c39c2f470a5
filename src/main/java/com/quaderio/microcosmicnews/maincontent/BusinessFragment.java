/*
 * Shows a business news feed: a pull-to-refresh list whose header holds an auto-advancing image
 * carousel, and whose rows mix news items with ad and column entries. getContent starts four
 * requests at once, for carousel images, ads, columns and the first news page. Ads, columns and
 * that first page report through handler1, and the first page is merged into allDate, the list the
 * adapter shows, by addAdver once all three have answered; later pages skip that wait. The
 * carousel advances by posting runnable on a five-second delay, and pausing the fragment removes
 * the pending advance.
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

public class BusinessFragment extends BaseFragment {

    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    /**
     * The header views are looked up by hand in initView from the inflated header, not bound like
     * recyclerView.
     */
    ViewPager mBanner;
    FrameLayout viewPagerFrame;
    LinearLayout linearLayout;
    TextView bannerTitle;

    ViewPagerAdapter adapter;

    /**
     * A pager position, not a carousel slot: the runnable only increases it, and onPageScrolled
     * reduces a position modulo scaollSize to find the slot.
     */
    int currentIndex = 0; //当前位置
    int scaollSize = 0; //轮播条目数
    List<String> mList = new ArrayList<>(); //轮播内容 的list数据

    ArrayList<Object> newsArray;//加载得新闻数据
    ArrayList<Object> adverArray;//加载得广告数据
    ArrayList<Object> specialArray;//加载得专栏数据
    NewsAdapater1 adapater;

    /**
     * Owns the delayed carousel runnable; play and cancel both go through this handler so
     * removeCallbacks can find the pending advance.
     */
    private Handler handler = new Handler() { //开启轮播

        @Override
        public void handleMessage(Message msg) {

            BusinessFragment.this.play();
        }
    };

    List<HandHouseRotaEntity> bannerRes;

    /**
     * Moving one page fires onPageSelected, which stores the position and calls play again, so
     * each run schedules the next.
     */
    private Runnable runnable = new Runnable() { //轮播
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex); //更新显示项目
        }
    };
    /**
     * One-based page sent with the news request; bumped before a load-more and rolled back when
     * that page fails or comes back empty, so the next pull asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    List<Object> allDate = new ArrayList<>();
    /**
     * Set by handler1 as each first-load answer arrives, with or without data; pull-to-refresh
     * sets them false again.
     */
    boolean newsLoading = false;
    boolean adverLoading = false;
    boolean specialLoading = false;
    int advercount = 4;
    /**
     * A column goes before each feed position that is a nonzero multiple of this value.
     */
    int specialcount = 3;
    /**
     * Next unused entry in adverArray and specialArray; they only grow until a refresh, so each ad
     * or column is placed once.
     */
    int adverIndex = 0;
    int specialIndex = 0;

    @Override
    protected int setLayout() {
        return R.layout.fragment_business;
    }

    @Override
    protected void setupView() {

        // initView must run before initClick, which attaches its listener to the mBanner that
        // initView looks up.
        initView();
        initClick();
        getContent();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only once a carousel exists; cancelling first drops any advance still queued,
        // so resuming does not leave two pending.
        if (scaollSize > 0) {
            cancel();
            play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancel();
    }


    private void initClick() {

        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the pager position to a slot, e.g. position 7 with 3 images is slot 1; the
                // slot picks the title and highlighted dot.
                final int size = position % scaollSize;
                try {
                    BusinessFragment.this.setInitialSavedStates(size);// 点赋值
                } catch (Exception e) {

                }

            }

            @Override
            public void onPageSelected(int position) {

                // Storing the position lets the runnable continue from a page the user swiped to,
                // and restarting gives that page a full five seconds.
                BusinessFragment.this.currentIndex = position;
                BusinessFragment.this.cancel(); //停止轮播
                BusinessFragment.this.play(); // 重启
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });


    }

    private void initView() {

        // The header is inflated without a parent and added as a list header, so the carousel
        // scrolls away with the feed.
        View herder = View.inflate(mContext, R.layout.local_header, null);
        mBanner = herder.findViewById(R.id.banner);
        viewPagerFrame = herder.findViewById(R.id.viewPager_frame);
        linearLayout = herder.findViewById(R.id.ll_indicator);
        bannerTitle = herder.findViewById(R.id.banner_title);


        recyclerView.addHeaderView(herder);
        recyclerView.setRefreshLimitHeight(200); //设置下拉刷新高度
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes allDate directly; rows of any other type, such as empty-string
                // ad placeholders, ignore the click.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean bean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }else if (allDate.get(position) instanceof HomeAdverEntity){
                    HomeAdverEntity entity = (HomeAdverEntity) allDate.get(position);
                    // Ads of type 2 open nothing when tapped.
                    if (entity.getType() == 2) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("weburl", entity.getLink_to());
                    intent.putExtra("id", entity.getId());
                    startActivity(intent);

                }else if (allDate.get(position) instanceof SpecialBean){ //点击专栏
                    SpecialBean bean = (SpecialBean) allDate.get(position);
                        Intent intent = new Intent(mContext, SpecialActivity.class);
                        intent.putExtra("specialId", bean.getId());
                        startActivity(intent);



                }

            }
        });
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Returns to the first-load state: flags false so the merge waits again for all
                // three answers, indexes zero so ads and columns are placed from the start, and
                // the list emptied before getContent refills it. The carousel stops here and
                // restarts from setBanner, or from the banner error handler.
                pageNum = 1;
                newsLoading = false;
                adverLoading = false;
                specialLoading = false;
                adverIndex = 0;
                specialIndex = 0;
                allDate.clear();
                adapater.notifyDataSetChanged();
                if (adverArray != null) {
                    adverArray.clear();
                }
                if (specialArray != null) {
                    specialArray.clear();
                }
                cancel();
                getContent();

            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; getNews lowers it again on an empty or
                // failed answer.
                pageNum++;
                getNews();

            }
        });

    }

    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> result) {
                RecyclerViewDismiss(recyclerView);
                if (result.isSuccess()) {
                    // bannerRes is kept next to mList so slot lookups for title and click read the
                    // entry at the same index as its image.
                    bannerRes = result.getContent();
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
                // adapter exists only if an earlier load built the carousel, so a failed reload
                // restarts the one that refresh had cancelled.
                if (adapter != null) {
                    play();
                }
            }
        }, false, ""), "30"); //头部轮播
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> result) { //插入广告
                if (result.isSuccess()) {
                    // An unsuccessful or failed ad answer still sends what 2, with no list;
                    // adverArray then becomes null and addAdver inserts no ads, but the first page
                    // is not held back.
                    Message message = new Message();
                    message.what = 2;
                    message.obj = result.getContent();
                    handler1.sendMessage(message);


                } else {
                    handler1.sendEmptyMessage(2);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.sendEmptyMessage(2);
            }
        }, false, ""), 11); //广告

        NetworkManager.getInstance().findMenuSpecial(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
            @Override
            public void onNext(NetworkResult<SpecialBean> result) { //插入专栏
                if (result.isSuccess()) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = result.getContent();
                    handler1.sendMessage(message);


                } else {
                    handler1.sendEmptyMessage(3);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.sendEmptyMessage(3);
            }
        }, false, ""), 11); //专栏

        getNews();
    }


    private void getNews() { //获取新闻列表

        try {
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> result) {
                    RecyclerViewDismiss(recyclerView);
                    if (result.isSuccess()) {
                        Message message;
                        // An empty page shows a toast and undoes the page bump without touching
                        // the list.
                        if (result.getContent().size() == 0) {
                            toastMessage("没有更多数据了");
                            pageNum--;
                            return;
                        }
                        // While allDate is empty this is the first page and goes through handler1
                        // to wait for ads and columns; later pages are merged and shown at once.
                        if (allDate == null || allDate.size() == 0) {
                            message = new Message();
                            message.what = 1;
                            message.obj = result.getContent();
                            handler1.sendMessage(message);
                        } else {
                            List<NewsBean> newsArray = result.getContent();
                            addAdver((List) newsArray);
                            adapater.notifyDataSetChanged();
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
            }, false, ""), pageNum, pageSize, "11");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    Handler handler1 = new Handler() { //接收新闻、广告、专栏的加载结果
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Messages are handled one at a time on the handler's thread, so the three flags never
            // change together and the last of the three answers triggers the merge.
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

    private void mbArray() {
        // The first page stays empty until news, ads and columns have all answered. A failed ad or
        // column request sets its flag with no list.
        if (newsLoading && adverLoading && specialLoading) {
            setNewsList();

        }

    }

    void setNewsList() {
        addAdver(newsArray);
        adapater.notifyDataSetChanged();

    }

    /**
     * Walks the new news items and, before each one, may add one column and then one ad to data1,
     * then appends data1 to allDate. Feed positions count news items only: page 1 starts at 0,
     * later pages at (pageNum-1)*pageSize-3, so page 2 starts at 7.
     */
    private void addAdver(List<Object> randomNews) {
        List<Object> data1 = new ArrayList<>();
        for (int i = 0; i < randomNews.size(); i++) {
            if (specialArray != null && specialIndex < specialArray.size()) { //专栏
                int index = (pageNum - 1) * pageSize; //当前页的起始位置
                index = pageNum == 1 ? index : index - 3;
                index = index + i;
                // Page 1, i=3 gives index 3, a multiple of 3, so a column goes before news item 3;
                // index 0 is excluded so the feed never opens with a column. Page 2, i=2 gives
                // 7+2=9, another column.
                if (index != 0 && index % specialcount == 0) { //插入位置
                    if (specialArray != null && specialIndex < specialArray.size()) { //专栏
                        data1.add(specialArray.get(specialIndex));
                        specialIndex++;
                    }

                }
            }


            // Only the ad at adverIndex is tested, so ads are placed in list order, and an ad
            // whose location has already been passed keeps every later ad out.
            if (adverArray != null && adverIndex < adverArray.size()) { //广告
                HomeAdverEntity entity = (HomeAdverEntity) adverArray.get(adverIndex);
                int index = (pageNum - 1) * pageSize; //当前页的起始位置
                index = pageNum == 1 ? index : index - 3;
                index = index + i;
                if (index == entity.getLocation()) { //插入位置
                    if (adverArray != null && adverIndex < adverArray.size()) { //广告
                        // A type 16 ad becomes an empty-string placeholder row, and loadAd gets
                        // its final index in allDate: the rows already there plus the
                        // placeholder's place in data1. When CFL_IS_SHOW_ADVER is not "1" no row
                        // is added, yet adverIndex still moves past the ad.
                        if (entity.getType() == 16
                        ) {
                            if (CFLConstants.CFL_IS_SHOW_ADVER
                                    .equals("1")) { // 是否展示广告

                                data1.add("");
                                loadAd(allDate.size() + data1.size() - 1); //传递插入位置

                            }
                        } else {
                            data1.add(adverArray.get(adverIndex));
                        }
                        adverIndex++;
                    }
                }
            }
            // The news item comes after any column or ad inserted for its position.
            data1.add(randomNews.get(i));
        }
        allDate.addAll(data1);

    }

    /**
     * Width in pixels over density, plus 0.5; e.g. 1080 px at density 3.0 gives 360.5. A density
     * of zero or less counts as 1, which avoids dividing by zero.
     */
    public static float getScreenWidthDp(Context context) { //计算屏幕宽度（dp）
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1;
        }
        return 0.5f + context.getResources().getDisplayMetrics().widthPixels
                / density;
    }

    private void loadAd(int index) {  //广告

    }

    /**
     * The adapter is built once, with the indicator container emptied first; later loads refresh
     * it and rebuild the dots for the new count. The click handler is set again each time and
     * reads bannerRes by slot.
     */
    private void setBanner(List list) {
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        } else {
            viewPagerFrame.setVisibility(View.VISIBLE);
        }
        scaollSize = mList.size();
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
                //跳转内容
                StartActivityUtil.startActivity(mContext, bannerRes.get(position).getContentType(), bannerRes.get(position).getContentId());
            }
        });
        play();


    }

    /**
     * Shows the slot's title and enables its dot while disabling the rest; an exception in the dot
     * loop is swallowed, which ends the update at the first missing dot.
     */
    private void setInitialSavedStates(int index) {  // 点赋值
        bannerTitle.setText(bannerRes.get(index).getTitle());
        try {
            for (int i = 0; i < scaollSize; i++) {
                if (i == index) {
                    linearLayout.getChildAt(index).setEnabled(true); //设置当前点
                } else {
                    linearLayout.getChildAt(i).setEnabled(false); //设置其他退色
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Schedules a single advance after 5000 ms; it does not repeat by itself, since the next call
     * comes from onPageSelected.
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
}
