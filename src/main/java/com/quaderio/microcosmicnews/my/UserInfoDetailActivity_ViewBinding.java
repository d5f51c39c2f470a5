/*
 * Connects UserInfoDetailActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up seven views into the target's fields and puts a debouncing click listener
 * on six rows, each forwarding to target.onClick. Each row is kept in a field so unbind can detach
 * its listener. unbind clears every field and listener and may run only once.
 */
package com.quaderio.microcosmicnews.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class UserInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; the null value is how a second unbind is
   * detected.
   */
  private UserInfoDetailActivity target;

  private View view7f0a05fe;

  private View view7f0a05fd;

  private View view7f0a05fc;

  private View view7f0a05ff;

  private View view7f0a05fb;

  private View view7f0a00b3;

  /**
   * Searches the window's decor view, which contains the whole content of the activity.
   */
  public UserInfoDetailActivity_ViewBinding(UserInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoDetailActivity_ViewBinding(final UserInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or of the wrong type; the quoted
    // string names the field in that error.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.user_detail_photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_detail_name, "field 'name'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.user_detail_jianjie, "field 'jianjie'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.user_detail_sex, "field 'sex'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.user_detail_birthday, "field 'birthday'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.user_detail_address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setphoto_lin, "method 'onClick'");
    view7f0a05fe = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap does not open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setname_lin, "method 'onClick'");
    view7f0a05fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setjianjie_lin, "method 'onClick'");
    view7f0a05fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setsex_lin, "method 'onClick'");
    view7f0a05ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setbirthday_lin, "method 'onClick'");
    view7f0a05fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindLin, "method 'onClick'");
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoDetailActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.photo = null;
    target.name = null;
    target.jianjie = null;
    target.sex = null;
    target.birthday = null;
    target.address = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // listener.
    view7f0a05fe.setOnClickListener(null);
    view7f0a05fe = null;
    view7f0a05fd.setOnClickListener(null);
    view7f0a05fd = null;
    view7f0a05fc.setOnClickListener(null);
    view7f0a05fc = null;
    view7f0a05ff.setOnClickListener(null);
    view7f0a05ff = null;
    view7f0a05fb.setOnClickListener(null);
    view7f0a05fb = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
  }
}
