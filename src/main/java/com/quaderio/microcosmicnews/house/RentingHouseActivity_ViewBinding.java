/*
 * Connects RentingHouseActivity's fields and click handler to views under a root view. The
 * one-argument constructor uses the activity's window decor view as that root. The two-argument
 * constructor looks up each id, casts it to the field's type and stores it on the target; a
 * missing id or a wrong type makes the Utils lookup throw. Seven clickable views get listeners
 * that forward to target.onClick, and each view is kept in a private field so unbind can detach
 * it. unbind may run once: it nulls the target's fields, clears those listeners and drops the
 * views.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class RentingHouseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private RentingHouseActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove those listeners.
   */
  private View danjiaView;
  private View zongjiaView;
  private View backView;
  private View lin1View;
  private View lin2View;
  private View lin3View;
  private View lin4View;

  public RentingHouseActivity_ViewBinding(RentingHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentingHouseActivity_ViewBinding(final RentingHouseActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
    target.addressLin = Utils.findRequiredViewAsType(source, R.id.condition_address_lin, "field 'addressLin'", LinearLayout.class);
    target.priceLin = Utils.findRequiredViewAsType(source, R.id.condition_price_lin, "field 'priceLin'", LinearLayout.class);
    target.housetypeLin = Utils.findRequiredViewAsType(source, R.id.condition_housetype_lin, "field 'housetypeLin'", LinearLayout.class);
    target.moreLin = Utils.findRequiredViewAsType(source, R.id.condition_more_lin, "field 'moreLin'", LinearLayout.class);
    target.addressTx = Utils.findRequiredViewAsType(source, R.id.address_tx, "field 'addressTx'", TextView.class);
    target.priceTx = Utils.findRequiredViewAsType(source, R.id.price_tx, "field 'priceTx'", TextView.class);
    target.housetypeTx = Utils.findRequiredViewAsType(source, R.id.housetype_tx, "field 'housetypeTx'", TextView.class);
    target.moreTx = Utils.findRequiredViewAsType(source, R.id.more_tx, "field 'moreTx'", TextView.class);
    // danjia is both a bound field and a click source. The view is fetched once, cast for the
    // field and kept for unbinding, and the description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.danjia, "field 'danjia' and method 'onClick'");
    target.danjia = Utils.castView(view, R.id.danjia, "field 'danjia'", TextView.class);
    danjiaView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding one to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zongjia, "field 'zongjia' and method 'onClick'");
    target.zongjia = Utils.castView(view, R.id.zongjia, "field 'zongjia'", TextView.class);
    zongjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_recy, "field 'addressView'", RecyclerView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceview, "field 'priceView'", RecyclerView.class);
    target.housetypeView = Utils.findRequiredViewAsType(source, R.id.housetype_recy, "field 'housetypeView'", RecyclerView.class);
    target.houseView = Utils.findRequiredViewAsType(source, R.id.house_more_type_recy, "field 'houseView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.house_more_state_recy, "field 'stateView'", RecyclerView.class);
    target.areaView = Utils.findRequiredViewAsType(source, R.id.house_more_area_recy, "field 'areaView'", RecyclerView.class);
    // back and lin1 to lin4 have no field on the activity, so only the listener is set and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    RentingHouseActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not touch them once
    // unbound.
    target.mBanner = null;
    target.linearLayout = null;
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
    target.recyclerView = null;
    target.addressView = null;
    target.priceView = null;
    target.housetypeView = null;
    target.houseView = null;
    target.stateView = null;
    target.areaView = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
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
  }
}
