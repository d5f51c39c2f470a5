/*
 * Binds SeeExpaActivity's toolbar, carrier-name text and tracking list by id into its fields, and
 * unbind sets them back to null. A lookup that finds no view of the expected type throws, so the
 * layout must contain all three ids.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class SeeExpaActivity_ViewBinding implements Unbinder {
  private SeeExpaActivity target;

  @UiThread
  public SeeExpaActivity_ViewBinding(SeeExpaActivity target) {
    // The decor view serves as the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeExpaActivity_ViewBinding(SeeExpaActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeExpaActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.name = null;
    target.recyclerView = null;
  }
}
