/*
 * Connects PunchCardActivity to its layout: it looks up each bound view in the source view and
 * stores it in the activity's fields. Clicks on the attendance button and on the history entry go
 * to the activity's onClick. unbind clears the fields and the listeners.
 */
package com.quaderio.microcosmicnews.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class PunchCardActivity_ViewBinding implements Unbinder {
  private PunchCardActivity target;

  private View btnAttendanceView;
  private View historyView;

  public PunchCardActivity_ViewBinding(PunchCardActivity target) {
    // Uses the activity's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public PunchCardActivity_ViewBinding(final PunchCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has a different
    // type, so layout changes must keep these ids and types.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.Address = Utils.findRequiredViewAsType(source, R.id.address, "field 'Address'", TextView.class);
    // The attendance button is both stored in a field and given a click handler; the view is kept
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_attendance, "field 'puncharLin' and method 'onClick'");
    target.puncharLin = Utils.castView(view, R.id.btn_attendance, "field 'puncharLin'", LinearLayout.class);
    btnAttendanceView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.puncharText = Utils.findRequiredViewAsType(source, R.id.punchar_tx, "field 'puncharText'", TextView.class);
    target.remarkEd = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunchCardActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.photo = null;
    target.name = null;
    target.date = null;
    target.Address = null;
    target.puncharLin = null;
    target.puncharText = null;
    target.remarkEd = null;

    // Removing the listeners stops the released views from calling back into the activity.
    btnAttendanceView.setOnClickListener(null);
    btnAttendanceView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
