/*
 * Binds WebActivity's mWebView and customToolBar fields to the views with ids titlewell_webs and
 * custom_toolbar, using the window's decor view when given only the activity. unbind nulls both
 * fields and its own target, so it may run only once per binding.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.titlewell_webs, "field 'mWebView'", WebView.class);
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
  }

  /**
   * Clearing target first makes any later unbind throw instead of nulling the fields again.
   */
  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.customToolBar = null;
  }
}
