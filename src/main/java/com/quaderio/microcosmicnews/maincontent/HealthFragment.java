/*
 * Shows a news feed with an auto-scrolling image banner as the list header and, below it, news
 * items with ads and specials inserted between them. At setup, a banner request and three feed
 * requests (news, ads, specials) all start, and the banner is filled on its own. The first news
 * page is held back until all three feed responses have reached handler1, which then merges them
 * through addAdver into allDate, the list the adapter displays. Later pages from load-more go
 * straight into addAdver, reusing the ad and special cursors left from earlier pages.
 * Pull-to-refresh resets the paging, flags, cursors and lists and starts the whole load again.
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

public class HealthFragment extends BaseFragment {

    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    FrameLayout viewPagerFrame;
    /**
     * Shows the title of the banner page in view, set from bannerRes as pages scroll.
     */
    TextView bannerTitle;//标题
    LinearLayout linearLayout;
    ViewPager mBanner;
    /**
     * Banner records from the last successful banner response, indexed in the same order as mList.
     */
    List<HandHouseRotaEntity> bannerRes;
    /**
     * Last banner page index, which the autoplay runnable keeps incrementing; it is not wrapped,
     * and banner positions are reduced with a modulo by scaollSize wherever they are used as a
     * list index.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, used as the modulo for page positions and as the indicator dot
     * count.
     */
    int scaollSize = 0;
    List<String> mList = new ArrayList<>();
    ViewPagerAdapter adapter;
    NewsAdapater1 adapater;
    /**
     * In this class the handler is used only to post and remove the autoplay runnable with a
     * delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Advances the banner one page; the resulting onPageSelected call schedules the next advance.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /**
     * One-based page of news requested next; it is rolled back when a load-more fails or returns
     * nothing.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter, so adding to it and calling
     * notifyDataSetChanged updates the feed.
     */
    List<Object> allDate = new ArrayList<>();//这是所有的数据
    ArrayList<Object> newsArray;//新闻
    boolean newsLoading = false;//新闻加载了？
    ArrayList<Object> adverArray;//广告
    boolean adverLoading = false;//广告加载了？
    ArrayList<Object> specialArray;//专题
    boolean specialLoading = false;//专题加载了？
    int advercount = 4;
    int specialcount = 3;


    @Override
    protected int setLayout() {
        return R.layout.fragment_heanlth;
    }

    @Override
    protected void setupView() {
        initView();
        initClick();
        getContent();
    }

    /**
     * Cursors into adverArray and specialArray, kept across pages so each ad and special is
     * inserted at most once until a refresh resets them.
     */
    int adverIndex = 0;
    int specialIndex = 0;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Removes any pending autoplay step so it does not run against the banner after the view
        // is gone.
        cancel();
        super.onDestroyView();
    }

    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Positions can exceed the image count, so the modulo maps them back, e.g.
                // position 7 with 3 images gives index 1.
                int i1 = position % scaollSize;
                try {
                    setInitialSavedStates(i1);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Resetting the timer on every selection means each page, swiped or auto, stays up
                // a full 5000 ms.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void initView() {
        // The header is inflated without a parent because the pull-to-refresh list attaches it as
        // its header view.
        View view = View.inflate(mContext, R.layout.local_header, null);
        mBanner = view.findViewById(R.id.banner);
        viewPagerFrame = view.findViewById(R.id.viewPager_frame);
        linearLayout = view.findViewById(R.id.ll_indicator);
        bannerTitle = view.findViewById(R.id.banner_title);
        recyclerView.addHeaderView(view);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);//上拉加载
        recyclerView.displayLastRefreshTime(true);
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each row of allDate is one of several types, so the click target is chosen by
                // type; entries of any other type, such as the placeholder strings addAdver can
                // insert, do nothing.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof HomeAdverEntity) {
                    HomeAdverEntity homeAdverEntity = (HomeAdverEntity) allDate.get(position);
                    // Ads of type 2 open nothing on click.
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
                // Everything is reset before reloading: clearing allDate makes the next news
                // response take the first-page path that waits for ads and specials again, and the
                // flags are cleared so that wait starts fresh.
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
                // Stops autoplay; it resumes when the banner is rebuilt or, on banner failure,
                // from the error handler.
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Bumps the page first so getNews requests it; failure handling in getNews rolls
                // it back.
                pageNum++;
                getNews();
            }
        });
    }


    private void getContent() {
//        获取轮播图

        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> entityNetworkResult) {
                // Ends the refresh indicator as soon as the banner answers, whatever the result.
                RecyclerViewDismiss(recyclerView);
                if (entityNetworkResult.isSuccess()) {
                    bannerRes = entityNetworkResult.getContent();
                    // The URL list is rebuilt in place because the banner adapter was given this
                    // same list instance.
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
                // On a failed refresh the old banner stays, so autoplay is restarted only if one
                // was built before.
                if (adapter != null) {
                    play();
                }
            }
        }, false, ""), "menu_ky_db_lb");
