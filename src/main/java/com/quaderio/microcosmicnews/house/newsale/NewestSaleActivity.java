/*
 * Shows a list of newly opened properties under an auto-rotating banner header, all inside a
 * pull-to-refresh list. setupView sets up the toolbar, inflates the header, attaches the list
 * adapter and listeners, then loads the banner images and the first page of the list. The banner
 * advances every 5 seconds through handler, runnable and the page listener, which restarts the
 * timer on each page change. Paging state in pageNum and contentArray is shared by getList, the
 * refresh listener and onResume. Tapping an item's call button dials only after the phone
 * permission check passes.
 */
package com.quaderio.microcosmicnews.house.newsale;

import android.app.Activity;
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
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.hotsale.adapater.HotScaleAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.bean.house.NewestHotEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.SelectCityActivity;
import com.quaderio.microcosmicnews.utils.AddLikeHouseUser;
import com.quaderio.microcosmicnews.utils.CallUtils;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class NewestSaleActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    HotScaleAdapater hotScaleAdapater;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    TextView title;
    FrameLayout bannerFrame;
    ViewPager mBanner;
    ViewPagerAdapter adapter;
    LinearLayout linearLayout;
    TextView bannerTitle;
    TextView addressName;
    LinearLayout selectCity;
    /**
     * Entries are kept in server order, so banner index i maps to bannerRes.get(i) and to
     * mList.get(i).
     */
    List<HandHouseRotaEntity> bannerRes;
    /**
     * Last selected pager position; runnable pre-increments it, so each tick moves exactly one
     * page to the right.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, set in setBanner; it is used to fold pager positions back into a
     * banner index.
     */
    int scaollSize = 0;
    /**
     * Cover image URLs in bannerRes order, handed to ViewPagerAdapter as its data.
     */
    List<String> mList = new ArrayList<>();

    /**
     * All timer posts and removals go through this handler; any message delivered to it restarts
     * the 5-second wait through play().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };

    // Advances the banner to the next page
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Selecting the next page fires onPageSelected, which cancels and re-posts this
            // runnable, so the banner keeps advancing every 5 seconds without play being called
            // here.
            mBanner.setCurrentItem(++currentIndex);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_newest_sale;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("最新开盘");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        initAdapater();
        initClick();
        // Order matters: initView inflates the header whose views initClick and setBanner use, and
        // initAdapater must create hotScaleAdapater before getList can notify it.
        getContent();
    }

    private void getContent() {

        // On success the banner request rebuilds mList from each entry's cover image and redraws
        // the banner; an unsuccessful result or an error leaves the current banner untouched.
        ProgressSubscriber subscriber =
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HandHouseRotaEntity> result) {
                        if (result.isSuccess()) {
                            bannerRes = result.getContent();
                            mList.clear();
                            for (int i = 0; i < bannerRes.size(); i++) {
                                mList.add(bannerRes.get(i).getCoverImg());
                            }
                            setBanner();
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {

                    }
                }, false, "");

        NetworkManager.getInstance().getHandHouseRota(subscriber, "22");
        // The list request starts at once rather than after the banner answer, so the two loads
        // run side by side.
        getList();
    }

    /**
     * Loads page pageNum into contentArray. Page 1 replaces the list and later pages append to it.
     * An empty later page, an unsuccessful result or an error steps pageNum back, so the next
     * load-more asks for the same page again. For example, at page 3 a load-more sets 4; an empty
     * answer shows a toast and resets pageNum to 3.
     */
    private void getList() {
        ProgressSubscriber subscriber =
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewestHotEntity>>() {
                    @Override
                    public void onNext(NetworkResult<NewestHotEntity> result) {
                        // The refresh or load-more indicator is closed first, whether or not the
                        // request succeeded.
                        RecyclerViewDismiss(recyclerView);
                        if (result.isSuccess()) {
                            if (pageNum == 1) {
                                contentArray.clear();
                                hotScaleAdapater.notifyDataSetChanged();
                            }
                            if (result.getContent() == null || result.getContent().size() == 0) {
                                if (pageNum != 1) {
                                    pageNum--;
                                    toastMessage("没有数据了");
                                }
                            } else {
                                contentArray.addAll(result.getContent());
                                hotScaleAdapater.notifyDataSetChanged();
                            }

                        } else if (pageNum != 1) {
                            pageNum--;
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        RecyclerViewDismiss(recyclerView);
                        if (pageNum != 1) {
                            pageNum--;
                        }
                    }
                }, false, "");

        NetworkManager.getInstance().getHotAndNewest(subscriber, pageNum, pageSize, 2);

    }

    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Folds the pager position into a banner index. For example, with 3 banners,
                // position 4 gives index 1, whose title and dot are then shown.
                int newPosition = position % scaollSize;
                try {
                    setInitialSavedStates(newPosition);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Cancelling before play leaves a single pending runnable, so a manual swipe also
                // restarts the 5-second countdown.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        addressName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, SelectCityActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * With no images the whole banner frame is hidden. Otherwise the adapter is built only once,
     * and the indicator row is cleared first so its dots start fresh. Later loads just notify the
     * adapter and reset the dot count to the new size. The click listener is set again on every
     * load and maps the tapped index into bannerRes to open that content.
     */
    private void setBanner() {
        if (mList.size() == 0) {
            bannerFrame.setVisibility(View.GONE);
        } else {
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
                    StartActivityUtil.startActivity(mContext, bannerRes.get(index).getContentType(), bannerRes.get(index).getContentId());
                }
            });
            // Each successful banner load posts one more runnable; the first page change then
            // removes every pending copy and posts a single one.
            play();
        }
    }

    private void initAdapater() {
        hotScaleAdapater = new HotScaleAdapater(mContext, contentArray, R.layout.item_hot_newest_newest);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(hotScaleAdapater);
        hotScaleAdapater.setTipClick(new HotScaleAdapater.tipClick() {
            @Override
            public void click(String floorId, String phone) {
                // When the permission is missing, only the request is made. Dialing and recording
                // the floor through AddLikeHouseUser happen only on a tap made while the
                // permission is held.
                if (!checkPermissions(mContext, PERMMISSION_PHONE)) {
                    requestPermissions((Activity) mContext, "获取拨打电话权限", 2, PERMMISSION_PHONE);
                } else {
                    CallUtils.call(mContext, phone);
                    AddLikeHouseUser.addCustomer(mContext, floorId, 1);
                }
            }
        });
    }

    private void initView() {
        // The header is added to the pull-to-refresh list, so the banner and the city label scroll
        // along with the items.
        View topView = View.inflate(mContext, R.layout.header_sale, null);
        title = topView.findViewById(R.id.title);
        bannerFrame = topView.findViewById(R.id.banner_frame);
        mBanner = topView.findViewById(R.id.banner);
        linearLayout = topView.findViewById(R.id.ll_indicator);
        bannerTitle = topView.findViewById(R.id.banner_title);
        addressName = topView.findViewById(R.id.address_name);
        selectCity = topView.findViewById(R.id.select_city);
        addressName.setText(CFLconfig.downCityName);
        title.setText("最新开盘");
        recyclerView.addHeaderView(topView);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1, which getList treats as a replace rather
                // than an append.
                pageNum = 1;
                getList();
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the request; getList lowers it again if the page comes
                // back empty or fails.
                pageNum++;
                getList();
            }
        });

    }

    /**
     * Shows the title for this banner position and enables only its dot, disabling all others, so
     * the enabled state marks the current page. An exception from a missing dot ends the loop, and
     * the remaining dots keep their previous state.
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
        // Posts the advance with a 5000 ms delay; it does not remove earlier posts, which is the
        // job of cancel.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        // Removes pending advances so runnable does not touch the pager after the activity is
        // destroyed.
        cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground re-reads CFLconfig.downCityName and reloads page 1, so the
        // label and the list pick up changes made on another screen.
        addressName.setText(CFLconfig.downCityName);
        pageNum = 1;
        getList();
    }

    /**
     * Shared paging state: contentArray is the list the adapter shows, pageNum is the page last
     * requested, and pageSize is the page length sent with each request.
     */
    ArrayList<NewestHotEntity> contentArray = new ArrayList<>();
    int pageNum = 1;
    int pageSize = 10;
}
