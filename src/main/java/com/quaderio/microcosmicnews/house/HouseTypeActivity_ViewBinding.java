/*
 * Binds HouseTypeActivity's toolbar and list fields to views found under a root, by default the
 * window's decor view, and unbind sets them back to null. target is cleared on the first unbind,
 * so a second call throws.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HouseTypeActivity_ViewBinding implements Unbinder {
    private HouseTypeActivity target;

    public HouseTypeActivity_ViewBinding(HouseTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseTypeActivity_ViewBinding(HouseTypeActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view is not of the named class.
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.house_type_recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HouseTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.recyclerView = null;
    }
}
