/*
 * Fills the toolbar, the pull-to-refresh list and the tab RecyclerView fields of
 * GoodsAllPjActivity from a root view, and nulls them again in unbind.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class GoodsAllPjActivity_ViewBinding implements Unbinder {
  private GoodsAllPjActivity target;

  @UiThread
  public GoodsAllPjActivity_ViewBinding(GoodsAllPjActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAllPjActivity_ViewBinding(GoodsAllPjActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAllPjActivity target = this.target;
    // Only one unbind is allowed; the nulled target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.refreshRecyclerView = null;
    target.tab = null;
  }
}
