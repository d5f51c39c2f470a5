/*
 * Builds the order screen once in setupView. It reads the requested tab, sets up the toolbar,
 * creates the five fragments in tab order and attaches them to a ViewPager linked to the
 * TabLayout. An out-of-range state falls back to the first tab before the pager moves to it.
 */
package com.quaderio.microcosmicnews.shopingmall.order;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.TabLayoutAdapter;
import com.quaderio.microcosmicnews.shopingmall.order.fragment.OrderFragment1;
import com.quaderio.microcosmicnews.shopingmall.order.fragment.OrderFragment2;
import com.quaderio.microcosmicnews.shopingmall.order.fragment.OrderFragment3;
import com.quaderio.microcosmicnews.shopingmall.order.fragment.OrderFragment4;
import com.quaderio.microcosmicnews.shopingmall.order.fragment.OrderFragment5;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders in five tabs: all, awaiting payment, awaiting shipment, awaiting receipt and
 * completed (OrderFragment1 to 5). The int extra "state" (0 to 4, default 0) selects the tab
 * shown first. The toolbar's right text opens the order search.
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * titles[i] is the title of tab i and of fragments.get(i), so the two must keep the same
     * length and order. The loops below use titles.length as the tab count.
     */
    private String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab to open first, read from the "state" extra and checked against titles.length below.
     */
    private int state = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void setupView() {
        state = getIntent().getIntExtra("state", 0);
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("我的订单");
        customToolBar.setBackground(Color.parseColor("#FFFFFF"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customToolBar.setRightText("搜索");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderSearchActivity.class);
            }
        });

        fragments.add(new OrderFragment1());
        fragments.add(new OrderFragment2());
        fragments.add(new OrderFragment3());
        fragments.add(new OrderFragment4());
        fragments.add(new OrderFragment5());
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), fragments));
        // Titles are set after the adapter is attached, which rebuilds the tabs.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt returns null for an index past the tab count, so a title with no matching
            // tab is skipped.
            if (tab != null) {
                tab.setText(titles[i]);
            }
        }
        // Example: a "state" of 7 or -1 opens the first tab (全部), and 3 opens 待收货.
        if (state < 0 || state >= titles.length) {
            state = 0;
        }
        viewPager.setCurrentItem(state);
    }
}
