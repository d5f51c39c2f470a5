/*
 * Binds a SeetingActivity's toolbar, image toggle and cache-size label to its fields, and sends
 * clicks on three views, the logout row, the clear button and the guide link, to the activity's
 * single onClick, which tells them apart by view id. The one-argument constructor looks them up in
 * the window's decor view, so it runs after the layout is in place. Any missing id throws when
 * binding.
 */
package com.quaderio.microcosmicnews.my;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class SeetingActivity_ViewBinding implements Unbinder {
    private SeetingActivity target;

    /**
     * Each of these three fields holds one clickable view so that unbind can detach its listener;
     * these views have no field on the activity itself.
     */
    private View view7f0a04ee;

    private View view7f0a0141;

    private View view7f0a07e5;

    @UiThread
    public SeetingActivity_ViewBinding(SeetingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeetingActivity_ViewBinding(final SeetingActivity target, View source) {
        this.target = target;

        View view;
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.imgToggle = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'imgToggle'", ToggleButton.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
        // All three click views get separate listeners that call the same target.onClick and pass
        // in the clicked view.
        view = Utils.findRequiredView(source, R.id.outlogin_lin, "method 'onClick'");
        view7f0a04ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
        view7f0a0141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yinsi, "method 'onClick'");
        view7f0a07e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SeetingActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.imgToggle = null;
        target.size = null;

        // Clearing each listener drops its reference to the activity, and the fields are nulled
        // after that.
        view7f0a04ee.setOnClickListener(null);
        view7f0a04ee = null;
        view7f0a0141.setOnClickListener(null);
        view7f0a0141 = null;
        view7f0a07e5.setOnClickListener(null);
        view7f0a07e5 = null;
    }
}
