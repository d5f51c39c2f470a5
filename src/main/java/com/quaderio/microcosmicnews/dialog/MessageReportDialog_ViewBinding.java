/*
 * Connects a MessageReportDialog's four radio button fields and its cancel and submit buttons to
 * views in a source view, and routes both button clicks to the dialog's click method. The two
 * button views are kept so unbind can remove their listeners. unbind then nulls everything and
 * throws if it is called a second time.
 */
package com.quaderio.microcosmicnews.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaderio.microcosmicnews.R;

public class MessageReportDialog_ViewBinding implements Unbinder {
    private MessageReportDialog target;

    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View reportCancelView;
    private View reportSubmitView;

    public MessageReportDialog_ViewBinding(MessageReportDialog target){
        // Uses the window's decor view, so the dialog's window must exist when this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MessageReportDialog_ViewBinding(final MessageReportDialog target, View source) {
        this.target = target;
        target.rbAc = Utils.findRequiredViewAsType(source, R.id.rb_report_msg_ad, "field 'rbAc'", RadioButton.class);
        target.rbVul = Utils.findRequiredViewAsType(source, R.id.rb_report_msg_vulgarity, "field 'rbVul'", RadioButton.class);
        target.rbScam = Utils.findRequiredViewAsType(source, R.id.rb_report_msg_smear_campaign, "field 'rbScam'", RadioButton.class);
        target.rbReact = Utils.findRequiredViewAsType(source, R.id.rb_report_msg_reactionary_remarks, "field 'rbReact'", RadioButton.class);

        View view;
        view = Utils.findRequiredView(source, R.id.report_cancel, "method 'click'");
        reportCancelView = view;
        // Both buttons use ButterKnife's debouncing listener, which ignores a second click that
        // arrives in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both buttons call the same method, and click tells them apart by view id.
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_submit, "method 'click'");
        reportSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MessageReportDialog target = this.target;
        // Clearing target first makes a repeated unbind throw instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbAc = null;
        target.rbVul = null;
        target.rbScam = null;
        target.rbReact = null;

        // Removing the listeners stops later taps from calling into a dialog whose fields are now
        // null.
        reportCancelView.setOnClickListener(null);
        reportCancelView = null;
        reportSubmitView.setOnClickListener(null);
        reportSubmitView = null;
    }
}
