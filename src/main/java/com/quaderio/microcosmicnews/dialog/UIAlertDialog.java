/*
 * A centered confirmation dialog as wide as the screen, with a title, a message and OK and cancel
 * buttons. Callers set the text and optional listeners. Either button runs its listener if one is
 * set, then dismisses the dialog.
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

public class UIAlertDialog extends Dialog {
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

    public UIAlertDialog(Context context) {
        super(context, R.style.address_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        ButterKnife.bind(this);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        // The width is set to the display's pixel width, so the dialog spans the screen
        // horizontally while centered.
        p.width = displayMetrics.widthPixels;

        getWindow().setAttributes(p);
    }

    /**
     * If the bound field is still null because onCreate has not bound it yet, the view is looked
     * up directly before its text is set.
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
     * The listener runs before dismiss, so it still sees the dialog showing. With a null listener
     * the button just closes the dialog.
     */
    @OnClick(R.id.btn_ok)
    public void ok(View view) {
        if (alertOkClickListener != null)
            alertOkClickListener.onClick(view);
        dismiss();
    }


    /**
     * Cancel follows the same order: listener first, then dismiss.
     */
    @OnClick(R.id.btn_cancle)
    public void cancle(View view) {
        if (alertCanleClickListener != null)
            alertCanleClickListener.onClick(view);
        dismiss();
    }


    /**
     * OK and cancel each take a separate one-method listener that receives the clicked button.
     */
    public interface alertOkClick {
        void onClick(View view);
    }

    public interface alertCancleClick {
        void onClick(View view);
    }
}
