/*
 * Shows a news feed with an auto-rotating banner header and a pull-to-refresh list that mixes news
 * items with adverts and special topics. setupView builds the header and list, hooks the banner
 * page listener, then getContent starts four requests: banner images, adverts, specials and the
 * first news page. Advert, special and first-page news results reach handler1 as messages 2, 3 and
 * 1; each sets a flag, and only when all three are set does addAdver merge them into allDate,
 * while later pages skip that gate. Banner autoplay is a runnable posted on handler with a
 * 5-second delay, rescheduled on each page selection and removed on refresh and view destruction.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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

public class ViewpointFragment extends BaseFragment {

    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;

    @Override
    protected int setLayout() {
        return R.layout.fragment_viewpoint;
    }

    @Override
    protected void setupView() {
        // initView must run first: it assigns mBanner, which initClick uses, and creates adapater,
        // which getContent's callbacks notify.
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
        super.onDestroyView();
        // Removes the pending autoplay runnable so it no longer calls setCurrentItem on the banner
        // once the view is destroyed.
        cancel();
    }

    /**
     * Raw pager position of the selected page, not reduced modulo the banner count; the autoplay
     * runnable increments it.
     */
    int currentIndex = 0;

    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Maps the pager position to a banner index, e.g. position 7 with 3 banners gives
                // 1; scaollSize is set by setBanner.
                int Index = i % scaollSize;
                try {
                    setInitialSavedStates(Index);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                // Cancelling before play resets the 5-second delay, so a manual swipe postpones
                // the next automatic advance.
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    ViewPager mBanner;
    FrameLayout viewPagerFrame;
    LinearLayout linearLayout;
    TextView bannerTitle;
    /**
     * Number of banner images, set in setBanner; used as the modulus for page positions and as the
     * number of indicator dots.
     */
    int scaollSize = 0;

    List<String> mList = new ArrayList<>();

    private void initView() {
        View headerView = View.inflate(mContext, R.layout.local_header, null);
        mBanner = headerView.findViewById(R.id.banner);
        viewPagerFrame = headerView.findViewById(R.id.viewPager_frame);
        linearLayout = headerView.findViewById(R.id.ll_indicator);
        bannerTitle = headerView.findViewById(R.id.banner_title);
        recyclerView.addHeaderView(headerView);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        // 设置上拉加载更多是否可以使用
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        // allDate holds NewsBean, HomeAdverEntity, SpecialBean and empty-string placeholder
        // entries in display order; the code mutates it and then calls notifyDataSetChanged.
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item type picks the target: news opens the details screen by id, adverts open a
                // web page with their link unless their type is 2, specials open the special
                // screen; string placeholders match no branch and do nothing.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof HomeAdverEntity) {
                    HomeAdverEntity adverEntity = (HomeAdverEntity) allDate.get(position);
                    if (adverEntity.getType() == 2) return;
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("weburl", adverEntity.getLink_to());
                    intent.putExtra("id", adverEntity.getId());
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
                // Resets every piece of merge state (page, the three arrival flags, the feed,
                // advert and special lists and their cursors) so getContent runs the three-way
                // gate from scratch; a stale adverIndex would skip adverts on the new first page.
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
                // Stops autoplay; setBanner or the banner error callback starts it again.
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Advances the page before requesting; getNews steps it back if the page is empty
                // or the request fails.
                pageNum += 1;
                getNews();
            }
        });
    }

    List<HandHouseRotaEntity> bannerRes;

    private void getContent() {
        ProgressSubscriber subscriber = new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> data) {
                RecyclerViewDismiss(recyclerView);
                if (data.isSuccess()) {
                    // bannerRes is kept alongside mList because the banner click callback and
                    // setInitialSavedStates index into it by the same position.
                    bannerRes = data.getContent();
                    mList.clear();
                    for (int a = 0; a < bannerRes.size(); a++) {
                        mList.add(bannerRes.get(a).getCoverImg());
                    }
                    setBanner(mList);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable t) {
                RecyclerViewDismiss(recyclerView);
                // On failure the old banner images stay; autoplay, cancelled on refresh, is
                // restarted only if a banner adapter already exists.
                if (adapter != null) {
                    play();
                }
            }
        }, false, "");
        NetworkManager.getInstance().getHandHouseRota(subscriber, "25");
        ProgressSubscriber subscriberadver = new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> data) {
                if (data.isSuccess()) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = data.getContent();
                    // Results go through handler1 so the three feeds are combined in one place via
                    // the flags, whatever order they arrive in.
                    handler1.sendMessage(msg);
                } else {
                    // An unsuccessful response still sends message 2 with no obj, which leaves
                    // adverArray null but marks adverts as loaded, so the news list is not held
                    // back; specials do the same with message 3.
                    handler1.sendEmptyMessage(2);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable t) {
                handler1.sendEmptyMessage(2);
            }
        }, false, "");
        NetworkManager.getInstance().findHomeAdver(subscriberadver, 3);
        ProgressSubscriber subscriberspecial = new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
            @Override
            public void onNext(NetworkResult<SpecialBean> data) {
                if (data.isSuccess()) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = data.getContent();
                    handler1.sendMessage(msg);
                } else {
                    handler1.sendEmptyMessage(3);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable t) {
                handler1.sendEmptyMessage(3);
            }
        }, false, "");
        NetworkManager.getInstance().findMenuSpecial(subscriberspecial, 3);
        getNews();
    }

    private void getNews() {
        try {
            ProgressSubscriber subscriberNews = new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> data) {
                    RecyclerViewDismiss(recyclerView);
                    if (data.isSuccess()) {
                        // An empty page means the end of the feed: pageNum is stepped back so the
                        // next load-more asks for the same page again.
                        if (data.getContent().size() == 0) {
                            toastMessage("没有更多数据了");
                            pageNum--;
                        } else {
                            // An empty feed means this is the first page, so it joins the gate as
                            // message 1 and waits for adverts and specials; otherwise those are
                            // already known and the page is merged at once.
                            if (allDate == null || allDate.size() == 0) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = data.getContent();
                                handler1.sendMessage(msg);
                            } else {
                                List<NewsBean> newsBeans = data.getContent();
                                addAdver((List) newsBeans);
                                adapater.notifyDataSetChanged();

                            }
                        }
                    } else if (pageNum > 1) {
                        // After a failed later page, step back so the next load-more requests the
                        // same page again.
                        pageNum--;
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable t) {
                    RecyclerViewDismiss(recyclerView);
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }, false, "");
            NetworkManager.getInstance().findTypeNews(subscriberNews, pageNum, pageSize, "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBanner(List list) {
        // Reads mList, not its parameter; with no images the whole banner frame is hidden and
        // autoplay is not started.
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        } else {
            viewPagerFrame.setVisibility(View.VISIBLE);
        }
        scaollSize = mList.size();
        // The adapter and indicator dots are set up once, and setIndicatorDot is called only here;
        // later loads only notify the existing adapter.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
            adapter.setIndicatorDot(scaollSize);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
                // The banner position indexes bannerRes, whose order matches mList because mList
                // was built from it.
                StartActivityUtil.startActivity(mContext, bannerRes.get(position).getContentType(), bannerRes.get(position).getContentId());

            }
        });
        play();
    }

    // Shows the banner title and highlights the indicator dot of the current page
    private void setInitialSavedStates(int Index) {
        // The title comes from bannerRes at the same index as the dot; the loop enables one
        // indicator child and disables the rest, and any exception, such as fewer children than
        // scaollSize, is swallowed.
        bannerTitle.setText(bannerRes.get(Index).getTitle());
        try {
            for (int a = 0; a < scaollSize; a++) {
                if (a == Index) {
                    linearLayout.getChildAt(Index).setEnabled(true);
                } else {
                    linearLayout.getChildAt(a).setEnabled(false);
                }
            }
        } catch (Exception e) {
        }
    }

    ViewPagerAdapter adapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Setting the next page fires onPageSelected, which cancels and calls play again, so
            // each advance schedules the next one.
            mBanner.setCurrentItem(++currentIndex);
        }
    };

    public void play() {
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        // removeCallbacks drops every pending post of runnable on this handler.
        handler.removeCallbacks(runnable);
    }

    NewsAdapater1 adapater;

    /**
     * One-based page of news last requested; pageSize is also used in addAdver's position formula.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    List<Object> allDate = new ArrayList<>();
    ArrayList<Object> newsArray;
    ArrayList<Object> adverArray;
    ArrayList<Object> specialArray;
    /**
     * Arrival flags for the three initial feeds, set by handler1 and reset on refresh.
     */
    boolean newsLoading = false;
    boolean adverLoading = false;
    boolean specialLoading = false;

    private void mbArray() {
        // The merge runs only after all three feeds have arrived, in any order.
        if (newsLoading && adverLoading && specialLoading) {
            setNewsList();
        }
    }

    int advercount = 4;
    int specialcount = 3;

    void setNewsList() {
        addAdver(newsArray);
        adapater.notifyDataSetChanged();
    }

    int adverIndex = 0;
    int specialIndex = 0;

    /**
     * Builds a new list for one page of news, inserting specials and adverts before news items by
     * feed position, then appends it to allDate. Position is a on page 1, otherwise
     * pageSize*(pageNum-1) - 3 + a; with pageSize 10, page 2 starts at 7 and page 3 at 17.
     */
    private void addAdver(List<Object> newsBeans) {
        List newsbeans = new ArrayList();
        for (int a = 0; a < newsBeans.size(); a++) {
            if (specialArray != null && specialIndex < specialArray.size()) {
                int currentLocation = ((pageNum == 1) ? 0 : pageSize * (pageNum - 1) - 3) + a;
                // A special goes before the item at each nonzero position divisible by 3, e.g.
                // page 1 positions 3, 6 and 9, taking specialArray entries in order until none
                // remain.
                if (!(currentLocation == 0) && currentLocation % 3 == 0) {
                    if (specialArray != null && specialIndex < specialArray.size()) {
                        newsbeans.add(specialArray.get(specialIndex));
                        specialIndex += 1;
                    }
                }
            }
            if (adverArray != null && adverIndex < adverArray.size()) {
                // Only the next unused advert is checked, so adverArray must be ordered by
                // location ascending, at most one advert lands per position, and a location
                // already passed blocks every later advert.
                HomeAdverEntity adverBean = (HomeAdverEntity) adverArray.get(adverIndex);
                int currentLocation = ((pageNum == 1) ? 0 : pageSize * (pageNum - 1) - 3) + a;
                if (currentLocation == adverBean.getLocation()) {
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // Type 16 adverts become an empty-string placeholder only when
                        // CFL_IS_SHOW_ADVER is "1", otherwise nothing is inserted; either way
                        // adverIndex advances.
                        if (adverBean.getType() == 16) {
                            if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                newsbeans.add("");
                            }
                        } else {
                            newsbeans.add(adverArray.get(adverIndex));
                        }
                        adverIndex += 1;
                    }
                }
            }
            // The news item always follows any special or advert inserted for its position.
            newsbeans.add(newsBeans.get(a));
        }
        allDate.addAll(newsbeans);
    }


    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    newsLoading = true;
                    // The cast expects the content list to be an ArrayList; an empty message sets
                    // the field to null, which addAdver treats as no entries.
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

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        // A non-positive density is treated as 1 so the division still gives a width.
        if (density <= 0f) {
            density = 1.0f;
        }
        // Adds 0.5 but returns a float without truncating, e.g. 1080 px at density 3.0 gives
        // 360.5.
        float widthDp = (dm.widthPixels / density) + 0.5f;
        return widthDp;
    }
}
