/*
 * Connects AudioFragment's bound fields to views in a root view and disconnects them again. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws when the view is
 * absent or has another type, naming the field in the message. unbind nulls the same fields.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class AudioFragment_ViewBinding implements Unbinder {
  private AudioFragment target;

  public AudioFragment_ViewBinding(AudioFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
    target.audioTab = Utils.findRequiredViewAsType(source, R.id.audio_tab, "field 'audioTab'", RecyclerView.class);
    target.pageFrame = Utils.findRequiredViewAsType(source, R.id.viewPagerFrame, "field 'pageFrame'", FrameLayout.class);
    target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
    target.childLin = Utils.findRequiredViewAsType(source, R.id.chiild_lin, "field 'childLin'", LinearLayout.class);
    target.swipeRefreshLoadLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLoadLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AudioFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.linearLayout = null;
    target.audioTab = null;
    target.pageFrame = null;
    target.bannerTitle = null;
    target.childLin = null;
    target.swipeRefreshLoadLayout = null;
  }
}
