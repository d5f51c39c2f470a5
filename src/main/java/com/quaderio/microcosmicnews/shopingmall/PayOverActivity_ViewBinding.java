/*
 * Binds PayOverActivity's toolbar and pull-to-refresh list from the layout, and clears both on
 * unbind. The header views are not bound here; initView finds them itself.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.view.PullToRefreshRecyclerView;

public class PayOverActivity_ViewBinding implements Unbinder {
  private PayOverActivity target;

  public PayOverActivity_ViewBinding(PayOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required, so a layout that lacks either id fails at bind time.
   */
  public PayOverActivity_ViewBinding(PayOverActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    PayOverActivity target = this.target;
    // A second unbind throws because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.refreshRecyclerView = null;
  }
}
