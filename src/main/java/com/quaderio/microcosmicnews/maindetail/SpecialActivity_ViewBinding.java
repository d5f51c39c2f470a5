package com.quaderio.microcosmicnews.maindetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  private View newsLinClickView;

  private View backClickView;

  private View shoucangLinClickView;

  private View searchCancleClickView;

  private View searchToggleClickView;

  private View searchDelClickView;

  private View zanLinClickView;

  private View shareLinClickView;

  private View liveingViewClickView;

  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
    this.target = target;

    View view;
    target.tabRecy = Utils.findRequiredViewAsType(source, R.id.tab_recy, "field 'tabRecy'", RecyclerView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'topImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.content, "field 'explain'", TextView.class);
    target.collcetionIg = Utils.findRequiredViewAsType(source, R.id.collcation, "field 'collcetionIg'", ImageView.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.Content, "field 'linearContent'", LinearLayout.class);
    target.nestscro = Utils.findRequiredViewAsType(source, R.id.nestscro, "field 'nestscro'", NestedScrollView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_background, "field 'topTitle'", LinearLayout.class);
    target.searchLin = Utils.findRequiredViewAsType(source, R.id.search_lin, "field 'searchLin'", LinearLayout.class);
    target.exTitle = Utils.findRequiredViewAsType(source, R.id.ex_title, "field 'exTitle'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'searchEdit'", EditText.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zanImg'", ImageView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", TextView.class);
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newsLin, "field 'newLin' and method 'onClick'");
    target.newLin = Utils.castView(view, R.id.newsLin, "field 'newLin'", LinearLayout.class);
    newsLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang_lin, "method 'onClick'");
    shoucangLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancle, "method 'onClick'");
    searchCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_toggle, "method 'onClick'");
    searchToggleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_del, "method 'onClick'");
    searchDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan_lin, "method 'onClick'");
    zanLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_lin, "method 'onClick'");
    shareLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveing_view, "method 'onClick'");
    liveingViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRecy = null;
    target.topImg = null;
    target.title = null;
    target.explain = null;
    target.collcetionIg = null;
    target.linearContent = null;
    target.nestscro = null;
    target.topTitle = null;
    target.searchLin = null;
    target.exTitle = null;
    target.searchEdit = null;
    target.zanImg = null;
    target.newsContent = null;
    target.newsDate = null;
    target.newsTitle = null;
    target.newLin = null;
    target.appBarLayout = null;

    newsLinClickView.setOnClickListener(null);
    newsLinClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shoucangLinClickView.setOnClickListener(null);
    shoucangLinClickView = null;
    searchCancleClickView.setOnClickListener(null);
    searchCancleClickView = null;
    searchToggleClickView.setOnClickListener(null);
    searchToggleClickView = null;
    searchDelClickView.setOnClickListener(null);
    searchDelClickView = null;
    zanLinClickView.setOnClickListener(null);
    zanLinClickView = null;
    shareLinClickView.setOnClickListener(null);
    shareLinClickView = null;
    liveingViewClickView.setOnClickListener(null);
    liveingViewClickView = null;
  }
}
