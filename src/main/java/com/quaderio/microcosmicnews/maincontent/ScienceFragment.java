/*
 * Shows a pull-to-refresh news list with an auto-advancing image banner on top. setupView builds
 * the header and list, attaches the banner page listener, then getContent starts four requests:
 * banner, ads, hot specials and the first news page. Ad, special and first-page news results all
 * go through handler1, which sets a loaded flag for each kind; only when all three are set does
 * addAdver mix specials and ads into the news and append them to allDate. Later news pages skip
 * the handler and are merged directly. The banner advances through handler and runnable, posted
 * five seconds apart by play and removed by cancel.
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

public class ScienceFragment extends BaseFragment {

    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    TextView bannerTitle;
    NewsAdapater1 adapater;
    ViewPagerAdapter adapter;
    ViewPager mBanner;
    FrameLayout viewPagerFrame;
    LinearLayout linearLayout;
    /**
     * Page index that the runnable increments and never wraps; the page listener takes it modulo
     * scaollSize to find the banner entry.
     */
    int currentIndex = 0;
    /**
     * Number of banner entries, set in setBanner; it stays zero until a non-empty banner list
     * arrives.
     */
    int scaollSize = 0;
    /**
     * Cover image URLs for the banner, cleared and refilled in place rather than replaced.
     */
    List<String> mList = new ArrayList<>();
    List<HandHouseRotaEntity> bannerRes;
    /**
     * Any message here restarts the banner timer; the runnable is also posted on this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Moves the banner one page forward; onPageSelected then reschedules, so one tick keeps the
     * rotation going.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /**
     * 1-based page of news; it goes up on load-more and back down when a page comes back empty or
     * fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Mixed rows for the adapter: NewsBean, HomeAdverEntity, SpecialBean and empty-string ad
     * placeholders. It is cleared and appended in place, never reassigned.
     */
    List<Object> allDate = new ArrayList<>();

    @Override
    protected void setupView() {
        // initView must run first because it creates mBanner, which initClick uses.
        initView();
        initClick();
        getContent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Removes the pending banner advance so it does not fire after the views are gone.
        cancel();
        super.onDestroyView();
    }

    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Maps the page to a banner entry, e.g. page 7 with 3 entries gives entry 1; any
                // exception from updating the title or dots is ignored.
                int size = i % scaollSize;
                try {
                    setInitialSavedStates(size);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int i) {
                // Records a swiped page so the next automatic advance continues from it; cancel
                // before play keeps one countdown instead of adding a second.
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
        // The banner header is inflated separately and added to the list as a header view.
        View view = View.inflate(mContext, R.layout.local_header, null);
        mBanner = view.findViewById(R.id.banner);
        viewPagerFrame = view.findViewById(R.id.viewPager_frame);
        linearLayout = view.findViewById(R.id.ll_indicator);
        bannerTitle = view.findViewById(R.id.banner_title);
        recyclerView.addHeaderView(view);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The position indexes allDate directly and the row's class picks the screen;
                // empty-string placeholders match no branch, so tapping them does nothing.
                if (allDate.get(postion) instanceof NewsBean) {
                    NewsBean bean = (NewsBean) allDate.get(postion);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                } else if (allDate.get(postion) instanceof HomeAdverEntity) {
                    HomeAdverEntity entity = (HomeAdverEntity) allDate.get(postion);
                    // Ads of type 2 do not open anything when tapped.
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
                    Intent it = new Intent(mContext, SpecialActivity.class);
                    it.putExtra("specialId", specialBean.getId());
                    startActivity(it);
                }
            }
        });
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging, the three loaded flags and both merge indexes, so the
                // next three-way merge starts over as for a first load.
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
                // The banner timer is stopped here and restarted by setBanner or the banner error
                // path.
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Load-more only fetches news; it reuses the ads and specials already held.
                pageNum++;
                getNews();
            }
        });
    }

    private void getContent() {
        // 获取轮播
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> res) {
                RecyclerViewDismiss(recyclerView);
                if (res.isSuccess()) {
                    // banner
                    bannerRes = res.getContent();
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
                // On banner failure an existing adapter is resumed, since refresh cancelled the
                // timer.
                if (adapter != null) {
                    play();
                }
            }
        }, false, ""), "29");
        // 广告
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber<NetworkResult<HomeAdverEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> res) {
                // A failed result still sends the message with a null object, so the loaded flag
                // is set and the merge is not blocked; addAdver then skips ads.
                if (res.isSuccess()) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = res.getContent();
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
        }, false, ""), 10);

        // 热点专题
        NetworkManager.getInstance().findMenuSpecial(new ProgressSubscriber<NetworkResult<SpecialBean>>(mContext, new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
            @Override
            public void onNext(NetworkResult<SpecialBean> res) {
                // Same pattern as ads: success or failure, message 3 always arrives so the merge
                // can proceed.
                if (res.isSuccess()) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = res.getContent();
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
        }, false, ""), 10);

        //中间列表
        getNews();
    }

    private void getNews() {
        try {
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> res) {
                    RecyclerViewDismiss(recyclerView);
                    if (res.isSuccess()) {
                        List<NewsBean> newsBeans = res.getContent();
                        // A non-empty page is merged directly when rows already exist (a later
                        // page); otherwise it is the first page and waits in handler1 for ads and
                        // specials.
                        if (newsBeans.size() != 0) {
                            if (allDate != null && allDate.size() != 0) {
                                List<Object> huge = (List) res.getContent();
                                addAdver(huge);
                                adapater.notifyDataSetChanged();
                            } else {
                                Message msg = new Message();
                                msg.what = 1;  // news
                                msg.obj = res.getContent();
                                handler1.sendMessage(msg);
                            }
                        } else {
                            toastMessage("没有更多数据了");
                            // An empty page undoes the increment from onLoadMore so the same page
                            // is asked for next time.
                            pageNum--;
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
            }, false, ""), pageNum, pageSize, "10");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The argument is not read; the method works on mList. With no entries the whole banner frame
     * is hidden.
     */
    private void setBanner(List viewsize) {
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
        } else {
            viewPagerFrame.setVisibility(View.VISIBLE);
            scaollSize = mList.size();
            // The adapter is created once; later refreshes only notify it and rebuild the
            // indicator dots for the new count.
            if (adapter == null) {
                linearLayout.removeAllViews();
                adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
                mBanner.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
                adapter.setIndicatorDot(scaollSize);
            }
            // The click listener reads bannerRes at tap time, so it follows the latest banner
            // list.
            adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
                @Override
                public void clikc(int position) {
                    StartActivityUtil.startActivity(mContext, bannerRes.get(position).getContentType(), bannerRes.get(position).getContentId());
                }
            });
            play();
        }
    }

    /**
     * Width in dp as pixels divided by density plus 0.5, e.g. 1080 px at density 3.0 gives 360.5;
     * a non-positive density is treated as 1.
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 避免除0
        if (density <= 0.0f) {
            density = 1.0f;
        }
        float screenWidthDp = 0;
        // 0.5f是为了四舍五入
        screenWidthDp = (context.getResources().getDisplayMetrics().widthPixels / density + 0.5f);
        return screenWidthDp;
    }

    /**
     * Sets the title for the entry and enables only that entry's dot; errors from missing dot
     * views are swallowed.
     */
    private void setInitialSavedStates(int position) {
        bannerTitle.setText(bannerRes.get(position).getTitle());
        try {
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

    public void play() {
        // Schedules one banner advance 5000 ms from now.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_science;
    }

    /**
     * Collects the three first-load results: what 1 is news, 2 ads, 3 specials. Each sets its flag
     * and stores the list (possibly null), then asks mbArray whether all have arrived.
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

    /**
     * The merge runs only once all three flags are true, whatever order the responses came in.
     */
    private void mbArray() {
        if (newsLoading && adverLoading && specialLoading) {
            setNewsList();
        }
    }

    /**
     * Reset to false on refresh so the next first load waits for all three again.
     */
    boolean newsLoading = false;
    boolean adverLoading = false;
    boolean specialLoading = false;

    ArrayList<Object> newsArray;
    ArrayList<Object> adverArray;
    ArrayList<Object> specialArray;


    /**
     * First-page merge: interleaves ads and specials into newsArray and appends the result to
     * allDate.
     */
    void setNewsList() {
        addAdver(newsArray);
        adapater.notifyDataSetChanged();
    }

    int advercount = 4;
    int specialcount = 3;
    /**
     * Next unused ad and special; they carry over across pages and reset to 0 on refresh.
     */
    int adverIndex = 0;
    int specialIndex = 0;

    /**
     * For each news item, sum is its position in the feed: (pageNum-1)*pageSize, minus 3 after
     * page 1, plus i. A special goes before the item when sum is a non-zero multiple of 3, e.g.
     * page 1, i=3 gives sum 3. Page 2, i=0 gives 10-3+0=7.
     */
    private void addAdver(List<Object> huges) {
        List<Object> temp = new ArrayList<>();
        for (int i = 0; i < huges.size(); i++) {
            if (specialArray != null) {
                if (specialIndex < specialArray.size()) {
                    int j = (pageNum - 1) * pageSize;
                    if (pageNum != 1) {
                        j = j - 3;
                    }
                    int sum = j + i;
                    int itemSpecialIndex = sum;
                    if (itemSpecialIndex != 0 && (itemSpecialIndex % 3) == 0) {
                        if (specialArray != null) {
                            // 热点专题
                            if (specialIndex < specialArray.size()) {
                                temp.add(specialArray.get(specialIndex));
                                specialIndex += 1;
                            }
                        }
                    }
                }
            }
            if (adverArray != null) {
                if (adverIndex < adverArray.size()) {
                    HomeAdverEntity homeAdverEntity = (HomeAdverEntity) adverArray.get(adverIndex);
                    int j = (pageNum - 1) * pageSize;
                    if (pageNum != 1) {
                        j = j - 3;
                    }
                    int sum = j + i;
                    int adverIndex2 = sum;
                    // Only the next ad in order is checked; it goes before the item whose sum
                    // equals its location, and adverIndex then moves on.
                    if (adverIndex2 == homeAdverEntity.getLocation()) {
                        if (adverArray != null) {
                            if (adverIndex < adverArray.size()) {
                                // A type-16 ad becomes an empty-string placeholder only when
                                // CFL_IS_SHOW_ADVER is "1", but it is consumed either way.
                                if (homeAdverEntity.getType() == 16) {
                                    if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                        temp.add("");
                                    }
                                } else {
                                    temp.add(adverArray.get(adverIndex));
                                }
                                adverIndex += 1;
                            }
                        }
                    }
                }
            }
            temp.add(huges.get(i));
        }
        // Rows are built in temp and appended once, so one notifyDataSetChanged after the call
        // covers the whole page.
        allDate.addAll(temp);
    }
}
