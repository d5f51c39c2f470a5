/*
 * Connects OtherInfoFragment6 to its inflated layout. The constructor looks up seventeen TextViews
 * by id under the given root view and stores each in the fragment's matching field, and unbind
 * nulls those fields and the target. If the layout lacks any of these ids, the constructor throws,
 * and no field after that one is set. The fragment's setupView needs all of them filled.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class OtherInfoFragment6_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind; null marks that unbind has already run.
   */
  private OtherInfoFragment6 target;

  public OtherInfoFragment6_ViewBinding(OtherInfoFragment6 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException carrying the quoted field name when the
    // id is absent or the view is not a TextView.
    target.powerSupply = Utils.findRequiredViewAsType(source, R.id.gongdian, "field 'powerSupply'", TextView.class);
    target.supplyGas = Utils.findRequiredViewAsType(source, R.id.gongqi, "field 'supplyGas'", TextView.class);
    target.heating = Utils.findRequiredViewAsType(source, R.id.cainuan, "field 'heating'", TextView.class);
    target.communication = Utils.findRequiredViewAsType(source, R.id.tongxun, "field 'communication'", TextView.class);
    target.doorsAndWindows = Utils.findRequiredViewAsType(source, R.id.menchuang, "field 'doorsAndWindows'", TextView.class);
    target.lobby = Utils.findRequiredViewAsType(source, R.id.datang, "field 'lobby'", TextView.class);
    target.metope = Utils.findRequiredViewAsType(source, R.id.qiangmian, "field 'metope'", TextView.class);
    target.materialScience = Utils.findRequiredViewAsType(source, R.id.cailiao, "field 'materialScience'", TextView.class);
    target.structure = Utils.findRequiredViewAsType(source, R.id.jiegou, "field 'structure'", TextView.class);
    target.exteriorWall = Utils.findRequiredViewAsType(source, R.id.waiqiang, "field 'exteriorWall'", TextView.class);
    // The id neiqing is paired with the interiorWall field. This id string must match the layout,
    // whatever getter setupView uses for the same label.
    target.interiorWall = Utils.findRequiredViewAsType(source, R.id.neiqing, "field 'interiorWall'", TextView.class);
    target.elevator = Utils.findRequiredViewAsType(source, R.id.dianti, "field 'elevator'", TextView.class);
    target.elevatorService = Utils.findRequiredViewAsType(source, R.id.diantihushu, "field 'elevatorService'", TextView.class);
    target.hygiene = Utils.findRequiredViewAsType(source, R.id.weishengjian, "field 'hygiene'", TextView.class);
    target.kitchen = Utils.findRequiredViewAsType(source, R.id.chufang, "field 'kitchen'", TextView.class);
    target.bedroomFloor = Utils.findRequiredViewAsType(source, R.id.woshidimian, "field 'bedroomFloor'", TextView.class);
    target.elevatorHouse = Utils.findRequiredViewAsType(source, R.id.diantijian, "field 'elevatorHouse'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherInfoFragment6 target = this.target;
    // Guards against a second unbind; it throws rather than running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views so the fragment no longer holds them. Any later
    // setText on these labels would fail on null.
    target.powerSupply = null;
    target.supplyGas = null;
    target.heating = null;
    target.communication = null;
    target.doorsAndWindows = null;
    target.lobby = null;
    target.metope = null;
    target.materialScience = null;
    target.structure = null;
    target.exteriorWall = null;
    target.interiorWall = null;
    target.elevator = null;
    target.elevatorService = null;
    target.hygiene = null;
    target.kitchen = null;
    target.bedroomFloor = null;
    target.elevatorHouse = null;
  }
}
