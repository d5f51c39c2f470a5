/*
 * Links a `CommunityFragment` to the views found under a root view. The constructor fills each
 * bound field and gives four views debouncing listeners that call `target.onClick`. It also
 * remembers those four views so that `unbind` can clear the fields and detach the listeners, which
 * it does only once.
 */
package com.quaderio.microcosmicnews.main;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after `unbind`; a later `unbind` call checks this value and throws.
   */
  private CommunityFragment target;

  /**
   * These four references exist only so that `unbind` can remove the click listeners.
   */
  private View newestTxClickView;

  private View followTxClickView;

  private View communityPublishClickView;

  private View toSearchClickView;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that names the field if the id is missing or the
    // view type does not match.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.remmendTab = Utils.findRequiredViewAsType(source, R.id.remmend_tx, "field 'remmendTab'", TextView.class);
    target.index1 = Utils.findRequiredView(source, R.id.index_1, "field 'index1'");
    // The same view backs both the `newestTab` field and a click listener, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.newest_tx, "field 'newestTab' and method 'onClick'");
    target.newestTab = Utils.castView(view, R.id.newest_tx, "field 'newestTab'", TextView.class);
    newestTxClickView = view;
    // Debouncing drops rapid repeat taps before they call the fragment's `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.index2 = Utils.findRequiredView(source, R.id.index_2, "field 'index2'");
    view = Utils.findRequiredView(source, R.id.follow_tx, "field 'followTab' and method 'onClick'");
    target.followTab = Utils.castView(view, R.id.follow_tx, "field 'followTab'", TextView.class);
    followTxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.index3 = Utils.findRequiredView(source, R.id.index_3, "field 'index3'");
    // The publish and search views are bound for clicks only and are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.community_publish, "method 'onClick'");
    communityPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_search, "method 'onClick'");
    toSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // Calling `unbind` twice throws an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to views that belong to a destroyed
    // view hierarchy.
    target.viewPager = null;
    target.remmendTab = null;
    target.index1 = null;
    target.newestTab = null;
    target.index2 = null;
    target.followTab = null;
    target.index3 = null;

    // The listeners capture `target`, so they are removed to break that reference as well.
    newestTxClickView.setOnClickListener(null);
    newestTxClickView = null;
    followTxClickView.setOnClickListener(null);
    followTxClickView = null;
    communityPublishClickView.setOnClickListener(null);
    communityPublishClickView = null;
    toSearchClickView.setOnClickListener(null);
    toSearchClickView = null;
  }
}
