/*
 * Binds PassWordLoginActivity's toolbar, phone field and password field to views found under a
 * root view. It sends clicks on seven views (register, reset password, log in, three third-party
 * log-ins and code log-in) to the activity's one onClick(View), passing the clicked view so it can
 * tell them apart. The click views are kept here so that unbind can detach their listeners. Unbind
 * may run only once, and afterwards the activity's bound fields are null.
 */
package com.quaderio.microcosmicnews.login;

import android.view.View;
import android.widget.EditText;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class PassWordLoginActivity_ViewBinding implements Unbinder {
  private PassWordLoginActivity target;

  private View registerUserClickView;

  private View resetPasswordClickView;

  private View loginClickView;

  private View wechatLoginClickView;

  private View sinaLoginClickView;

  private View qqLoginClickView;

  private View codeLoginClickView;

  /**
   * Uses the window's decor view as the root, so the layout with these ids must already be in the
   * window when this runs.
   */
  public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassWordLoginActivity_ViewBinding(final PassWordLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error message.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_card, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_user, "method 'onClick'");
    registerUserClickView = view;
    // This is a debounced listener: a tap that arrives before the main thread has posted back
    // after the last one is dropped, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password, "method 'onClick'");
    resetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
    wechatLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_login, "method 'onClick'");
    sinaLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onClick'");
    qqLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login, "method 'onClick'");
    codeLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassWordLoginActivity target = this.target;
    // A second call throws instead of doing nothing, so this must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.phone = null;
    target.password = null;

    // Each listener is cleared before its reference is dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    registerUserClickView.setOnClickListener(null);
    registerUserClickView = null;
    resetPasswordClickView.setOnClickListener(null);
    resetPasswordClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    wechatLoginClickView.setOnClickListener(null);
    wechatLoginClickView = null;
    sinaLoginClickView.setOnClickListener(null);
    sinaLoginClickView = null;
    qqLoginClickView.setOnClickListener(null);
    qqLoginClickView = null;
    codeLoginClickView.setOnClickListener(null);
    codeLoginClickView = null;
  }
}
