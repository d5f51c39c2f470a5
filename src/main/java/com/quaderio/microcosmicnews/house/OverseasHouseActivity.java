/*
 * Shows an auto-rotating image banner with a row of indicator views above an empty house list. A
 * main-thread Handler posts a runnable that moves the banner one page forward after five seconds;
 * the page-change listener picks the lit indicator from the page position and, when scrolling
 * comes to rest, schedules the next advance, which keeps the rotation going. Dragging cancels the
 * pending advance. onDestroy removes everything still queued on the handler.
 */
package com.quaderio.microcosmicnews.house;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.NewHouseAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OverseasHouseActivity extends BaseActivity  {

    @BindView(R.id.banner)
    ViewPager mBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    /**
     * Created on the first non-empty setBanner call and reused after that.
     */
    ViewPagerAdapter adapter;
    /**
     * Page last selected or auto-advanced to; it only grows and is never wrapped, so indicator
     * choice takes it modulo scaollSize.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, used as the modulus for the indicator index; stays 0 until
     * setBanner gets a non-empty list.
     */
    int scaollSize = 0;
    List<String> mList = new ArrayList<>();


    /**
     * The no-argument Handler binds to the creating thread's looper, the main thread here, so the
     * posted runnable may touch mBanner.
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
            // Pre-increments, then moves the page; it does not repost itself, so the next advance
            // comes from the idle state in the page-change listener.
            mBanner.setCurrentItem(++currentIndex);
        }
    };


    @Override
    protected void setupView() {
        setClick();
        getContent();
        // Five entries, so scaollSize becomes 5 in setBanner.
        mList.add("http://203.0.113.10:8080/images/aaa.jpg");
        mList.add("http://203.0.113.10:8080/images/aaa.jpg");
        mList.add("http://203.0.113.10:8080/images/aaa.jpg");
        mList.add("http://203.0.113.10:8080/images/aaa.jpg");
        mList.add("http://203.0.113.10:8080/images/aaa.jpg");
        setBanner(mList);
    }

    private void getContent() {
        List list = new ArrayList();
        NewHouseAdapater adapater = new NewHouseAdapater(mContext, list, R.layout.item_newhouse);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
    }


    private void setClick() {
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Maps the ever-growing page position onto an indicator: with 5 images, page 7
                // gives 7 % 5 = 2, lighting the third indicator.
                int index = i % scaollSize;
                setInitialSavedStates(index);
            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    // When scrolling settles, the current page is re-asserted and the next advance
                    // is scheduled; dragging instead removes the pending advance so it does not
                    // move the page under the user's finger.
                    mBanner.setCurrentItem(currentIndex, true);
                    play();
                } else if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                    cancel();
                }
            }
        });
    }

    // Enables only the indicator at the given position
    private void setInitialSavedStates(int i) {
        // Any exception, such as a missing indicator child, is swallowed, leaving the indicators
        // partly updated.
        try {
            for (int ii = 0; ii < scaollSize; ii++) {
                if (ii == i) {
                    linearLayout.getChildAt(i).setEnabled(true);
                } else {
                    linearLayout.getChildAt(ii).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }

    private void setBanner(List list) {
        // An empty list returns before scaollSize, the adapter or auto-play are set up.
        if (mList.size() == 0) {
            return;
        }
        scaollSize = mList.size();
        // The first call clears the indicator row and hands it to a new adapter; later calls only
        // refresh the existing adapter.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {

            }
        });



        play();
    }

    public void play() {
        // Waits 5000 ms before advancing; each call queues another copy, and cancel removes every
        // queued copy of the runnable.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }




    @Override
    protected void onDestroy() {
        // Clears pending advances and any other queued work so nothing runs against the banner
        // after the activity is destroyed.
        cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_overseashouse;
    }
}
