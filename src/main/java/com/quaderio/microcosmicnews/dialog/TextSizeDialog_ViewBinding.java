/*
 * Connects a TextSizeDialog to its layout: the five option labels text1 to text5 are stored in the
 * dialog's textView fields. Seven clickable views, two that close the dialog and five that pick a
 * size, get debouncing listeners that forward to the dialog's click method. The clickable views
 * are kept only here, in private fields, so unbind can detach them. unbind runs once; afterwards
 * the dialog's label fields are null and no bound view calls back.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class TextSizeDialog_ViewBinding implements Unbinder {
    private TextSizeDialog target;

    private View view7f090219;
    private View view7f0901a1;
    private View view7f0901a2;
    private View view7f0902a4;
    private View view7f0902a5;
    private View view7f09010b;
    private View view7f0901fa;

    /**
     * Reads views from the decor view of the dialog's window, which holds them once
     * TextSizeDialog.onCreate has set its content.
     */
    public TextSizeDialog_ViewBinding(TextSizeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public TextSizeDialog_ViewBinding(final TextSizeDialog target, View source) {
        this.target = target;

        View view;
        // The labels carry no listeners, and each lookup throws if its id is absent or the view is
        // not a TextView, so the dialog's highlight code can use them without null checks.
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'textView3'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'textView4'", TextView.class);
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'textView5'", TextView.class);
        // ll_dismis is bound first and, like cancle_lin at the end, only closes the dialog.
        view = Utils.findRequiredView(source, R.id.ll_dismis, "method 'click'");
        view7f090219 = view;
        // Taps that arrive before the debounce is re-enabled are dropped, so a quick double tap on
        // a size button calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "method 'click'");
        view7f0901a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqZoom, "method 'click'");
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat, "method 'click'");
        view7f0902a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechatZoom, "method 'click'");
        view7f0902a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sina, "method 'click'");
        view7f09010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle_lin, "method 'click'");
        view7f0901fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        TextSizeDialog target = this.target;
        // A repeat unbind throws here before anything else is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's labels are null, so the dialog must not run its highlight code
        // again.
        target.textView1 = null;
        target.textView2 = null;
        target.textView3 = null;
        target.textView4 = null;
        target.textView5 = null;

        view7f090219.setOnClickListener(null);
        view7f090219 = null;
        view7f0901a1.setOnClickListener(null);
        view7f0901a1 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
        view7f0902a5.setOnClickListener(null);
        view7f0902a5 = null;
        view7f09010b.setOnClickListener(null);
        view7f09010b = null;
        view7f0901fa.setOnClickListener(null);
        view7f0901fa = null;
    }
}
