/*
 * Connects AudioHotOtherActivity's toolbar and list fields to their views. The one-argument
 * constructor searches the activity window's decor view, the two-argument form searches the given
 * view, and each lookup throws when the id is absent or has the wrong type. unbind nulls both
 * fields, and a second call throws IllegalStateException.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class AudioHotOtherActivity_ViewBinding implements Unbinder {
  private AudioHotOtherActivity target;

  public AudioHotOtherActivity_ViewBinding(AudioHotOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioHotOtherActivity_ViewBinding(AudioHotOtherActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.audio_other_recy, "field 'recyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    AudioHotOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
  }
}
