/*
 * Looks up each @BindView view of HouseRenovationDetailActivity under a root view and stores it in
 * the matching activity field, and unbind later sets those fields back to null. The one-argument
 * constructor uses the window's decor view as the root. Because target is cleared on the first
 * unbind, a second call throws.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class HouseRenovationDetailActivity_ViewBinding implements Unbinder {
    private HouseRenovationDetailActivity target;

    public HouseRenovationDetailActivity_ViewBinding(HouseRenovationDetailActivity target) {
        // The activity's content view must already be set, or the required lookups below find
        // nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public HouseRenovationDetailActivity_ViewBinding(HouseRenovationDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view is not of
        // the given class.
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.renovation_ig, "field 'photo'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.renovation_content_tx_ig, "field 'recyclerView'", RecyclerView.class);
        target.lyRecyclerView = Utils.findRequiredViewAsType(source, R.id.renovation_content_liuyan, "field 'lyRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HouseRenovationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind reaches the exception above.
        this.target = null;

        target.customToolBar = null;
        target.mBanner = null;
        target.linearLayout = null;
        target.photo = null;
        target.recyclerView = null;
        target.lyRecyclerView = null;
    }
}
