/*
 * Binds three views of a HandHouseActivity to its fields by resource id and clears them again
 * through the Unbinder contract. Binding happens in the constructor. unbind releases both the
 * fields and this object's hold on the activity, so it may be called only once.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class HandHouseActivity_ViewBinding implements Unbinder {
    private HandHouseActivity target;

    public HandHouseActivity_ViewBinding(HandHouseActivity target) {
        // Searches the whole window view tree, so each id only has to exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public HandHouseActivity_ViewBinding(HandHouseActivity target, View source) {
        this.target = target;

        // If an id is missing or the view has another type, the lookup fails at construction,
        // naming the field.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        HandHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        // Clearing the target first makes any later unbind throw instead of running twice.
        this.target = null;

        target.mBanner = null;
        target.linearLayout = null;
        target.recyclerView = null;
    }
}
