/*
 * Looks up the activity's tab layout, toolbar and view pager by id, stores them in its fields, and
 * clears them again on unbind.
 */
package com.quaderio.microcosmicnews.my;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class MyLiveingActivity_ViewBinding implements Unbinder {
    private MyLiveingActivity target;

    public MyLiveingActivity_ViewBinding(MyLiveingActivity target) {
        // Without an explicit root view, the lookups search under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyLiveingActivity_ViewBinding(MyLiveingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the quoted field in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.liveing_recy, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyLiveingActivity target = this.target;
        // A second unbind throws rather than passing silently, because target is cleared just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.customToolBar = null;
        target.viewPager = null;
    }
}
