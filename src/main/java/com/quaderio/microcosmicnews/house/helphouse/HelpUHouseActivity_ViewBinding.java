/*
 * Binds HelpUHouseActivity's views with ButterKnife. The constructor finds each required view by
 * id under the given root, stores it in the activity's fields, and connects three clickable views
 * to the activity's single onClick handler. unbind must be called once when the activity is torn
 * down. It nulls those fields and detaches the listeners, so neither the views nor the listeners
 * keep the activity reachable.
 */
package com.quaderio.microcosmicnews.house.helphouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HelpUHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound. unbind sets it to null, which marks the binding as cleared.
   */
  private HelpUHouseActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View viewLeft;

  private View viewRight;

  private View viewStartTo;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every lookup below fails.
   */
  public HelpUHouseActivity_ViewBinding(HelpUHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpUHouseActivity_ViewBinding(final HelpUHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has a different type, so a layout change shows up here at bind time.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.leftTx = Utils.findRequiredViewAsType(source, R.id.left_tx, "field 'leftTx'", TextView.class);
    target.rightTx = Utils.findRequiredViewAsType(source, R.id.right_tx, "field 'rightTx'", TextView.class);
    target.leftIndex = Utils.findRequiredView(source, R.id.left_index, "field 'leftIndex'");
    target.rightIndex = Utils.findRequiredView(source, R.id.right_index, "field 'rightIndex'");
    target.priceRecy1 = Utils.findRequiredViewAsType(source, R.id.price_recy1, "field 'priceRecy1'", RecyclerView.class);
    target.priceRecy2 = Utils.findRequiredViewAsType(source, R.id.price_recy2, "field 'priceRecy2'", RecyclerView.class);
    target.huxingRecy = Utils.findRequiredViewAsType(source, R.id.huxing_recy, "field 'huxingRecy'", RecyclerView.class);
    target.leixing = Utils.findRequiredViewAsType(source, R.id.leixing_recy, "field 'leixing'", RecyclerView.class);
    target.bqRecy = Utils.findRequiredViewAsType(source, R.id.bq_recy, "field 'bqRecy'", RecyclerView.class);
    target.quyuRecy = Utils.findRequiredViewAsType(source, R.id.quyu_recy, "field 'quyuRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onClick'");
    viewLeft = view;
    // The debouncing listener drops a repeat click that arrives before the main thread runs again.
    // It then passes the tapped view to onClick, which must tell left, right and start_to apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_to, "method 'onClick'");
    viewStartTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpUHouseActivity target = this.target;
    // Fails fast on a second unbind, because the first one cleared target before doing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.leftTx = null;
    target.rightTx = null;
    target.leftIndex = null;
    target.rightIndex = null;
    target.priceRecy1 = null;
    target.priceRecy2 = null;
    target.huxingRecy = null;
    target.leixing = null;
    target.bqRecy = null;
    target.quyuRecy = null;

    // Clearing the listener removes the view's reference to the anonymous listener, which captures
    // target.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewStartTo.setOnClickListener(null);
    viewStartTo = null;
  }
}
