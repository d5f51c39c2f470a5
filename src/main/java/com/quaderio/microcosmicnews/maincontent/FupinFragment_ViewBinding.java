/*
 * Connects a FupinFragment to its inflated layout: the constructor looks up each view by id and
 * stores it in the fragment's fields. It also attaches debounced click listeners to nine views,
 * and all of them call the fragment's single onClick. It keeps its own references to those nine
 * views only so that unbind can detach their listeners. unbind releases every field and listener;
 * it may run once per binding, and a second call throws.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.ScrollBanner;

public class FupinFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to tell whether the bindings were
   * already cleared.
   */
  private FupinFragment target;

  /**
   * This and the following view fields are kept only so unbind can remove their click listeners.
   */
  private View searchLinearClickView;

  private View lin1View;

  private View lin2View;

  private View lin3View;

  private View lin4View;

  private View lin5View;

  private View lin6View;

  private View cancelView;

  private View editDeleteView;

  /**
   * Every lookup is required: a missing id or a wrong view type fails here with the quoted field
   * description in the error, before any later field is assigned.
   */
  public FupinFragment_ViewBinding(final FupinFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
    target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
    target.viewPagerFrame = Utils.findRequiredViewAsType(source, R.id.viewPager_frame, "field 'viewPagerFrame'", FrameLayout.class);
    target.swipeRefreshLoadLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLoadLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.searchFrame = Utils.findRequiredViewAsType(source, R.id.search_view_frame, "field 'searchFrame'", FrameLayout.class);
    // searchLinear is both a field and a click target, so the view is fetched once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.search_view_linear, "field 'searchLinear' and method 'onClick'");
    target.searchLinear = Utils.castView(view, R.id.search_view_linear, "field 'searchLinear'", LinearLayout.class);
    searchLinearClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLinear = Utils.findRequiredViewAsType(source, R.id.tab_linear, "field 'tabLinear'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'contentView'", LinearLayout.class);
    target.topRecy = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'topRecy'", RecyclerView.class);
    target.scrollBanner = Utils.findRequiredViewAsType(source, R.id.scor, "field 'scrollBanner'", ScrollBanner.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_tx, "field 'dateText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_tx, "field 'addressText'", TextView.class);
    target.weiduText = Utils.findRequiredViewAsType(source, R.id.weidu_tx, "field 'weiduText'", TextView.class);
    target.dianfanText = Utils.findRequiredViewAsType(source, R.id.dianfan_tx, "field 'dianfanText'", TextView.class);
    target.meihaoText = Utils.findRequiredViewAsType(source, R.id.meihao_tx, "field 'meihaoText'", TextView.class);
    target.zhanguanText = Utils.findRequiredViewAsType(source, R.id.zhanguan_tx, "field 'zhanguanText'", TextView.class);
    // lin1 to lin6, cancle and edit_delete get no field; they are bound only for clicks, and
    // onClick tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onClick'");
    lin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "method 'onClick'");
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "method 'onClick'");
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "method 'onClick'");
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin5, "method 'onClick'");
    lin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin6, "method 'onClick'");
    lin6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_delete, "method 'onClick'");
    editDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FupinFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so if a later step fails the binding is still marked as released.
    this.target = null;

    // Nulling the fragment fields lets the old view tree be released while the fragment lives on,
    // and makes any later use of these fields fail at once.
    target.mBanner = null;
    target.linearLayout = null;
    target.bannerTitle = null;
    target.viewPagerFrame = null;
    target.swipeRefreshLoadLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.searchEdit = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.searchFrame = null;
    target.searchLinear = null;
    target.tabLinear = null;
    target.contentView = null;
    target.topRecy = null;
    target.scrollBanner = null;
    target.dateText = null;
    target.addressText = null;
    target.weiduText = null;
    target.dianfanText = null;
    target.meihaoText = null;
    target.zhanguanText = null;

    // Removing the listeners breaks the link from each view back to the fragment through its
    // anonymous listener.
    searchLinearClickView.setOnClickListener(null);
    searchLinearClickView = null;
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
    lin6View.setOnClickListener(null);
    lin6View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    editDeleteView.setOnClickListener(null);
    editDeleteView = null;
  }
}
