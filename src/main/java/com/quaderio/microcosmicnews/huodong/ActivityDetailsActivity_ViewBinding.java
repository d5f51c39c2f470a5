/*
 * Binds the two views that ActivityDetailsActivity marks with @BindView by looking them up by id
 * under a source view, and clears them again on unbind.
 */
package com.quaderio.microcosmicnews.huodong;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class ActivityDetailsActivity_ViewBinding implements Unbinder {
    private ActivityDetailsActivity target;

    public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
        // The one-argument form searches the whole window from its decor view, so the activity's
        // layout must already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target, View source) {
        this.target = target;
        // Throws with the quoted field name if the layout has no view with this id or the view has
        // another type.
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        ActivityDetailsActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.customToolBar = null;
        target.mWebView = null;
    }
}
