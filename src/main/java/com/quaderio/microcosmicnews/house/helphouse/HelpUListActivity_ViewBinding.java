/*
 * Binds HelpUListActivity's views with ButterKnife. The constructor looks up the refreshable list,
 * five text labels, the search field and a container by id, writes them into the activity's
 * fields, and routes six clickable views to one onClick method. unbind reverses all of this
 * exactly once. It nulls the activity's fields and removes each listener, so the views no longer
 * hold the anonymous listeners or the activity they capture. After unbind, the activity must not
 * use those fields.
 */
package com.quaderio.microcosmicnews.house.helphouse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quaderio.microcosmicnews.R;

public class HelpUListActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound. Once unbind clears it, any further unbind call throws.
   */
  private HelpUListActivity target;

  /**
   * lin1 to lin5 and back are stored only so unbind can detach their listeners.
   */
  private View viewLin1;

  private View viewLin2;

  private View viewLin3;

  private View viewLin4;

  private View viewLin5;

  private View viewBack;

  public HelpUListActivity_ViewBinding(HelpUListActivity target) {
    // Resolves views from the decor view, which only works after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public HelpUListActivity_ViewBinding(final HelpUListActivity target, View source) {
    this.target = target;

    View view;
    // Field names and ids differ here, for example search comes from search_ed. The quoted text
    // names the field and is used in the exception thrown when the id is missing or has the wrong
    // type.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.addressTx = Utils.findRequiredViewAsType(source, R.id.address_tx, "field 'addressTx'", TextView.class);
    target.priceTx = Utils.findRequiredViewAsType(source, R.id.price_tx, "field 'priceTx'", TextView.class);
    target.huxingTx = Utils.findRequiredViewAsType(source, R.id.huxing_tx, "field 'huxingTx'", TextView.class);
    target.leixingTx = Utils.findRequiredViewAsType(source, R.id.leixing_tx, "field 'leixingTx'", TextView.class);
    target.zhuangxiuTx = Utils.findRequiredViewAsType(source, R.id.zhuangxiu_tx, "field 'zhuangxiuTx'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'search'", EditText.class);
    target.viewLin = Utils.findRequiredViewAsType(source, R.id.viewLin, "field 'viewLin'", LinearLayout.class);
    // All six click views call the same onClick with the tapped view, so the activity must branch
    // on the view's id. The debouncing wrapper drops a repeat click made before the main thread
    // runs again.
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onClick'");
    viewLin1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "method 'onClick'");
    viewLin2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "method 'onClick'");
    viewLin3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "method 'onClick'");
    viewLin4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin5, "method 'onClick'");
    viewLin5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view uses the same shared handler as the five lin rows. It is not wired separately.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpUListActivity target = this.target;
    // A second unbind ends here with an exception, because the first call set target to null
    // before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.addressTx = null;
    target.priceTx = null;
    target.huxingTx = null;
    target.leixingTx = null;
    target.zhuangxiuTx = null;
    target.search = null;
    target.viewLin = null;

    // Each listener is removed before its reference is dropped, so the view stops holding the
    // listener and, through it, the activity.
    viewLin1.setOnClickListener(null);
    viewLin1 = null;
    viewLin2.setOnClickListener(null);
    viewLin2 = null;
    viewLin3.setOnClickListener(null);
    viewLin3 = null;
    viewLin4.setOnClickListener(null);
    viewLin4 = null;
    viewLin5.setOnClickListener(null);
    viewLin5 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
