/*
 * Shows an auto-advancing image banner above a three-tab pager. setupView configures the toolbar,
 * installs the tab and banner listeners through setClick, then calls getContent to fill the banner
 * list and build the tabs. Banner auto-play is a loop: play posts runnable after 5000 ms, runnable
 * moves the banner one page forward, and when scrolling settles to idle the page-change listener
 * calls play again. Dragging cancels the pending post. currentIndex and scaollSize are shared by
 * the runnable, the listener and setBanner.
 */
package com.quaderio.microcosmicnews.life;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.TabLayoutAdapter;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.maincontent.fragment.LifeFollowFragment;
import com.quaderio.microcosmicnews.maincontent.fragment.LifeLiveFragment;
import com.quaderio.microcosmicnews.maincontent.fragment.LifeRecommendFragment;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活直播
 */
public class LifeLiveActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    @BindView(R.id.banner)
    ViewPager mBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;
    ViewPagerAdapter adapter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Moves the banner one page forward and does not repost itself. The next post comes from
     * onPageScrollStateChanged once the page settles to idle. currentIndex keeps growing and is
     * never wrapped here.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /**
     * currentIndex is the banner page last selected or advanced to. scaollSize is the number of
     * banner images and stays zero until setBanner runs.
     */
    int currentIndex = 0;
    int scaollSize = 0;


    @Override
    protected void setupView() {
        customToolBar.setTitle("直播");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setClick();
        getContent();
    }

    /**
     * Tab titles in tab order. Its length of three drives both tab loops, and getTabAt(i) needs a
     * tab at every index.
     */
    private String[] deviceType = {"关注", "推荐", "直播"};

    private void getContent() {
        // Fills mList with five image URLs before setBanner, which returns early if the list is
        // empty.
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        mList.add("http://192.168.1.69:8080/images/aaa.jpg");
        setBanner(mList);
        tabLayout.setSelectedTabIndicatorHeight(2);
        fragments = new ArrayList<>();
        LifeFollowFragment lifeFollowFragment = new LifeFollowFragment();
        fragments.add(lifeFollowFragment);
        LifeRecommendFragment lifeRecommendFragment = new LifeRecommendFragment();
        fragments.add(lifeRecommendFragment);
        LifeLiveFragment lifeLiveFragment = new LifeLiveFragment();
        fragments.add(lifeLiveFragment);
        //给TabLayout添加tab
        for (int i = 0; i < deviceType.length; i++) {
            // Tabs are added and linked to the pager before the adapter is attached. The titles
            // are set in the later loop, after setAdapter, on the tabs present at that point.
            tabLayout.addTab(tabLayout.newTab());
        }
        //给TabLayout设置关联的ViewPager
        tabLayout.setupWithViewPager(viewPager);
        //设置适配器
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        //循环给每个Tab设置Text
        for (int i = 0; i < deviceType.length; i++) {
            tabLayout.getTabAt(i).setText(deviceType[i]);
        }
        // Reaches into TabLayout's child views. Child 0 is the tab strip, its child at the tab's
        // position is the tab view, and child 1 of that view is the title TextView. Tab 0 gets
        // TabLayoutTextStyle2, the style onTabSelected gives a selected tab, so the first tab
        // starts out styled as selected.
        LinearLayout linearLayout = ((LinearLayout) tabLayout.getChildAt(0));//tab_layout
        LinearLayout ll_tab = (LinearLayout) linearLayout.getChildAt(tabLayout.getTabAt(0).getPosition());//tab
        TextView textView = (TextView) ll_tab.getChildAt(1);//tab的文字
        textView.setTextAppearance(mContext, R.style.TabLayoutTextStyle2);

    }

    public void setClick() {
        // A selected tab's title gets TabLayoutTextStyle2 and an unselected one gets
        // TabLayoutTextStyle, using the same child-index path as getContent.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                LinearLayout linearLayout = ((LinearLayout) tabLayout.getChildAt(0));//tab_layout
                LinearLayout ll_tab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());//tab
                TextView textView = (TextView) ll_tab.getChildAt(1);//tab的文字
                textView.setTextAppearance(mContext, R.style.TabLayoutTextStyle2);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = ((LinearLayout) tabLayout.getChildAt(0));//tab_layout
                LinearLayout ll_tab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());//tab
                TextView textView = (TextView) ll_tab.getChildAt(1);//tab的文字
                textView.setTextAppearance(mContext, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the growing pager position back to an indicator index. For example,
                // position 7 with five images gives 2. scaollSize must be non-zero here, which
                // setBanner ensures once mList has items.
                final int selectItems = position % scaollSize;

                setInitialSavedStates(selectItems);
            }

            @Override
            public void onPageSelected(int position) {
                // Records the settled page so the next auto-advance continues from a page the user
                // swiped to.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager's idle state: the banner snaps to currentIndex and the next
                // advance is scheduled, which keeps auto-play running. State 1 is dragging: the
                // pending advance is removed so it cannot move the banner under the user's finger.
                if (state == 0) {

                    mBanner.setCurrentItem(currentIndex, true);
                    play();
                } else if (state == 1) {

                    cancel();
                }
            }
        });
    }

    /**
     * Enables only the indicator child at select_items and disables the others, for indexes 0 to
     * scaollSize-1. Any exception, such as getChildAt returning null, is swallowed, and the
     * remaining dots keep their state.
     */
    private void setInitialSavedStates(int select_items) {
        try {

            for (int i = 0; i < scaollSize; i++) {
                if (i == select_items) {
                    linearLayout.getChildAt(select_items)
                            .setEnabled(true);
                } else {
                    linearLayout.getChildAt(i)
                            .setEnabled(false);
                }
            }
        } catch (Exception e) {
        }
    }

    List<String> mList = new ArrayList<>();

    /**
     * Does nothing when mList is empty. Otherwise it sets scaollSize to the list size. On the
     * first call it clears the indicator layout and creates a ViewPagerAdapter that is given that
     * layout. Later calls only notify the existing adapter. Finally it starts auto-play.
     */
    private void setBanner(List<String> bannerList) {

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
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {

            }
        });
        play();
    }


    public void play() {
        // Schedules a single advance after 5000 ms on handler, and cancel removes it. onDestroy
        // calls cancel so that no pending advance reaches mBanner after the activity is destroyed.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_life_live;
    }

    @Override
    protected void onDestroy() {
        cancel();
        super.onDestroy();
    }
}
