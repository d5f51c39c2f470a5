/*
 * Binds a VideoFragment's view fields to views found under a source view, and sends clicks on four
 * of those views to the fragment's single onClick method through ButterKnife's debouncing
 * listener. The constructor does every lookup at once, and Utils throws if a required view is
 * missing or has the wrong type. unbind reverses this: it nulls the fragment's fields and detaches
 * each listener. unbind can run only once, because a second call throws.
 */
package com.quaderio.microcosmicnews.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Keeps the message container so unbind can remove its listener; the three fields below do the
   * same for the video text, audio text and search views.
   */
  private View view7f0a046b;

  private View view7f0a0794;

  private View view7f0a009a;

  private View view7f0a06c1;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // This view is both a field and a click target, so it is looked up once and cast separately;
    // the description string appears only in the error thrown on failure.
    view = Utils.findRequiredView(source, R.id.message, "field 'mesLin' and method 'onClick'");
    target.mesLin = Utils.castView(view, R.id.message, "field 'mesLin'", FrameLayout.class);
    view7f0a046b = view;
    // DebouncingOnClickListener ignores clicks that come while an earlier debounced click is still
    // pending, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vidoe_tx, "field 'videoText' and method 'onClick'");
    target.videoText = Utils.castView(view, R.id.vidoe_tx, "field 'videoText'", TextView.class);
    view7f0a0794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_tx, "field 'audioText' and method 'onClick'");
    target.audioText = Utils.castView(view, R.id.audio_tx, "field 'audioText'", TextView.class);
    view7f0a009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.index1 = Utils.findRequiredView(source, R.id.index_1, "field 'index1'");
    target.index2 = Utils.findRequiredView(source, R.id.index_2, "field 'index2'");
    // to_search is bound only for its click and has no fragment field, so view7f0a06c1 is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.to_search, "method 'onClick'");
    view7f0a06c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mesLin = null;
    target.messageCount = null;
    target.videoText = null;
    target.audioText = null;
    target.index1 = null;
    target.index2 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    view7f0a046b.setOnClickListener(null);
    view7f0a046b = null;
    view7f0a0794.setOnClickListener(null);
    view7f0a0794 = null;
    view7f0a009a.setOnClickListener(null);
    view7f0a009a = null;
    view7f0a06c1.setOnClickListener(null);
    view7f0a06c1 = null;
  }
}
