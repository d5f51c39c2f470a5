/*
 * Binds ReportDialog with ButterKnife and lets unbind undo the binding. The constructor finds each
 * of the eight check boxes under the dialog's root view, casts it to CheckBox and stores it in the
 * dialog's matching field. It also gives every check box, and the cancel and submit views, a
 * debouncing listener that forwards taps to the dialog's click method. Each of these views is also
 * kept in this binding's own fields. unbind later nulls the dialog's check box fields and detaches
 * every listener. It runs only once per binding.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class ReportDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private ReportDialog target;

  /**
   * These are plain View references kept apart from the dialog's typed fields. unbind can still
   * detach the listeners after it has nulled the dialog's check box fields.
   */
  private View checkBox1View;
  private View checkBox2View;
  private View checkBox3View;
  private View checkBox4View;
  private View checkBox5View;
  private View checkBox6View;
  private View checkBox7View;
  private View checkBox8View;
  private View reportCancleView;
  private View reportSubmitView;

  /**
   * Searches from the window's decor view, so setContentView must already have run. onCreate binds
   * straight after setContentView.
   */
  public ReportDialog_ViewBinding(ReportDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout. Its description names both the
    // field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.check_1, "field 'checkBox1' and method 'click'");
    // castView throws when the view found is not a CheckBox. The error names the field.
    target.checkBox1 = Utils.castView(view, R.id.check_1, "field 'checkBox1'", CheckBox.class);
    checkBox1View = view;
    // The check box has already toggled when doClick runs, so click reads the new checked state.
    // Debouncing means a fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_2, "field 'checkBox2' and method 'click'");
    target.checkBox2 = Utils.castView(view, R.id.check_2, "field 'checkBox2'", CheckBox.class);
    checkBox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_3, "field 'checkBox3' and method 'click'");
    target.checkBox3 = Utils.castView(view, R.id.check_3, "field 'checkBox3'", CheckBox.class);
    checkBox3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_4, "field 'checkBox4' and method 'click'");
    target.checkBox4 = Utils.castView(view, R.id.check_4, "field 'checkBox4'", CheckBox.class);
    checkBox4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_5, "field 'checkBox5' and method 'click'");
    target.checkBox5 = Utils.castView(view, R.id.check_5, "field 'checkBox5'", CheckBox.class);
    checkBox5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_6, "field 'checkBox6' and method 'click'");
    target.checkBox6 = Utils.castView(view, R.id.check_6, "field 'checkBox6'", CheckBox.class);
    checkBox6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_7, "field 'checkBox7' and method 'click'");
    target.checkBox7 = Utils.castView(view, R.id.check_7, "field 'checkBox7'", CheckBox.class);
    checkBox7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_8, "field 'checkBox8' and method 'click'");
    target.checkBox8 = Utils.castView(view, R.id.check_8, "field 'checkBox8'", CheckBox.class);
    checkBox8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cancel and submit are not bound to any field in the dialog. They only need a listener, so
    // there is no castView step.
    view = Utils.findRequiredView(source, R.id.report_cancle, "method 'click'");
    reportCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Submit is the last view wired. Any failure in an earlier lookup stops the constructor before
    // this point.
    view = Utils.findRequiredView(source, R.id.report_submit, "method 'click'");
    reportSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the field can be nulled first while the dialog's fields are still
    // cleared through the copy.
    ReportDialog target = this.target;
    // A second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's check box fields are null again, as they were before binding.
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.checkBox4 = null;
    target.checkBox5 = null;
    target.checkBox6 = null;
    target.checkBox7 = null;
    target.checkBox8 = null;

    // Each anonymous listener holds the dialog. Detaching the listeners drops those references
    // from all ten views.
    checkBox1View.setOnClickListener(null);
    checkBox1View = null;
    checkBox2View.setOnClickListener(null);
    checkBox2View = null;
    checkBox3View.setOnClickListener(null);
    checkBox3View = null;
    checkBox4View.setOnClickListener(null);
    checkBox4View = null;
    checkBox5View.setOnClickListener(null);
    checkBox5View = null;
    checkBox6View.setOnClickListener(null);
    checkBox6View = null;
    checkBox7View.setOnClickListener(null);
    checkBox7View = null;
    checkBox8View.setOnClickListener(null);
    checkBox8View = null;
    reportCancleView.setOnClickListener(null);
    reportCancleView = null;
    reportSubmitView.setOnClickListener(null);
    reportSubmitView = null;
  }
}
