/*
 * Binds the list activity's recycler view and toolbar from a root view and sends clicks on the
 * back view to its onClick, which finishes the activity. unbind clears those fields and the
 * listener, and throws if called again.
 */
package com.quaderio.microcosmicnews.house.videohouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class VideoHouseListActivity_ViewBinding implements Unbinder {
  private VideoHouseListActivity target;

  private View backView;

  public VideoHouseListActivity_ViewBinding(VideoHouseListActivity target) {
    // Searches the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoHouseListActivity_ViewBinding(final VideoHouseListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    // Unlike the two fields above, the back view is not stored on the activity. Only this binding
    // keeps it, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoHouseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.customToolBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
