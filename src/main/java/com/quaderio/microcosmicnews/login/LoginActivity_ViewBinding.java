/*
 * Binds LoginActivity's toolbar and phone label fields by id. Clicks on register_tx and to_login
 * go through debouncing listeners to its onClick. unbind clears the fields and listeners, and only
 * the first call succeeds.
 */
package com.quaderio.microcosmicnews.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerTxView;
  private View toLoginView;

  /**
   * Looks up views under the decor view, so the activity's content must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_tx, "method 'onClick'");
    registerTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login, "method 'onClick'");
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.phone = null;

    registerTxView.setOnClickListener(null);
    registerTxView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
  }
}
