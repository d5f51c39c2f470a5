/*
 * Looks up the toolbar and the recycler view in an AdviserActivity's layout, assigns them to its
 * fields, and nulls them again on unbind. The single-argument constructor searches from the
 * window's decor view. unbind may be called only once.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class AdviserActivity_ViewBinding implements Unbinder {
  private AdviserActivity target;

  public AdviserActivity_ViewBinding(AdviserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviserActivity_ViewBinding(AdviserActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.advister_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdviserActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
