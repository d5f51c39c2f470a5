/*
 * Looks up the toolbar and pull-to-refresh list in a HouseZx2Activity's view tree, stores them in
 * its fields, and clears them again on unbind.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HouseZx2Activity_ViewBinding implements Unbinder {
  private HouseZx2Activity target;

  public HouseZx2Activity_ViewBinding(HouseZx2Activity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HouseZx2Activity_ViewBinding(HouseZx2Activity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    HouseZx2Activity target = this.target;
    // Because target is cleared first, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.customToolBar = null;
  }
}
