/*
 * Finds the toolbar and the list view of a TestHouseActivity by resource id and stores them in the
 * activity's fields. unbind later sets those fields back to null, and it may run only once for
 * each binding.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class TestHouseActivity_ViewBinding implements Unbinder {
  private TestHouseActivity target;

  public TestHouseActivity_ViewBinding(TestHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestHouseActivity_ViewBinding(TestHouseActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.test_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestHouseActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
