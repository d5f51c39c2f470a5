/*
 * Connects OtherInfoFragment5 to its inflated layout. The constructor finds each of eleven
 * TextViews by id under the given root view and stores it in the fragment's matching field, and
 * unbind clears the same fields and drops the target. The lookups must succeed before the
 * fragment's setupView writes any label, and each binding can be released only once.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class OtherInfoFragment5_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private OtherInfoFragment5 target;

  public OtherInfoFragment5_ViewBinding(OtherInfoFragment5 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not a TextView. A layout change therefore shows up here, not later as a null
    // label.
    target.developers = Utils.findRequiredViewAsType(source, R.id.kaifa, "field 'developers'", TextView.class);
    target.investors = Utils.findRequiredViewAsType(source, R.id.touzi, "field 'investors'", TextView.class);
    target.developmentPeriod = Utils.findRequiredViewAsType(source, R.id.kaifaqishu, "field 'developmentPeriod'", TextView.class);
    target.propertyCompany = Utils.findRequiredViewAsType(source, R.id.wuye, "field 'propertyCompany'", TextView.class);
    target.consultingFirm = Utils.findRequiredViewAsType(source, R.id.wuyeguwen, "field 'consultingFirm'", TextView.class);
    target.designCompany = Utils.findRequiredViewAsType(source, R.id.shejicompany, "field 'designCompany'", TextView.class);
    target.contractor = Utils.findRequiredViewAsType(source, R.id.chengjian, "field 'contractor'", TextView.class);
    target.agent = Utils.findRequiredViewAsType(source, R.id.daili, "field 'agent'", TextView.class);
    target.scenery = Utils.findRequiredViewAsType(source, R.id.jingguan, "field 'scenery'", TextView.class);
    target.extension = Utils.findRequiredViewAsType(source, R.id.tuiguang, "field 'extension'", TextView.class);
    target.advertisement = Utils.findRequiredViewAsType(source, R.id.guanggao, "field 'advertisement'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherInfoFragment5 target = this.target;
    // Throws on a second call and leaves the already nulled fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.developers = null;
    target.investors = null;
    target.developmentPeriod = null;
    target.propertyCompany = null;
    target.consultingFirm = null;
    target.designCompany = null;
    target.contractor = null;
    target.agent = null;
    target.scenery = null;
    target.extension = null;
    target.advertisement = null;
  }
}
