/*
 * Binds VideoPlayActivity's player, like icon, like animation, user photo, name and content views
 * from a root view, and sends clicks on like, back and call to the activity's onClick. unbind
 * removes those three listeners, clears the fields, and throws if run twice.
 */
package com.quaderio.microcosmicnews.house.videohouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.kaisengao.likeview.like.KsgLikeView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View likeView;

  private View backView;

  private View callView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Searches the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.Video_v, "field 'videoView'", StandardGSYVideoPlayer.class);
    // The like view is both a field and a click target, so it is found once and then cast. The
    // cast throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onClick'");
    target.like = Utils.castView(view, R.id.like, "field 'like'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ksgLikeView = Utils.findRequiredViewAsType(source, R.id.live_view, "field 'ksgLikeView'", KsgLikeView.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // back and call are looked up only to attach listeners and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than touch views that were already
    // released.
    this.target = null;

    target.videoView = null;
    target.like = null;
    target.ksgLikeView = null;
    target.userPhoto = null;
    target.userName = null;
    target.content = null;

    // Removing these listeners drops the references from the views back to the activity.
    likeView.setOnClickListener(null);
    likeView = null;
    backView.setOnClickListener(null);
    backView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
