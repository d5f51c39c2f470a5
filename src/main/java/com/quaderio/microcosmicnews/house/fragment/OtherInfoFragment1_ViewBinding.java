/*
 * Binds OtherInfoFragment1's six text views. The constructor looks each one up by id in source and
 * assigns it to the matching fragment field, and a missing id or wrong view type throws at that
 * point. unbind nulls all six fields and the stored target, so it works once; a second call throws
 * IllegalStateException. Views are resolved in order, so an earlier failure leaves the later
 * fields unassigned.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class OtherInfoFragment1_ViewBinding implements Unbinder {
    private OtherInfoFragment1 target;

    @UiThread
    public OtherInfoFragment1_ViewBinding(OtherInfoFragment1 target, View source) {
        this.target = target;

        // Each lookup's quoted field name is used only in the error message when that view cannot
        // be found or cast.
        target.introduce = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'introduce'", TextView.class);
        target.propertyAlias = Utils.findRequiredViewAsType(source, R.id.loupan, "field 'propertyAlias'", TextView.class);
        target.businessDistrict = Utils.findRequiredViewAsType(source, R.id.shangquan, "field 'businessDistrict'", TextView.class);
        target.projectInfo = Utils.findRequiredViewAsType(source, R.id.xinxi, "field 'projectInfo'", TextView.class);
        target.buildingMaterial = Utils.findRequiredViewAsType(source, R.id.sheshi, "field 'buildingMaterial'", TextView.class);
        target.openDate = Utils.findRequiredViewAsType(source, R.id.kaipandate, "field 'openDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherInfoFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields marks the binding as spent, so a repeated unbind
        // fails at the null check above.
        this.target = null;

        target.introduce = null;
        target.propertyAlias = null;
        target.businessDistrict = null;
        target.projectInfo = null;
        target.buildingMaterial = null;
        target.openDate = null;
    }
}
