/*
 * Connects OrderFragment3's two bound fields to views in its inflated layout and releases them
 * later. The constructor finds the order list and the empty-state container by id, and unbind
 * nulls the target and both fields.
 */
package com.quaderio.microcosmicnews.shopingmall.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class OrderFragment3_ViewBinding implements Unbinder {
    private OrderFragment3 target;

    public OrderFragment3_ViewBinding(OrderFragment3 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error.
        target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
        target.noContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderFragment3 target = this.target;
        // A second unbind throws instead of quietly returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshRecyclerView = null;
        target.noContent = null;
    }
}
