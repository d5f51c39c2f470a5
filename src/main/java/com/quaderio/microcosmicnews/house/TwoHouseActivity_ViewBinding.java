/*
 * Connects a TwoHouseActivity to its layout. The constructor finds each required view by resource
 * id in the source tree and stores it in the activity's matching field. It also attaches click
 * listeners that forward taps on the two price toggles, back, lin1 to lin4, reset and confirm to
 * the activity's single onClick. unbind reverses this by nulling the activity fields and detaching
 * those listeners, and it may run at most once for each binding.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.ScrollBanner;

public class TwoHouseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TwoHouseActivity target;

  /**
   * Views that received a click listener are kept here, apart from the activity's fields, because
   * unbind needs them to remove the listeners; back, lin1 to lin4 and the two select buttons have
   * no activity field at all.
   */
  private View danjiaView;
  private View zongjiaView;
  private View backView;
  private View lin1View;
  private View lin2View;
  private View lin3View;
  private View lin4View;
  private View selectResetView;
  private View selectOkView;

  /**
   * Binds against the window's decor view, so every id below must resolve somewhere in the
   * activity's whole window content.
   */
  public TwoHouseActivity_ViewBinding(TwoHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it. An id missing from
   * source, or a view of the wrong class, makes the required lookups throw, so a layout change
   * that drops or retypes one of these views breaks binding here.
   */
  public TwoHouseActivity_ViewBinding(final TwoHouseActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs a click listener and so must be kept
    // beyond a single lookup.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
    target.scrollBanner = Utils.findRequiredViewAsType(source, R.id.scor, "field 'scrollBanner'", ScrollBanner.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestscro, "field 'nestedScrollView'", NestedScrollView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.coor = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coor'", CoordinatorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.addressLin = Utils.findRequiredViewAsType(source, R.id.condition_address_lin, "field 'addressLin'", LinearLayout.class);
    target.priceLin = Utils.findRequiredViewAsType(source, R.id.condition_price_lin, "field 'priceLin'", LinearLayout.class);
    target.housetypeLin = Utils.findRequiredViewAsType(source, R.id.condition_housetype_lin, "field 'housetypeLin'", LinearLayout.class);
    target.moreLin = Utils.findRequiredViewAsType(source, R.id.condition_more_lin, "field 'moreLin'", LinearLayout.class);
    target.addressTx = Utils.findRequiredViewAsType(source, R.id.address_tx, "field 'addressTx'", TextView.class);
    target.priceTx = Utils.findRequiredViewAsType(source, R.id.price_tx, "field 'priceTx'", TextView.class);
    target.housetypeTx = Utils.findRequiredViewAsType(source, R.id.housetype_tx, "field 'housetypeTx'", TextView.class);
    target.moreTx = Utils.findRequiredViewAsType(source, R.id.more_tx, "field 'moreTx'", TextView.class);
    // Looked up as a plain View first, so the same object can be cast into the TextView field and
    // also kept in danjiaView for listener removal.
    view = Utils.findRequiredView(source, R.id.danjia, "field 'danjia' and method 'onClick'");
    target.danjia = Utils.castView(view, R.id.danjia, "field 'danjia'", TextView.class);
    danjiaView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as danjia; both toggles call the same onClick, which receives the tapped view
    // as v.
    view = Utils.findRequiredView(source, R.id.zongjia, "field 'zongjia' and method 'onClick'");
    target.zongjia = Utils.castView(view, R.id.zongjia, "field 'zongjia'", TextView.class);
    zongjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_recy, "field 'addressView'", RecyclerView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceview, "field 'priceView'", RecyclerView.class);
    target.housetypeView = Utils.findRequiredViewAsType(source, R.id.housetype_recy, "field 'housetypeView'", RecyclerView.class);
    target.houseView = Utils.findRequiredViewAsType(source, R.id.house_more_type_recy, "field 'houseView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.house_more_state_recy, "field 'stateView'", RecyclerView.class);
    target.chaoxiangView = Utils.findRequiredViewAsType(source, R.id.house_more_chaoxiang_recy, "field 'chaoxiangView'", RecyclerView.class);
    target.zhuangxiuView = Utils.findRequiredViewAsType(source, R.id.house_more_zhuangxiu_recy, "field 'zhuangxiuView'", RecyclerView.class);
    target.allCacheLin = Utils.findRequiredViewAsType(source, R.id.che_all_lin, "field 'allCacheLin'", LinearLayout.class);
    // lin is taken without a class check, so its field accepts whatever View type the layout
    // holds.
    target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    // back is bound for clicks only; the activity gets no field for it, so only backView holds the
    // reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onClick'");
    lin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "method 'onClick'");
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "method 'onClick'");
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "method 'onClick'");
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_reset, "method 'onClick'");
    selectResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ok, "method 'onClick'");
    selectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the nulling below still reaches the
    // activity while any later unbind sees null and throws.
    TwoHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbind; activity code that
    // reads them afterwards will see null.
    target.mBanner = null;
    target.linearLayout = null;
    target.scrollBanner = null;
    target.nestedScrollView = null;
    target.appBarLayout = null;
    target.coor = null;
    target.recyclerView = null;
    target.addressLin = null;
    target.priceLin = null;
    target.housetypeLin = null;
    target.moreLin = null;
    target.addressTx = null;
    target.priceTx = null;
    target.housetypeTx = null;
    target.moreTx = null;
    target.danjia = null;
    target.zongjia = null;
    target.addressView = null;
    target.priceView = null;
    target.housetypeView = null;
    target.houseView = null;
    target.stateView = null;
    target.chaoxiangView = null;
    target.zhuangxiuView = null;
    target.allCacheLin = null;
    target.lin = null;
    target.searchEd = null;

    // Removing the listeners breaks the links from these views to the anonymous listeners, which
    // hold the activity through the captured target; nulling the fields then drops the binding's
    // own view references.
    danjiaView.setOnClickListener(null);
    danjiaView = null;
    zongjiaView.setOnClickListener(null);
    zongjiaView = null;
    backView.setOnClickListener(null);
    backView = null;
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    lin3View.setOnClickListener(null);
    lin3View = null;
    lin4View.setOnClickListener(null);
    lin4View = null;
    selectResetView.setOnClickListener(null);
    selectResetView = null;
    selectOkView.setOnClickListener(null);
    selectOkView = null;
  }
}
