/*
 * Binds the pager and counter text fields of PicMaxActivity to views by id, and sets them to null
 * on unbind.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class PicMaxActivity_ViewBinding implements Unbinder {
  private PicMaxActivity target;

  @UiThread
  public PicMaxActivity_ViewBinding(PicMaxActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicMaxActivity_ViewBinding(PicMaxActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class.
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'pager'", ViewPager.class);
    target.indexs = Utils.findRequiredViewAsType(source, R.id.tv_indexAll, "field 'indexs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicMaxActivity target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indexs = null;
  }
}
