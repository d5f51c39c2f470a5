/*
 * Binds the city fragment's feed list and its movable floating advert image from the given view
 * into their fields, and unbind releases both. findRequiredViewAsType fails when an id is absent
 * or its view has another type.
 */
package com.quaderio.microcosmicnews.news.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.widget.MovableImageView;

public class NewCityFragment_ViewBinding implements Unbinder {
  private NewCityFragment target;

  public NewCityFragment_ViewBinding(NewCityFragment target, View source) {
    this.target = target;

    target.bottomRecycler = Utils.findRequiredViewAsType(source, R.id.main_new_city, "field 'bottomRecycler'", PullToRefreshRecyclerView.class);
    target.imvAdvertImageView = Utils.findRequiredViewAsType(source, R.id.imv_float_advert, "field 'imvAdvertImageView'", MovableImageView.class);
  }

  @Override
  public void unbind() {
    NewCityFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomRecycler = null;
    target.imvAdvertImageView = null;
  }
}
