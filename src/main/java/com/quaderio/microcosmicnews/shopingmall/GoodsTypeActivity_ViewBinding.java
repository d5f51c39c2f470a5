/*
 * Binds three GoodsTypeActivity fields by id and clears them in unbind; no click listeners are
 * set, so unbinding only nulls fields.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.view.PullToRefreshRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class GoodsTypeActivity_ViewBinding implements Unbinder {
  private GoodsTypeActivity target;

  public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsTypeActivity_ViewBinding(final GoodsTypeActivity target, View source) {
    this.target = target;

    target.orderRecy = Utils.findRequiredViewAsType(source, R.id.recy_order, "field 'orderRecy'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    GoodsTypeActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecy = null;
    target.recyclerView = null;
    target.customToolBar = null;
  }
}
