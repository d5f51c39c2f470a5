/*
 * Connects a ShareDialog to its layout: haibao is looked up, cast and stored in the dialog's
 * field. Haibao and seven other buttons each get a debouncing listener that forwards to the
 * dialog's click method, which tells them apart by view id. Every clickable view is also kept in a
 * private field so that unbind can detach its listener. unbind may run only once; afterwards the
 * dialog's haibao field is null and none of the eight views calls back.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View view7f090057;
    private View view7f0901a1;
    private View view7f0901a2;
    private View view7f0902a4;
    private View view7f0902a5;
    private View view7f09010b;
    private View view7f0901fa;
    private View view7f09023c;

    /**
     * Searches the dialog's window decor view, which holds the views only after the content has
     * been set, as ShareDialog.onCreate does before binding.
     */
    public ShareDialog_ViewBinding(ShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // One lookup feeds both the haibao field and its click listener; if the layout lacks this
        // id or the view is not a LinearLayout, an exception naming the field is thrown.
        view = Utils.findRequiredView(source, R.id.haibao, "field 'haibao' and method 'click'");
        target.haibao = Utils.castView(view, R.id.haibao, "field 'haibao'", LinearLayout.class);
        view7f090057 = view;
        // The debouncing listener ignores further taps until the main thread re-enables it after
        // this click, so a fast double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The remaining buttons have no field in the dialog, so only their views are kept here,
        // for unbind.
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
        view = Utils.findRequiredView(source, R.id.jubao, "method 'click'");
        view7f09023c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // A repeat call throws instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The dialog's field is nulled before the listeners are detached, so after unbind the
        // dialog holds no view from this binding.
        target.haibao = null;

        view7f090057.setOnClickListener(null);
        view7f090057 = null;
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
        view7f09023c.setOnClickListener(null);
        view7f09023c = null;
    }
}
