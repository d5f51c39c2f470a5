/*
 * Finds the toolbar and the list by id under a root view and stores them in the activity's fields;
 * if either view is missing, the lookup fails. unbind clears both fields.
 */
package com.quaderio.microcosmicnews.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class SelectFriendActivity_ViewBinding implements Unbinder {
  private SelectFriendActivity target;

  public SelectFriendActivity_ViewBinding(SelectFriendActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectFriendActivity_ViewBinding(SelectFriendActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_friend_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFriendActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
