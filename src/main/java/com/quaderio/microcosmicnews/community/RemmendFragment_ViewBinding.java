package com.quaderio.microcosmicnews.community;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class RemmendFragment_ViewBinding implements Unbinder {
  private RemmendFragment target;

  public RemmendFragment_ViewBinding(final RemmendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.community_remmend_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemmendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
