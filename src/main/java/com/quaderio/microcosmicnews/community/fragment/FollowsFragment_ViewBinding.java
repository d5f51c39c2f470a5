/*
 * Connects FollowsFragment's annotated fields to views in its inflated layout and routes taps on
 * the no_content text to the fragment's onClick. unbind reverses both.
 */
package com.quaderio.microcosmicnews.community.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class FollowsFragment_ViewBinding implements Unbinder {
  private FollowsFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f0a04cb;

  public FollowsFragment_ViewBinding(final FollowsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.community_remmend_recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.no_content_lin, "field 'linearLayout'", LinearLayout.class);
    // The no_content view serves as both the textView field and the click source, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.no_content, "field 'textView' and method 'onClick'");
    target.textView = Utils.castView(view, R.id.no_content, "field 'textView'", TextView.class);
    view7f0a04cb = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FollowsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linearLayout = null;
    target.textView = null;

    view7f0a04cb.setOnClickListener(null);
    view7f0a04cb = null;
  }
}
