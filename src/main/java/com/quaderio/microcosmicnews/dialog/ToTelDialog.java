/*
 * Shows a bottom-anchored sheet as wide as the screen that displays a phone number and either
 * places a call to it or closes. The caller sets the number after the dialog is shown. The tel
 * button hands the stored number to CallUtils and dismisses, while the cancel button only
 * dismisses.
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
import com.quaderio.microcosmicnews.utils.CallUtils;

public class ToTelDialog extends Dialog {


    @BindView(R.id.phone)
    TextView phone;
    private String phoneNum;

    OnItemClick onSubmitClick;

    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    public ToTelDialog(Context context) {
        super(context, R.style.address_style);
    }

    /**
     * The label view is bound only in onCreate, so this must run after the dialog has been
     * created, for example after show(). phoneNum keeps the raw number for the call, while the
     * label gets the prefixed text.
     */
    public void setPhone(String phone) {
        phoneNum = phone;
        this.phone.setText("呼叫  " + phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_to_tel);
        ButterKnife.bind(this);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Bottom gravity plus a width equal to the display's pixel width makes the sheet run edge
        // to edge along the bottom of the screen.
        p.gravity = Gravity.BOTTOM;
        p.width = dm.widthPixels;
        getWindow().setAttributes(p);
    }

    /**
     * Both buttons share this handler and are told apart by view id. phoneNum is still null if
     * setPhone was never called.
     */
    @OnClick({R.id.cancle, R.id.tel})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.tel:
                CallUtils.call(getContext(), phoneNum);
                dismiss();
                break;
        }
    }

    public interface OnItemClick {
        void subMit(String remark);
    }
}
