/*
 * Connects LifeOtherActivity's four view fields to its layout and releases them. The one-argument
 * constructor searches the window's decor view. The two-argument constructor finds each id in
 * source and casts it to the field's type, failing if any view is missing or of another type.
 * unbind clears target first, so a repeated call throws IllegalStateException, then nulls each
 * bound field.
 */
package com.quaderio.microcosmicnews.life;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class LifeOtherActivity_ViewBinding implements Unbinder {
  private LifeOtherActivity target;

  @UiThread
  public LifeOtherActivity_ViewBinding(LifeOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeOtherActivity_ViewBinding(LifeOtherActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.mBanner = null;
    target.linearLayout = null;
    target.recyclerView = null;
  }
}
