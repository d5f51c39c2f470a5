/*
 * Binds OfferActivity's toolbar and WebView fields by id and clears them again on unbind, which
 * must run at most once after construction.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class OfferActivity_ViewBinding implements Unbinder {
  private OfferActivity target;

  @UiThread
  public OfferActivity_ViewBinding(OfferActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferActivity_ViewBinding(OfferActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    // Throws if the web id is missing from the layout or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any later unbind call throw.
    this.target = null;

    target.customToolBar = null;
    target.webView = null;
  }
}
