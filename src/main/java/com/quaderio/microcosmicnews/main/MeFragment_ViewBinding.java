/*
 * Connects MeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores the typed ones in the fragment's fields, and gives each of the 17 clickable rows a
 * listener that forwards to MeFragment.onClick. It keeps its own reference to each clickable view
 * so that unbind can detach the listeners, null the fragment's fields and drop the target. After
 * that, a second unbind throws.
 */
package com.quaderio.microcosmicnews.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.ScrollBanner;

/**
 * Each instance serves one target and one view hierarchy, and unbind may be called only once.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private MeFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; apart from the
   * punch-card row, the fragment holds no field for them.
   */
  private View viewDaka;

  private View viewMeDynamic;

  private View viewFankuijbLin;

  private View viewBaoliaoLin;

  private View viewAppRecommend;

  private View viewIdsettingLin;

  private View viewMeMessage;

  private View viewFragmentLogin;

  private View viewSeetingLin;

  private View viewMyFollowUser;

  private View viewShoucang;

  private View viewFollowLin;

  private View viewAboutLin;

  private View viewCallLin;

  private View viewHistory;

  private View viewModouleLin;

  private View viewUserCancellation;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is missing from source or the view
   * has another type, naming the field or method from the description string. So a layout that
   * lacks one of these ids fails here, at bind time, rather than later at a null view.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'name'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.me_user_photo, "field 'photo'", ImageView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.me_jianjie, "field 'jianjie'", TextView.class);
    target.followCount = Utils.findRequiredViewAsType(source, R.id.me_follow_count, "field 'followCount'", TextView.class);
    target.fsCount = Utils.findRequiredViewAsType(source, R.id.me_fs_count, "field 'fsCount'", TextView.class);
    target.fabulousCount = Utils.findRequiredViewAsType(source, R.id.me_fabulous_count, "field 'fabulousCount'", TextView.class);
    target.moudleTx = Utils.findRequiredViewAsType(source, R.id.moudle_tx, "field 'moudleTx'", TextView.class);
    target.scrollBanner = Utils.findRequiredViewAsType(source, R.id.me_scor, "field 'scrollBanner'", ScrollBanner.class);
    target.meBackground = Utils.findRequiredViewAsType(source, R.id.me_background, "field 'meBackground'", LinearLayout.class);
    target.moudleImg = Utils.findRequiredViewAsType(source, R.id.modoule_img, "field 'moudleImg'", ImageView.class);
    // daka is both a field and a click target, so the view is looked up once, cast for the field,
    // kept for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.daka, "field 'punchCardLin' and method 'onClick'");
    target.punchCardLin = Utils.castView(view, R.id.daka, "field 'punchCardLin'", LinearLayout.class);
    viewDaka = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining rows are click targets only; each listener passes the tapped view, so onClick
    // tells them apart by getId().
    view = Utils.findRequiredView(source, R.id.me_dynamic, "method 'onClick'");
    viewMeDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankuijb_lin, "method 'onClick'");
    viewFankuijbLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoliao_lin, "method 'onClick'");
    viewBaoliaoLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_recommend, "method 'onClick'");
    viewAppRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.idsetting_lin, "method 'onClick'");
    viewIdsettingLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_message, "method 'onClick'");
    viewMeMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_login, "method 'onClick'");
    viewFragmentLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeting_lin, "method 'onClick'");
    viewSeetingLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_follow_user, "method 'onClick'");
    viewMyFollowUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "method 'onClick'");
    viewShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_lin, "method 'onClick'");
    viewFollowLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_lin, "method 'onClick'");
    viewAboutLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_lin, "method 'onClick'");
    viewCallLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modoule_lin, "method 'onClick'");
    viewModouleLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_cancellation, "method 'onClick'");
    viewUserCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it no longer holds views from this hierarchy; code in
    // MeFragment that runs afterwards finds these fields null.
    target.name = null;
    target.photo = null;
    target.jianjie = null;
    target.followCount = null;
    target.fsCount = null;
    target.fabulousCount = null;
    target.moudleTx = null;
    target.scrollBanner = null;
    target.meBackground = null;
    target.moudleImg = null;
    target.punchCardLin = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // into the fragment, even if the views themselves outlive this binding.
    viewDaka.setOnClickListener(null);
    viewDaka = null;
    viewMeDynamic.setOnClickListener(null);
    viewMeDynamic = null;
    viewFankuijbLin.setOnClickListener(null);
    viewFankuijbLin = null;
    viewBaoliaoLin.setOnClickListener(null);
    viewBaoliaoLin = null;
    viewAppRecommend.setOnClickListener(null);
    viewAppRecommend = null;
    viewIdsettingLin.setOnClickListener(null);
    viewIdsettingLin = null;
    viewMeMessage.setOnClickListener(null);
    viewMeMessage = null;
    viewFragmentLogin.setOnClickListener(null);
    viewFragmentLogin = null;
    viewSeetingLin.setOnClickListener(null);
    viewSeetingLin = null;
    viewMyFollowUser.setOnClickListener(null);
    viewMyFollowUser = null;
    viewShoucang.setOnClickListener(null);
    viewShoucang = null;
    viewFollowLin.setOnClickListener(null);
    viewFollowLin = null;
    viewAboutLin.setOnClickListener(null);
    viewAboutLin = null;
    viewCallLin.setOnClickListener(null);
    viewCallLin = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewModouleLin.setOnClickListener(null);
    viewModouleLin = null;
    viewUserCancellation.setOnClickListener(null);
    viewUserCancellation = null;
  }
}
