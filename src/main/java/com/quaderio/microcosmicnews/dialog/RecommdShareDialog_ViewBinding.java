/*
 * Binds RecommdShareDialog's eight buttons with ButterKnife and lets unbind undo the binding. The
 * constructor finds each button by id under the dialog's root view. It gives each button a
 * debouncing listener that passes the tapped view to the dialog's click method, and it keeps each
 * view in a field. unbind uses those fields to detach the listeners, and it can run only once per
 * binding.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class RecommdShareDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private RecommdShareDialog target;

  /**
   * These view references are kept only so unbind can detach the listeners again.
   */
  private View haibaoView;
  private View qqView;
  private View qqZoomView;
  private View wechatView;
  private View wechatZoomView;
  private View sinaView;
  private View cancleLinView;
  private View jubaoView;

  /**
   * Searches from the window's decor view. setContentView must already have run, or the lookups
   * fail. onCreate calls ButterKnife.bind straight after setContentView for this reason.
   */
  public RecommdShareDialog_ViewBinding(RecommdShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommdShareDialog_ViewBinding(final RecommdShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout. The description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.haibao, "method 'click'");
    haibaoView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches click once. Every listener below forwards the tapped view, and click switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'click'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqZoom, "method 'click'");
    qqZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'click'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatZoom, "method 'click'");
    wechatZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "method 'click'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The cancel row is wired the same way as the share buttons. The dialog's click method tells
    // it apart by id.
    view = Utils.findRequiredView(source, R.id.cancle_lin, "method 'click'");
    cancleLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jubao, "method 'click'");
    jubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind on the same binding throws here instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds the dialog. Clearing the listeners removes those references
    // from the views.
    haibaoView.setOnClickListener(null);
    haibaoView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqZoomView.setOnClickListener(null);
    qqZoomView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatZoomView.setOnClickListener(null);
    wechatZoomView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    cancleLinView.setOnClickListener(null);
    cancleLinView = null;
    jubaoView.setOnClickListener(null);
    jubaoView = null;
  }
}
