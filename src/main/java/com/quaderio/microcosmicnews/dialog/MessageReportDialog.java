/*
 * A dialog in which the user picks one of four report reasons for a complaint id and submits it.
 * onCreate binds the views and sizes the window. Both buttons route through click, which closes
 * the dialog first. For submit, click maps the checked button to a type from 1 to 4 and passes it
 * with the id to the listener.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.house.video.view.ToastUtils;

public class MessageReportDialog extends Dialog {
    @BindView(R.id.rb_report_msg_ad)
    RadioButton rbAc;
    @BindView(R.id.rb_report_msg_vulgarity)
    RadioButton rbVul;
    @BindView(R.id.rb_report_msg_smear_campaign)
    RadioButton rbScam;
    @BindView(R.id.rb_report_msg_reactionary_remarks)
    RadioButton rbReact;
    private String complaintId;
    OnItemClick onSubmitClick;

    public MessageReportDialog(Context context,String complaintId) {
        super(context, R.style.address_style);
        this.complaintId = complaintId;
    }

    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_report);
        ButterKnife.bind(this);
        // The window is centered and set to the display's full pixel width and height.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.report_cancel, R.id.report_submit})
    public void click(View view) {
        // Dismissing before anything else means both buttons close the dialog, even when submit
        // finds no option chosen and only shows the toast.
        dismiss();
        if (view.getId() == R.id.report_submit) {
            // Buttons are checked in order and the first checked one wins; for example, with only
            // vulgarity checked, type becomes 2.
            int type = -1;
            if (rbAc.isChecked()) {
                type = 1;
            } else if (rbVul.isChecked()) {
                type = 2;
            } else if (rbScam.isChecked()) {
                type = 3;
            } else if (rbReact.isChecked()) {
                type = 4;
            }

            if (type == -1) {
                ToastUtils.show(getContext(), "请选择举报选项");
                return;
            }
            // onSubmitClick must be set through setSubmitClick before submit is tapped, because it
            // is called here without a null check.
            onSubmitClick.subMit(complaintId, type);
        }
    }

    public interface OnItemClick {
        void subMit(String complaintId, int type);
    }
}
