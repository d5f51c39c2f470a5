package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class PersonDialog_ViewBinding implements Unbinder {
  private PersonDialog target;

  private View content1ClickView;

  private View content2ClickView;

  private View reportSubmitClickView;

  private View reportCancleClickView;

  public PersonDialog_ViewBinding(PersonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonDialog_ViewBinding(final PersonDialog target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.content, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content1, "method 'click'");
    content1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content2, "method 'click'");
    content2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_submit, "method 'click'");
    reportSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_cancle, "method 'click'");
    reportCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    content1ClickView.setOnClickListener(null);
    content1ClickView = null;
    content2ClickView.setOnClickListener(null);
    content2ClickView = null;
    reportSubmitClickView.setOnClickListener(null);
    reportSubmitClickView = null;
    reportCancleClickView.setOnClickListener(null);
    reportCancleClickView = null;
  }
}
