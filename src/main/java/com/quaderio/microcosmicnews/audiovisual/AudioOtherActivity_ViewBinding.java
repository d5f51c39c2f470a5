/*
 * Connects the two annotated fields of AudioOtherActivity to views found by id, and sets them back
 * to null on unbind.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class AudioOtherActivity_ViewBinding implements Unbinder {
    private AudioOtherActivity target;

    public AudioOtherActivity_ViewBinding(AudioOtherActivity target) {
        // With no root given, the views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AudioOtherActivity_ViewBinding(AudioOtherActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type;
        // the quoted text names the field in that failure.
        target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.audio_other_recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        AudioOtherActivity target = this.target;
        // Unbind works only once, because the first call sets target to null and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customToolBar = null;
        target.recyclerView = null;
    }
}
