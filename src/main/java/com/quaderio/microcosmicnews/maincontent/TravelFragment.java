/*
 * Shows the travel tab: a pull-to-refresh news list whose header holds an auto-playing image
 * banner, with ads and specials mixed into the news. setupView builds the header, wires the
 * listeners, then starts four requests. The banner reply fills mList and goes straight to
 * setBanner. News, ad and special replies go to handler1 as messages 1, 2 and 3, and the first
 * page is merged only once all three have arrived. Later pages are merged as soon as their news
 * arrives, and ads and specials keep being placed from where earlier pages stopped. Banner
 * autoplay posts runnable on handler every 5 seconds; onPause cancels it and onResume restarts it
 * when the banner has images.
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

//旅游
public class TravelFragment extends BaseFragment {
    /**
     * initView adds the banner header to this view, so it must be bound before setupView runs.
     */
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    NewsAdapater1 adapater;
    TextView bannerTitle;
    ViewPager mBanner;
    FrameLayout viewPagerFrame;
    ViewPagerAdapter adapter;
    LinearLayout linearLayout;
    /**
     * Pager position of the banner; runnable increments it and onPageSelected overwrites it with
     * the page actually shown.
     */
    int currentIndex = 0;
    /**
     * Count of banner images; it stays zero until a banner with images arrives, which onResume
     * uses to decide whether to restart autoplay, and it is the modulus that onPageScrolled
     * applies to positions.
     */
    int scaollSize = 0;
    List<String> mList = new ArrayList<>();
    /**
     * Main-thread handler on which runnable is posted for banner autoplay; any message it receives
     * also schedules the next advance.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    List<HandHouseRotaEntity> bannerRes;
    /**
     * Moving the pager fires onPageSelected, which cancels and re-posts this runnable, so each
     * advance schedules the next one 5 seconds later.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /**
     * One-based page of news; failed or empty loads step it back so the next load-more asks for
     * the same page again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Backs the list adapter and holds NewsBean, HomeAdverEntity and SpecialBean items, plus
     * empty-string placeholders for type 16 ads.
     */
    List<Object> allDate = new ArrayList<>();
    /**
     * Each flag is set when its reply reaches handler1, whether it succeeded or failed, and all
     * three are reset on refresh.
     */
    boolean newsLoading = false;
    boolean adverLoading = false;
    boolean specialLoading = false;
    ArrayList<Object> newsArray;
    ArrayList<Object> adverArray;
    ArrayList<Object> specialArray;
    int advercount = 4;
    int specialcount = 3;
    /**
     * Next ad and special to place; they carry over between pages so each item is inserted once,
     * and refresh resets them to 0.
     */
    int adverIndex = 0;
    int specialIndex = 0;

    @Override
    protected void setupView() {
        // initView must come first because initClick attaches a listener to the mBanner that
        // initView creates.
        initView();
        initClick();
        getContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts autoplay only when the banner has images; cancel first so there is only one
        // pending advance.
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

    @Override
    protected int setLayout() {
        return R.layout.fragment_travel;
    }

    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the pager position onto a banner entry, e.g. with 5 images position 7
                // becomes 2.
                position = position % scaollSize;
                try {
                    setInitialSavedStates(position);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping the selected position lets runnable advance from it, and restarting the
                // timer makes a manual swipe delay the next automatic advance by a full 5 seconds.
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
        View inflate = View.inflate(mContext, R.layout.local_header, null);
        mBanner = (ViewPager) inflate.findViewById(R.id.banner);
        viewPagerFrame = inflate.findViewById(R.id.viewPager_frame);
        linearLayout = inflate.findViewById(R.id.ll_indicator);
        bannerTitle = inflate.findViewById(R.id.banner_title);
        recyclerView.addHeaderView(inflate);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager reLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(reLinearLayoutManager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items are dispatched by type; empty-string placeholders match no branch, so
                // tapping them does nothing.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean bean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof HomeAdverEntity) {
                    HomeAdverEntity bean = (HomeAdverEntity) allDate.get(position);
                    // Ads of type 2 open nothing when tapped.
                    if (bean.getType() == 2) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("weburl", bean.getLink_to());
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof SpecialBean) {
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
                // Refresh resets paging, the three arrival flags, the merged list and the
                // placement indices, so the first page again waits for fresh news, ads and
                // specials.
                pageNum = 1;

                newsLoading = false;
                adverLoading = false;
                specialLoading = false;
                allDate.clear();
                // Notifying right away shows the emptied list while the reload runs.
                adapater.notifyDataSetChanged();
                if (adverArray != null) {
                    adverArray.clear();
                }
                if (specialArray != null) {
                    specialArray.clear();
                }
                adverIndex = 0;
                specialIndex = 0;
                // Autoplay stops here; setBanner starts it again when the new banner reply
                // arrives, or OnError does if an adapter already exists.
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Load-more fetches only news; ads and specials from the last full load keep being
                // placed through adverIndex and specialIndex.
                pageNum++;
                getNews();
            }
        });
    }


    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> HandHouseRotaEntityNetworkResult) {
                RecyclerViewDismiss(recyclerView);
                if (HandHouseRotaEntityNetworkResult.isSuccess()) {
                    // The cover image of each banner entry goes into mList in the same order as
                    // bannerRes, so a pager position indexes both lists alike.
                    bannerRes = HandHouseRotaEntityNetworkResult.getContent();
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
                // On failure, autoplay resumes on the banner already shown, if one was ever built.
                if (adapter != null) {
                    play();
                }
            }
        }, false, ""), "menu_wl_db_lb");
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber<NetworkResult<HomeAdverEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> result) {
                if (result.isSuccess()) {
                    // A successful ad reply goes to handler1 as message 2 with its list as obj.
                    Message message = new Message();
                    message.what = 2;
                    message.obj = result.getContent();
                    handler1.sendMessage(message);
                } else {
                    // Failures still send message 2, with no obj, so adverLoading gets set and the
                    // first-page merge is not held back; addAdver then skips ads because
                    // adverArray is null.
                    handler1.sendEmptyMessage(2);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.sendEmptyMessage(2);
            }
        }, false, ""), 5);
        NetworkManager.getInstance().findMenuSpecial(new ProgressSubscriber<NetworkResult<SpecialBean>>(mContext, new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
            @Override
            public void onNext(NetworkResult<SpecialBean> result) {
                if (result.isSuccess()) {
                    // Same pattern as the ads, using message 3 for specials.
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
        }, false, ""), 5);
        // News is requested after the other three, but no request waits for another, so replies
        // can arrive in any order.
        getNews();
    }

    private void getNews() {
        try {
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> result) {
                    RecyclerViewDismiss(recyclerView);
                    if (result.isSuccess()) {
                        // An empty page shows a "no more data" toast and steps pageNum back.
                        if (result.getContent().size() == 0) {
                            toastMessage("没有更多数据了");
                            pageNum--;

                        } else {
                            // A list that already has items means this is a later page or a
                            // repeated load, so it is merged at once; an empty list means the
                            // first page, which goes through handler1 to wait for ads and
                            // specials.
                            if (allDate != null && allDate.size() != 0) {
                                List<NewsBean> list = result.getContent();
                                addAdver((List) list);
                                adapater.notifyDataSetChanged();
                            } else {

                                Message message = new Message();
                                message.what = 1;
                                message.obj = result.getContent();
                                handler1.sendMessage(message);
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
            }, false, ""), pageNum, pageSize, "5");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置banner图
     */
    private void setBanner(List list) {
        // With no images the whole banner frame is hidden and autoplay is not started.
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        }
        viewPagerFrame.setVisibility(View.VISIBLE);
        scaollSize = mList.size();
        // The first banner creates the adapter, which builds the indicator dots inside
        // linearLayout; later loads reuse it and reset the dot count to the new size.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }
        // The click listener reads bannerRes when tapped, so it always uses the latest banner
        // data, and position indexes bannerRes directly.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
                StartActivityUtil.startActivity(mContext, bannerRes.get(position).getContentType(), bannerRes.get(position).getContentId());
            }
        });
        play();
    }

    private void setInitialSavedStates(int index) {
        // index must be below the size of bannerRes; callers reduce it modulo scaollSize, which
        // equals that size because mList is built from bannerRes.
        bannerTitle.setText(bannerRes.get(index).getTitle());
        try {
            // Only the dot at index is enabled, so the enabled state marks the current page.
            for (int i = 0; i < scaollSize; i++) {
                if (i == index) {
                    linearLayout.getChildAt(index).setEnabled(true);

                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }

    public void play() {
        // Schedules one page advance after 5000 ms; most callers cancel first so advances do not
        // stack.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    /**
     * Gathers the news (1), ad (2) and special (3) replies on the main thread; each case stores
     * its list, which is null for a failure message, sets its flag, and then tries to merge.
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
        // The last of the three replies to arrive triggers the merge.
        if (newsLoading && adverLoading && specialLoading) {
            setNewsList();
        }
    }

    void setNewsList() {
        addAdver(newsArray);
        adapater.notifyDataSetChanged();
    }

    /**
     * Before each news item this may insert one special and one ad, based on that item's overall
     * offset index + i, where index is (pageNum - 1) * pageSize, less 3 after page 1. With
     * pageSize 10, page 1 gives offsets 0 to 9, so specials go before items 3, 6 and 9. Page 2
     * gives offsets 7 to 16, so specials go before i = 2, 5 and 8 (offsets 9, 12 and 15).
     */
    private void addAdver(List<Object> news) {
        List data = new ArrayList<>();
        for (int i = 0; i < news.size(); i++) {
            if (specialArray != null && specialIndex < specialArray.size()) {
                //添加专题
                int index = (pageNum - 1) * pageSize;
                if (pageNum != 1) {
                    index = index - 3;
                }
                int b = index + i;
                // Offset 0 is excluded, so a special never comes first on page 1.
                if (b != 0 && b % 3 == 0) {
                    if (specialArray != null && specialIndex < specialArray.size()) {
                        data.add(specialArray.get(specialIndex));
                        specialIndex++;
                    }
                }
            }

            // Only the ad at adverIndex is checked, so ads must be in ascending location order; an
            // ad whose location is already past blocks all later ones.
            if (adverArray != null && adverIndex < adverArray.size()) {

                HomeAdverEntity adverEntity = (HomeAdverEntity) adverArray.get(adverIndex);
                int index = (pageNum - 1) * pageSize;
                if (pageNum != 1) {
                    index = index - 3;
                }
                int n = index + i;
                // An ad with location 4 on page 1 lands just before news item 4.
                if (n == adverEntity.getLocation()) {
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // A type 16 ad becomes an empty-string placeholder only when
                        // CFL_IS_SHOW_ADVER is "1" and is dropped otherwise, but adverIndex
                        // advances either way.
                        if (adverEntity.getType() == 16) {
                            if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                data.add("");
                            }
                        } else {
                            data.add(adverArray.get(adverIndex));
                        }
                        adverIndex++;
                    }
                }
            }
            data.add(news.get(i));

        }
        // The merged page is appended after the existing items in one call, and callers then
        // notify the adapter.
        allDate.addAll(data);
    }

    public static float getScreenWidthDp(Context context) {
        // A density of 0 or below is treated as 1, which also avoids dividing by zero.
        float scaledDensity = context.getResources().getDisplayMetrics().density;
        if (scaledDensity <= 0) {
            scaledDensity = 1;
        }
        // Screen width in dp plus 0.5, e.g. 1080 px at density 3 gives 360.5.
        return context.getResources().getDisplayMetrics().widthPixels / scaledDensity + 0.5f;

    }
}
