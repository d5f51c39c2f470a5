/*
 * Binds OtherInfoFragment2's three text views by id from source onto the fragment's fields. A
 * missing id or wrong view type throws during construction. unbind nulls the three fields and the
 * stored target, so it succeeds only once; a later call throws IllegalStateException.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class OtherInfoFragment2_ViewBinding implements Unbinder {
    private OtherInfoFragment2 target;

    @UiThread
    public OtherInfoFragment2_ViewBinding(OtherInfoFragment2 target, View source) {
        this.target = target;

        // The quoted field name is used only to describe this view in the error thrown when the
        // lookup fails.
        target.carprice = Utils.findRequiredViewAsType(source, R.id.carprice, "field 'carprice'", TextView.class);
        target.carprice2 = Utils.findRequiredViewAsType(source, R.id.carprice2, "field 'carprice2'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.car_miaoshu, "field 'describe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherInfoFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind throw.
        this.target = null;

        target.carprice = null;
        target.carprice2 = null;
        target.describe = null;
    }
}
