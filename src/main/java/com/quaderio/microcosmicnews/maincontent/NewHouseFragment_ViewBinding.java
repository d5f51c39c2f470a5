/*
 * Binds the fragment's refreshRecyclerView to the required view with id recy, cast to
 * PullToRefreshRecyclerView. unbind clears both the field and the target reference.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class NewHouseFragment_ViewBinding implements Unbinder {
  private NewHouseFragment target;

  public NewHouseFragment_ViewBinding(NewHouseFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewHouseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
