/*
 * Looks up the fragment's two bound views in the inflated layout by id and type when constructed,
 * and sets both fields back to null on unbind. Utils.findRequiredViewAsType throws if a view is
 * missing or has the wrong type.
 */
package com.quaderio.microcosmicnews.shopingmall.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class OrderFragment4_ViewBinding implements Unbinder {
  private OrderFragment4 target;

  public OrderFragment4_ViewBinding(OrderFragment4 target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment4 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.noContent = null;
  }
}
