/*
 * Binds the views of NewHouseActivty2's layout to the activity's fields and wires thirteen
 * clickable views to the activity's single onClick method. The constructor looks up every view by
 * id under one root view, fills the activity's fields, and keeps each clickable view in a field of
 * its own. unbind reverses this: it clears the activity's fields and detaches every click
 * listener. It must follow a successful construction and may be called only once, since a second
 * call finds the target already cleared and throws.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.view.VerticalViewPager;

public class NewHouseActivty2_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private NewHouseActivty2 target;

  /**
   * This and the twelve fields below hold each view that got a click listener, so unbind can
   * detach the listener later; the names are used as they stand.
   */
  private View view2131230853;

  private View view2131231258;

  private View view2131230936;

  private View view2131230937;

  private View view2131230938;

  private View view2131230939;

  private View view2131230940;

  private View view2131231104;

  private View view2131231142;

  private View view2131230988;

  private View view2131231091;

  private View view2131231000;

  private View view2131230928;

  @UiThread
  public NewHouseActivty2_ViewBinding(NewHouseActivty2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseActivty2_ViewBinding(final NewHouseActivty2 target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class, and the quoted text names the field in that error, so the layout must contain
    // every id bound here.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.tabAddress = Utils.findRequiredViewAsType(source, R.id.address_tx, "field 'tabAddress'", TextView.class);
    target.addressLin = Utils.findRequiredViewAsType(source, R.id.condition_address_lin, "field 'addressLin'", LinearLayout.class);
    target.addressRecy = Utils.findRequiredViewAsType(source, R.id.address_recy, "field 'addressRecy'", RecyclerView.class);
    target.tabPrice = Utils.findRequiredViewAsType(source, R.id.price_tx, "field 'tabPrice'", TextView.class);
    target.priceLin = Utils.findRequiredViewAsType(source, R.id.condition_price_lin, "field 'priceLin'", LinearLayout.class);
    target.priceRecy = Utils.findRequiredViewAsType(source, R.id.priceview, "field 'priceRecy'", RecyclerView.class);
    target.tabHuxing = Utils.findRequiredViewAsType(source, R.id.huxing_tx, "field 'tabHuxing'", TextView.class);
    target.huxingLin = Utils.findRequiredViewAsType(source, R.id.condition_huxing_lin, "field 'huxingLin'", LinearLayout.class);
    target.huxingRecy = Utils.findRequiredViewAsType(source, R.id.huxing_recy, "field 'huxingRecy'", RecyclerView.class);
    target.tabArea = Utils.findRequiredViewAsType(source, R.id.mianji_tx, "field 'tabArea'", TextView.class);
    target.areaLin = Utils.findRequiredViewAsType(source, R.id.condition_mianji_lin, "field 'areaLin'", LinearLayout.class);
    target.areaRecy = Utils.findRequiredViewAsType(source, R.id.mianji_recy, "field 'areaRecy'", RecyclerView.class);
    target.tabMore = Utils.findRequiredViewAsType(source, R.id.more_tx, "field 'tabMore'", TextView.class);
    target.moreLin = Utils.findRequiredViewAsType(source, R.id.condition_more_lin, "field 'moreLin'", LinearLayout.class);
    target.typeRecy = Utils.findRequiredViewAsType(source, R.id.house_more_type_recy, "field 'typeRecy'", RecyclerView.class);
    target.stateRecy = Utils.findRequiredViewAsType(source, R.id.house_more_state_recy, "field 'stateRecy'", RecyclerView.class);
    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.verPager, "field 'verticalViewPager'", VerticalViewPager.class);
    // address_name is both a field and a click source, so it is found once as a plain View, then
    // cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.address_name, "field 'addressName' and method 'onClick'");
    target.addressName = Utils.castView(view, R.id.address_name, "field 'addressName'", TextView.class);
    view2131230853 = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until the current click's frame has passed, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the clicked view to the same target.onClick,
        // so that method must tell the sources apart by view id.
        target.onClick(p0);
      }
    });
    target.houseRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'houseRecy'", PullToRefreshRecyclerView.class);
    target.scrollLinear = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'scrollLinear'", NestedScrollView.class);
    target.hotRecy = Utils.findRequiredViewAsType(source, R.id.rexiao_recy, "field 'hotRecy'", RecyclerView.class);
    target.kbRecy = Utils.findRequiredViewAsType(source, R.id.koub_recy, "field 'kbRecy'", RecyclerView.class);
    // lin is bound as a plain View with no cast, so any view type with the id view_lin satisfies
    // it.
    target.lin = Utils.findRequiredView(source, R.id.view_lin, "field 'lin'");
    // From here on the views are bound for clicks only: the activity gets no field for them, and
    // the binding's own field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.go_search, "method 'onClick'");
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin1 to lin5 each send their clicks to the same onClick; the handler must branch on the id
    // to know which of the five was tapped.
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onClick'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "method 'onClick'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "method 'onClick'");
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "method 'onClick'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin5, "method 'onClick'");
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_reset, "method 'onClick'");
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // select_ok is kept in view2131231000, which is declared out of step with the binding order;
    // unbind clears it like the others.
    view = Utils.findRequiredView(source, R.id.select_ok, "method 'onClick'");
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_speak_hosue, "method 'onClick'");
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_u_house, "method 'onClick'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newest_sale, "method 'onClick'");
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_sale, "method 'onClick'");
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so a second call
    // throws at once instead of clearing twice.
    NewHouseActivty2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views, so they do not outlive
    // the binding through the activity.
    target.customToolBar = null;
    target.appBarLayout = null;
    target.tabAddress = null;
    target.addressLin = null;
    target.addressRecy = null;
    target.tabPrice = null;
    target.priceLin = null;
    target.priceRecy = null;
    target.tabHuxing = null;
    target.huxingLin = null;
    target.huxingRecy = null;
    target.tabArea = null;
    target.areaLin = null;
    target.areaRecy = null;
    target.tabMore = null;
    target.moreLin = null;
    target.typeRecy = null;
    target.stateRecy = null;
    target.verticalViewPager = null;
    target.addressName = null;
    target.houseRecy = null;
    target.scrollLinear = null;
    target.hotRecy = null;
    target.kbRecy = null;
    target.lin = null;

    // Each anonymous listener captures the final target, so removing it breaks the views' link
    // back to the activity; no null check is needed because the constructor would have thrown
    // before leaving any of these fields unset.
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
  }
}
