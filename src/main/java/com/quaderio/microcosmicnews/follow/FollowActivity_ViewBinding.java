/*
 * Binds FollowActivity's toolbar and pull-to-refresh list fields to their views by id, and clears
 * them again on unbind.
 */
package com.quaderio.microcosmicnews.follow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  public FollowActivity_ViewBinding(FollowActivity target) {
    // With no root given, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws at once, with the field name in the
    // message.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be released after unbinding.
    target.customToolBar = null;
    target.recyclerView = null;
  }
}
