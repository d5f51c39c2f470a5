/*
 * Wires ReturnGoodsDetailActivity to its layout. The constructors find the toolbar, photo list,
 * cover image, title, attribute text and reason field by id, store them in the activity, and route
 * clicks on the submit button to the activity's onClick. unbind reverses both steps, and it can
 * run only once for each binder.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class ReturnGoodsDetailActivity_ViewBinding implements Unbinder {
  private ReturnGoodsDetailActivity target;

  private View submitsView;

  @UiThread
  public ReturnGoodsDetailActivity_ViewBinding(ReturnGoodsDetailActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoodsDetailActivity_ViewBinding(final ReturnGoodsDetailActivity target, View source) {
    this.target = target;

    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titled, "field 'title'", TextView.class);
    target.bq = Utils.findRequiredViewAsType(source, R.id.bq, "field 'bq'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'editText'", EditText.class);
    // The submit view is kept in a field so that unbind can detach its listener later.
    submitsView = Utils.findRequiredView(source, R.id.submits, "method 'onClick'");
    // ButterKnife's debouncing listener filters out rapid repeat clicks before passing a click on
    // to onClick.
    submitsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsDetailActivity target = this.target;
    // A second unbind fails here rather than clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.recyclerView = null;
    target.img = null;
    target.title = null;
    target.bq = null;
    target.editText = null;

    // Removing the listener stops the button from calling into the activity after the bindings are
    // cleared.
    submitsView.setOnClickListener(null);
    submitsView = null;
  }
}
