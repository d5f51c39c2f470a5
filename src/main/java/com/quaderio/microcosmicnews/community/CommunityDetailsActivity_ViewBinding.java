/*
 * Binds CommunityDetailsActivity's annotated fields to views found by id and routes clicks on five
 * of those views to its onClick. The constructor looks up each view under a root, which defaults
 * to the window's decor view, and assigns it to the activity field. It also keeps the clickable
 * views in fields so unbind can detach their listeners. unbind nulls every field on the activity
 * and clears those listeners, and it may run only once.
 */
package com.quaderio.microcosmicnews.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  private CommunityDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the image view; the four fields below do
   * the same for the follow, report, comment and like-row views.
   */
  private View view2131362127;

  private View view2131362132;

  private View view2131362136;

  private View view2131362133;

  private View view2131363821;

  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
    // Uses the activity's decor view as the root, so every id must be found somewhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityDetailsActivity_ViewBinding(final CommunityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.liveingRecy = Utils.findRequiredViewAsType(source, R.id.video_details_live_recy, "field 'liveingRecy'", PullToRefreshRecyclerView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.Video_v, "field 'video'", JCVideoPlayerStandard.class);
    // Views that are both fields and click targets are looked up once, cast to the field type and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.community_details_content_img, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.community_details_content_img, "field 'image'", ImageView.class);
    view2131362127 = view;
    // The debouncing listener ignores further clicks until shortly after one is handled, then
    // forwards the clicked view to the activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contetImgRela = Utils.findRequiredViewAsType(source, R.id.community_details_content_img_rela, "field 'contetImgRela'", RelativeLayout.class);
    target.contentRecy = Utils.findRequiredViewAsType(source, R.id.community_details_content_recy, "field 'contentRecy'", RecyclerView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.community_details_photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.community_details_name, "field 'name'", TextView.class);
    target.dateAndCount = Utils.findRequiredViewAsType(source, R.id.community_details_dateandcount, "field 'dateAndCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.community_details_fllow, "field 'fllowTx' and method 'onClick'");
    target.fllowTx = Utils.castView(view, R.id.community_details_fllow, "field 'fllowTx'", TextView.class);
    view2131362132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentTx = Utils.findRequiredViewAsType(source, R.id.community_details_content_tx, "field 'contentTx'", TextView.class);
    target.chuChu = Utils.findRequiredViewAsType(source, R.id.community_details_chuchu, "field 'chuChu'", TextView.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.community_details_zan, "field 'zanImg'", ImageView.class);
    target.shoucangImg = Utils.findRequiredViewAsType(source, R.id.community_details_shoucang, "field 'shoucangImg'", ImageView.class);
    // The report, comment and like-row views are click targets only and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.community_details_report, "method 'onClick'");
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_details_live, "method 'onClick'");
    view2131362133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan_lin, "method 'onClick'");
    view2131363821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailsActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the view references held by the activity.
    target.customToolBar = null;
    target.liveingRecy = null;
    target.video = null;
    target.image = null;
    target.contetImgRela = null;
    target.contentRecy = null;
    target.photo = null;
    target.name = null;
    target.dateAndCount = null;
    target.fllowTx = null;
    target.contentTx = null;
    target.chuChu = null;
    target.zanImg = null;
    target.shoucangImg = null;

    // Each stored view loses its listener, which holds the activity, before the view reference is
    // dropped.
    view2131362127.setOnClickListener(null);
    view2131362127 = null;
    view2131362132.setOnClickListener(null);
    view2131362132 = null;
    view2131362136.setOnClickListener(null);
    view2131362136 = null;
    view2131362133.setOnClickListener(null);
    view2131362133 = null;
    view2131363821.setOnClickListener(null);
    view2131363821 = null;
  }
}
