/*
 * Finds the views of a VideoHouseActivity inside a root view, writes them into the activity's
 * fields, and sends clicks on eight views to the activity's single onClick method. The
 * one-argument constructor searches the window's decor view, so it can only run after the activity
 * has set its content view. Each click target is also kept in a private field of this class so
 * that unbind can detach its listener. unbind clears both the activity's fields and these
 * references, and a second call throws.
 */
package com.quaderio.microcosmicnews.house.videohouse;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class VideoHouseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private VideoHouseActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it. The other View fields below
   * serve the same purpose.
   */
  private View lin1View;

  private View lin2View;

  private View lin3View;

  private View lin4View;

  private View lin5View;

  private View kaipanLinView;

  private View zhuanyeLinView;

  private View topImgView;

  public VideoHouseActivity_ViewBinding(VideoHouseActivity target) {
    // Delegates to the two-argument constructor with the whole decor view as the search root, so
    // any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VideoHouseActivity_ViewBinding(final VideoHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, or if a typed lookup finds a view of
    // another class. The quoted text names the field in that error message.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.tabMore = Utils.findRequiredViewAsType(source, R.id.more_tx, "field 'tabMore'", TextView.class);
    target.tabArea = Utils.findRequiredViewAsType(source, R.id.mianji_tx, "field 'tabArea'", TextView.class);
    target.tabHuxing = Utils.findRequiredViewAsType(source, R.id.huxing_tx, "field 'tabHuxing'", TextView.class);
    target.tabPrice = Utils.findRequiredViewAsType(source, R.id.price_tx, "field 'tabPrice'", TextView.class);
    target.tabAddress = Utils.findRequiredViewAsType(source, R.id.address_tx, "field 'tabAddress'", TextView.class);
    // Stored as a plain View, so no type check is made for this field.
    target.lin = Utils.findRequiredView(source, R.id.view_lin, "field 'lin'");
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'scrollLinear'", NestedScrollView.class);
    // The local variable view is reused for every click target, so each result is copied into its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onClick'");
    lin1View = view;
    // The debouncing listener drops a click that comes too soon after the previous one. All eight
    // listeners call the same onClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "method 'onClick'");
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "method 'onClick'");
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "method 'onClick'");
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin5, "method 'onClick'");
    lin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaipan_lin, "method 'onClick'");
    kaipanLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanye_lin, "method 'onClick'");
    zhuanyeLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_img, "method 'onClick'");
    topImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before any other step. A second unbind then
    // sees null and throws instead of touching stale views.
    VideoHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null and must not be used.
    target.customToolBar = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.refreshRecyclerView = null;
    target.tabMore = null;
    target.tabArea = null;
    target.tabHuxing = null;
    target.tabPrice = null;
    target.tabAddress = null;
    target.lin = null;
    target.scrollLinear = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the activity and would otherwise keep it reachable through the view.
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    lin3View.setOnClickListener(null);
    lin3View = null;
    lin4View.setOnClickListener(null);
    lin4View = null;
    lin5View.setOnClickListener(null);
    lin5View = null;
    kaipanLinView.setOnClickListener(null);
    kaipanLinView = null;
    zhuanyeLinView.setOnClickListener(null);
    zhuanyeLinView = null;
    topImgView.setOnClickListener(null);
    topImgView = null;
  }
}
