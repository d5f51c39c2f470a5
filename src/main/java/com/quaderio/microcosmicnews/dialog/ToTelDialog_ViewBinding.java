/*
 * Wires ToTelDialog's views: it looks up the phone label and attaches click listeners on the
 * cancel and tel buttons that forward to the dialog's click method. unbind reverses all of this.
 * The two View fields keep the buttons so their listeners can be removed later.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class ToTelDialog_ViewBinding implements Unbinder {
    private ToTelDialog target;

    private View view2131362049;
    private View view2131363457;

    public ToTelDialog_ViewBinding(ToTelDialog target) {
        // Uses the dialog window's decor view as the root for all lookups, so the content view
        // must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ToTelDialog_ViewBinding(final ToTelDialog target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancle, "method 'click'");
        view2131362049 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tel, "method 'click'");
        view2131363457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ToTelDialog target = this.target;
        // A second unbind throws rather than doing nothing; clearing target first is what makes
        // that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;

        view2131362049.setOnClickListener(null);
        view2131362049 = null;
        view2131363457.setOnClickListener(null);
        view2131363457 = null;
    }
}
