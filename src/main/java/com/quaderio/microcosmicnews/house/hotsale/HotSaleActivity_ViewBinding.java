/*
 * Fills the two @BindView fields of HotSaleActivity from a view tree and sets them back to null on
 * unbind.
 */
package com.quaderio.microcosmicnews.house.hotsale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HotSaleActivity_ViewBinding implements Unbinder {
  private HotSaleActivity target;

  public HotSaleActivity_ViewBinding(HotSaleActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HotSaleActivity_ViewBinding(HotSaleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout lacking either view fails at bind time.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    HotSaleActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
