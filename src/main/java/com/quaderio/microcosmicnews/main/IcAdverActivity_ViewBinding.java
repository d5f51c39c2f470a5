/*
 * Binds `IcAdverActivity`'s countdown label and ad image to its views and routes clicks on both to
 * the activity's `Click` method through debouncing listeners. `unbind` clears the two fields and
 * removes the listeners once, and throws if it is called again.
 */
package com.quaderio.microcosmicnews.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class IcAdverActivity_ViewBinding implements Unbinder {
  private IcAdverActivity target;

  private View luacherTxClickView;

  private View imageClickView;

  public IcAdverActivity_ViewBinding(IcAdverActivity target) {
    // Uses the window's decor view as the root, so both ids must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public IcAdverActivity_ViewBinding(final IcAdverActivity target, View source) {
    this.target = target;

    View view;
    // The label is used both as a field and as a click source; a missing id or the wrong type
    // raises an error naming the field.
    view = Utils.findRequiredView(source, R.id.luacher_tx, "field 'textTick' and method 'Click'");
    target.textTick = Utils.castView(view, R.id.luacher_tx, "field 'textTick'", TextView.class);
    luacherTxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The image view is found, cast and wired for clicks in the same way as the label.
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'Click'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IcAdverActivity target = this.target;
    // This check makes a repeated `unbind` fail instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTick = null;
    target.imageView = null;

    // The listeners reference the activity, so they are detached before the views are dropped.
    luacherTxClickView.setOnClickListener(null);
    luacherTxClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
