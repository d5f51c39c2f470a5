/*
 * Builds a two-tab pager of account pages: one MicrocosmicNumberFragment per index of the three
 * parallel arrays, handed to the pager through TabLayoutAdapter, with each tab's text taken from
 * TITLES afterwards. Only the toolbar's back button is wired, and it just closes the screen.
 */
package com.quaderio.microcosmicnews.news.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.TabLayoutAdapter;
import com.quaderio.microcosmicnews.news.fragment.MicrocosmicNumberFragment;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 微观号. One page per kind of column account: the accounts in a row on top, their news below.
 * Media accounts (user type 1) and government accounts (user type 2, with the badge of menu "4").
 */
public class MicrocosmicNumberActivity extends BaseActivity {

    /**
     * TITLES, MENU_IDS and USER_TYPES are read by the same index, so a new page needs an entry in
     * all three; a MENU_IDS or USER_TYPES shorter than TITLES throws
     * ArrayIndexOutOfBoundsException in the first loop.
     */
    private static final String[] TITLES = {"媒体号", "政务号"};
    private static final String[] MENU_IDS = {"3", "4"};
    private static final int[] USER_TYPES = {1, 2};

    CustomToolBar customToolBar;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected int setLayout() {
        return R.layout.activity_microcosmic_number;
    }

    @Override
    protected void setupView() {
        customToolBar = findViewById(R.id.custom_toolbar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("微观号");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(MicrocosmicNumberFragment.newInstance(MENU_IDS[i], USER_TYPES[i]));
        }
        // setupWithViewPager comes first so the TabLayout hears the adapter being set and builds
        // one tab per page; the text loop runs after that, since getTabAt returns null until those
        // tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), fragments));
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
    }
}
