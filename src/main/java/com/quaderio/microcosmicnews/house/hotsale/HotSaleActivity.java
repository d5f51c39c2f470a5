/*
 * Shows a list of hot property listings below a header that holds a rotating image banner and the
 * current city name. setupView sets up the toolbar and builds the header in initView. It then
 * attaches the listeners and the adapter, and getContent requests the banner items and sends the
 * first list request. getList loads pages into contentArray, which the adapter shares, and uses
 * pageNum as a cursor that refresh, load-more and onResume reset or advance. The banner advances
 * on its own through handler and runnable: play schedules one advance 5 seconds later, and each
 * page selection cancels and reschedules it, so the wait is counted from the last change.
 */
package com.quaderio.microcosmicnews.house.hotsale;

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
import com.quaderio.microcosmicnews.house.hotsale.adapater.HotScaleAdapater2;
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

public class HotSaleActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    /**
     * Header views are looked up in initView from a separately inflated layout, because the header
     * is added to the list and is not part of the activity layout the bound fields come from.
     */
    FrameLayout bannerFrame;
    TextView title;
    ViewPager mBanner;
    LinearLayout linearLayout;
    TextView bannerTitle,addressName;
    LinearLayout selectCity;
    ViewPagerAdapter adapter;
    /**
     * Banner entries from the last successful fetch. mList holds their cover URLs in the same
     * order, so one banner position indexes both lists.
     */
    List<HandHouseRotaEntity> bannerRes;
    /**
     * Pager position the next automatic advance moves from; onPageSelected keeps it in step with
     * the pager.
     */
    int currentIndex = 0;
    /**
     * Number of real banner items, used to fold pager positions back into the range 0 to
     * scaollSize-1.
     */
    int scaollSize = 0;
    List<String> mList = new ArrayList<>();
    HotScaleAdapater2 hotScaleAdapater;

    /**
     * Any message delivered here restarts the timed banner advance.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Pre-increments so the pager moves one page past the last selected position;
            // onPageSelected then stores the new position and schedules the next step.
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /**
     * Backing list shared with hotScaleAdapater. It is changed in place and the adapter is
     * notified; the list is never replaced.
     */
    ArrayList<NewestHotEntity> contentArray = new ArrayList<>();
    /**
     * One-based page cursor for getList. onLoadMore advances it before the request, and failure
     * paths step it back.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    protected void setupView() {

        customToolBar.setTitle("热点楼盘");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        initView();
        initClick();
        initAdapater();
        getContent();
    }

    private void getContent(){
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber(mContext,
                new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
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
        }, false, ""), "23");
        // The list request is sent right after the banner request, without waiting for the banner
        // response.
        getList();

    }
    private void getList() {
        NetworkManager.getInstance().getHotAndNewest(new ProgressSubscriber(mContext,
                new SubscriberOnNextListener<NetworkResult<NewestHotEntity>>() {
                    @Override
                    public void onNext(NetworkResult<NewestHotEntity> result) {
                        // The refresh or load-more indicator is closed on every response,
                        // successful or not.
                        RecyclerViewDismiss(recyclerView);
                        if (result.isSuccess()) {
                            // A first-page response replaces the list: old rows are cleared before
                            // the new ones are appended.
                            if (pageNum == 1) {
                                contentArray.clear();
                                hotScaleAdapater.notifyDataSetChanged();
                            }
                            if (result.getContent() == null || result.getContent().size() == 0) {
                                // An empty later page means the end was reached. The cursor steps
                                // back so the next load-more asks for the same page again: if page
                                // 4 comes back empty, pageNum drops to 3, and the next pull
                                // requests 4 again.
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
        }, false, ""), pageNum, pageSize, 1);
    }

    private void initAdapater() {
        hotScaleAdapater = new HotScaleAdapater2(mContext, contentArray, R.layout.item_hot_newest);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(hotScaleAdapater);
        hotScaleAdapater.setTipClick(new HotScaleAdapater2.tipClick() {
            @Override
            public void click(String floorId,String phone) {
                // Without the phone permission it only requests it, with request code 2, and
                // returns. The call and the customer record happen only on a tap made after the
                // permission is granted.
                if (!checkPermissions(mContext, PERMMISSION_PHONE)) {
                    requestPermissions((Activity) mContext, "获取拨打电话权限", 2, PERMMISSION_PHONE);
                    return;
                }
                CallUtils.call(mContext, phone);
                AddLikeHouseUser.addCustomer(mContext,floorId,2);
            }
        });
    }

    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Folds the pager position into the banner range; with 3 items, position 7 gives
                // index 1.
                int number = position % scaollSize;
                // Exceptions thrown while updating the banner title and dots for this index are
                // ignored.
                try {
                    setInitialSavedStates(number);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Cancelling first keeps a single pending advance, so a manual swipe restarts the
                // 5 second wait instead of adding a second timer.
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        addressName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setBanner() {
        // With no banner items, the whole banner frame is hidden and no timer is started.
        if (mList.size() == 0) {
            bannerFrame.setVisibility(View.GONE);
        } else {
            scaollSize = mList.size();
            // The adapter is created on the first non-empty fetch. Later fetches reuse it, refresh
            // its pages and rebuild the indicator dots for the new count.
            if (adapter == null) {
                linearLayout.removeAllViews();
                adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
                mBanner.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
                adapter.setIndicatorDot(scaollSize);
            }
            // The click listener reads bannerRes when clicked, so it uses the entries of the
            // latest fetch.
            adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
                @Override
                public void clikc(int position) {
                    StartActivityUtil.startActivity(mContext,bannerRes.get(position).getContentType(),bannerRes.get(position).getContentId());
                }
            });
            play();
        }
    }

    private void initView() {
        View inflate = View.inflate(mContext, R.layout.header_sale, null);
        bannerFrame = inflate.findViewById(R.id.banner_frame);
        title = inflate.findViewById(R.id.title);
        mBanner = inflate.findViewById(R.id.banner);
        linearLayout = inflate.findViewById(R.id.ll_indicator);
        bannerTitle = inflate.findViewById(R.id.banner_title);
        addressName = inflate.findViewById(R.id.address_name);
        selectCity = inflate.findViewById(R.id.select_city);

        addressName.setText(CFLconfig.downCityName);

        title.setText("热点楼盘");
        // The header becomes the first row of the pull-to-refresh list, so it scrolls with the
        // content.
        recyclerView.addHeaderView(inflate);
        recyclerView.setRefreshLimitHeight(200);//刷新范围
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);// 刷新时间


        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, which makes getList clear the list before adding
                // the response.
                pageNum = 1;
                getList();

            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getList();
            }
        });

    }

    private void setInitialSavedStates(int position) {
        bannerTitle.setText(bannerRes.get(position).getTitle());
        try {
            // The dot at position is enabled and the others are disabled, so one dot shows as
            // current.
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

    @Override
    protected int setLayout() {
        return R.layout.activity_newest_sale;
    }

    public void play() {
        // Schedules a single advance 5000 ms later. It does not repeat by itself; onPageSelected
        // schedules the next one.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The city may have changed in SelectCityActivity, so each resume re-reads the name and
        // reloads the list from page 1.
        addressName.setText(CFLconfig.downCityName);
        pageNum = 1;
        getList();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending advance stops the runnable from touching the pager after the
        // activity is destroyed.
        cancel();
        super.onDestroy();
    }
}
