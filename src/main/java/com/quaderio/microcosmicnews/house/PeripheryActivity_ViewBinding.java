/*
 * Connects PeripheryActivity's fields to views in its layout and routes clicks on the six category
 * tabs to its onClick, then undoes all of this in unbind. The constructor looks up each id under
 * the source view and casts it to the field's type. If a view is missing or of the wrong type, it
 * throws an exception that names the field. The six tab views are also kept in their own fields so
 * unbind can detach their listeners, and unbind can succeed only once.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class PeripheryActivity_ViewBinding implements Unbinder {
  private PeripheryActivity target;

  private View travelClickView;
  private View businessClickView;
  private View schoolClickView;
  private View hospitalClickView;
  private View bankClickView;
  private View canyinClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public PeripheryActivity_ViewBinding(PeripheryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeripheryActivity_ViewBinding(final PeripheryActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.bMapView = Utils.findRequiredViewAsType(source, R.id.bmap, "field 'bMapView'", MapView.class);
    // Each tab needs both a field and a click listener, so it is found once as a plain View, cast
    // for the field, and saved for unbind.
    view = Utils.findRequiredView(source, R.id.travel, "field 'travel' and method 'onClick'");
    target.travel = Utils.castView(view, R.id.travel, "field 'travel'", TextView.class);
    travelClickView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession before forwarding
    // to the activity's single onClick, which tells the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business, "field 'business' and method 'onClick'");
    target.business = Utils.castView(view, R.id.business, "field 'business'", TextView.class);
    businessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school, "field 'school' and method 'onClick'");
    target.school = Utils.castView(view, R.id.school, "field 'school'", TextView.class);
    schoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospital, "field 'hospital' and method 'onClick'");
    target.hospital = Utils.castView(view, R.id.hospital, "field 'hospital'", TextView.class);
    hospitalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'onClick'");
    target.bank = Utils.castView(view, R.id.bank, "field 'bank'", TextView.class);
    bankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canyin, "field 'canyin' and method 'onClick'");
    target.canyin = Utils.castView(view, R.id.canyin, "field 'canyin'", TextView.class);
    canyinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title and content get no click handler, so they are bound like the other plain fields and no
    // view is saved for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlewc, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  /**
   * Nulls the target reference first, so a second call throws IllegalStateException. It then
   * clears every bound field on the activity and detaches and drops the six saved tab views, so
   * the binding keeps no view references afterwards.
   */
  @Override
  public void unbind() {
    PeripheryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
    target.bMapView = null;
    target.travel = null;
    target.business = null;
    target.school = null;
    target.hospital = null;
    target.bank = null;
    target.canyin = null;
    target.title = null;
    target.content = null;

    travelClickView.setOnClickListener(null);
    travelClickView = null;
    businessClickView.setOnClickListener(null);
    businessClickView = null;
    schoolClickView.setOnClickListener(null);
    schoolClickView = null;
    hospitalClickView.setOnClickListener(null);
    hospitalClickView = null;
    bankClickView.setOnClickListener(null);
    bankClickView = null;
    canyinClickView.setOnClickListener(null);
    canyinClickView = null;
  }
}
