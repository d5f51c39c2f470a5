/*
 * Finds the toolbar and the list under the activity's decor view, or under another root, and
 * stores them in the activity's fields. Each lookup fails if the view is missing or has another
 * type. unbind may run once: it nulls both fields, and a second call throws IllegalStateException.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class MyFloowActivity_ViewBinding implements Unbinder {
  private MyFloowActivity target;

  public MyFloowActivity_ViewBinding(MyFloowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFloowActivity_ViewBinding(MyFloowActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFloowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.refreshRecyclerView = null;
  }
}
