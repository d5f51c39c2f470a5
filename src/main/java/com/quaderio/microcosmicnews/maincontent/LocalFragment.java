/*
 * Shows a local news feed: a pull-to-refresh list whose header holds an auto-advancing banner
 * carousel. setupView builds the header and list, wires the banner listener, then getContent fires
 * the banner, advert, specials and first news requests together. Advert, specials and first-page
 * news results are posted to a Handler with codes 2, 3 and 1. Once all three have arrived,
 * addAdver interleaves specials and adverts into the news and appends them to allDate, the list
 * the adapter shows; later pages skip the Handler and merge at once. The banner advances through a
 * Runnable that play posts five seconds ahead and cancel removes, paired up by lifecycle callbacks
 * and page changes.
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

public class LocalFragment extends BaseFragment {
    NewsAdapater1 adapater;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    /**
     * Comes from the hand-inflated header, not from the view binding.
     */
    ViewPager mBannerLocal;
    FrameLayout viewPagerFrame;
    TextView bannerTitle;
    /**
     * Page index the auto-scroll advances from; onPageSelected keeps it in step with manual
     * swipes.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, set in setBanner and used to fold pager positions into the banner
     * range.
     */
    int scaollSize = 0;
    LinearLayout linearLayout;
    ViewPagerAdapter adapter;
    List<String> mList = new ArrayList<>();
    /**
     * Runs runnableLocal on the Looper of the thread that created the fragment; play posts it and
     * cancel removes it.
     */
    private Handler handlerLocal = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    private Runnable runnableLocal = new Runnable() {
        @Override
        public void run() {
            // Moving to the next page fires onPageSelected, which cancels and re-posts this
            // runnable, so the carousel keeps advancing every five seconds without a loop here.
            mBannerLocal.setCurrentItem(++currentIndex);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.fragment_local;
    }

    @Override
    protected void setupView() {
        initView();
        initClick();
        getContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps a resumed fragment from holding two pending advances; play only
        // restarts once setBanner has created the pager adapter.
        cancel();
        if (adapter != null) {
            play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel while the fragment is not in the foreground.
        cancel();
    }

    private int pageNum = 1;
    private int pageSize = 10;
    List<Object> allDate = new ArrayList<>();

    private void initClick() {
        mBannerLocal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Folds the pager position into the banner range to pick the title and indicator
                // dot, e.g. with 3 images position 7 gives 1.
                int i = position % scaollSize;
                try {
                    setInitialSavedStates(i);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Resetting the timer here means a manual swipe also waits the full five seconds
                // before the next automatic advance.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    ArrayList<Object> newsArray;
    ArrayList<Object> adverArray;
    ArrayList<Object> specialArray;
    /**
     * Reset to false on refresh so the next first page waits for fresh results from all three
     * sources.
     */
    boolean newsLoading = false;
    boolean adverLoading = false;
    boolean specialLoading = false;
    int advercount = 4;
    int specialcount = 3;
    /**
     * Next advert and special still to be placed; they carry over across pages, so each is
     * inserted at most once per load, and only onRefresh sets them back to 0.
     */
    int adverIndex = 0;
    int specialIndex = 0;

    /**
     * Messages arrive one at a time on the creating thread's Looper, so the three callbacks update
     * the arrays and flags in turn; what 1 is first-page news, 2 adverts, 3 specials.
     */
    Handler handler = new Handler() {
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
        // The first page is built only after news, adverts and specials have all arrived, so the
        // positions in addAdver see every list. A failed or unsuccessful advert or specials
        // request passes an empty list so the merge still runs.
        if (newsLoading == true && adverLoading == true && specialLoading == true) {
            setNewsList();
        }
    }

    private void initView() {
        // The header is inflated by hand and added to the list, so the banner views are looked up
        // from it.
        View header = View.inflate(mContext, R.layout.local_header, null);
        mBannerLocal = (ViewPager) header.findViewById(R.id.banner);
        viewPagerFrame = header.findViewById(R.id.viewPager_frame);
        linearLayout = header.findViewById(R.id.ll_indicator);
        bannerTitle = header.findViewById(R.id.banner_title);
        recyclerView.addHeaderView(header);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        // The adapter is given allDate itself, so every change to allDate must be followed by
        // notifyDataSetChanged.
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // allDate mixes news, adverts, specials and empty-string placeholders; the click
                // is dispatched by the item's runtime type, and a placeholder matches no branch
                // and opens nothing.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof HomeAdverEntity) {
                    HomeAdverEntity adverEntity = (HomeAdverEntity) allDate.get(position);
                    // Adverts of type 2 open nothing; any other type opens its link in
                    // WebActivity.
                    if (adverEntity.getType() == 2) {

                    } else {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("weburl", adverEntity.getLink_to());
                        intent.putExtra("id", adverEntity.getId());
                        startActivity(intent);
                    }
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
                // A refresh puts the page, wait flags and insertion indices back to their start.
                pageNum = 1;

                newsLoading = false;
                adverLoading = false;
                specialLoading = false;
                adverIndex = 0;
                specialIndex = 0;
                // Emptying allDate makes the next news result take the Handler path again, so the
                // first page waits for fresh adverts and specials.
                allDate.clear();
                adapater.notifyDataSetChanged();
                // Emptying the stored lists leaves nothing from the previous load to insert.
                if (adverArray != null) {
                    adverArray.clear();
                }
                if (specialArray != null) {
                    specialArray.clear();
                }
                // Stops the carousel; the banner request restarts it through setBanner or its
                // error callback.
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses getNews with the next page; its callbacks step pageNum back if
                // that page fails or comes back empty.
                pageNum++;
                getNews();
            }
        });
    }

    /**
     * 获取轮播图
     */
    List<HandHouseRotaEntity> bannerRes;

    /**
     * The banner result is applied on its own, while the advert, specials and first news results
     * meet in the handler.
     */
    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> result) {
                RecyclerViewDismiss(recyclerView);
                if (result.isSuccess()) {
                    bannerRes = result.getContent();
                    // mList is refilled in place because the banner adapter was built on this same
                    // list.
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
                // On failure the banner keeps its old pages, so only the carousel is restarted,
                // and only if an adapter exists.
                if (adapter != null) {
                    play();
                }
            }
        }, false, ""), "menu_tj_db_lb");
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber<NetworkResult<HomeAdverEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> result) {
                if (result.isSuccess()) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = result.getContent();
                    handler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = new ArrayList<Object>();
                    handler.sendMessage(message);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                Message message = new Message();
                message.what = 2;
                message.obj = new ArrayList<Object>();
                handler.sendMessage(message);
            }
        }, false, ""), 2);
        NetworkManager.getInstance().findMenuSpecial(new ProgressSubscriber<NetworkResult<SpecialBean>>(mContext, new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
            @Override
            public void onNext(NetworkResult<SpecialBean> result) {
                if (result.isSuccess()) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = result.getContent();
                    handler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = new ArrayList<Object>();
                    handler.sendMessage(message);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                Message message = new Message();
                message.what = 3;
                message.obj = new ArrayList<Object>();
                handler.sendMessage(message);
            }
        }, false, ""), 2);
        getNews();
    }

    private void getNews() {
        try {
            // Requests page pageNum of pageSize items for type "2".
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> result) {
                    RecyclerViewDismiss(recyclerView);
                    if (result.isSuccess()) {
                        // An empty page means the end of the feed: the toast is shown and pageNum
                        // steps back so the next load-more asks for the same page again.
                        if (result.getContent().size() == 0) {
                            toastMessage("没有更多数据了");
                            pageNum--;

                        } else {
                            // An empty allDate marks the first page after start or refresh, so it
                            // is parked in the handler until adverts and specials arrive; later
                            // pages are merged at once with the lists already held.
                            if (allDate == null || allDate.size() == 0) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = result.getContent();
                                handler.sendMessage(message);
                            } else {
                                List<NewsBean> newsBeans = result.getContent();
                                addAdver((List) newsBeans);
                                adapater.notifyDataSetChanged();
                            }
                        }
                    } else if (pageNum > 1) {
                        // An unsuccessful later page rolls pageNum back; page 1 stays at 1.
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
            }, false, ""), pageNum, pageSize, "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works from mList, the list getContent has just refilled. Empty results hide the whole banner
     * frame. The first non-empty result creates the pager adapter with the indicator layout; later
     * results reuse it and resize the dots to the new count.
     */
    private void setBanner(List list) {
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
        } else {
            viewPagerFrame.setVisibility(View.VISIBLE);
            scaollSize = mList.size();
            if (adapter == null) {
                linearLayout.removeAllViews();
                adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
                mBannerLocal.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
                adapter.setIndicatorDot(scaollSize);
            }
            adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
                @Override
                public void clikc(int position) {
                    // The clicked position indexes bannerRes, which is in the same order as mList.
                    StartActivityUtil.startActivity(mContext, bannerRes.get(position).getContentType(), bannerRes.get(position).getContentId());
                }
            });
            // Starts the five-second advance once pages exist.
            play();
        }
    }

    /**
     * Shows the title of banner item position and enables only that item's indicator dot,
     * disabling the rest; position must be within bannerRes.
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

    /**
     * Posts one advance five seconds ahead; each call without cancel queues another.
     */
    public void play() {
        handlerLocal.postDelayed(runnableLocal, 5000);
    }

    /**
     * Removes every pending post of runnableLocal.
     */
    public void cancel() {
        handlerLocal.removeCallbacks(runnableLocal);
    }

    /**
     * Builds the first page from the news the handler stored, then redraws the list.
     */
    void setNewsList() {
        addAdver(newsArray);
        adapater.notifyDataSetChanged();
    }

    private void addAdver(List<Object> allNewsArray) {
        List<Object> xinengArray = new ArrayList<>();

        for (int i = 0; i < allNewsArray.size(); i++) {
            if (specialArray != null && specialIndex < specialArray.size()) {
                // location is the item's position in the whole news feed, shifted back by 3 after
                // the first page. With pageSize 10: page 1, i 3 gives 3; page 2, i 2 gives 2 + 10
                // - 3 = 9.
                int location = i + ((pageNum - 1) * pageSize);
                if (pageNum != 1) {
                    location = location - 3;
                }
                // A special goes in front of each news item whose location is a non-zero multiple
                // of 3, one per slot, until the list runs out; on page 1 that is before items 3, 6
                // and 9.
                if (location != 0 && location % 3 == 0) {
                    if (specialArray != null && specialIndex < specialArray.size()) {
                        xinengArray.add(specialArray.get(specialIndex));
                        specialIndex++;
                    }
                }
            }
            if (adverArray != null && adverIndex < adverArray.size()) {

                // Only the advert at adverIndex is compared, so adverts are placed in list order
                // and one whose location never comes up holds back all those after it.
                HomeAdverEntity homeAdverEntity = (HomeAdverEntity) adverArray.get(adverIndex);
                int location = i + ((pageNum - 1) * pageSize);
                if (pageNum != 1) {
                    location = location - 3;
                }
                if (location == homeAdverEntity.getLocation()) {
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // Type 16 adverts become an empty-string placeholder only when
                        // CFL_IS_SHOW_ADVER is "1", else nothing is inserted; either way
                        // adverIndex moves on.
                        if (homeAdverEntity.getType() == 16) {
                            if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                xinengArray.add("");
                            }
                        } else {
                            xinengArray.add(adverArray.get(adverIndex));
                        }
                        adverIndex++;
                    }
                }
            }
            // Within one slot the order is special, then advert, then the news item.
            xinengArray.add(allNewsArray.get(i));
        }
        // Items are appended so earlier pages keep their places; callers notify the adapter
        // afterwards.
        allDate.addAll(xinengArray);
    }

    /**
     * Screen width in dp: width in pixels over density, plus 0.5, returned as a float. For example
     * 1080 pixels at density 3 gives 360.5. A density of zero or less is treated as 1.
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1f;
        }
        return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
    }

}
