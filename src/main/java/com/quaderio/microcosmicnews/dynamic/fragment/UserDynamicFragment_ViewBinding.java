/*
 * Butter Knife binding for UserDynamicFragment. The constructor looks up the view with id recy
 * inside the given source view and stores it in the fragment's recyclerView field. unbind clears
 * that field again and may run only once.
 */
package com.quaderio.microcosmicnews.dynamic.fragment;

import android.view.View;
import com.androidkun.PullToRefreshRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class UserDynamicFragment_ViewBinding implements Unbinder {
  private UserDynamicFragment target;

  public UserDynamicFragment_ViewBinding(final UserDynamicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    UserDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
