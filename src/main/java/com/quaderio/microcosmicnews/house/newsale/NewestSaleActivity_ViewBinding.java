/*
 * Binds the two annotated views of NewestSaleActivity. The constructors look up the toolbar and
 * the list by id in the given view, or in the window's decor view, and store them in the
 * activity's fields; unbind clears those fields.
 */
package com.quaderio.microcosmicnews.house.newsale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class NewestSaleActivity_ViewBinding implements Unbinder {
  private NewestSaleActivity target;

  public NewestSaleActivity_ViewBinding(NewestSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewestSaleActivity_ViewBinding(NewestSaleActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewestSaleActivity target = this.target;
    // A second unbind throws, because target is already cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
