/*
 * Shows one house's details split across six tabs, each tab backed by its own fragment. setupView
 * reads a HouseDetailsBean from the launching intent's "bean" extra and passes the same object to
 * all six fragments. It then joins a TabLayout to a ViewPager through TabLayoutAdapter and labels
 * the tabs. A tab-selection listener restyles the tab text: black with TabLayoutTextStyle2 when
 * selected, gray with TabLayoutTextStyle when unselected.
 */
package com.quaderio.microcosmicnews.house;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.fragment.OtherInfoFragment1;
import com.quaderio.microcosmicnews.house.fragment.OtherInfoFragment2;
import com.quaderio.microcosmicnews.house.fragment.OtherInfoFragment3;
import com.quaderio.microcosmicnews.house.fragment.OtherInfoFragment4;
import com.quaderio.microcosmicnews.house.fragment.OtherInfoFragment5;
import com.quaderio.microcosmicnews.house.fragment.OtherInfoFragment6;
import com.quaderio.microcosmicnews.maincontent.adapater.TabLayoutAdapter;
import com.quaderio.microcosmicnews.network.bean.house.HouseDetailsBean;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class HouseOtherInfoActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    HouseDetailsBean houseDetailsBean;
    /**
     * Tab labels by position. The order must match the order in which fragments are added below,
     * since label i is written onto tab i.
     */
    private String[] deviceType = {"基本信息","车位信息","房屋信息","销售信息","物业开发商","建材设备"};
    @Override
    protected void setupView() {
        // The bean may be null if the intent has no "bean" extra. It is passed to every fragment
        // as it is.
        houseDetailsBean = (HouseDetailsBean) getIntent().getSerializableExtra("bean");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("楼盘信息");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The styling listener is registered before the pager is connected, so it is in place for
        // any tab selection made while the tabs are set up.
        setClick();
        fragments=new ArrayList<>();
        fragments.add(new OtherInfoFragment1(houseDetailsBean));
        fragments.add(new OtherInfoFragment2(houseDetailsBean));
        fragments.add(new OtherInfoFragment3(houseDetailsBean));
        fragments.add(new OtherInfoFragment4(houseDetailsBean));
        fragments.add(new OtherInfoFragment5(houseDetailsBean));
        fragments.add(new OtherInfoFragment6(houseDetailsBean));
        for (int i=0;i<deviceType.length;i++){
            tabLayout.addTab(tabLayout.newTab());
        }
        // The pager adapter receives the six fragments in list order, and that order fixes which
        // page each tab shows.
        tabLayout.setupWithViewPager(viewPager);
        TabLayoutAdapter adapter=new TabLayoutAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        tabLayout.getTabAt(0).select();
        // getTabAt(i) must return a tab for every index below deviceType.length, so the adapter
        // has to supply at least six pages, otherwise the call on a null tab throws.
        for (int i = 0; i<deviceType.length; i++) {
            tabLayout.getTabAt(i).setText(deviceType[i]);
        }
        // Reaches the tab's text by the TabLayout's internal view order: its first child holds the
        // tab views, and the second child of a tab view is its TextView. The first tab is styled
        // here directly so that it starts with the selected look.
        LinearLayout linearLayout1 = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(tabLayout.getTabAt(0).getPosition());
        TextView view = (TextView) linearLayout2.getChildAt(1);
        view.setTextColor(Color.parseColor("#000000"));
        view.setTextAppearance(mContext,R.style.TabLayoutTextStyle2);
    }
    public void setClick(){
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout1 = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(tab.getPosition());
                TextView view = (TextView) linearLayout2.getChildAt(1);
                view.setTextColor(Color.parseColor("#000000"));
                view.setTextAppearance(mContext,R.style.TabLayoutTextStyle2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout1 = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(tab.getPosition());
                TextView view = (TextView) linearLayout2.getChildAt(1);
                view.setTextColor(Color.parseColor("#959595"));
                view.setTextAppearance(mContext,R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_house_other;
    }

}
