/*
 * Finds the LinearLayout with id lol in the activity's view tree and assigns it to the activity's
 * field; unbind() clears that field and can run only once.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class aliplayff_ViewBinding implements Unbinder {
  private aliplayff target;

  public aliplayff_ViewBinding(aliplayff target) {
    this(target, target.getWindow().getDecorView());
  }

  public aliplayff_ViewBinding(aliplayff target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lol, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    aliplayff target = this.target;
    // target is nulled before the field is cleared, so a second call fails here instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
