/*
 * Shows a pull-to-refresh list of participation items of content types 9 and 10, with an
 * auto-advancing image banner inflated as the list's header. setupView looks up the header views,
 * attaches the page-change listener and list adapter, then getContent fetches banner entries and
 * immediately requests the current list page through getList. Banner state lives in mList (cover
 * URLs), bannerRes (entries) and scaollSize; setBanner fills it and the page listener reads it.
 * play and cancel post and remove one Runnable that steps the pager every five seconds, and taps
 * open a detail screen, or the login screen when getToken returns an empty string.
 */
package com.quaderio.microcosmicnews.huodong;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.quaderio.microcosmicnews.huodong.adapater.CanyuAdapater;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.activity.ActivityEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class CanyuFragment extends BaseFragment {
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;

    LinearLayout viewPagerLin;
    LinearLayout stateBg;
    ViewPager mBanner;
    LinearLayout linearLayout;
    TextView state;
    /**
     * Pager position last reached; the runnable pre-increments it to advance one page, and
     * onPageSelected overwrites it with the position actually shown.
     */
    int currentIndex = 0;

    TextView bannerTitle;
    TextView bannerState;


    TextView bannerSeeCount;
    TextView bannerMesCount;


    /**
     * Count of banner entries set by setBanner; folds pager positions into bannerRes indexes and
     * bounds the indicator-dot loop.
     */
    int scaollSize = 0;
    ViewPagerAdapter adapter;
    /**
     * Cover URLs given to ViewPagerAdapter; the same instance is cleared and refilled, so
     * notifyDataSetChanged in setBanner sees the new contents.
     */
    List<String> mList = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };


    /**
     * Advances the banner by one page; play posts it with a five-second delay.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };


    List<ActivityEntity> bannerRes;
    ArrayList<ActivityEntity> contentArr = new ArrayList<>();
    /**
     * One-based page for getList; raised before a load-more request and stepped back when that
     * request brings nothing or fails.
     */
    int pagerNum = 1;
    int pagerSize = 10;
    CanyuAdapater activityAdapater;

    /**
     * initView must run first: initClick, initAdapater and the request callbacks all use the
     * header views and list it sets up.
     */
    @Override
    protected void setupView() {
        initView();
        initClick();
        initAdapater();
        getContent();
    }

    private void initAdapater() {
        activityAdapater = new CanyuAdapater(mContext, contentArr, R.layout.item_canyu);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        refreshRecyclerView.setLayoutManager(manager);
        refreshRecyclerView.setAdapter(activityAdapater);

        activityAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a token the user is sent to log in; otherwise the tapped row's child id
                // and content type travel to the detail screen as the "id" and "type" extras.
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                } else {
                    Intent intent = new Intent(mContext, CanyuDetailsActivity.class);
                    intent.putExtra("id", contentArr.get(position).getChild_id());
                    intent.putExtra("type", contentArr.get(position).getContent_type());
                    startActivity(intent);
                }

            }
        });
    }

    private void initClick() {


        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the pager position onto a banner entry, e.g. position 7 with 3 entries
                // gives index 1; the try discards any exception thrown while filling the caption.
                int index = position % scaollSize;
                try {
                    setInitialSavedStates(index);
                } catch (Exception e) {

                }

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, swiped or automatic, restarts the five-second countdown;
                // cancelling first leaves at most one pending runnable.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void getContent() {
        NetworkManager.getInstance().getCanyuRota(
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<ActivityEntity>>() {
                    @Override
                    public void onNext(NetworkResult<ActivityEntity> activityResult) {

                        // Autoplay is stopped while entries are replaced; a null content list
                        // becomes empty, which makes setBanner hide the banner.
                        mList.clear();
                        cancel();

                        bannerRes = activityResult.getContent();
                        if (bannerRes == null) {
                            bannerRes = new ArrayList<>();
                        }
                        for (int i = 0; i < bannerRes.size(); i++) {
                            mList.add(bannerRes.get(i).getCover_url());
                        }
                        setBanner();
                    }
                },
                        new SubscriberOnErrorListener() {
                            @Override
                            public void OnError(Throwable e) {

                            }
                        }, false, ""), new int[]{9, 10});

        // The list request goes out right after the banner request without waiting for its answer,
        // so a refresh reloads both.
        getList();
    }

    private void getList() {
        NetworkManager.getInstance().getAllCanyu(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<ActivityEntity>>() {
                    @Override
                    public void onNext(NetworkResult<ActivityEntity> mNetworkResult) {
                        // The refresh or load-more indicator is dismissed on every reply before
                        // the result is inspected.
                        RecyclerViewDismiss(refreshRecyclerView);
                        if (mNetworkResult.isSuccess()) {
                            if (mNetworkResult.getContent() != null && mNetworkResult.getContent().size() != 0) {

                                // Only a non-empty first page replaces the rows; later pages
                                // append. An empty first page leaves the old rows in place.
                                if (pagerNum == 1) {
                                    contentArr.clear();
                                }
                                contentArr.addAll(mNetworkResult.getContent());
                                activityAdapater.notifyDataSetChanged();

                            } else {
                                // An empty later page marks the end: a toast is shown and the page
                                // is stepped back, e.g. load-more to page 3 returns nothing,
                                // pagerNum drops to 2, and the next pull asks for page 3 again.
                                if (pagerNum != 1) {
                                    toastMessage("没有更多数据了");
                                    pagerNum--;
                                }
                            }

                        } else if (pagerNum != 1) {
                            pagerNum--;
                        }
                    }
                },
                new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        RecyclerViewDismiss(refreshRecyclerView);
                        // A failed request rolls the page back the same way so it is retried on
                        // the next load-more.
                        if (pagerNum != 1) {
                            pagerNum--;
                        }
                    }
                }, false, ""), pagerNum, pagerSize, new int[]{9, 10});
    }

    private void initView() {
        // The banner header is inflated on its own and added with addHeaderView, so it scrolls
        // together with the rows.
        View view = View.inflate(mContext, R.layout.canyu_header, null);

        viewPagerLin = view.findViewById(R.id.viewPager_lin);
        mBanner = view.findViewById(R.id.banner);
        stateBg = view.findViewById(R.id.pager_state_bg);
        state = view.findViewById(R.id.pager_state);
        linearLayout = view.findViewById(R.id.ll_indicator);

        bannerTitle = view.findViewById(R.id.banner_title);
        bannerState = view.findViewById(R.id.banner_state);
        bannerSeeCount = view.findViewById(R.id.canyu_count);
        bannerMesCount = view.findViewById(R.id.canyu_mes);

        refreshRecyclerView.addHeaderView(view);
        refreshRecyclerView.setRefreshLimitHeight(200);
        refreshRecyclerView.setPullRefreshEnabled(true);
        refreshRecyclerView.setLoadingMoreEnabled(true);
        refreshRecyclerView.displayLastRefreshTime(true);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down resets paging to page 1 and reloads banner and list; pull-up asks only
                // for the next list page.
                pagerNum = 1;
                getContent();
            }

            @Override
            public void onLoadMore() {
                pagerNum++;
                getList();
            }
        });
    }

    private void setBanner() {
        // With no entries the whole banner container is hidden and autoplay is not started.
        if (mList.size() == 0) {
            viewPagerLin.setVisibility(View.GONE);
            return;
        } else {
            viewPagerLin.setVisibility(View.VISIBLE);
        }

        scaollSize = mList.size();

        // The adapter is built once around the indicator container; later calls reuse it,
        // refreshing its pages and rebuilding scaollSize dots.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }

        // bannerRes is read at tap time, so the listener follows the latest entries; the adapter
        // supplies index i.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int i) {
                if (getToken().equals("")) {
                    startActivity(PassWordLoginActivity.class);
                } else {
                    Intent intent = new Intent(mContext, CanyuDetailsActivity.class);
                    intent.putExtra("id", bannerRes.get(i).getChild_id());
                    intent.putExtra("type", bannerRes.get(i).getContent_type());
                    startActivity(intent);
                }
            }
        });
        // Restarts autoplay, which getContent cancelled before replacing the entries.
        play();
    }

    public void play() {
        //延时5秒播放动画
        handler.postDelayed(runnable, 5 * 1000);
    }

    public void cancel() {
        //移除runnable对象
        handler.removeCallbacks(runnable);
    }

    /**
     * Fills the header caption for one entry: title, a badge for status "1" (ongoing) or "0"
     * (ended), and a label for content type 9 (vote), 10 (questionnaire) or 11 (rally call). Any
     * other status or type keeps the previous text.
     */
    private void setInitialSavedStates(int index) {
        bannerTitle.setText("          " + bannerRes.get(index).getActivity_name());
        if (bannerRes.get(index).getStatus().equals("1")) {
            state.setText("进行中");
            stateBg.setBackgroundResource(R.mipmap.activity_table);

        } else if (bannerRes.get(index).getStatus().equals("0")) {
            state.setText("已结束");
            stateBg.setBackgroundResource(R.mipmap.activity_table_end);

        }

        if (bannerRes.get(index).getContent_type() == 9) {
            bannerState.setText("投票");
        } else if (bannerRes.get(index).getContent_type() == 10) {
            bannerState.setText("问卷");
        } else if (bannerRes.get(index).getContent_type() == 11) {
            bannerState.setText("召集令");
        }

        try {
            // Enables only the dot at index; any exception from a missing dot view is discarded.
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

    @Override
    public void onDestroyView() {
        // The pending runnable is removed before the view goes, so it stops stepping a pager that
        // is no longer shown.
        cancel();
        super.onDestroyView();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_activity_right;
    }
}
