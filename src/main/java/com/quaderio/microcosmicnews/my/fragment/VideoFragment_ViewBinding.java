/*
 * Wires a VideoFragment to its views: the constructor looks up the list, the edit row and the
 * check box by id and stores them in the fragment's fields. It also attaches a click handler on
 * the delete view that calls onClikc. unbind reverses all of this and may run only once.
 */
package com.quaderio.microcosmicnews.my.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Kept so unbind can detach the click listener from the delete view.
   */
  private View view7f0a01c8;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.editLin = Utils.findRequiredViewAsType(source, R.id.edit_lin, "field 'editLin'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_tx, "method 'onClikc'");
    view7f0a01c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editLin = null;
    target.checkBox = null;

    view7f0a01c8.setOnClickListener(null);
    view7f0a01c8 = null;
  }
}
