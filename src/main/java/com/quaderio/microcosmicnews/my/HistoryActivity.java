/*
 * Shows a history screen with three swipeable pages, news, real estate and video, each backed by a
 * fragment, under a tab strip and a toolbar whose back arrow closes the activity. setupView sets
 * up the toolbar, attaches the tab selection listener through setClick, and then builds the tabs
 * and pages in getContent. The tabs and the ViewPager are linked, so swiping and tapping stay in
 * step. The selection listener swaps the text style of the tab being selected and of the one being
 * left.
 */
package com.quaderio.microcosmicnews.my;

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
import com.quaderio.microcosmicnews.my.historyfragment.HouseFragment;
import com.quaderio.microcosmicnews.my.historyfragment.NewsFragment;
import com.quaderio.microcosmicnews.my.historyfragment.VideoFragment;
import com.quaderio.microcosmicnews.network.bean.publics.MenuEntity;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.liveing_recy)
    ViewPager viewPager;

    /**
     * Tab titles, in the same order as fragments: title i labels page i.
     */
    private String[] deviceType;
    private List<MenuEntity> menuEntityList;
    /**
     * Pages handed to the adapter; their order here is the tab order.
     */
    private List<Fragment> fragments;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_liveing;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("历史记录");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The listener is added before getContent creates and selects tabs, so the selection made
        // during setup reaches it.
        setClick();
        // This TabLayout method takes the indicator height in pixels.
        tabLayout.setSelectedTabIndicatorHeight(8);
        getContent();
    }

    private void getContent() {
        deviceType = new String[]{"新闻", "房产", "视频"};
        fragments = new ArrayList<>();
        fragments.add(new NewsFragment());
        fragments.add(new HouseFragment());
        fragments.add(new VideoFragment());
        for (int i = 0; i < deviceType.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager);
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), fragments);
        // Titles are applied only after the adapter is attached, and getTabAt(i) needs a tab for
        // every title; three titles and three fragments keep both counts at 3, so tab 1 shows "房产"
        // over HouseFragment.
        viewPager.setAdapter(adapter);
        for (int i = 0; i < deviceType.length; i++) {
            tabLayout.getTabAt(i).setText(deviceType[i]);
        }
        // Starts the screen on the news page, index 0.
        tabLayout.getTabAt(0).select();
    }

    public void setClick() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks the TabLayout's view tree: child 0 is the strip holding one view per tab,
                // the tab's position picks its view, and that view's child at index 1 is cast to
                // the TextView showing the title. Both casts rely on that layout.
                TextView textView = (TextView) ((LinearLayout) ((LinearLayout) (tabLayout.getChildAt(0))).getChildAt(tab.getPosition()))
                        .getChildAt(1);
                // setTextAppearance(Context, int) restyles the title in place; TabLayoutTextStyle2
                // marks the selected tab and TabLayoutTextStyle restores the others.
                textView.setTextAppearance(mContext, R.style.TabLayoutTextStyle2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) ((LinearLayout) ((LinearLayout) (tabLayout.getChildAt(0))).getChildAt(tab.getPosition()))
                        .getChildAt(1);
                textView.setTextAppearance(mContext, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setMenu(List<MenuEntity> datas) {
        deviceType = new String[datas.size()];
        fragments = new ArrayList<>();
        for (int i = 0; i < deviceType.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager);
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < deviceType.length; i++) {
            tabLayout.getTabAt(i).setText(deviceType[i]);
        }
        tabLayout.getTabAt(0).select();
    }
}
