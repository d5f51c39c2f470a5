/*
 * Binds CarFragment's views by id from the inflated source view and routes taps on the checkbox,
 * jiesuan and del views to CarFragment.onClick through debouncing listeners. The constructor fills
 * the fragment's fields and keeps the three clickable views. unbind clears those fields and
 * listeners and can succeed only once.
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

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already released.
   */
  private CarFragment target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View checkAllView;

  private View jiesuanView;

  private View delView;

  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    View view;
    // checkbox is both a field and a click target, so it is found once, cast to ImageView, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkAll' and method 'onClick'");
    target.checkAll = Utils.castView(view, R.id.checkbox, "field 'checkAll'", ImageView.class);
    checkAllView = view;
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
    jiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noLin = Utils.findRequiredViewAsType(source, R.id.no_lin, "field 'noLin'", LinearLayout.class);
    // del has no field on the fragment, so it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.del, "method 'onClick'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    // A second call throws instead of clearing twice.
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

    // Detaching the listeners stops taps from reaching the fragment after unbind.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    jiesuanView.setOnClickListener(null);
    jiesuanView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
