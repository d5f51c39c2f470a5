/*
 * Binding for EducationFragmentCopy that looks up recyclerView and tvCity by id in the given view
 * and stores them on the fragment. The lookup throws if either view is missing or of the wrong
 * type, and unbind() clears both fields.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class EducationFragmentCopy_ViewBinding implements Unbinder {
  private EducationFragmentCopy target;

  public EducationFragmentCopy_ViewBinding(EducationFragmentCopy target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EducationFragmentCopy target = this.target;
    // A second unbind() throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCity = null;
  }
}
