/*
 * Binds SearchHouseActivity's views and click handling. The constructor finds each required view
 * in the source view, casts it into the activity's fields, and routes clicks on six views to the
 * activity's single onClick through debouncing listeners. References to those six clickable views
 * are kept here, so unbind can detach their listeners after it clears the activity's fields. A
 * binding can be unbound only once; a second call throws.
 */
package com.quaderio.microcosmicnews.house.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quaderio.microcosmicnews.house.search.view.ZFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class SearchHouseActivity_ViewBinding implements Unbinder {
  private SearchHouseActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the same holds for the
   * five view fields below.
   */
  private View cancleClickView;

  private View fllowTxClickView;

  private View peopleTxClickView;

  private View hotTxClickView;

  private View backClickView;

  private View localClickView;

  public SearchHouseActivity_ViewBinding(SearchHouseActivity target) {
    // The activity form uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public SearchHouseActivity_ViewBinding(final SearchHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under the source view or the view is
    // not of the given class; the quoted text names the field in that error.
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    // For views that are both fields and click targets, the view is found once and then cast, so
    // the same instance is stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleClickView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another and otherwise
    // calls doClick. Each handler here forwards the clicked view to target.onClick, so that one
    // method receives every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotSearchRecy = Utils.findRequiredViewAsType(source, R.id.hot_search_recy, "field 'hotSearchRecy'", ZFlowLayout.class);
    target.paihangRecy = Utils.findRequiredViewAsType(source, R.id.paihang_recy, "field 'paihangRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fllow_tx, "field 'fllowTab' and method 'onClick'");
    target.fllowTab = Utils.castView(view, R.id.fllow_tx, "field 'fllowTab'", TextView.class);
    fllowTxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_tx, "field 'peopleTab' and method 'onClick'");
    target.peopleTab = Utils.castView(view, R.id.people_tx, "field 'peopleTab'", TextView.class);
    peopleTxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_tx, "field 'hotTab' and method 'onClick'");
    target.hotTab = Utils.castView(view, R.id.hot_tx, "field 'hotTab'", TextView.class);
    hotTxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.defultLin = Utils.findRequiredViewAsType(source, R.id.defult_lin, "field 'defultLin'", LinearLayout.class);
    target.resultLin = Utils.findRequiredViewAsType(source, R.id.result_lin, "field 'resultLin'", LinearLayout.class);
    target.resultRecy = Utils.findRequiredViewAsType(source, R.id.result_recy, "field 'resultRecy'", RecyclerView.class);
    // back and local are bound for clicks only and have no field in the activity, so unbind clears
    // only their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local, "method 'onClick'");
    localClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above instead of running
    // again.
    this.target = null;

    target.searchEd = null;
    target.cancle = null;
    target.hotSearchRecy = null;
    target.paihangRecy = null;
    target.fllowTab = null;
    target.peopleTab = null;
    target.hotTab = null;
    target.defultLin = null;
    target.resultLin = null;
    target.resultRecy = null;

    // Removing the listeners from the kept views drops the views' references to the activity
    // through the click handlers.
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
    fllowTxClickView.setOnClickListener(null);
    fllowTxClickView = null;
    peopleTxClickView.setOnClickListener(null);
    peopleTxClickView = null;
    hotTxClickView.setOnClickListener(null);
    hotTxClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    localClickView.setOnClickListener(null);
    localClickView = null;
  }
}
