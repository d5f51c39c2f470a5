/*
 * Binds MainNewHouseFragment's list view. The constructor finds the view by id in source and
 * assigns it to the fragment's field. unbind nulls that field and the stored target, so it can be
 * called once; a second call throws IllegalStateException.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class MainNewHouseFragment_ViewBinding implements Unbinder {
    private MainNewHouseFragment target;

    @UiThread
    public MainNewHouseFragment_ViewBinding(MainNewHouseFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is of another type, and names the
        // field in the message.
        target.newHouseRecy = Utils.findRequiredViewAsType(source, R.id.house_main_newhouse_recy, "field 'newHouseRecy'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainNewHouseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newHouseRecy = null;
    }
}
