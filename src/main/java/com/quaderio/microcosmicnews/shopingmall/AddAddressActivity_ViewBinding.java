/*
 * Connects AddAddressActivity's annotated fields and its click handler to views found by id under
 * a root view, and reverses this in unbind. Taps on both the select row and the confirm button go
 * through debouncing listeners into the activity's single onClick, which branches on the view id.
 * The two clickable views are kept in fields so unbind can detach their listeners, and unbind
 * throws if it is called a second time.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view7f0a05f3;

  private View view7f0a04db;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so the layout and these fields have to stay in step.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'address'", TextView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", EditText.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.is_defult, "field 'toggleButton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.select_lin, "method 'onClick'");
    view7f0a05f3 = view;
    // The debouncing listener ignores further clicks until its reset runs, which prevents a double
    // tap from sending the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    view7f0a04db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.detailAddress = null;
    target.toggleButton = null;

    // Clearing the listeners stops the views from calling into the activity after its fields have
    // been nulled.
    view7f0a05f3.setOnClickListener(null);
    view7f0a05f3 = null;
    view7f0a04db.setOnClickListener(null);
    view7f0a04db = null;
  }
}
