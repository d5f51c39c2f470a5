/*
 * Wires the order search screen's views to its activity: the constructor looks up the edit field
 * and the pull-to-refresh list by id and stores them on the target, and sends clicks on the cancel
 * text and the back view to the target's one onClick. Both click views are kept in fields so
 * unbind can detach their listeners. unbind clears the target first, so it works once after
 * binding and throws on any later call.
 */
package com.quaderio.microcosmicnews.shopingmall.order;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  private View view7f0a0103;

  private View view7f0a009f;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancle_tx, "method 'onClick'");
    view7f0a0103 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a009f = view;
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
    OrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the view fields are cleared is what makes a second unbind hit the
    // check above.
    this.target = null;

    target.editText = null;
    target.refreshRecyclerView = null;

    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
    view7f0a009f.setOnClickListener(null);
    view7f0a009f = null;
  }
}
