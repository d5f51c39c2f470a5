/*
 * Connects HousePicActivity's toolbar, image grid and count label to its layout by id. unbind sets
 * these three fields back to null.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HousePicActivity_ViewBinding implements Unbinder {
  private HousePicActivity target;

  public HousePicActivity_ViewBinding(HousePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HousePicActivity_ViewBinding(HousePicActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.house_pic_recy, "field 'recyclerView'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.house_pic_num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    HousePicActivity target = this.target;
    // Throws on a repeated unbind, since target is set to null right after this check on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
    target.num = null;
  }
}
