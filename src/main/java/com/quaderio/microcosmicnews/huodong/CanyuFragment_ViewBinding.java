/*
 * Attaches the list view with id recy from the fragment's layout to refreshRecyclerView, and
 * releases it when unbinding.
 */
package com.quaderio.microcosmicnews.huodong;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class CanyuFragment_ViewBinding implements Unbinder {
  private CanyuFragment target;

  public CanyuFragment_ViewBinding(CanyuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    CanyuFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
