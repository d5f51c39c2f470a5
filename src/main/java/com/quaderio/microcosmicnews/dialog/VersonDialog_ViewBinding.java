/*
 * Binds VersonDialog's update button, version label and content text, and forwards update clicks
 * to the dialog's ok method; unbind clears them. Only the update button has a listener, so only
 * that view is kept in a field.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class VersonDialog_ViewBinding implements Unbinder {
    private VersonDialog target;

    private View view2131363637;

    public VersonDialog_ViewBinding(VersonDialog target) {
        // Uses the window's decor view as the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public VersonDialog_ViewBinding(final VersonDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_update, "field 'ok' and method 'ok'");
        target.ok = Utils.castView(view, R.id.tv_update, "field 'ok'", TextView.class);
        view2131363637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok(p0);
            }
        });
        target.verson = Utils.findRequiredViewAsType(source, R.id.verson, "field 'verson'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        VersonDialog target = this.target;
        // Throws if the bindings were already cleared; nulling target first is what makes a repeat
        // call detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ok = null;
        target.verson = null;
        target.content = null;

        view2131363637.setOnClickListener(null);
        view2131363637 = null;
    }
}
