/*
 * Binds a HouseZxActivity's toolbar, banner pager, dot indicator row and list from its view tree
 * into its fields, and releases them on unbind.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HouseZxActivity_ViewBinding implements Unbinder {
  private HouseZxActivity target;

  public HouseZxActivity_ViewBinding(HouseZxActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public HouseZxActivity_ViewBinding(HouseZxActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.house_zx_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseZxActivity target = this.target;
    // target is cleared before the fields, so unbinding twice throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.mBanner = null;
    target.linearLayout = null;
    target.recyclerView = null;
  }
}
