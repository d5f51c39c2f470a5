/*
 * Connects HotListActivity's customToolBar and recyclerView fields to views found by id, and sets
 * them back to null on unbind. The one-argument constructor searches the activity window's decor
 * view, so it must run after the activity's layout has been set.
 */
package com.quaderio.microcosmicnews.maindetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HotListActivity_ViewBinding implements Unbinder {
    private HotListActivity target;

    public HotListActivity_ViewBinding(HotListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotListActivity_ViewBinding(HotListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the field in the message.
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.audio_other_recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        HotListActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.recyclerView = null;
    }
}
