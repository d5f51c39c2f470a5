/*
 * Connects a GoodsSearchActivity's view fields to the views with matching ids and routes clicks on
 * the back, clear-history and cancel views to its onClick, undoing all of it in unbind. The three
 * clicked views are kept in fields so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;

  /**
   * Kept only so unbind can remove the clear-history click listener; the next two fields do the
   * same for back and cancel.
   */
  private View view7f0a058d;

  private View view7f0a009f;

  private View view7f0a0103;

  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // Looks views up in the whole window, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'recyHistory'", RecyclerView.class);
    // The clear-history view is found once and serves both as the delHistory field, cast to
    // ImageView, and as a click target.
    view = Utils.findRequiredView(source, R.id.remove_all_history, "field 'delHistory' and method 'onClick'");
    target.delHistory = Utils.castView(view, R.id.remove_all_history, "field 'delHistory'", ImageView.class);
    view7f0a058d = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before handing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.defultRela = Utils.findRequiredViewAsType(source, R.id.defult_rela, "field 'defultRela'", RelativeLayout.class);
    target.resultLin = Utils.findRequiredViewAsType(source, R.id.result_lin, "field 'resultLin'", LinearLayout.class);
    target.orderRecy = Utils.findRequiredViewAsType(source, R.id.recy_order, "field 'orderRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_tx, "method 'onClick'");
    view7f0a0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // A second unbind throws since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.recyHistory = null;
    target.delHistory = null;
    target.defultRela = null;
    target.resultLin = null;
    target.orderRecy = null;

    // Listeners are removed so the views no longer call into the activity.
    view7f0a058d.setOnClickListener(null);
    view7f0a058d = null;
    view7f0a009f.setOnClickListener(null);
    view7f0a009f = null;
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
  }
}
