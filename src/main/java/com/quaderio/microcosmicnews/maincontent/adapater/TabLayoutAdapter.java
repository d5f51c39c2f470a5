package com.quaderio.microcosmicnews.maincontent.adapater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager tied to a TabLayout: one fragment per tab, in list order. The list is kept
 * by reference; callers set the tab titles themselves after setupWithViewPager.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TabLayoutAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
