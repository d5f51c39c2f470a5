/*
 * On construction, binds the recy view found under the supplied root to
 * HouseFragment.recyclerView. findRequiredViewAsType fails if that view is absent or is not a
 * RecyclerView.
 */
package com.quaderio.microcosmicnews.my.historyfragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  public HouseFragment_ViewBinding(final HouseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseFragment target = this.target;
    // unbind may run only once: it nulls the target first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
