/*
 * Wires a HouseFragment to its inflated layout. The constructor looks up each required child of
 * the source view, casts it to the expected widget type and stores it in the fragment's fields. It
 * also attaches debouncing click listeners that forward to the fragment's onClick. Four clicked
 * views are also kept here so unbind can detach their listeners. unbind reverses this work: it
 * nulls the bound fragment fields, removes the listeners and clears the stored target, so a second
 * call fails with IllegalStateException.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.AdsorptionView;

public class HouseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HouseFragment target;

  /**
   * Views that received click listeners, held so unbind can remove those listeners; the
   * main_zx_other view has no fragment field and is reachable only through zxOtherView.
   */
  private View tabNewHouseView;
  private View tabHandHouseView;
  private View tabZuHouseView;
  private View zxOtherView;

  public HouseFragment_ViewBinding(final HouseFragment target, View source) {
    this.target = target;

    View view;
    // Each Utils lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted string names the field in that error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
    target.oldHouseLin = Utils.findRequiredViewAsType(source, R.id.twohouse_lin, "field 'oldHouseLin'", LinearLayout.class);
    target.houseZxlin = Utils.findRequiredViewAsType(source, R.id.house_zx_lin, "field 'houseZxlin'", LinearLayout.class);
    target.newhouseLin = Utils.findRequiredViewAsType(source, R.id.newhouse_lin, "field 'newhouseLin'", LinearLayout.class);
    target.zuFang = Utils.findRequiredViewAsType(source, R.id.zuhouse_lin, "field 'zuFang'", LinearLayout.class);
    target.hot1 = Utils.findRequiredViewAsType(source, R.id.hot_house_1, "field 'hot1'", ImageView.class);
    target.hotTitle1 = Utils.findRequiredViewAsType(source, R.id.hot_title1, "field 'hotTitle1'", TextView.class);
    target.hot2 = Utils.findRequiredViewAsType(source, R.id.hot_house_2, "field 'hot2'", ImageView.class);
    target.hotTitle2 = Utils.findRequiredViewAsType(source, R.id.hot_title2, "field 'hotTitle2'", TextView.class);
    target.hot3 = Utils.findRequiredViewAsType(source, R.id.hot_house_3, "field 'hot3'", ImageView.class);
    target.hotTitle3 = Utils.findRequiredViewAsType(source, R.id.hot_title3, "field 'hotTitle3'", TextView.class);
    target.adverTitle = Utils.findRequiredViewAsType(source, R.id.item_large_title, "field 'adverTitle'", TextView.class);
    target.adver = Utils.findRequiredViewAsType(source, R.id.item_large_img1, "field 'adver'", ImageView.class);
    target.mainRecy = Utils.findRequiredViewAsType(source, R.id.house_main_news, "field 'mainRecy'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.house_main_viewpager, "field 'viewPager'", ViewPager.class);
    // Found first as a plain View so one reference can be both cast into the fragment field and
    // given a listener; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.main_tab_newhouse, "field 'tabNewHouse' and method 'onClick'");
    target.tabNewHouse = Utils.castView(view, R.id.main_tab_newhouse, "field 'tabNewHouse'", ImageView.class);
    tabNewHouseView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the previous one is
    // cleared, then calls doClick; all four listeners call the same target.onClick, which must
    // tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The index views are stored as plain View, with no cast and no listener.
    target.tabNewHouseIndex = Utils.findRequiredView(source, R.id.main_tab_newhouse_index, "field 'tabNewHouseIndex'");
    view = Utils.findRequiredView(source, R.id.main_tab_handhouse, "field 'tabHandHouse' and method 'onClick'");
    target.tabHandHouse = Utils.castView(view, R.id.main_tab_handhouse, "field 'tabHandHouse'", ImageView.class);
    tabHandHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabHandHouseIndex = Utils.findRequiredView(source, R.id.main_tab_handhouse_index, "field 'tabHandHouseIndex'");
    view = Utils.findRequiredView(source, R.id.main_tab_zufang, "field 'tabZuHouse' and method 'onClick'");
    target.tabZuHouse = Utils.castView(view, R.id.main_tab_zufang, "field 'tabZuHouse'", ImageView.class);
    tabZuHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabZuHouseIndex = Utils.findRequiredView(source, R.id.main_tab_zufang_index, "field 'tabZuHouseIndex'");
    target.swipeRefreshLoadLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLoadLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.window = Utils.findRequiredViewAsType(source, R.id.window, "field 'window'", AdsorptionView.class);
    target.viewPagerFrame = Utils.findRequiredViewAsType(source, R.id.viewPager_fragme, "field 'viewPagerFrame'", FrameLayout.class);
    // Bound only for its click; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.main_zx_other, "method 'onClick'");
    zxOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment fields be cleared after this.target has already been set to
    // null.
    HouseFragment target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.linearLayout = null;
    target.oldHouseLin = null;
    target.houseZxlin = null;
    target.newhouseLin = null;
    target.zuFang = null;
    target.hot1 = null;
    target.hotTitle1 = null;
    target.hot2 = null;
    target.hotTitle2 = null;
    target.hot3 = null;
    target.hotTitle3 = null;
    target.adverTitle = null;
    target.adver = null;
    target.mainRecy = null;
    target.viewPager = null;
    target.tabNewHouse = null;
    target.tabNewHouseIndex = null;
    target.tabHandHouse = null;
    target.tabHandHouseIndex = null;
    target.tabZuHouse = null;
    target.tabZuHouseIndex = null;
    target.swipeRefreshLoadLayout = null;
    target.appBarLayout = null;
    target.window = null;
    target.viewPagerFrame = null;

    // Detaching the listeners matters because each anonymous listener captures target, so a view
    // that kept its listener would still reference the fragment.
    tabNewHouseView.setOnClickListener(null);
    tabNewHouseView = null;
    tabHandHouseView.setOnClickListener(null);
    tabHandHouseView = null;
    tabZuHouseView.setOnClickListener(null);
    tabZuHouseView = null;
    zxOtherView.setOnClickListener(null);
    zxOtherView = null;
  }
}
