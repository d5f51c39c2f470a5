/*
 * Links an `ActivityFragment` to the views inside a given root view. The constructor looks up each
 * required view, stores it in the fragment's fields, and gives four of those views debouncing
 * click listeners that forward to `target.onClick`. `unbind` undoes all of this once and fails if
 * it is called a second time.
 */
package com.quaderio.microcosmicnews.main;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class ActivityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value marks the bindings as already cleared.
   */
  private ActivityFragment target;

  /**
   * The clickable views are kept here so that `unbind` can remove their listeners later.
   */
  private View newestTxClickView;

  private View followTxClickView;

  private View communityPublishClickView;

  private View toSearchClickView;

  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error if the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.remmendTab = Utils.findRequiredViewAsType(source, R.id.remmend_tx, "field 'remmendTab'", TextView.class);
    target.index1 = Utils.findRequiredView(source, R.id.index_1, "field 'index1'");
    // `newest_tx` is used both as a field and as a click source, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.newest_tx, "field 'newestTab' and method 'onClick'");
    target.newestTab = Utils.castView(view, R.id.newest_tx, "field 'newestTab'", TextView.class);
    newestTxClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment's
    // `onClick`.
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
    // `community_publish` and `to_search` only get click listeners; the fragment has no field for
    // them.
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
    ActivityFragment target = this.target;
    // A second `unbind` throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view hierarchy is gone.
    target.viewPager = null;
    target.remmendTab = null;
    target.index1 = null;
    target.newestTab = null;
    target.index2 = null;
    target.followTab = null;
    target.index3 = null;

    // Each listener holds a reference to `target`, so removing the listeners breaks that link from
    // the views back to the fragment.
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
