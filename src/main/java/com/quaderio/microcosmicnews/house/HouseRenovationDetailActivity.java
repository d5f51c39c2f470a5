/*
 * Builds a renovation detail screen with an auto-advancing image banner, a round header image and
 * two vertical lists, all filled from fixed image addresses. setupView sets up the toolbar, then
 * setClick attaches the page listener, and only then does getContent fill the banner. The
 * auto-advance runs as a loop. play posts runnable five seconds later, the runnable moves the
 * pager one page forward, and when scrolling goes idle the page listener calls play again. A drag
 * cancels the pending post. onDestroy clears every queued callback, so the loop stops touching the
 * pager once the screen is gone.
 */
package com.quaderio.microcosmicnews.house;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.HouseRenovationAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.LiveingMessageAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class HouseRenovationDetailActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.banner)
    ViewPager mBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;
    @BindView(R.id.renovation_ig)
    ImageView photo;
    @BindView(R.id.renovation_content_tx_ig)
    RecyclerView recyclerView;
    @BindView(R.id.renovation_content_liuyan)
    RecyclerView lyRecyclerView;

    /**
     * Page the runnable advances from. The runnable pre-increments it, and onPageSelected
     * overwrites it with the page actually shown, including one the user swiped to.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, set in setBanner. It is both the modulus that maps a pager page to
     * an indicator dot and the number of dots updated. It stays 0 until setBanner runs with a
     * non-empty mList.
     */
    int scaollSize = 0;

    ViewPagerAdapter adapter;
    List<String> mList = new ArrayList();
    List<String> mScorList = new ArrayList();

    /**
     * Holds the delayed runnable. play, cancel and onDestroy all act on this one instance, so
     * removing callbacks here is what stops the loop.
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
            // Pre-increment moves the pager to the next page number. The dot to light is derived
            // later from that page modulo scaollSize.
            mBanner.setCurrentItem(++currentIndex);
        }
    };

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_white);
        customToolBar.setTitle("装修");
        customToolBar.setTitleColor(Color.parseColor("#ffffff"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page listener is attached before getContent sets the adapter and queues the first
        // timed advance.
        setClick();
        getContent();
    }

    private  void getContent() {
        // Header image is loaded as a circle through GlideUtils. The same address is reused for
        // every banner page and list row below.
        GlideUtils.loadCiclreImageView(mContext,"http://192.168.1.69:8080/images/aaa.jpg",photo);
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        // setBanner reads mList directly rather than its argument, so the five entries must be
        // added before this call.
        setBanner(mList);
        // Six identical entries shared by both adapters below. Each RecyclerView gets its own
        // LinearLayoutManager, because a layout manager can be attached to only one RecyclerView.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i <6 ; i++) {
            list.add("http://192.168.1.69:8080/images/aaa.jpg");
        }
        HouseRenovationAdapater houseRenovationAdapater = new HouseRenovationAdapater(mContext, list, R.layout.item_tx_ig);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(houseRenovationAdapater);

        LiveingMessageAdapater liveingMessageAdapater = new LiveingMessageAdapater(mContext, list, R.layout.item_comment);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        lyRecyclerView.setLayoutManager(layoutManager1);
        lyRecyclerView.setAdapter(liveingMessageAdapater);
    }

    private void setClick() {
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Maps the pager page to an indicator dot. For example, page 12 with 5 images
                // gives dot 2. This runs on every scroll callback, not only when a page settles.
                int pot = i % scaollSize;
                setInitialSavedStates(pot);
            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // In ViewPager, state 0 is idle and 1 is dragging. When idle, the pager snaps to
                // currentIndex and another five-second advance is queued. When dragging, the
                // pending advance is removed so the page does not jump under the user's finger.
                // State 2 (settling) does nothing.
                if (i == 0) {
                    mBanner.setCurrentItem(currentIndex, true);
                    play();
                } else if (i == 1) {
                    cancel();
                }
            }
        });
    }

    /**
     * 更改banner选中的小点
     * @param position
     */
    private void setInitialSavedStates(int position) {
        // Enables the child at position and disables every other child among the first scaollSize
        // children of the indicator layout. The catch silently drops any exception, for example
        // when the layout has fewer children than scaollSize.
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

    private void setBanner(List list) {
        // The check is on mList, not on the list argument. With no images, no adapter is set and
        // no timer starts.
        if (mList.size() == 0) {
            return;
        }
        scaollSize = mList.size();
        if (adapter == null) {
            // The indicator layout is emptied before a new adapter receives it, so views from an
            // earlier setup are not kept.
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
                //点击轮播页面
            }
        });
        // Queues the first advance five seconds out. After that, the idle branch of the page
        // listener keeps the cycle going.
        play();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_renovation_detail;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message on this handler, which ends the
        // auto-advance before the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void play() {
        // Each call adds one more pending post of runnable. cancel removes all pending posts of it
        // at once.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }
}
