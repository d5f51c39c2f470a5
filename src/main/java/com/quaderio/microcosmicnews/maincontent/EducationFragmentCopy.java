/*
 * Shows a pull-to-refresh news list with an auto-advancing banner carousel in its header, and
 * mixes adverts and specials in among the news items. setupView builds the views, and getContent
 * then starts the banner, advert, special and news requests. The banner result fills mList and
 * starts the carousel, which handler and runnable advance every five seconds. Advert, special and
 * first-page news results go to handler1, whose flags hold the first page back until all three
 * have arrived; addAdver then merges them into allDate, the list the adapter renders. Later pages
 * are merged at once, and a refresh or an RxBus string event calls reload to reset state and fetch
 * again.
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
import com.quaderio.microcosmicnews.publicactivity.SelectCityActivity;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class EducationFragmentCopy extends BaseFragment {

    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;

    @BindView(R.id.tvCity)
    LinearLayout tvCity;


    /**
     * Serves as the carousel timer: play() posts runnable on it with a five-second delay, and
     * cancel() removes it. Any message sent to it also restarts that timer through handleMessage.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            play();
        }
    };


    /**
     * Advances the banner one page. The page change then reaches onPageSelected, which cancels and
     * re-posts this runnable, so a single run keeps the carousel cycling.
     */
    private Runnable runnable = new Runnable() {

        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    TextView bannerTitle;
    FrameLayout viewPagerFrame;
    LinearLayout linearLayout;
    ViewPager mBanner;
    /**
     * Last selected pager position. It only grows, and onPageScrolled maps it onto a banner entry
     * with modulo scaollSize.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, set by setBanner. It is used as that modulus and as the dot count.
     */
    int scaollSize = 0;
    /**
     * Banner image values handed to ViewPagerAdapter. The list is cleared and refilled in place,
     * in the same order as bannerRes, so a page index picks the matching entry.
     */
    List<String> mList = new ArrayList<>();
    List<HandHouseRotaEntity> bannerRes;
    ViewPagerAdapter adapter;

    /**
     * Page requested by getNews, starting at 1. Load-more raises it first, and getNews lowers it
     * again when the page is empty or the request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    NewsAdapater1 adapater;
    /**
     * Backing list of the news adapter. It holds NewsBean, HomeAdverEntity, SpecialBean and
     * possibly empty-string items, in display order. The adapter keeps this same instance, so the
     * list is only changed in place, and each change must be followed by notifyDataSetChanged.
     */
    List<Object> allDate = new ArrayList<>();
    /**
     * Lists received through handler1 for the first news page, the adverts and the specials.
     * addAdver reads the adverts and specials for every page.
     */
    ArrayList<Object> newsArray;
    ArrayList<Object> adverArray;
    ArrayList<Object> specialArray;
    /**
     * Join flags: the first page is shown only after news, adverts and specials have all arrived.
     * A failed or unsuccessful advert or special request sets its flag with an empty list.
     */
    boolean newsLoading = false;
    boolean adverLoading = false;
    boolean specialLoading = false;
    int advercount = 4;
    int specialcount = 3;
    /**
     * Next advert and next special to insert. They carry over between pages so each one is
     * inserted once, and only reload sets them back to zero.
     */
    int adverIndex = 0;
    int specialIndex = 0;

    /**
     * initView must run before initClick because it creates mBanner. getContent comes last, since
     * its callbacks use the views and adapters built here.
     */
    @Override
    protected void setupView() {
        RxBus.getDefault().register(this);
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
        // Removes the pending banner step so runnable does not touch the pager after its view is
        // gone.
        cancel();
        super.onDestroyView();
    }

    private void initClick() {

        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The pager position keeps growing, so it is folded into a banner index; with 3
                // images, position 7 gives entry 1.
                position = position % scaollSize;
                try {
                    setInitialSavedStates(position);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Any selection, by swipe or by runnable, resets the timer. cancel() comes first
                // so only one step is pending, then the next step is scheduled five seconds out.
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
        tvCity.setVisibility(View.GONE);
        // The banner, its title and its dot row live in a separate header layout, which is added
        // to the list as a header view.
        View header = View.inflate(mContext, R.layout.local_header, null);
        mBanner = header.findViewById(R.id.banner);
        viewPagerFrame = (FrameLayout) header.findViewById(R.id.viewPager_frame);
        linearLayout = (LinearLayout) header.findViewById(R.id.ll_indicator);
        bannerTitle = (TextView) header.findViewById(R.id.banner_title);
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        recyclerView.addHeaderView(header);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        // The adapter is given allDate itself, so changes to that list appear after a notify.
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager layoutManage = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManage);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes allDate, and the item's class picks the screen to open. An
                // empty-string item matches no branch, so tapping it does nothing.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean bean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof HomeAdverEntity) {
                    HomeAdverEntity bean = (HomeAdverEntity) allDate.get(position);
                    // Adverts of type 2 open nothing when tapped.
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
                // A refresh restarts from page 1 and drops all cached results.
                reload();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request; getNews steps it back if nothing
                // new arrives.
                pageNum++;
                getNews();
            }
        });
    }

    /**
     * Starts the four loads together. The banner is handled as soon as it arrives. The advert and
     * special requests post a message to handler1 whether they succeed, come back unsuccessful or
     * fail, sending an empty list in the last two cases, so the first-page join in mbArray can
     * still complete.
     */
    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext,
                new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HandHouseRotaEntity> response) {
                        // Ends the pull-to-refresh spinner whatever the result.
                        RecyclerViewDismiss(recyclerView);
                        if (response.isSuccess()) {
                            bannerRes = response.getContent();
                            mList.clear();
                            // Builds mList from bannerRes in order, so banner page i matches
                            // bannerRes entry i for titles and clicks.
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
                // reload cancelled the carousel, so after a failure it restarts only if a banner
                // was built before.
                if (adapter != null) {
                    play();
                }
            }
        }, false, ""), "menu_gy_db_lb");

        //广告
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber<NetworkResult<HomeAdverEntity>>(mContext,
                new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HomeAdverEntity> response) {
                        if (response.isSuccess()) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = response.getContent();
                            // handler1 casts obj to ArrayList<Object>, so the content list is
                            // passed on as it came.
                            handler1.sendMessage(message);
                        } else {
                            handler1.obtainMessage(2, new ArrayList<Object>()).sendToTarget();
                        }
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.obtainMessage(2, new ArrayList<Object>()).sendToTarget();
            }
        }, false, ""), 17);
        NetworkManager.getInstance().findMenuSpecial(new ProgressSubscriber<NetworkResult<SpecialBean>>(mContext,
                new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
                    @Override
                    public void onNext(NetworkResult<SpecialBean> response) {
                        if (response.isSuccess()) {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = response.getContent();
                            handler1.sendMessage(message);
                        } else {
                            handler1.obtainMessage(3, new ArrayList<Object>()).sendToTarget();
                        }
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.obtainMessage(3, new ArrayList<Object>()).sendToTarget();
            }
        }, false, ""), 17);

        getNews();
    }

    /**
     * Requests page pageNum, with pageSize items per page.
     */
    private void getNews() {
        try {
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext,
                    new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                        @Override
                        public void onNext(NetworkResult<NewsBean> response) {
                            RecyclerViewDismiss(recyclerView);
                            if (response.isSuccess()) {
                                // An empty page ends paging: a toast is shown and pageNum steps
                                // back, so the next load-more asks for the same page again.
                                if (response.getContent().size() == 0) {
                                    toastMessage("没有更多数据了");
                                    pageNum--;
                                } else {
                                    // With nothing shown yet, this is the first page, and it waits
                                    // in handler1 for the adverts and specials. Later pages are
                                    // merged right away with whatever adverts and specials are
                                    // already held.
                                    if (allDate == null || allDate.size() == 0) {
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = response.getContent();
                                        handler1.sendMessage(message);
                                    } else {
                                        List<NewsBean> s = response.getContent();
                                        addAdver((List) s);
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
            }, false, ""), pageNum, pageSize, "17");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works from mList rather than from its argument. An empty list hides the banner frame. The
     * first call creates the pager adapter, and later calls refresh it and reset the dot count.
     * The click listener is set again each time, and play() starts the carousel.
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
            public void clikc(int index) {
                // The clicked page index selects the matching bannerRes entry, whose content type
                // and id choose the screen to open.
                StartActivityUtil.startActivity(mContext, bannerRes.get(index).getContentType(), bannerRes.get(index).getContentId());
            }
        });
        play();
    }

    /**
     * Shows the title of banner entry position and enables only its dot; with 3 dots and position
     * 1, dot 1 is enabled and dots 0 and 2 are disabled.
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
        // Schedules a single step in 5000 ms; calling it again before cancel() queues a second
        // step.
        handler.postDelayed(runnable, 5000);//5秒后执行run方法
    }

    public void cancel() {
        // Removes every pending step of runnable.
        handler.removeCallbacks(runnable);//停止轮播
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_education;
    }

    /**
     * Collects the three list results by message code: 1 for first-page news, 2 for adverts and 3
     * for specials. Each case stores its list, marks it as arrived and tries the join.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:  // 表示已经下载完成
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
                default:
                    break;
            }
        }
    };

    private void mbArray() {
        // Only reload clears the flags, so the merge runs once per load, after the last of the
        // three results.
        if (newsLoading && adverLoading && specialLoading) {
            setNewsList();
        }
    }

    void setNewsList() {
        // Merges the adverts and specials into the first news page and shows the result.
        addAdver(newsArray);
        adapater.notifyDataSetChanged();
    }

    /**
     * 向新闻列表中插入广告和专题，结果加入allDate
     */
    private void addAdver(List<Object> list) {
        List list2 = new ArrayList<Object>();
        //设置新闻列表

        for (int k = 0; k < list.size(); k++) {
            if (specialArray != null && specialIndex < specialArray.size()) {
                // i is the item's index across pages. It is 0 at the start of page 1 and (pageNum
                // - 1) * pageSize - 3 at the start of later pages, so with pageSize 10, item k = 0
                // of page 2 gets i = 7.
                int i = pageNum == 1 ? (pageNum - 1) * pageSize : (pageNum - 1) * pageSize - 3;
                i = i + k;
                // A special goes before each item whose i is a nonzero multiple of 3. On page 1
                // that is before items 3, 6 and 9, for as long as specials remain.
                if (i != 0 && i % 3 == 0) {
                    if (specialArray != null && specialIndex < specialArray.size()) {
                        list2.add(specialArray.get(specialIndex));
                        specialIndex++;
                    }
                }
            }
            // Only the next advert by adverIndex is checked, and it goes before the item whose i
            // equals its location. Adverts must therefore come ordered by location, since one
            // whose location is never matched keeps every later advert from being placed.
            if (adverArray != null && adverIndex < adverArray.size()) {
                HomeAdverEntity homeAdverEntity = (HomeAdverEntity) adverArray.get(adverIndex);
                int i = pageNum == 1 ? (pageNum - 1) * pageSize : (pageNum - 1) * pageSize - 3;
                i = i + k;
                if (i == homeAdverEntity.getLocation()) {//广告位子相同
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // A type 16 advert becomes an empty-string item when CFL_IS_SHOW_ADVER is
                        // "1" and is dropped otherwise; either way adverIndex moves on.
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
            // The news item follows anything inserted before it.
            list2.add(list.get(k));
        }
        // The merged items are appended to allDate in place, and callers notify the adapter.
        allDate.addAll(list2);
    }


    public static float getScreenWidthDp(Context mContext) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Returns the screen width in dp plus 0.5, treating a density of zero or below as 1; 1080
        // px at density 3.0 gives 360.5.
        return mContext.getResources().getDisplayMetrics().widthPixels / (density <= 0 ? 1 : density) + 0.5f;
    }


    /**
     * Runs on the main thread; the string payload is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(String num) {
        // Reloads from the first page, as a refresh does.
        reload();
    }

    private void reload() {
        pageNum = 1;
        newsLoading = false;
        adverLoading = false;
        specialLoading = false;
        // allDate is cleared and shown empty before the new requests start. The flags are reset so
        // the next first page waits for all three results again.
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
        // Stops the carousel; the new banner result or its error handler starts it again.
        cancel();
        getContent();
    }
}
