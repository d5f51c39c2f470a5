/*
 * Connects a BaoliaoActivity to its views. It looks up each required view, assigns the activity's
 * fields, and attaches click listeners that forward to the activity's single onClick, which
 * switches on the view id to pick the action. Views that carry a listener are also kept in private
 * fields so unbind can detach the listeners after clearing the activity's fields. A second unbind
 * throws IllegalStateException.
 */
package com.quaderio.microcosmicnews.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class BaoliaoActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind; unbind nulls it first, which is how a
   * repeated call is detected.
   */
  private BaoliaoActivity target;

  /**
   * These fields exist so unbind can remove the listeners; the commit and back views have no
   * activity field and are held here only for that.
   */
  private View pic1View;
  private View picDel1View;
  private View pic2View;
  private View picDel2View;
  private View pic3View;
  private View picDel3View;
  private View sp1View;
  private View picDel4View;
  private View commitView;
  private View backView;

  public BaoliaoActivity_ViewBinding(BaoliaoActivity target) {
    // With only the activity given, views are searched in the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is declared final because the anonymous listeners below capture it.
   */
  public BaoliaoActivity_ViewBinding(final BaoliaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has the wrong type, so a layout missing any of these ids cannot bind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.yu = Utils.findRequiredViewAsType(source, R.id.yu, "field 'yu'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field,
    // remembered and given a listener; the description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.pic_1, "field 'pic1' and method 'onClick'");
    target.pic1 = Utils.castView(view, R.id.pic_1, "field 'pic1'", ImageView.class);
    pic1View = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the tapped
    // view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_del1, "field 'picdel1' and method 'onClick'");
    target.picdel1 = Utils.castView(view, R.id.pic_del1, "field 'picdel1'", ImageView.class);
    picDel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_2, "field 'pic2' and method 'onClick'");
    target.pic2 = Utils.castView(view, R.id.pic_2, "field 'pic2'", ImageView.class);
    pic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_del2, "field 'picdel2' and method 'onClick'");
    target.picdel2 = Utils.castView(view, R.id.pic_del2, "field 'picdel2'", ImageView.class);
    picDel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_3, "field 'pic3' and method 'onClick'");
    target.pic3 = Utils.castView(view, R.id.pic_3, "field 'pic3'", ImageView.class);
    pic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_del3, "field 'picdel3' and method 'onClick'");
    target.picdel3 = Utils.castView(view, R.id.pic_del3, "field 'picdel3'", ImageView.class);
    picDel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_1, "field 'pic4' and method 'onClick'");
    // The video slot id sp_1 binds to the field pic4, matching the activity's declaration.
    target.pic4 = Utils.castView(view, R.id.sp_1, "field 'pic4'", ImageView.class);
    sp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_del4, "field 'picdel4' and method 'onClick'");
    target.picdel4 = Utils.castView(view, R.id.pic_del4, "field 'picdel4'", ImageView.class);
    picDel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commit and back are click targets only, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoliaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code must not touch them once
    // unbound.
    target.title = null;
    target.content = null;
    target.yu = null;
    target.pic1 = null;
    target.picdel1 = null;
    target.pic2 = null;
    target.picdel2 = null;
    target.pic3 = null;
    target.picdel3 = null;
    target.pic4 = null;
    target.picdel4 = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    pic1View.setOnClickListener(null);
    pic1View = null;
    picDel1View.setOnClickListener(null);
    picDel1View = null;
    pic2View.setOnClickListener(null);
    pic2View = null;
    picDel2View.setOnClickListener(null);
    picDel2View = null;
    pic3View.setOnClickListener(null);
    pic3View = null;
    picDel3View.setOnClickListener(null);
    picDel3View = null;
    sp1View.setOnClickListener(null);
    sp1View = null;
    picDel4View.setOnClickListener(null);
    picDel4View = null;
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
