/*
 * Binds the banner ViewPager, the indicator row and the RecyclerView of OverseasHouseActivity by
 * id, and clears them on unbind. Construction must succeed before unbind, and unbind may run only
 * once; a second call throws because the target is already null.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class OverseasHouseActivity_ViewBinding implements Unbinder {
  private OverseasHouseActivity target;

  @UiThread
  public OverseasHouseActivity_ViewBinding(OverseasHouseActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverseasHouseActivity_ViewBinding(OverseasHouseActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class, so the layout must
    // provide banner, ll_indicator and recy.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    this.target = null;

    target.mBanner = null;
    target.linearLayout = null;
    target.recyclerView = null;
  }
}
