/*
 * Connects the video details screen's views to the activity's fields and routes clicks from five
 * views to the activity's single onClick(View) handler. The constructor finds each required view
 * by id, casts it to the field's type and stores it on the activity. It also keeps the five
 * clickable views in its own fields, so that unbind() can detach their listeners after it has
 * cleared every field it set on the activity.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), so a null here means the bindings were already
   * released.
   */
  private VideoDetailsActivity target;

  private View floowClickView;

  private View liveingRelaView;

  private View zanLinView;

  private View shoucangLinView;

  private View videoShareLinView;

  /**
   * Looks views up from the window's decor view, so any view in the activity's content can be
   * found.
   */
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    target.recommendRecy = Utils.findRequiredViewAsType(source, R.id.video_details_recy, "field 'recommendRecy'", RecyclerView.class);
    target.liveingRecy = Utils.findRequiredViewAsType(source, R.id.video_details_live_recy, "field 'liveingRecy'", RecyclerView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.Video_v, "field 'videoView'", StandardGSYVideoPlayer.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'photo'", ImageView.class);
    target.dateCount = Utils.findRequiredViewAsType(source, R.id.date_count, "field 'dateCount'", TextView.class);
    // This view is both a field and a click source, so it is looked up once, then cast to TextView
    // and given a listener.
    View view = Utils.findRequiredView(source, R.id.floow, "field 'floow' and method 'onClick'");
    target.floow = Utils.castView(view, R.id.floow, "field 'floow'", TextView.class);
    floowClickView = view;
    // The debouncing listener filters rapid repeat clicks, and it passes the clicked view so that
    // onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'title'", TextView.class);
    target.zan_ig = Utils.findRequiredViewAsType(source, R.id.zan_ig, "field 'zan_ig'", ImageView.class);
    target.shoucang_ig = Utils.findRequiredViewAsType(source, R.id.shoucang_ig, "field 'shoucang_ig'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.video_title1, "field 'title1'", TextView.class);
    // liveing_rela is only a click source and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.liveing_rela, "method 'onClick'");
    liveingRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan_lin, "method 'onClick'");
    zanLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang_lin, "method 'onClick'");
    shoucangLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_share_lin, "method 'onClick'");
    videoShareLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind() fail here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRecy = null;
    target.liveingRecy = null;
    target.videoView = null;
    target.name = null;
    target.photo = null;
    target.dateCount = null;
    target.floow = null;
    target.title = null;
    target.zan_ig = null;
    target.shoucang_ig = null;
    target.title1 = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // still-living view.
    floowClickView.setOnClickListener(null);
    floowClickView = null;
    liveingRelaView.setOnClickListener(null);
    liveingRelaView = null;
    zanLinView.setOnClickListener(null);
    zanLinView = null;
    shoucangLinView.setOnClickListener(null);
    shoucangLinView = null;
    videoShareLinView.setOnClickListener(null);
    videoShareLinView = null;
  }
}
