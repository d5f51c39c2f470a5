/*
 * A centered dialog as wide as the screen, with a title, a message and OK and cancel buttons, laid
 * out from alert_onedialog. Unlike UIAlertDialog, OK dismisses before it runs its listener. Cancel
 * runs its listener without dismissing, so a cancel listener must close the dialog itself if the
 * dialog should close.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;

public class UIAlertOneDialog extends Dialog {
    @BindView(R.id.tx_title)
    TextView title;

    @BindView(R.id.tx_content)
    TextView content;

    @BindView(R.id.btn_ok)
    TextView ok;

    @BindView(R.id.btn_cancle)
    TextView cancle;

    protected alertOkClick alertOkClickListener;

    protected alertCancleClick alertCanleClickListener;

    public UIAlertOneDialog(Context context) {
        super(context, R.style.address_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_onedialog);
        ButterKnife.bind(this);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = displayMetrics.widthPixels;
        getWindow().setAttributes(p);
    }

    /**
     * Same fallback as in setContent: if binding has not happened yet, the title view is found
     * directly before its text is set.
     */
    public void setTitle(String title) {
        if (this.title == null) {
            this.title = findViewById(R.id.tx_title);
            this.title.setText(title);
        }
        this.title.setText(title);
    }

    public void setContent(String content) {
        if (this.content == null) {
            this.content = findViewById(R.id.tx_content);
            this.content.setText(content);
        }
        this.content.setText(content);
    }

    public void setAlertOkClickListener(alertOkClick alertOkClickListener) {
        this.alertOkClickListener = alertOkClickListener;
    }

    public void setAlertCanleClickListenerClickListener(alertCancleClick alertCanleClickListener) {
        this.alertCanleClickListener = alertCanleClickListener;
    }

    /**
     * Dismissing first means the listener runs after the dialog is already gone. A null listener
     * still closes it.
     */
    @OnClick(R.id.btn_ok)
    public void ok(View view) {
        dismiss();

        if (alertOkClickListener != null)
            alertOkClickListener.onClick(view);
    }


    /**
     * Cancel never calls dismiss, so with no listener the button has no visible effect.
     */
    @OnClick(R.id.btn_cancle)
    public void cancle(View view) {
        if (alertCanleClickListener != null)
            alertCanleClickListener.onClick(view);
    }


    /**
     * Both buttons take their own one-method listener, which receives the clicked view.
     */
    public interface alertOkClick {
        void onClick(View view);
    }

    public interface alertCancleClick {
        void onClick(View view);
    }
}
