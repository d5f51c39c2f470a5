/*
 * Binds VerRecyVideoActivity's videoPlayView field to the view with id video_play, searched from
 * the window's decor view or from a given root view. unbind clears the field.
 */
package com.quaderio.microcosmicnews.house.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.house.video.view.AlivcVideoPlayView;

public class VerRecyVideoActivity_ViewBinding implements Unbinder {
  private VerRecyVideoActivity target;

  public VerRecyVideoActivity_ViewBinding(VerRecyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerRecyVideoActivity_ViewBinding(VerRecyVideoActivity target, View source) {
    this.target = target;

    target.videoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlayView'", AlivcVideoPlayView.class);
  }

  @Override
  public void unbind() {
    VerRecyVideoActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayView = null;
  }
}
