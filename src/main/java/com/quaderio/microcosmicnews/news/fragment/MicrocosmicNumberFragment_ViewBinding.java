/*
 * Binds the fragment's feed list: the constructor looks up main_new_city in the given view and
 * stores it in bottomRecycler, failing if it is absent or of another type, and unbind releases it.
 */
package com.quaderio.microcosmicnews.news.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class MicrocosmicNumberFragment_ViewBinding implements Unbinder {
  private MicrocosmicNumberFragment target;

  public MicrocosmicNumberFragment_ViewBinding(MicrocosmicNumberFragment target, View source) {
    this.target = target;

    target.bottomRecycler = Utils.findRequiredViewAsType(source, R.id.main_new_city, "field 'bottomRecycler'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MicrocosmicNumberFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomRecycler = null;
  }
}
