/*
 * Connects LifeLiveActivity's view fields to its layout and releases them again. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each id in
 * source and assigns the cast view to the matching field. It fails if a view is missing or of the
 * wrong type, so the layout must contain all five ids. unbind nulls those fields.
 */
package com.quaderio.microcosmicnews.life;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class LifeLiveActivity_ViewBinding implements Unbinder {
  private LifeLiveActivity target;

  @UiThread
  public LifeLiveActivity_ViewBinding(LifeLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeLiveActivity_ViewBinding(LifeLiveActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeLiveActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mBanner = null;
    target.linearLayout = null;
  }
}
