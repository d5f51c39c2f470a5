/*
 * Binds UIAlertDialog's title, content, OK and cancel views and routes clicks on the two buttons
 * to its ok and cancle methods. unbind undoes this. The two View fields keep the button views so
 * their listeners can be cleared.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class UIAlertDialog_ViewBinding implements Unbinder {
    private UIAlertDialog target;

    private View view2131362024;
    private View view2131362018;

    public UIAlertDialog_ViewBinding(UIAlertDialog target) {
        // Looks views up under the window's decor view, so it works only after setContentView; a
        // missing required view throws.
        this(target, target.getWindow().getDecorView());
    }

    public UIAlertDialog_ViewBinding(final UIAlertDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.tx_content, "field 'content'", TextView.class);
        // The OK button is both a field and a click target. It is found once as a View, cast to
        // TextView for the field, and that same object gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'ok' and method 'ok'");
        target.ok = Utils.castView(view, R.id.btn_ok, "field 'ok'", TextView.class);
        view2131362024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'cancle' and method 'cancle'");
        target.cancle = Utils.castView(view, R.id.btn_cancle, "field 'cancle'", TextView.class);
        view2131362018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancle(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UIAlertDialog target = this.target;
        // Calling unbind twice throws. Afterwards every bound field on the dialog is null again,
        // so setTitle and setContent fall back to looking their views up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.content = null;
        target.ok = null;
        target.cancle = null;

        view2131362024.setOnClickListener(null);
        view2131362024 = null;
        view2131362018.setOnClickListener(null);
        view2131362018 = null;
    }
}
