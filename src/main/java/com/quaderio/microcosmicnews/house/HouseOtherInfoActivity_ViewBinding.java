/*
 * Connects HouseOtherInfoActivity's toolbar, tab layout and view pager to its layout by id. unbind
 * clears these three fields again.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HouseOtherInfoActivity_ViewBinding implements Unbinder {
  private HouseOtherInfoActivity target;

  public HouseOtherInfoActivity_ViewBinding(HouseOtherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseOtherInfoActivity_ViewBinding(HouseOtherInfoActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HouseOtherInfoActivity target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared right
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
