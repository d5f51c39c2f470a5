/*
 * Finds the toolbar and the RecyclerView in a FriendActivity's view tree and assigns them to its
 * fields, throwing an exception if either id is missing or has the wrong type. unbind nulls both
 * fields and throws IllegalStateException if called twice.
 */
package com.quaderio.microcosmicnews.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  public FriendActivity_ViewBinding(FriendActivity target) {
    // With only the activity given, the search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FriendActivity_ViewBinding(FriendActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_friend_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
