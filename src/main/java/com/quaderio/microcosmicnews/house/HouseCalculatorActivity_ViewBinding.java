/*
 * Finds the custom toolbar in a HouseCalculatorActivity's views and assigns it to the activity's
 * field. unbind nulls that field and drops the activity reference.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HouseCalculatorActivity_ViewBinding implements Unbinder {
    private HouseCalculatorActivity target;

    public HouseCalculatorActivity_ViewBinding(HouseCalculatorActivity target) {
        // The window decor view is the search root, so the lookup covers the entire activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public HouseCalculatorActivity_ViewBinding(HouseCalculatorActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a CustomToolBar,
        // quoting the field name in its message.
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    }

    @Override
    public void unbind() {
        HouseCalculatorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        // With the reference dropped, a second unbind hits the null check above and throws.
        this.target = null;

        target.customToolBar = null;
    }
}
