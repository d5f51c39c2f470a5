/*
 * Builds a news feed screen: a header with an auto-rotating image banner, up to two pinned
 * headlines, a scrolling hot-news ticker and a short news list, placed above a pull-to-refresh
 * list that mixes news with specials, ads and image-text entries. getContent starts the requests;
 * the news, ad, special and image-text replies are posted to infoHandler, and only when all four
 * have arrived does setNews split the news between the header list and the bottom list that
 * addAdver builds. Paging is driven by newsIndex: load-more increments it and getNews appends the
 * page, rolling the index back on failure or on an empty page, while pull-to-refresh resets every
 * list, flag and counter and runs getContent again. Banner auto-advance is a loop between play(),
 * the runnable and the page-change listener. setupView must run initView before setClick, because
 * the listeners attach to views found in the inflated header.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.constans.CFLConstants;
import com.quaderio.microcosmicnews.maincontent.adapater.NewsAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.NewsAdapater1;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.maindetail.HotListActivity;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.follow.HomeAdverEntity;
import com.quaderio.microcosmicnews.network.bean.follow.HotNewsBean;
import com.quaderio.microcosmicnews.network.bean.follow.ImgTextEntity;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.tximagelive.TextImageActivity;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;
import com.quaderio.microcosmicnews.view.ScrollBanner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Fields here are shared between the network callbacks, infoHandler and the click listeners, so a
 * refresh has to reset them together, as onRefresh does.
 */
public class RecommendFragment extends BaseFragment {


    @BindView(R.id.main_bottom_recy)
    PullToRefreshRecyclerView bottomRecycler;
    /**
     * Combined bottom-list data: news mixed with specials, ads, image-text entries and
     * empty-string placeholders. The bottom adapter is built on this same list, so it is only ever
     * appended to or cleared, never replaced.
     */
    List<Object> allDate = new ArrayList<>();
    /**
     * Replies for the four feed sources, stored by infoHandler; the ad, special and image-text
     * lists are read by index in addAdver.
     */
    ArrayList<Object> newsArray, adverArray, specialArray, imgTxArray;

    RecyclerView topRecycler;
    TextView topTitle1, topTitle2;
    LinearLayout topLin1, topLin2;

    ScrollBanner scrollBanner;
    TextView bannerTitle;
    ViewPagerAdapter adapter;
    ViewPager mBanner;
    LinearLayout linearLayout;

    List<HandHouseRotaEntity> bannerRes;
    /**
     * Pager position that the auto-advance moves from; it keeps growing and is reduced modulo
     * scaollSize when mapped to a banner entry.
     */
    int currentIndex = 0;
    /**
     * Number of banner entries, set by setBanner and used as the modulus in onPageScrolled.
     */
    int scaollSize = 0;
    /**
     * newsIndex is the 1-based page number sent to findNews; pageSize is also the step used in
     * addAdver's position arithmetic.
     */
    int newsIndex = 1, pageSize = 10;

    List<String> mList = new ArrayList<>();
    List<String> mScorList = new ArrayList<>();
    ArrayList<HandHouseRotaEntity> topArray = new ArrayList<>();

    NewsAdapater1 bottomAdapater;
    /**
     * adverIndex, specialIndex and imgTxinfoIndex point at the next item of each extra list to
     * insert; they carry over between pages and are reset only by onRefresh.
     */
    int adverIndex = 0, specialIndex = 0, newsinfoIndex = 0, imgTxinfoIndex = 0, advercount = 4, specialcount = 3;
    FrameLayout viewPagerFrame;

    /**
     * The four source flags record which first-page replies have arrived.
     */
    boolean isLoading = false, newsLoading = false, adverLoading = false, specialLoading = false, imgTxLoading = false;

