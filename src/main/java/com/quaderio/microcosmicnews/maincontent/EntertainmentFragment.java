/*
 * Shows a news feed under a header with an auto-rotating image banner, loading banner images,
 * adverts, specials and a news page through parallel requests. Adverts and specials reach handler1
 * as messages, or set their flags directly on failure; only when news, adverts and specials are
 * all flagged does mbArray merge the first page, while later pages are merged directly by
 * addAdver. The banner advances by posting runnable on handler after five seconds, and each page
 * selection cancels and reposts it, so at most one advance is pending. cancel runs when the view
 * is destroyed. Pull to refresh resets paging, flags, merge indices and data before requesting
 * everything again.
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

public class EntertainmentFragment extends BaseFragment {
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;

    /**
     * Banner pager adapter. setBanner creates it once and reuses it with notifyDataSetChanged on
     * later loads. A non-null value also tells the banner error callback that an earlier banner
     * can resume rotating.
     */
    ViewPagerAdapter adapter;
    /**
     * Feed adapter over allDate, which mixes NewsBean, HomeAdverEntity and SpecialBean items with
     * empty-string entries.
     */
    NewsAdapater1 adapater;
    ViewPager mBanner;
    TextView bannerTitle;
    FrameLayout viewPagerFrame;
    LinearLayout linearLayout;
    /**
     * Raw pager position, which keeps growing as the banner auto-advances; onPageSelected keeps it
     * in step with manual swipes.
     */
    int currentIndex = 0;
    /**
     * Number of banner images. Pager positions are reduced modulo this to pick the title and
     * indicator dot; for example, raw position 7 with 3 images shows image index 1.
     */
    int scaollSize = 0;
    List<String> mList = new ArrayList<>();
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            play();
        }
    };
    /**
     * Moves the banner one page. It does not repost itself: the move triggers onPageSelected,
     * which schedules the next advance.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentIndex++;
            mBanner.setCurrentItem(currentIndex);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.fragment_entertainment;
    }

    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Mixed rows shown by the feed. addAdver only appends to it, and onRefresh is the only place
     * it is emptied.
     */
    List<Object> allDate = new ArrayList<>();

    @Override
    protected void setupView() {
        initView();
        initClick();
        // Order matters: initView creates mBanner, which initClick and the banner callbacks use.
        getContent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Drops the pending banner advance so runnable does not reach mBanner after the view is
        // gone.
        cancel();
        super.onDestroyView();
    }

    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int newPos = position % scaollSize;
                // Exceptions from the title or dot lookup are swallowed here.
                try {
                    setInitialSavedStates(newPos);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Cancelling first drops any pending advance, so a swipe restarts the full
                // five-second delay instead of queuing a second advance.
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        View view1 = View.inflate(mContext, R.layout.local_header, null);

        mBanner = view1.findViewById(R.id.banner);
        viewPagerFrame = view1.findViewById(R.id.viewPager_frame);
        linearLayout = view1.findViewById(R.id.ll_indicator);
        bannerTitle = view1.findViewById(R.id.banner_title);
        // The banner header is added to the refreshable list, so it scrolls with the feed.
        recyclerView.addHeaderView(view1);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position is used as an index into allDate. Each entry type opens its own screen;
                // other entries, such as the empty strings addAdver can insert, do nothing.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof HomeAdverEntity) {
                    HomeAdverEntity newsBean = (HomeAdverEntity) allDate.get(position);
                    // Adverts of type 2 open nothing; every other advert type opens its link in
                    // WebActivity.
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
                // Resets everything addAdver depends on: the page number, the three readiness
                // flags, the collected adverts and specials, and both insertion indices. This way
                // the new first page is merged from scratch.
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
                // Rotation stays stopped until the new banner load, or its error callback, calls
                // play again.
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Rolled back in getNews when the page is empty, unsuccessful or fails.
                pageNum++;
                getNews();
            }
        });
    }

    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> bannerEntityNetworkResult) {
                RecyclerViewDismiss(recyclerView);
                if (bannerEntityNetworkResult.isSuccess()) {
                    // bannerRes is kept so page titles and banner clicks can map an image index
                    // back to its entry.
                    bannerRes = bannerEntityNetworkResult.getContent();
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
                // adapter is only set after an earlier successful banner load, so that banner
                // resumes rotating.
                if (adapter != null) {
                    play();
                }
            }
        }, false, ""), "26");
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> result) {
                // Success is handed to handler1 with code 2. Failure still sets adverLoading, so
                // the first page is not held back waiting for adverts that will not come.
                if (result.isSuccess()) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = result.getContent();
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
        }, false, ""), 6);
        NetworkManager.getInstance().findMenuSpecial(new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
            @Override
            public void onNext(NetworkResult<SpecialBean> result) {
                // Same as adverts, with code 3 and specialLoading.
                if (result.isSuccess()) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = result.getContent();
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
        }, false, ""), 6);

        // News is requested alongside the other three calls, and their replies can arrive in any
        // order.
        getNews();
    }

    private void getNews() {
        try {
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> result) {
                    RecyclerViewDismiss(recyclerView);
                    if (result.isSuccess()) {
                        if (result.getContent().size() != 0) {
                            // While allDate is empty, the page waits in handler1 for adverts and
                            // specials. Once the feed has rows, later pages are merged at once
                            // with whatever adverts and specials remain.
                            if (allDate == null || allDate.size() == 0) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result.getContent();
                                handler1.sendMessage(msg);
                            } else {
                                List<NewsBean> res = result.getContent();
                                addAdver((List) res);
                                adapater.notifyDataSetChanged();
                            }
                        } else {
                            toastMessage("没有更多数据了");
                            // The requested page number is given back, so the next load-more asks
                            // for it again.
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
            }, false, ""), pageNum, pageSize, "6");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBanner(List<String> mList) {
        // With no images, the whole banner frame is hidden and rotation is not started.
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        }
        viewPagerFrame.setVisibility(View.VISIBLE);
        scaollSize = mList.size();
        // Indicator dots are built into linearLayout only when the adapter is created; later loads
        // reset the dot count through setIndicatorDot.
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
            public void clikc(int i) {
                // i is an index into bannerRes; its content type and id choose what
                // StartActivityUtil opens.
                StartActivityUtil.startActivity(mContext, bannerRes.get(i).getContentType(), bannerRes.get(i).getContentId());
            }
        });
        play();
    }

    private void setInitialSavedStates(int currentPosition) {
        // currentPosition must be a bannerRes index, which is why callers reduce the raw pager
        // position modulo scaollSize.
        bannerTitle.setText(bannerRes.get(currentPosition).getTitle()); // 设置当前标题
        // Only the dot at currentPosition is enabled. Lookups beyond the children of linearLayout
        // throw and are swallowed.
        try {
            for (int i = 0; i < scaollSize; i++) {
                if (i == currentPosition)
                    linearLayout.getChildAt(currentPosition).setEnabled(true);
                else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {
        }
    }

    public void play() {    //启动延迟
        // Five-second delay before runnable advances the banner.
        handler.postDelayed(runnable, 5000 * 1);
    }

    public void cancel() {
        // Removes every pending post of runnable from handler.
        handler.removeCallbacks(runnable);
    }

    /**
     * First news page, the advert list (HomeAdverEntity items) and the special list, all delivered
     * through handler1. addAdver consumes adverts and specials in order, using adverIndex and
     * specialIndex.
     */
    ArrayList<Object> newsArray;
    ArrayList<Object> adverArray;
    ArrayList<Object> specialArray;
    /**
     * Each flag is set when its request succeeds or fails, and only onRefresh clears them.
     */
    boolean newsLoading = false, adverLoading = false, specialLoading = false;
    List<HandHouseRotaEntity> bannerRes;

    /**
     * The first page is shown only after news, adverts and specials have all arrived. A failed or
     * unsuccessful advert or special request sets its flag without data.
     */
    private void mbArray() {
        if (newsLoading && adverLoading && specialLoading) {
            setNewsList();
        }
    }

    /**
     * Merges the held first news page into allDate, interleaving adverts and specials.
     */
    void setNewsList() {
        addAdver(newsArray);
        adapater.notifyDataSetChanged();
    }

    int advercount = 4, specialcount = 3, adverIndex = 0, specialIndex = 0;
    /**
     * Collects first-load results by code: 1 for news, 2 for adverts, 3 for specials. Each case
     * stores its list, sets its flag and checks whether all three are ready.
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
     * Builds the merged rows for one page of news and appends them to allDate. realLocation is the
     * page's feed offset: 0 on page 1, then (pageNum - 1) * pageSize - 3, so page 2 starts at 7.
     * While specials remain, one goes before each news item whose offset is a non-zero multiple of
     * 3. With pageSize 10, page 1 gets them before items 3, 6 and 9, and page 2 before items 2, 5
     * and 8 (offsets 9, 12, 15).
     */
    private void addAdver(List<Object> nres) {
        List<Object> res = new ArrayList<Object>();
        for (int i = 0; i < nres.size(); i++) {
            if (specialArray != null && specialIndex < specialArray.size()) {
                int realLocation = 0;
                if (pageNum == 1) {
                    realLocation = (pageNum - 1) * pageSize;
                } else {
                    realLocation = (pageNum - 1) * pageSize - 3;
                }
                if ((realLocation + i) != 0 && (realLocation + i) % 3 == 0) {
                    if (specialArray != null && specialIndex < specialArray.size()) {
                        res.add(specialArray.get(specialIndex));
                        specialIndex++;
                    }
                }
            }
            // Only the next advert is compared, so adverts must arrive ordered by location. An
            // advert goes before the news item whose offset equals its location; for example,
            // location 4 lands before page-1 item 4.
            if (adverArray != null && adverIndex < adverArray.size()) {
                HomeAdverEntity entity = (HomeAdverEntity) adverArray.get(adverIndex);
                int realLocation = 0;
                if (pageNum == 1) {
                    realLocation = (pageNum - 1) * pageSize;
                } else {
                    realLocation = (pageNum - 1) * pageSize - 3;
                }
                if ((realLocation + i) == entity.getLocation()) {
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // A type 16 advert becomes an empty-string entry only when
                        // CFL_IS_SHOW_ADVER is "1", and is otherwise dropped. Either way,
                        // adverIndex moves past it.
                        if (entity.getType() == 16) {
                            if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                res.add("");
                            }
                        } else {
                            res.add(adverArray.get(adverIndex));
                        }
                        adverIndex++;
                    }
                }
            }
            // The news item always follows any special and advert inserted for it.
            res.add(nres.get(i));
        }
        allDate.addAll(res);
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1f;
        }
        // Width in pixels divided by density, plus 0.5; for example, 1080 pixels at density 3
        // gives 360.5. A non-positive density is treated as 1, so the division stays defined.
        return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
    }
}
