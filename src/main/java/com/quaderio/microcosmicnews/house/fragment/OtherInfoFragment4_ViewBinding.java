/*
 * Connects OtherInfoFragment4 to its inflated layout. The constructor looks up each of the eleven
 * TextViews by id under the given root view and writes it into the fragment's matching field.
 * unbind later clears those same fields and the stored target. The binding must be in place before
 * the fragment's setupView touches the labels, and unbind may be called only once per binding.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class OtherInfoFragment4_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the binding as spent.
   */
  private OtherInfoFragment4 target;

  public OtherInfoFragment4_ViewBinding(OtherInfoFragment4 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // a TextView, and it puts the quoted field name into that message.
    target.startDate = Utils.findRequiredViewAsType(source, R.id.kaigong, "field 'startDate'", TextView.class);
    target.completedDate = Utils.findRequiredViewAsType(source, R.id.jungong, "field 'completedDate'", TextView.class);
    target.enterHomeDate = Utils.findRequiredViewAsType(source, R.id.ruzhu, "field 'enterHomeDate'", TextView.class);
    target.salesAddress = Utils.findRequiredViewAsType(source, R.id.shoulouaddress, "field 'salesAddress'", TextView.class);
    target.temporaryAddress = Utils.findRequiredViewAsType(source, R.id.linshi, "field 'temporaryAddress'", TextView.class);
    target.sellingLicense = Utils.findRequiredViewAsType(source, R.id.xuke, "field 'sellingLicense'", TextView.class);
    target.anjieBank = Utils.findRequiredViewAsType(source, R.id.anjie, "field 'anjieBank'", TextView.class);
    target.averagePrice = Utils.findRequiredViewAsType(source, R.id.junjia, "field 'averagePrice'", TextView.class);
    target.miniPrice = Utils.findRequiredViewAsType(source, R.id.zuidi, "field 'miniPrice'", TextView.class);
    target.maxPrice = Utils.findRequiredViewAsType(source, R.id.zuigao, "field 'maxPrice'", TextView.class);
    target.contentPrice = Utils.findRequiredViewAsType(source, R.id.jiagemiaoshu, "field 'contentPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherInfoFragment4 target = this.target;
    // A second unbind call lands here and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDate = null;
    target.completedDate = null;
    target.enterHomeDate = null;
    target.salesAddress = null;
    target.temporaryAddress = null;
    target.sellingLicense = null;
    target.anjieBank = null;
    target.averagePrice = null;
    target.miniPrice = null;
    target.maxPrice = null;
    target.contentPrice = null;
  }
}
