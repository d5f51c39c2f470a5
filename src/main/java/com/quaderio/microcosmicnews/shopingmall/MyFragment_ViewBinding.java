/*
 * Binds MyFragment's eight view fields and sends clicks on nine views to the fragment's single
 * onClick method. Each click view is looked up by id, given a DebouncingOnClickListener that
 * forwards to target.onClick, and stored in a field of this class. unbind nulls the fragment's
 * view fields and removes the listeners from those stored views, so a second unbind is rejected.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners; they are
   * never handed to the fragment.
   */
  private View myOrderView;
  private View myAddressView;
  private View myConnView;
  private View myFootView;
  private View state1View;
  private View state2View;
  private View state3View;
  private View state4View;
  private View state5View;

  /**
   * target is final because the anonymous listeners below capture it; unlike the activity binding,
   * the caller must pass the root view.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into that view's own field
    // before the next lookup overwrites it.
    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.count1 = Utils.findRequiredViewAsType(source, R.id.count1, "field 'count1'", TextView.class);
    target.count2 = Utils.findRequiredViewAsType(source, R.id.count2, "field 'count2'", TextView.class);
    target.count3 = Utils.findRequiredViewAsType(source, R.id.count3, "field 'count3'", TextView.class);
    target.count4 = Utils.findRequiredViewAsType(source, R.id.count4, "field 'count4'", TextView.class);
    target.count5 = Utils.findRequiredViewAsType(source, R.id.count5, "field 'count5'", TextView.class);
    // The description string names the method that needs this view and is used in the error that
    // findRequiredView raises when the id is absent.
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onClick'");
    myOrderView = view;
    // The debouncing listener drops a click that comes before the last one's debounce resets, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address, "method 'onClick'");
    myAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_conn, "method 'onClick'");
    myConnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_foot, "method 'onClick'");
    myFootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state1, "method 'onClick'");
    state1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state2, "method 'onClick'");
    state2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state3, "method 'onClick'");
    state3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state4, "method 'onClick'");
    state4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state5, "method 'onClick'");
    state5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind is rejected here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.id = null;
    target.img = null;
    target.count1 = null;
    target.count2 = null;
    target.count3 = null;
    target.count4 = null;
    target.count5 = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable after unbind.
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;
    myConnView.setOnClickListener(null);
    myConnView = null;
    myFootView.setOnClickListener(null);
    myFootView = null;
    state1View.setOnClickListener(null);
    state1View = null;
    state2View.setOnClickListener(null);
    state2View = null;
    state3View.setOnClickListener(null);
    state3View = null;
    state4View.setOnClickListener(null);
    state4View = null;
    state5View.setOnClickListener(null);
    state5View = null;
  }
}
