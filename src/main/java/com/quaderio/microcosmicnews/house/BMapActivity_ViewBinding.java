/*
 * Binds BMapActivity's view fields to views in its layout and wires the to_detail view to the
 * activity's onClick; unbind undoes both. Each lookup requires the view to exist with the named
 * type, and the error names the field if it does not. The to_detail view is kept in a field so
 * that unbind can remove its listener.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.view.SlidingDrawerLayout;

public class BMapActivity_ViewBinding implements Unbinder {
  private BMapActivity target;

  private View view7f0a06bc;

  public BMapActivity_ViewBinding(BMapActivity target) {
    // With only the activity given, lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BMapActivity_ViewBinding(final BMapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.slidingDrawerLayout = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'slidingDrawerLayout'", SlidingDrawerLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.to_detail, "method 'onClick'");
    view7f0a06bc = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, before
    // reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BMapActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.customToolBar = null;
    target.slidingDrawerLayout = null;
    target.name = null;
    target.price = null;
    target.img = null;
    target.recyclerView = null;

    view7f0a06bc.setOnClickListener(null);
    view7f0a06bc = null;
  }
}
