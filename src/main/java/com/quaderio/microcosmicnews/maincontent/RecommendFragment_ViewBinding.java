/*
 * Binds the fragment's bottomRecycler to the required view main_bottom_recy as a
 * PullToRefreshRecyclerView. unbind nulls the field and its own target.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.bottomRecycler = Utils.findRequiredViewAsType(source, R.id.main_bottom_recy, "field 'bottomRecycler'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomRecycler = null;
  }
}
