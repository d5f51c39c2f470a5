/*
 * Connects an AdvisterDetailsActivity to its layout. Each bound field is looked up by id and cast,
 * and the call button gets a click listener that forwards to the activity's onClick. The button is
 * kept in view7f0a00f8 so that unbind can remove that listener after clearing the fields. The
 * single-argument constructor searches from the window's decor view.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class AdvisterDetailsActivity_ViewBinding implements Unbinder {
  private AdvisterDetailsActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View view7f0a00f8;

  public AdvisterDetailsActivity_ViewBinding(AdvisterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvisterDetailsActivity_ViewBinding(final AdvisterDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.advisterPhoto = Utils.findRequiredViewAsType(source, R.id.advister_photo, "field 'advisterPhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'people'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.advister_recy, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.call, "method 'onClick'");
    view7f0a00f8 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdvisterDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.advisterPhoto = null;
    target.name = null;
    target.year = null;
    target.people = null;
    target.recyclerView = null;

    // Detaching the listener stops a later tap from calling into the unbound activity.
    view7f0a00f8.setOnClickListener(null);
    view7f0a00f8 = null;
  }
}
