/*
 * Binding for EducationFragment that looks up recyclerView and tvCity by id in the given view and
 * sets those two fields on it. The lookup throws if either view is missing or of the wrong type,
 * and unbind() clears both fields.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class EducationFragment_ViewBinding implements Unbinder {
  private EducationFragment target;

  public EducationFragment_ViewBinding(EducationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EducationFragment target = this.target;
    // A second unbind() throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCity = null;
  }
}