    /**
     * Collects the feed sources by message code: 1 news, 2 ads, 3 specials, 4 image-text. Each
     * case stores its list and sets its flag, then mbArray checks whether all four are in, so
     * arrival order does not matter. Ad, special and image-text failures post an empty list with
     * the same code so the wait can still complete.
     */
    public Handler infoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
                case 4:
                    imgTxLoading = true;
                    imgTxArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
            }
        }
    };

    /**
     * setNews runs only once all four flags are true, so that addAdver already has the ad, special
     * and image-text lists when it builds the first page. After a refresh the flags stay false
     * until all four replies return again.
     */
    private void mbArray() {
        if (newsLoading && adverLoading && specialLoading && imgTxLoading) {
            setNews(newsArray);
        }
    }

    @Override
    protected void setupView() {
        // initView must come first: setClick and getContent use the header views it looks up.
        initView();
        setClick();
        getContent();
    }


    private void initView() {
        View headerView = View.inflate(mContext, R.layout.recommend_header, null);
        viewPagerFrame = headerView.findViewById(R.id.viewPager_frame);
        topRecycler = headerView.findViewById(R.id.main_top_recy);
        scrollBanner = headerView.findViewById(R.id.main_scor);
        mBanner = headerView.findViewById(R.id.banner);
        linearLayout = headerView.findViewById(R.id.ll_indicator);
        bannerTitle = headerView.findViewById(R.id.banner_title);

        topLin1 = headerView.findViewById(R.id.top_lin1);
        topLin2 = headerView.findViewById(R.id.top_lin2);
        topTitle1 = headerView.findViewById(R.id.top_lin1_tx);
        topTitle2 = headerView.findViewById(R.id.top_lin2_tx);

        // The header scrolls as part of the bottom list, which is why the top recycler inside it
        // has vertical scrolling turned off in setNews.
        bottomRecycler.addHeaderView(headerView);


    }

    /**
     * Starts every request for the screen; the replies are independent and can return in any
     * order. onRefresh runs this again after clearing state.
     */
    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber(mContext,
                        new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
                            @Override
                            public void onNext(NetworkResult<HandHouseRotaEntity> networkResult) {
                                RecyclerViewDismiss(bottomRecycler);

                                if (networkResult.isSuccess()) {
                                    // bannerRes keeps the full entries while mList holds only
                                    // their cover images, in the same order, so one banner
                                    // position indexes both.
                                    bannerRes = networkResult.getContent();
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
                        RecyclerViewDismiss(bottomRecycler);

                    }
                }, false, ""),
                "app_tjy_db_lb");
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber(mContext,
                        new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
                            @Override
                            public void onNext(NetworkResult<HandHouseRotaEntity> networkResult) {
                                if (networkResult.isSuccess()) {
                                    // Visibility is set by count here and again in setTopNews,
                                    // which also handles more than two entries by showing the
                                    // first two. The catch swallows any exception from this block.
                                    topArray = (ArrayList<HandHouseRotaEntity>) networkResult.getContent();
                                    try {
                                        if (topArray.size() == 0) {
                                            topLin1.setVisibility(View.GONE);
                                            topLin2.setVisibility(View.GONE);
                                        } else if (topArray.size() == 1) {
                                            topLin1.setVisibility(View.VISIBLE);
                                            topLin2.setVisibility(View.GONE);
                                        } else if (topArray.size() == 2) {
                                            topLin1.setVisibility(View.VISIBLE);
                                            topLin2.setVisibility(View.VISIBLE);
                                        }
                                        setTopNews(networkResult.getContent());
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {

                    }
                }, false, ""),
                "31");
        // With newsIndex 1 and an empty allDate, getNews sends its reply to infoHandler as message
        // 1 instead of appending it.
        getNews();


        NetworkManager.getInstance().findHotNews(new ProgressSubscriber(mContext,
                        new SubscriberOnNextListener<NetworkResult<HotNewsBean>>() {
                            @Override
                            public void onNext(NetworkResult<HotNewsBean> networkResult) {

                                // Titles are appended, which is why onRefresh clears mScorList
                                // before getContent runs again.
                                for (HotNewsBean bean : networkResult.getContent()) {
                                    RecyclerViewDismiss(bottomRecycler);
                                    mScorList.add(bean.getNews_title());
                                }
                                scrollBanner.setList(mScorList);
                                scrollBanner.startScroll();
                            }
                        }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        RecyclerViewDismiss(bottomRecycler);

                    }
                }, false, ""));

        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber(mContext,
                        new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
                            @Override
                            public void onNext(NetworkResult<HomeAdverEntity> networkResult) {
                                if (networkResult.isSuccess()) {
                                    RecyclerViewDismiss(bottomRecycler);
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = networkResult.getContent();
                                    infoHandler.sendMessage(msg);

                                } else {
                                    // A failed reply still posts message 2 with an empty list, so
                                    // mbArray is not left waiting on ads.
                                    infoHandler.obtainMessage(2, new ArrayList<Object>()).sendToTarget();
                                }
                            }
                        }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        RecyclerViewDismiss(bottomRecycler);
                        infoHandler.obtainMessage(2, new ArrayList<Object>()).sendToTarget();

                    }
                }, false, ""),
                14);

        NetworkManager.getInstance().findSpecial(new ProgressSubscriber(mContext,
                        new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
                            @Override
                            public void onNext(NetworkResult<SpecialBean> networkResult) {
                                RecyclerViewDismiss(bottomRecycler);
                                Message msg = new Message();
                                msg.what = 3;
                                msg.obj = networkResult.getContent();
                                infoHandler.sendMessage(msg);
                            }
                        }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        RecyclerViewDismiss(bottomRecycler);
                        infoHandler.obtainMessage(3, new ArrayList<Object>()).sendToTarget();

                    }
                }, false, ""));

        //图文
        NetworkManager.getInstance().getTxImgAll(new ProgressSubscriber(mContext,
                        new SubscriberOnNextListener<NetworkResult<ImgTextEntity>>() {
                            @Override
                            public void onNext(NetworkResult<ImgTextEntity> networkResult) {

                                RecyclerViewDismiss(bottomRecycler);
                                Message msg = new Message();
                                msg.what = 4;
                                msg.obj = networkResult.getContent();
                                infoHandler.sendMessage(msg);
                            }
                        }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        RecyclerViewDismiss(bottomRecycler);
                        infoHandler.obtainMessage(4, new ArrayList<Object>()).sendToTarget();

                    }
                }, false, ""),
                "14");

    }

    /**
     * Works in two modes depending on whether allDate is empty: the first page goes through
     * infoHandler so it waits for the other three sources, and later pages are merged straight
     * into allDate by addAdver. onLoadMore increments newsIndex before calling this, so each
     * failure path decrements it to let the next load-more request the same page again.
     */
    void getNews() {
        try {
            NetworkManager.getInstance().findNews(new ProgressSubscriber(mContext,
                            new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                                @Override
                                public void onNext(NetworkResult<NewsBean> networkResult) {
                                    RecyclerViewDismiss(bottomRecycler);
                                    if (networkResult.isSuccess()) {
                                        if (allDate == null || allDate.size() == 0) {
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = networkResult.getContent();
                                            infoHandler.sendMessage(msg);

                                        } else {
                                            // An empty later page means the end of the data:
                                            // newsIndex steps back, e.g. from 4 to 3, so the next
                                            // pull asks for page 4 again instead of skipping ahead
                                            // to 5.
                                            if (networkResult.getContent().size() == 0) {
                                                newsIndex--;
                                                toastMessage("没有更多数据了");
                                                return;
                                            } else {
                                                isLoading = false;


                                            }

                                            List<NewsBean> mArray = networkResult.getContent();

                                            // addAdver derives positions from the current
                                            // newsIndex, so it has to run before newsIndex changes
                                            // again.
                                            addAdver((List) mArray);
                                            bottomAdapater.notifyDataSetChanged();
                                        }


                                    } else if (newsIndex > 1) {
                                        newsIndex--;
                                    }
                                }
                            }, new SubscriberOnErrorListener() {
                        @Override
                        public void OnError(Throwable e) {
                            RecyclerViewDismiss(bottomRecycler);
                            if (newsIndex > 1) {
                                newsIndex--;
                            }
                        }
                    }, false, ""),
                    newsIndex,
                    pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the first page. With four or more items, the first three go to the header list and
     * the rest go to the bottom list. With fewer, all of them go to the header and setNewsList
     * builds no bottom adapter. For example, 10 items put 3 in the header and send 7 through
     * addAdver into allDate.
     */
    private void setNews(List<Object> mArray) {
        List<Object> smallList = mArray;
        if (mArray != null && mArray.size() >= 4) {
            smallList = mArray.subList(0, 3);
        }
        NewsAdapater adapater = new NewsAdapater(mContext, smallList, R.layout.item_news);
        // The header list sits inside the scrolling bottom list, so it never scrolls on its own.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        topRecycler.setLayoutManager(manager);
        topRecycler.setAdapter(adapater);

        // Clicks read the list that is actually shown; an item that is not a NewsBean still opens
        // the detail screen, just without an id extra.
        final List<Object> shownList = smallList;
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, NewsDrtailsActivity.class);

                try {
                    if (shownList.get(position) instanceof NewsBean) {
                        intent.putExtra("id", ((NewsBean) shownList.get(position)).getId());
                    }
                } catch (Exception e) {

                }

                startActivity(intent);
            }
        });
        setNewsList(mArray);
    }

    /**
     * Builds the bottom adapter on allDate itself, so later pages appended by addAdver appear
     * after notifyDataSetChanged without a new adapter. subList(3, size) starts the bottom list at
     * the fourth news item.
     */
    void setNewsList(List<Object> mArray) {
        if (mArray != null && mArray.size() >= 4) {
            List<Object> mArray1 = mArray.subList(3, mArray.size());
            addAdver(mArray1);
            bottomAdapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            bottomRecycler.setLayoutManager(manager);
            bottomRecycler.setAdapter(bottomAdapater);

            bottomAdapater.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {


                    // allDate mixes types, so clicks are routed by instanceof; the empty-string
                    // placeholders that addAdver inserts for type 16 ads match no branch and do
                    // nothing.
                    if (allDate.get(position) instanceof NewsBean) {
                        NewsBean bean = (NewsBean) allDate.get(position);
                        Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    } else if (allDate.get(position) instanceof HomeAdverEntity) {
                        HomeAdverEntity bean = (HomeAdverEntity) allDate.get(position);
                        // Type 2 ads do nothing on click; every other type opens its link_to in
                        // WebActivity.
                        if (bean.getType() == 2) {
                            return;
                        } else {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("weburl", bean.getLink_to());
                            intent.putExtra("id", bean.getId());

                            startActivity(intent);
                        }

                    } else if (allDate.get(position) instanceof SpecialBean) {
                        SpecialBean bean = (SpecialBean) allDate.get(position);
                        Intent intent = new Intent(mContext, SpecialActivity.class);
                        intent.putExtra("specialId", bean.getId());
                        startActivity(intent);
                    } else if (allDate.get(position) instanceof ImgTextEntity) {
                        ImgTextEntity eventBean = (ImgTextEntity) allDate.get(position);

                        Intent intent = new Intent(mContext, TextImageActivity.class);
                        // The id is passed as a string here, unlike in the other branches.
                        intent.putExtra("id", eventBean.getId() + "");
                        startActivity(intent);
                    }

                }
            });
        }
    }


    /**
     * Merges one page of news into allDate and places extras before a news item according to its
     * position among all bottom-list news. The position is (newsIndex - 1) * pageSize + i, minus 3
     * after the first page because the first page's top three went to the header. Page 1 gives
     * positions 0..6 to its 7 bottom items, and page 2's first item gets 10 + 0 - 3 = 7.
     */
    private void addAdver(List<Object> mArray) {
        List<Object> myList = new ArrayList<>();
        for (int i = 0; i < mArray.size(); i++) {
            //专题穿插
            if (specialArray != null && specialIndex < specialArray.size()) {
                int myPosition = (newsIndex - 1) * pageSize + i;
                if (newsIndex != 1) {
                    myPosition = myPosition - 3;
                }
                // A special goes before each news item whose position is a nonzero multiple of 3
                // (3, 6, 9, ...), taken in list order until the specials run out.
                if (myPosition != 0 && myPosition % 3 == 0) {
                    if (specialArray != null && specialIndex < specialArray.size()) {
                        myList.add(specialArray.get(specialIndex));
                        specialIndex++;
                    }

                }

            }

            if (adverArray != null && adverIndex < adverArray.size()) {

                HomeAdverEntity bean = (HomeAdverEntity) adverArray.get(adverIndex);


                int myPosition = (newsIndex - 1) * pageSize + i;
                if (newsIndex != 1) {
                    myPosition = myPosition - 3;
                }
                // Ads are taken strictly in list order. adverIndex only moves when an ad's
                // location is reached, so each ad waits for its own location to come up.
                if ((myPosition) == bean.getLocation()) {
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // A type 16 ad becomes an empty-string placeholder only when
                        // CFL_IS_SHOW_ADVER is "1". Either way the index advances, so the next ad
                        // can still be placed.
                        if (bean.getType() == 16) {
                            if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                myList.add("");
                            }
                            adverIndex++;
                        } else {
                            myList.add(adverArray.get(adverIndex));
                            adverIndex++;
                        }
                    }

                }

            }


            if (imgTxArray != null && imgTxinfoIndex < imgTxArray.size()) {
                ImgTextEntity bean = (ImgTextEntity) imgTxArray.get(imgTxinfoIndex);
                int myPosition = (newsIndex - 1) * pageSize + i;
                if (newsIndex != 1) {
                    myPosition = myPosition - 3;
                }
                // Image-text items use location times 3, so location 2 lands before the news item
                // at position 6. As with ads, only the next item in order is checked.
                if (myPosition == bean.getLocation() * 3) {
                    if (imgTxArray != null && imgTxinfoIndex < imgTxArray.size()) {
                        myList.add(imgTxArray.get(imgTxinfoIndex));
                        imgTxinfoIndex++;
                    }
                }
            }


            // Extras for a slot go before the news item itself, in the order special, ad,
            // image-text, with at most one of each per news item.
            myList.add(mArray.get(i));
        }
        // New entries are appended at the end, so a refresh must clear allDate before the first
        // page is rebuilt.
        allDate.addAll(myList);


    }


    /**
     * Fills the two pinned headline rows from the first two entries; any further entries are
     * ignored.
     */
    private void setTopNews(List<HandHouseRotaEntity> mArray) {
        if (mArray == null || mArray.size() == 0) {
            topLin1.setVisibility(View.GONE);
            topLin2.setVisibility(View.GONE);
        } else if (mArray.size() == 1) {
            topTitle1.setText(mArray.get(0).getTitle());
            topLin1.setVisibility(View.VISIBLE);
            topLin2.setVisibility(View.GONE);
        } else {
            topTitle1.setText(mArray.get(0).getTitle());
            topTitle2.setText(mArray.get(1).getTitle());
            topLin1.setVisibility(View.VISIBLE);
            topLin2.setVisibility(View.VISIBLE);
        }
    }


    //设置点击滑动事件
    private void setClick() {
        scrollBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(HotListActivity.class);
            }
        });

        // Each row opens the entry at its own index, and a row is made visible only when topArray
        // has that many entries.
        topLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                StartActivityUtil.startActivity(mContext, topArray.get(0).getContentType(), topArray.get(0)
                        .getContentId());
            }
        });

        topLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.startActivity(mContext, topArray.get(1).getContentType(), topArray.get(1)
                        .getContentId());
            }
        });

        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the pager position to a banner entry; for example, position 7 with 3
                // banners gives entry 1. scaollSize is non-zero once setBanner has given the pager
                // an adapter.
                int realIndex = position % scaollSize;
                try {
                    setInitialSavedStates(realIndex);
                } catch (Exception E) {

                }
            }

            @Override
            public void onPageSelected(int position) {

                // Keeps currentIndex in step with manual swipes, so the next auto-advance moves on
                // from the page actually shown.
                currentIndex = position;

                // Removing the pending runnable before posting a new one keeps a single timer and
                // restarts the 5-second wait after every page change, including the changes the
                // runnable makes itself; this is what keeps the rotation going.
                cancel();
                //启动滚动
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });


        // Both refresh and load-more are handled by the listener set below.
        bottomRecycler.setRefreshLimitHeight(200);
        bottomRecycler.setPullRefreshEnabled(true);
        bottomRecycler.setLoadingMoreEnabled(true);
        bottomRecycler.displayLastRefreshTime(true);
        bottomRecycler.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets all shared state before getContent runs. allDate is cleared and the
                // adapter notified so old entries disappear. The flags are cleared so setNews
                // waits for four new replies. newsIndex goes back to 1 so getNews takes the
                // first-page path, and the insert counters go to 0 so positions start over.
                mScorList.clear();
                scrollBanner.stopScroll();
                allDate.clear();
                if (bottomAdapater != null) bottomAdapater.notifyDataSetChanged();
                newsArray = new ArrayList<>();
                if (adverArray != null) adverArray.clear();
                if (specialArray != null) specialArray.clear();
                if (imgTxArray != null) imgTxArray.clear();

                newsLoading = false;
                adverLoading = false;
                specialLoading = false;
                imgTxLoading = false;


                newsIndex = 1;
                adverIndex = 0;
                specialIndex = 0;
                newsinfoIndex = 0;
                imgTxinfoIndex = 0;
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page first; getNews undoes the step if the page fails or comes
                // back empty.
                newsIndex++;
                getNews();

            }
        });
    }

    /**
     * Shows the current banner's title and enables only its indicator dot. Exceptions from the
     * indicator loop, for example when there are fewer children than scaollSize, are swallowed.
     */
    private void setInitialSavedStates(int currentIndex) {

        bannerTitle.setText(bannerRes.get(currentIndex).getTitle());

        try {
            for (int i = 0; i < scaollSize; i++) {
                if (i == currentIndex) {
                    linearLayout.getChildAt(currentIndex).setEnabled(true);
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);

                }

            }
        } catch (Exception e) {
        }


    }


    /**
     * An empty list hides the whole banner frame. The adapter is created once, with the indicator
     * container; later calls reuse it and rebuild the dots for the new count. The click listener
     * reads bannerRes when tapped, so it follows the latest reply. play() then starts the rotation
     * timer.
     */
    private void setBanner(final List mList) {
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        }
        viewPagerFrame.setVisibility(View.VISIBLE);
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
                StartActivityUtil.startActivity(mContext, bannerRes.get(position).getContentType(), bannerRes
                        .get(position)
                        .getContentId());
            }
        });
        play();
    }

    /**
     * Any message sent here restarts the timer through play(). The runnable is also posted on this
     * handler, so cancel() can remove it.
     */
    private Handler handler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            play();
        }

    };

    /**
     * currentIndex only grows; the modulo in onPageScrolled maps it back to a banner entry. Moving
     * to a new item fires onPageSelected, which schedules the next run.
     */
    private Runnable runnable = new Runnable() {

        @Override

        public void run() {

            currentIndex++;
            mBanner.setCurrentItem(currentIndex);

        }

    };

    public void play() {
        handler.postDelayed(runnable, 5000);
    }


    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroyView() {
        // Stops the banner timer and the ticker before the views go away, so no pending runnable
        // moves a destroyed pager.
        cancel();
        scrollBanner.stopScroll();
        super.onDestroyView();
    }


    /**
     * Converts the screen width from pixels to dp, treating a non-positive density as 1, then adds
     * 0.5; 1080 px at density 3.0 gives 360.5.
     */
    public static float getScreenWidthDp(Context context) {

        float scale = context.getResources().getDisplayMetrics().density;
        float width = context.getResources().getDisplayMetrics().widthPixels / (scale <= 0f ? 1f : scale);

        return width + 0.5f;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_follow;
    }

    /**
     * A one-shot advance: it sleeps 5 seconds on a background thread, then moves the banner one
     * page forward on the main thread. An interrupted sleep is logged and the page still advances.
     */
    class Start extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            mBanner.setCurrentItem(mBanner.getCurrentItem() + 1);
        }
    }
}
