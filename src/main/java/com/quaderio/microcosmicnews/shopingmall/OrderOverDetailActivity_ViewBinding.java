/*
 * Connects an OrderOverDetailActivity's annotated view fields to the views in a layout, and clears
 * them again. The constructor looks up each id once and stores the typed view in the matching
 * field of the activity. unbind sets every field to null and can run only once per binder.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class OrderOverDetailActivity_ViewBinding implements Unbinder {
  private OrderOverDetailActivity target;

  public OrderOverDetailActivity_ViewBinding(OrderOverDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderOverDetailActivity_ViewBinding(OrderOverDetailActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the given field if the id is missing from the layout or the
    // view is not of the requested type.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNum'", TextView.class);
    target.creatDate = Utils.findRequiredViewAsType(source, R.id.creat_date, "field 'creatDate'", TextView.class);
    target.payDate = Utils.findRequiredViewAsType(source, R.id.pay_date, "field 'payDate'", TextView.class);
    target.fhDate = Utils.findRequiredViewAsType(source, R.id.fh_date, "field 'fhDate'", TextView.class);
    target.overDate = Utils.findRequiredViewAsType(source, R.id.over_date, "field 'overDate'", TextView.class);
    target.pj = Utils.findRequiredViewAsType(source, R.id.pj_tx, "field 'pj'", TextView.class);
    target.fapiao = Utils.findRequiredViewAsType(source, R.id.fapiao, "field 'fapiao'", TextView.class);
    target.goumai = Utils.findRequiredViewAsType(source, R.id.goumai, "field 'goumai'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderOverDetailActivity target = this.target;
    // Because target is cleared below, a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
    target.orderState = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.allPrice = null;
    target.yunfei = null;
    target.payPrice = null;
    target.orderNum = null;
    target.creatDate = null;
    target.payDate = null;
    target.fhDate = null;
    target.overDate = null;
    target.pj = null;
    target.fapiao = null;
    target.goumai = null;
  }
}
