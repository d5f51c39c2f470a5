/*
 * Connects a ShareHaiBaoDialog to its layout: the hb_img view is stored in the dialog's imageView
 * field, and five buttons get debouncing listeners that forward to the dialog's click method. Each
 * button view is kept in a private field so that unbind can detach its listener; none of them is
 * stored in the dialog itself. unbind can be used once and leaves imageView null.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class ShareHaiBaoDialog_ViewBinding implements Unbinder {
    private ShareHaiBaoDialog target;

    private View view7f0901a1;
    private View view7f0902a4;
    private View view7f0902a5;
    private View view7f09010b;
    private View view7f0901fa;

    /**
     * Uses the window decor view, so the dialog's content view must be set before this runs.
     */
    public ShareHaiBaoDialog_ViewBinding(ShareHaiBaoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareHaiBaoDialog_ViewBinding(final ShareHaiBaoDialog target, View source) {
        this.target = target;

        View view;
        // The image field is bound first and gets no listener; a missing hb_img, or one that is
        // not an ImageView, throws.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.hb_img, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.qq, "method 'click'");
        view7f0901a1 = view;
        // Taps that arrive before the debounce is re-enabled after another bound click are
        // ignored, so a double tap does not become two share requests.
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
        ShareHaiBaoDialog target = this.target;
        // Throws on a repeat call rather than touching fields that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        view7f0901a1.setOnClickListener(null);
        view7f0901a1 = null;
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
