/*
 * Binds CarActivity's views by id into its fields, checking each type, and attaches debounced
 * click listeners to the checkbox, the settlement text and the delete view, all routed to
 * target.onClick, which switches on the view id. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.view.PullToRefreshRecyclerView;

public class CarActivity_ViewBinding implements Unbinder {
  private CarActivity target;

  private View checkAllClickView;

  private View jiesuanClickView;

  private View delClickView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's layout is set,
   * or the required lookups throw.
   */
  public CarActivity_ViewBinding(CarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    // The checkbox is both a field and a click target, so it is found once, cast, and kept in
    // checkAllClickView for unbind.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkAll' and method 'onClick'");
    target.checkAll = Utils.castView(view, R.id.checkbox, "field 'checkAll'", ImageView.class);
    checkAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settLin = Utils.findRequiredViewAsType(source, R.id.sett_lin, "field 'settLin'", LinearLayout.class);
    target.AdminLin = Utils.findRequiredViewAsType(source, R.id.admin_lin, "field 'AdminLin'", LinearLayout.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiesuan, "field 'jiesuan' and method 'onClick'");
    target.jiesuan = Utils.castView(view, R.id.jiesuan, "field 'jiesuan'", TextView.class);
    jiesuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noLin = Utils.findRequiredViewAsType(source, R.id.no_lin, "field 'noLin'", LinearLayout.class);
    // The delete view has no field; only its listener is bound, and the view is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.del, "method 'onClick'");
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarActivity target = this.target;
    // A second call throws instead of clearing bindings that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.customToolBar = null;
    target.checkAll = null;
    target.settLin = null;
    target.AdminLin = null;
    target.allPrice = null;
    target.jiesuan = null;
    target.noLin = null;

    // Detaching the listeners stops the views from holding the anonymous classes that refer to the
    // activity.
    checkAllClickView.setOnClickListener(null);
    checkAllClickView = null;
    jiesuanClickView.setOnClickListener(null);
    jiesuanClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
  }
}
