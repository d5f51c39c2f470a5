/*
 * Binds RegisterActivity's four @BindView fields by id and sends clicks on tv_code, tv_register
 * and ll_back to its onClick(View), matching the @OnClick list there. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.quaderio.microcosmicnews.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View codeTvView;
  private View tvRegisterView;
  private View llBackView;

  public RegisterActivity_ViewBinding(RegisterActivity activity) {
    // Uses the decor view as the root, so the layout from setLayout must already be in the window.
    this(activity, activity.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    // tv_code is both a field and a click target, so it is looked up once: it is cast to TextView
    // for codeTv, and the same view gets the listener. castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'codeTv' and method 'onClick'");
    target.codeTv = Utils.castView(view, R.id.tv_code, "field 'codeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.codeTv = null;
    target.passwordEt = null;

    // Detaches the listeners so the views stop holding target through the anonymous classes.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
