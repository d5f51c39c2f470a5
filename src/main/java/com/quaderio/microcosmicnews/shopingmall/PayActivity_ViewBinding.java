/*
 * Binds PayActivity to its layout: it finds the toolbar and both text views, stores them in the
 * activity's fields, and routes the Alipay and WeChat buttons to the activity's onClick. unbind
 * reverses this by clearing the fields and listeners, and it can run only once.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View alipayView;

  private View wxPayView;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole content of the
   * activity.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from the source view or has the wrong type,
   * so a layout without one of these ids fails at bind time.
   */
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.numberTx = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'numberTx'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_pay, "method 'onClick'");
    wxPayView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay, "method 'onClick'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.numberTx = null;
    target.price = null;

    wxPayView.setOnClickListener(null);
    wxPayView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
  }
}
