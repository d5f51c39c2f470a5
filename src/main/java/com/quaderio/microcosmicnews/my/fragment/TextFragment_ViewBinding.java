/*
 * Connects TextFragment's view fields and delete click handler to the inflated layout, and undoes
 * this on unbind. The constructor looks up each view by id and attaches a debounced click listener
 * that forwards to onClikc. unbind clears the fields and the listener, and it can run only once
 * per binding.
 */
package com.quaderio.microcosmicnews.my.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class TextFragment_ViewBinding implements Unbinder {
  private TextFragment target;

  /**
   * Kept so that unbind can detach the click listener from the delete_tx view.
   */
  private View view7f0a01c8;

  @UiThread
  public TextFragment_ViewBinding(final TextFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these views fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.editLin = Utils.findRequiredViewAsType(source, R.id.edit_lin, "field 'editLin'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_tx, "method 'onClikc'");
    view7f0a01c8 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClikc
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editLin = null;
    target.checkBox = null;

    // Removing the listener releases the anonymous listener, which holds the fragment.
    view7f0a01c8.setOnClickListener(null);
    view7f0a01c8 = null;
  }
}
