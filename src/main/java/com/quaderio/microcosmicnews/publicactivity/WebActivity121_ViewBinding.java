/*
 * Binds a WebActivity121's web and customToolBar fields to the views with ids titlewell_webs and
 * custom_toolbar, and routes clicks on the kkkkkkk view to its click method. The one-argument
 * constructor searches the activity window's decor view, and each required lookup throws when its
 * view is missing. unbind clears both fields and the listener.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class WebActivity121_ViewBinding implements Unbinder {
  private WebActivity121 target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View kkkkkkkView;

  public WebActivity121_ViewBinding(WebActivity121 target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity121_ViewBinding(final WebActivity121 target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.titlewell_webs, "field 'web'", WebView.class);
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.kkkkkkk, "method 'click'");
    kkkkkkkView = view;
    // The debouncing listener lets quick repeated taps reach target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity121 target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.customToolBar = null;

    kkkkkkkView.setOnClickListener(null);
    kkkkkkkView = null;
  }
}
