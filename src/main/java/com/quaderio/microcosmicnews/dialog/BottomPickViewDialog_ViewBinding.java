/*
 * Connects a BottomPickViewDialog to its views: looks up the picker by id and stores it in the
 * dialog's field, then routes both button clicks to the dialog's click method. It keeps the two
 * button views so unbind can detach their listeners.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.PickerView;

public class BottomPickViewDialog_ViewBinding implements Unbinder {
  private BottomPickViewDialog target;

  private View view2131362049;

  private View view2131363152;

  public BottomPickViewDialog_ViewBinding(BottomPickViewDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BottomPickViewDialog_ViewBinding(final BottomPickViewDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a PickerView.
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'pickerView'", PickerView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "method 'click'");
    view2131362049 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "method 'click'");
    view2131363152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BottomPickViewDialog target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerView = null;

    // Clearing the listeners stops the button views from keeping the dialog reachable.
    view2131362049.setOnClickListener(null);
    view2131362049 = null;
    view2131363152.setOnClickListener(null);
    view2131363152 = null;
  }
}
