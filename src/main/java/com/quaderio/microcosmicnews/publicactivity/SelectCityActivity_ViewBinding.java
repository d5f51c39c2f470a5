/*
 * Binds five view fields of SelectCityActivity by id and routes clicks on the ll_dept view to the
 * activity's onClick. It keeps that view so unbind can remove its listener.
 */
package com.quaderio.microcosmicnews.publicactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.widget.IndexBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View llDeptView;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolBar'", CustomToolBar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'search'", EditText.class);
    target.localAddress = Utils.findRequiredViewAsType(source, R.id.down_city, "field 'localAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    // ll_dept has a click handler but no activity field. The description text is used only in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_dept, "method 'onClick'");
    llDeptView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeats, and reach onClick
    // with the clicked view, matching the ll_dept case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // unbind can run only once; a second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.search = null;
    target.localAddress = null;
    target.recyclerView = null;
    target.indexBar = null;

    llDeptView.setOnClickListener(null);
    llDeptView = null;
  }
}
