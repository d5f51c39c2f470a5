/*
 * Wires a GoodsPjActivty's toolbar and list fields to the views with matching ids, and clears
 * those fields again on unbind.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class GoodsPjActivty_ViewBinding implements Unbinder {
  private GoodsPjActivty target;

  public GoodsPjActivty_ViewBinding(GoodsPjActivty target) {
    // The one-argument form searches the activity's whole window, so the content view has to be
    // set first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsPjActivty_ViewBinding(GoodsPjActivty target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsPjActivty target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
