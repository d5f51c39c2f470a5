/*
 * Connects AudioDetailsActivity to its layout. The constructor looks up 17 views into the
 * activity's fields and attaches debounced click handlers to 11 views, each forwarding to the
 * activity's single OnClick method, which must tell them apart by view id. unbind reverses this by
 * nulling the fields and detaching every handler, and it may run only once. The binding must be
 * created after the activity's layout is set, because every lookup is required and fails when its
 * id is absent.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class AudioDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AudioDetailsActivity target;

  /**
   * Each clickable view is kept in its own field only so that unbind can remove its listener.
   */
  private View view7f0a0536;

  private View view7f0a038e;

  private View view7f0a038b;

  private View view7f0a008d;

  private View view7f0a06d2;

  private View view7f0a0603;

  private View view7f0a00af;

  private View view7f0a008c;

  private View view7f0a0090;

  private View view7f0a0390;

  private View view7f0a0411;

  public AudioDetailsActivity_ViewBinding(AudioDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public AudioDetailsActivity_ViewBinding(final AudioDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the error message if the id is missing or the view has the
    // wrong type.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recomendRecy = Utils.findRequiredViewAsType(source, R.id.audio_recomend_recy, "field 'recomendRecy'", RecyclerView.class);
    target.liveingRecy = Utils.findRequiredViewAsType(source, R.id.audio_details_liveing, "field 'liveingRecy'", RecyclerView.class);
    // Views that are both a field and a click source are found once, then cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.play_img, "field 'play' and method 'OnClick'");
    target.play = Utils.castView(view, R.id.play_img, "field 'play'", ImageView.class);
    view7f0a0536 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run OnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seekBar'", SeekBar.class);
    target.beisuTx = Utils.findRequiredViewAsType(source, R.id.beisu_tx, "field 'beisuTx'", TextView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.UserPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'UserPhoto'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.creatDate = Utils.findRequiredViewAsType(source, R.id.creat_date, "field 'creatDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_follow, "field 'isFloow' and method 'OnClick'");
    target.isFloow = Utils.castView(view, R.id.is_follow, "field 'isFloow'", TextView.class);
    view7f0a038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titles, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_colltion, "field 'isColltion' and method 'OnClick'");
    target.isColltion = Utils.castView(view, R.id.is_colltion, "field 'isColltion'", ImageView.class);
    view7f0a038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound to a different id than isColltion, and only as a field without a click handler.
    target.isColltion1 = Utils.findRequiredViewAsType(source, R.id.is_colltions, "field 'isColltion1'", ImageView.class);
    // Field only; the like click handler is on the separate is_like1 view.
    target.isLike = Utils.findRequiredViewAsType(source, R.id.is_like, "field 'isLike'", ImageView.class);
    // Method-only binding: no activity field is set, so the view is reachable only through this
    // binding's own field.
    view = Utils.findRequiredView(source, R.id.audio_coll, "method 'OnClick'");
    view7f0a008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_share, "method 'OnClick'");
    view7f0a06d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'OnClick'");
    view7f0a0603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beisu, "method 'OnClick'");
    view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_back, "method 'OnClick'");
    view7f0a008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_forward, "method 'OnClick'");
    view7f0a0090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_like1, "method 'OnClick'");
    view7f0a0390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Clicks are taken from liveing_recy, a different id from the audio_details_liveing view
    // stored in liveingRecy.
    view = Utils.findRequiredView(source, R.id.liveing_recy, "method 'OnClick'");
    view7f0a0411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioDetailsActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the binding no longer holds the activity even while it resets the
    // fields.
    this.target = null;

    // Nulling the fields lets the views be released along with the activity's layout.
    target.customToolBar = null;
    target.recomendRecy = null;
    target.liveingRecy = null;
    target.play = null;
    target.date = null;
    target.seekBar = null;
    target.beisuTx = null;
    target.titleImg = null;
    target.UserPhoto = null;
    target.userName = null;
    target.creatDate = null;
    target.isFloow = null;
    target.content = null;
    target.title = null;
    target.isColltion = null;
    target.isColltion1 = null;
    target.isLike = null;

    // Each anonymous listener holds the activity, so removing it keeps the detached views from
    // keeping the activity alive.
    view7f0a0536.setOnClickListener(null);
    view7f0a0536 = null;
    view7f0a038e.setOnClickListener(null);
    view7f0a038e = null;
    view7f0a038b.setOnClickListener(null);
    view7f0a038b = null;
    view7f0a008d.setOnClickListener(null);
    view7f0a008d = null;
    view7f0a06d2.setOnClickListener(null);
    view7f0a06d2 = null;
    view7f0a0603.setOnClickListener(null);
    view7f0a0603 = null;
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
    view7f0a008c.setOnClickListener(null);
    view7f0a008c = null;
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a0390.setOnClickListener(null);
    view7f0a0390 = null;
    view7f0a0411.setOnClickListener(null);
    view7f0a0411 = null;
  }
}
