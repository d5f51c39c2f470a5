/*
 * Connects BindPhoneActivity's views and clicks: the constructor finds each required view under
 * the source view, stores the edit texts and text views into the activity's fields, and gives the
 * code, skip and confirm views debouncing click listeners that all forward to onClick. unbind may
 * run once: it clears the activity fields, detaches the listeners and drops its own view
 * references, and a second call throws IllegalStateException.
 */
package com.quaderio.microcosmicnews.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private BindPhoneActivity target;

  private View codeTvView;

  private View tiaoguoView;

  private View findpassView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    // tv_code is both a field and a click source, so it is looked up once, cast for the field, and
    // kept in codeTvView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'codeTv' and method 'onClick'");
    target.codeTv = Utils.castView(view, R.id.tv_code, "field 'codeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tiaoguo, "field 'tiaoguo' and method 'onClick'");
    target.tiaoguo = Utils.castView(view, R.id.tiaoguo, "field 'tiaoguo'", TextView.class);
    tiaoguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_findpass has no field; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_findpass, "method 'onClick'");
    findpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.codeTv = null;
    target.phoneEt = null;
    target.tiaoguo = null;

    codeTvView.setOnClickListener(null);
    codeTvView = null;
    tiaoguoView.setOnClickListener(null);
    tiaoguoView = null;
    findpassView.setOnClickListener(null);
    findpassView = null;
  }
}
