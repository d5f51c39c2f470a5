/*
 * Binds NewMainFragment's views by id when the constructor runs on its root view: seven fields are
 * filled, and four of those views (selectCityLinearLayout, to_search, imvReport, tViewShope) get a
 * debouncing listener that passes the clicked view to target.onClick, which must tell them apart
 * by id. The four click views are kept so unbind can detach their listeners. unbind must be called
 * once, after which the fragment's view fields are null again.
 */
package com.quaderio.microcosmicnews.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class NewMainFragment_ViewBinding implements Unbinder {
  private NewMainFragment target;

  private View selectCityLinearLayoutClickView;

  private View toSearchClickView;

  private View imvReportClickView;

  private View tViewShopeClickView;

  /**
   * Each findRequiredView call throws IllegalStateException if source lacks the id, and the
   * description string names the field and method in that message; castView throws the same way
   * when the view is not of the given class.
   */
  public NewMainFragment_ViewBinding(final NewMainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selectCityLinearLayout, "field 'selectCityLinearLayout' and method 'onClick'");
    target.selectCityLinearLayout = Utils.castView(view, R.id.selectCityLinearLayout, "field 'selectCityLinearLayout'", LinearLayout.class);
    selectCityLinearLayoutClickView = view;
    // DebouncingOnClickListener ignores further clicks, on this and every other such listener,
    // until a runnable it posts to the view has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_search, "field 'searchLin' and method 'onClick'");
    target.searchLin = Utils.castView(view, R.id.to_search, "field 'searchLin'", RelativeLayout.class);
    toSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.imvReport, "field 'imvReport' and method 'onClick'");
    target.imvReport = Utils.castView(view, R.id.imvReport, "field 'imvReport'", ImageView.class);
    imvReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tViewShope, "field 'tViewShope' and method 'onClick'");
    target.tViewShope = Utils.castView(view, R.id.tViewShope, "field 'tViewShope'", TextView.class);
    tViewShopeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMainFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCityLinearLayout = null;
    target.cityName = null;
    target.searchLin = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.imvReport = null;
    target.tViewShope = null;

    // Clearing the listeners drops the anonymous listeners that hold the fragment, so views that
    // outlive the binding no longer reach it.
    selectCityLinearLayoutClickView.setOnClickListener(null);
    selectCityLinearLayoutClickView = null;
    toSearchClickView.setOnClickListener(null);
    toSearchClickView = null;
    imvReportClickView.setOnClickListener(null);
    imvReportClickView = null;
    tViewShopeClickView.setOnClickListener(null);
    tViewShopeClickView = null;
  }
}
