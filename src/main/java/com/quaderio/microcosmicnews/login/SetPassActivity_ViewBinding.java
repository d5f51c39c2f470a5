/*
 * Binds SetPassActivity's toolbar and two password fields by id, and wires clicks on tv_submit to
 * its onClick(View). unbind clears all of these and throws if it is called a second time.
 */
package com.quaderio.microcosmicnews.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class SetPassActivity_ViewBinding implements Unbinder {
  private SetPassActivity target;

  private View tvSubmitView;

  public SetPassActivity_ViewBinding(SetPassActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SetPassActivity_ViewBinding(final SetPassActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    // The id et_password_confrim must match the layout as spelled; if it is missing, this line
    // throws.
    target.passwordConfirmEt = Utils.findRequiredViewAsType(source, R.id.et_password_confrim, "field 'passwordConfirmEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    // Debounced, so a quick double tap on submit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.passwordEt = null;
    target.passwordConfirmEt = null;

    // Clears the listener so the view no longer holds target through the anonymous class.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
