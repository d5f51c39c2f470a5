/*
 * Connects AddressListActivity's toolbar and recycler view fields and sends taps on the add
 * button, debounced, to its onClick; unbind clears the fields and that listener, and a second call
 * throws.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View view7f0a0057;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the root, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or has the wrong view type.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onClick'");
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;

    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
