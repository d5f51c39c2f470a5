/*
 * Connects CodeLoginActivity's views and clicks: the constructor finds each required view under
 * the source view, fills the activity's code, code-button and phone fields, and gives the code,
 * confirm and back views debouncing click listeners that all forward to onClick. unbind may run
 * once: it clears those fields, detaches the three listeners and drops its view references, and a
 * second call throws IllegalStateException.
 */
package com.quaderio.microcosmicnews.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CodeLoginActivity target;

  private View codeTvView;

  private View findpassView;

  private View backView;

  /**
   * The window's decor view serves as the search root, so any view in the activity layout is
   * reachable.
   */
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    // tv_code is both a field and a click source, so one lookup serves the cast field and the kept
    // listener view.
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
    view = Utils.findRequiredView(source, R.id.tv_findpass, "method 'onClick'");
    findpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_back and tv_findpass have no fields; their views are kept only so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.codeTv = null;
    target.phoneEt = null;

    codeTvView.setOnClickListener(null);
    codeTvView = null;
    findpassView.setOnClickListener(null);
    findpassView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
