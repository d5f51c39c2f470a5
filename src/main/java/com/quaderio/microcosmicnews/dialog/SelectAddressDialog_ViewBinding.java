/*
 * Wires a SelectAddressDialog to its layout: the constructor looks up three required views and
 * stores them in the dialog's fields. It also routes taps on the dismiss view to the dialog's
 * click method, and unbind later clears those fields and that listener. The one-argument
 * constructor searches the dialog window's decor view, so the dialog's content must already be set
 * when it runs.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class SelectAddressDialog_ViewBinding implements Unbinder {
    private SelectAddressDialog target;

    /**
     * Keeps the clickable view so that unbind can detach its listener after the dialog's own field
     * has been cleared.
     */
    private View view7f0901fa;

    public SelectAddressDialog_ViewBinding(SelectAddressDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectAddressDialog_ViewBinding(final SelectAddressDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves as both the cancle field and the click source; a missing or wrongly
        // typed view throws rather than leaving a null.
        view = Utils.findRequiredView(source, R.id.dismiss, "field 'cancle' and method 'click'");
        target.cancle = Utils.castView(view, R.id.dismiss, "field 'cancle'", LinearLayout.class);
        view7f0901fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.address = Utils.findRequiredViewAsType(source, R.id.Address, "field 'address'", RecyclerView.class);
        target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectAddressDialog target = this.target;
        // A second unbind call fails fast here, because the fields and listener are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancle = null;
        target.address = null;
        target.addressList = null;

        view7f0901fa.setOnClickListener(null);
        view7f0901fa = null;
    }
}
