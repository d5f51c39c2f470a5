/*
 * Connects OrderDetailActivity's annotated view fields and its click handler to views found under
 * a root view, and later releases them. The constructor looks up each id with Utils, casts it to
 * the field's type and stores it on the target. The six clickable views (num, my_address_rela,
 * no_address, go_pay, reduce, add) get a DebouncingOnClickListener that forwards to target.onClick
 * and are kept in this class's own fields. unbind nulls every target field and detaches those
 * listeners; it may run only once.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each of these six fields keeps a clickable view so unbind can remove its listener; go_pay,
   * reduce and add have no field on the activity and are reachable only here.
   */
  private View view7f0a04d7;

  private View view7f0a04a3;

  private View view7f0a04ca;

  private View view7f0a0295;

  private View view7f0a0584;

  private View view7f0a0056;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the activity's window decor view as the lookup root, so ids resolve anywhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.oneRela = Utils.findRequiredViewAsType(source, R.id.one_rela, "field 'oneRela'", RelativeLayout.class);
    target.oneGoodsLin = Utils.findRequiredViewAsType(source, R.id.one_count_lin, "field 'oneGoodsLin'", LinearLayout.class);
    target.oneNum = Utils.findRequiredViewAsType(source, R.id.one_num, "field 'oneNum'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'title'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // num is both a field and a click target, so it is looked up once and the same view is cast,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.num, "field 'num' and method 'onClick'");
    target.num = Utils.castView(view, R.id.num, "field 'num'", TextView.class);
    view7f0a04d7 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, which
    // forwards the view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_address_rela, "field 'haveAddress' and method 'onClick'");
    target.haveAddress = Utils.castView(view, R.id.my_address_rela, "field 'haveAddress'", RelativeLayout.class);
    view7f0a04a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_address, "field 'noAddress' and method 'onClick'");
    target.noAddress = Utils.castView(view, R.id.no_address, "field 'noAddress'", TextView.class);
    view7f0a04ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    // Bound only for its click; the activity keeps no field for go_pay.
    view = Utils.findRequiredView(source, R.id.go_pay, "method 'onClick'");
    view7f0a0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduce, "method 'onClick'");
    view7f0a0584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    view7f0a0056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind fails at the guard above.
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
    target.oneRela = null;
    target.oneGoodsLin = null;
    target.oneNum = null;
    target.img = null;
    target.title = null;
    target.guige = null;
    target.price = null;
    target.num = null;
    target.name = null;
    target.address = null;
    target.phone = null;
    target.haveAddress = null;
    target.noAddress = null;
    target.goodsCount = null;
    target.allPrice = null;
    target.payPrice = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // would otherwise keep the activity reachable.
    view7f0a04d7.setOnClickListener(null);
    view7f0a04d7 = null;
    view7f0a04a3.setOnClickListener(null);
    view7f0a04a3 = null;
    view7f0a04ca.setOnClickListener(null);
    view7f0a04ca = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
    view7f0a0584.setOnClickListener(null);
    view7f0a0584 = null;
    view7f0a0056.setOnClickListener(null);
    view7f0a0056 = null;
  }
}