//        广告列表
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber<NetworkResult<HomeAdverEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> entityNetworkResult) {
                if (entityNetworkResult.isSuccess()) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = entityNetworkResult.getContent();
                    // A failed or unsuccessful response still sends message 2 with an empty list,
                    // so the first page is never stuck waiting for ads.
                    handler1.sendMessage(msg);
                } else {
                    handler1.sendMessage(handler1.obtainMessage(2, new ArrayList<Object>()));
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.sendMessage(handler1.obtainMessage(2, new ArrayList<Object>()));
            }
        }, false, ""), 13);
//        专题列表
        NetworkManager.getInstance().findMenuSpecial(new ProgressSubscriber<NetworkResult<SpecialBean>>(mContext, new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
            @Override
            public void onNext(NetworkResult<SpecialBean> entityNetworkResult) {
                if (entityNetworkResult.isSuccess()) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = entityNetworkResult.getContent();
                    handler1.sendMessage(msg);
                } else {
                    // Same as for ads: an empty list with what 3 still marks the specials as
                    // arrived.
                    handler1.sendMessage(handler1.obtainMessage(3, new ArrayList<Object>()));
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.sendMessage(handler1.obtainMessage(3, new ArrayList<Object>()));
            }
        }, false, ""), 13);
        getNews();


    }

    private void getNews() {
        try {
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {

                @Override
                public void onNext(NetworkResult<NewsBean> entityNetworkResult) {
                    RecyclerViewDismiss(recyclerView);
                    if (entityNetworkResult.isSuccess()) {
                        // An empty page means the end of the feed; the page counter is rolled back
                        // so the next load-more asks for the same page.
                        if (entityNetworkResult.getContent().size() == 0) {//没有更多了
                            toastMessage("没有更多数据了");

                            pageNum--;
                        } else {
                            // An empty allDate marks a first page, which must wait in handler1 for
                            // ads and specials; any later page is merged at once with the ads and
                            // specials already held.
                            if (allDate == null || allDate.size() == 0) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = entityNetworkResult.getContent();
                                handler1.sendMessage(msg);
                            } else {
                                List<NewsBean> newses = null;
                                newses = entityNetworkResult.getContent();
                                addAdver((List) newses);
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
                    // Page 1 is never rolled back, so a retry after a failed first load still asks
                    // for page 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }, false, ""), pageNum, pageSize, "13");
        } catch (Exception e) {

            e.printStackTrace();
        }


    }


    private void setBanner(List list) {
        // With no banner images the whole banner frame is hidden and autoplay is not started.
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        }
        viewPagerFrame.setVisibility(View.VISIBLE);
        scaollSize = mList.size();
        // The adapter is built once with mList; on later loads the same list has been refilled, so
        // notifying and resetting the dot count is enough.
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
            public void clikc(int index) {
                // The index from the adapter looks up the matching record in bannerRes to open its
                // content.
                StartActivityUtil.startActivity(mContext, bannerRes.get(index).getContentType(), bannerRes.get(index).getContentId());
            }
        });
        play();
    }

    private void setInitialSavedStates(int position) {
        // Marks only the dot at position as enabled; errors, such as the indicator having fewer
        // children than scaollSize, are swallowed.
        bannerTitle.setText(bannerRes.get(position).getTitle());
        try {
            for (int j = 0; j < scaollSize; j++) {
                if (j == position) {
                    linearLayout.getChildAt(position).setEnabled(true);
                } else {
                    linearLayout.getChildAt(j).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }

    }

    public void play() {
        // Schedules one page advance after 5000 ms.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }


    /**
     * The first page is built only after news, ads and specials have all arrived, in any order.
     * Until then each response is just stored. If the ad or special request fails or returns
     * unsuccessful, it counts as arrived with an empty list.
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

    private void mbArray() {
        // Runs only after the last of the three feed responses has arrived, in whichever order
        // they came.
        if (newsLoading && adverLoading && specialLoading) {
            setNewsList();
        }
    }

    void setNewsList() {
        addAdver(newsArray);
        adapater.notifyDataSetChanged();
    }

    private void addAdver(List<Object> newes) {
        // Builds the inserted rows in a local list and appends them to allDate in one step at the
        // end.
        List newses = new ArrayList();
        for (int i = 0; i < newes.size(); i++) {
            // Specials go before news items whose feed index j is a nonzero multiple of 3: on page
            // 1 with pageSize 10, j runs 0 to 9, so specials come before items 3, 6 and 9.
            if (specialArray != null && specialIndex < specialArray.size()) {
                int j = 0;
                if (pageNum == 1) {
                    j = (pageNum - 1) * pageSize + i;
                } else {
                    // later pages are shifted back by 3
                    j = (pageNum - 1) * pageSize + i - 3;
                }
                // On page 2 j runs 7 to 16, so specials come before the items where j is 9, 12 and
                // 15, for as long as specials remain.
                if ((j != 0) && (j) % 3 == 0) {
                    if (specialArray != null && specialIndex < specialArray.size()) {
                        newses.add(specialArray.get(specialIndex));
                        specialIndex++;
                    }
                }
            }
            // Only the ad at adverIndex is checked, so ads are placed only if they arrive ordered
            // by location; an ad goes before the news item whose j equals its location, after any
            // special for that item.
            if (adverArray != null && adverIndex < adverArray.size()) {
                HomeAdverEntity homeAdverEntity = (HomeAdverEntity) adverArray.get(adverIndex);
                int j = 0;
                if (pageNum == 1) {
                    j = (pageNum - 1) * pageSize + i;
                } else {
                    j = (pageNum - 1) * pageSize + i - 3;
                }
                if (j == homeAdverEntity.getLocation()) {
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // Ads of type 16 are not added themselves: a placeholder String takes
                        // their slot when the show-ad constant equals "1", and otherwise nothing
                        // is added, but the cursor moves on in both cases.
                        if (((HomeAdverEntity) adverArray.get(adverIndex)).getType() == 16) {
                            if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                newses.add("");
                            }
                        } else {
                            newses.add(adverArray.get(adverIndex));
                        }
                        adverIndex++;
                    }
                }
            }
            newses.add(newes.get(i));
        }
        allDate.addAll(newses);
    }


    public static float getScreenWidthDp(Context context) {
        float mydensity = context.getResources().getDisplayMetrics().density;
        // A density of zero or less is treated as 1 to avoid dividing by zero; the 0.5 added to
        // the result rounds the width when a caller truncates it, e.g. 1080 px at density 3.0
        // gives 360.5.
        float myscale = mydensity <= 0 ? 1f : mydensity;
        return context.getResources().getDisplayMetrics().widthPixels / myscale + 0.5f;
    }
}
