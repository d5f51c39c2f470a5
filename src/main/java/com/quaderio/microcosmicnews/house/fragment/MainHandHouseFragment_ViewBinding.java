/*
 * Binds MainHandHouseFragment's list view. The constructor looks up the view by id inside source
 * and stores it on the fragment. unbind clears that field and drops the stored target, so only the
 * first call succeeds and a second call throws IllegalStateException.
 */
package com.quaderio.microcosmicnews.house.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class MainHandHouseFragment_ViewBinding implements Unbinder {
    private MainHandHouseFragment target;

    @UiThread
    public MainHandHouseFragment_ViewBinding(MainHandHouseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name appears in that message.
        target.newHouseRecy = Utils.findRequiredViewAsType(source, R.id.house_main_newhouse_recy, "field 'newHouseRecy'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainHandHouseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newHouseRecy = null;
    }
}
