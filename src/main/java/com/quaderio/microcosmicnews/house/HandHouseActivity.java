/*
 * Lists second-hand houses in a pull-to-refresh list, with an auto-advancing image banner above
 * it. The list pages through getOldHouseList: refresh resets handHousePageNum to 1, load-more
 * increments it, and a failed or empty page steps it back so the same page is requested again next
 * time. The banner advances one page every five seconds through a delayed runnable. Dragging
 * cancels the pending advance and settling restarts it, while the indicator dots follow the
 * position modulo the image count. onDestroy removes any pending advance.
 */
package com.quaderio.microcosmicnews.house;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.HandHouseMainAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.house.OldHouseEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房
 */
public class HandHouseActivity extends BaseActivity {
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    HandHouseMainAdapater handHouseMainAdapater;



    int handHousePageNum = 1;
    int handHousePagerSize = 10;


    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;
    @BindView(R.id.banner)
    ViewPager mBanner;
    /**
     * currentIndex is the banner page last selected by the ViewPager or moved to by the runnable;
     * scaollSize is the number of banner images, used to map pages to dots.
     */
    int currentIndex = 0, scaollSize = 0;
    ViewPagerAdapter adapter;// 数据适配器
    List<String> mList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_newhouse;
    }

    @Override
    protected void setupView() {
        setClick();
        initAdapater();

        getContent();
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        setBanner(mList);


    }

    private void getContent() {

        getHouseList();
    }

    private void initAdapater() {
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                handHousePageNum = 1;
                getHouseList();
            }

            @Override
            public void onLoadMore() {
                handHousePageNum++;
                getHouseList();
            }
        });
        // The adapter is given newHouseArray; the network callbacks later change that list and
        // call notifyDataSetChanged.
        handHouseMainAdapater = new HandHouseMainAdapater(mContext, newHouseArray, R.layout.item_handhouse);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(handHouseMainAdapater);
    }

    /**
     * Houses loaded so far, in page order; page 1 replaces the contents and later pages append.
     */
    ArrayList<OldHouseEntity> newHouseArray = new ArrayList<>();


    private void getHouseList() {
        NetworkManager.getInstance().getOldHouseList(new ProgressSubscriber<NetworkResult<OldHouseEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<OldHouseEntity>>() {

            @Override
            public void onNext(NetworkResult<OldHouseEntity> o) {
                RecyclerViewDismiss(recyclerView);
                if (o.isSuccess()) {
                    // Page 1 clears the old rows and notifies at once, so a refresh that returns
                    // nothing still empties the list.
                    if (handHousePageNum == 1) {
                        newHouseArray.clear();
                        handHouseMainAdapater.notifyDataSetChanged();
                    }
                    if (o.getContent().size() != 0) {
                        newHouseArray.addAll(o.getContent());
                        handHouseMainAdapater.notifyDataSetChanged();
                    } else {
                        toastMessage("没有数据了！");
                        // An empty later page undoes the increment made by onLoadMore, so the next
                        // load-more retries that page; page 1 is never stepped below 1. On page 3,
                        // an empty reply sets handHousePageNum back to 2, and the next load-more
                        // asks for 3 again.
                        if (handHousePageNum != 1) {
                            handHousePageNum--;
                        }
                    }
                } else {
                    toastMessage(o.getMessage());
                    if (handHousePageNum != 1) {
                        handHousePageNum--;
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable t) {
                // A network error rolls the page number back in the same way.
                if (handHousePageNum != 1) {
                    handHousePageNum--;
                }
                RecyclerViewDismiss(recyclerView);
            }
        }, false, ""), handHousePageNum, handHousePagerSize);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Each run moves the banner one page past currentIndex; the ViewPager's idle callback then
     * schedules the next run.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };

    private void setClick() {
        // 设置轮播图事件
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {// 页面事件监听

            /**
             * 滚动事件
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 设置图片状态
                int realPosition = position % scaollSize;
                // Dots follow the position modulo the image count; with 5 images, page 7 lights
                // the third dot (index 2).
                setInitialSavedStates(realPosition);// 设置状态

            }

            /**
             * 滚轮选择
             */
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            /**
             * 滚轮状态
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                // 变成静止状态后
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // On settling, the pager re-centres on currentIndex and posts the next
                    // advance. A drag removes the pending advance, so it cannot move the page
                    // during the gesture.
                    mBanner.setCurrentItem(currentIndex, true);
                    play();// 继续播放
                }
                // 拖动状态
                else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    cancel();// 停止播放
                }

            }
        });
    }
    /**
     * 设置圆点状态
     *
     * @param realPosition
     */
    private void setInitialSavedStates(int realPosition) {
        // Enables only the dot at realPosition and disables the rest; a missing child view throws,
        // which is caught and leaves any later dots unchanged.
        try {
            for (int i = 0; i < scaollSize; i++) {
                if (i == realPosition) {
                    linearLayout.getChildAt(realPosition).setEnabled(true);// 启用状态
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);// 不启用
                }


            }
        } catch (Exception e) {
        }

    }
    /**
     * 设置轮播图
     */
    private void setBanner(List<String> list) {
        // Nothing happens when mList is empty. Otherwise its size sets scaollSize, the adapter is
        // created once (after clearing the dot container) or refreshed, and playback starts.
        if (mList.size() == 0) {
            return;

        }
        scaollSize = mList.size();
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // 设置图片轮播图点击事件
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {

            }
        });

        play();

    }

    /**
     * 开始轮播
     */
    public void play() {
        // Posts one advance five seconds ahead; cancel removes every pending post of the same
        // runnable.
        handler.postDelayed(runnable, 5 * 1000);
    }

    /**
     * 停止轮播
     */
    public void cancel() {
        handler.removeCallbacks(runnable);

    }

    @Override
    protected void onDestroy() {
        // The pending advance is removed before the activity is torn down, so the runnable cannot
        // touch the banner afterwards.
        cancel();
        super.onDestroy();
    }

}
