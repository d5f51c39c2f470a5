/*
 * Binds MainFragment's views from a given root view. The list under R.id.recy goes into the
 * fragment's refreshRecyclerView field, and clicks on R.id.search_lin reach the fragment's onClick
 * through a debouncing listener. unbind may run once: it clears the field and the listener, and a
 * second call throws IllegalStateException.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Kept so unbind can remove the click listener from the search view.
   */
  private View viewSearchLin;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_lin, "method 'onClick'");
    viewSearchLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;

    viewSearchLin.setOnClickListener(null);
    viewSearchLin = null;
  }
}
