/*
 * Binds OtherInfoFragment3's five text views. The constructor resolves each id inside source and
 * assigns the view to the matching fragment field, throwing on a missing id or wrong type. unbind
 * nulls all five fields and the stored target, so only the first call succeeds and a second throws
 * IllegalStateException.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class OtherInfoFragment3_ViewBinding implements Unbinder {
    private OtherInfoFragment3 target;

    @UiThread
    public OtherInfoFragment3_ViewBinding(OtherInfoFragment3 target, View source) {
        this.target = target;

        // Lookups run in order, so if one fails, the fields after it are left unassigned.
        target.property = Utils.findRequiredViewAsType(source, R.id.wuye, "field 'property'", TextView.class);
        target.allHold = Utils.findRequiredViewAsType(source, R.id.zonghushu, "field 'allHold'", TextView.class);
        // The quoted name must match the field, Allhouse with its capital A, since it is what the
        // error message reports.
        target.Allhouse = Utils.findRequiredViewAsType(source, R.id.loudongzongshu, "field 'Allhouse'", TextView.class);
        target.propertyRight = Utils.findRequiredViewAsType(source, R.id.chanquan, "field 'propertyRight'", TextView.class);
        target.landOccupation = Utils.findRequiredViewAsType(source, R.id.zhandi, "field 'landOccupation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherInfoFragment3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields is what makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.property = null;
        target.allHold = null;
        target.Allhouse = null;
        target.propertyRight = null;
        target.landOccupation = null;
    }
}
