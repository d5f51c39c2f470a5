package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quaderio.microcosmicnews.R;

/**
 * Bottom input bar for a comment, a reply, a name or a quantity. 发送 hands the text to the
 * submit callback, clears the box and closes the bar; empty text is refused with a toast.
 */
public class PublishLiveDialog extends Dialog {

    EditText liveEd;
    TextView publish;
    OnItemClick onSubmitClick;
    /**
     * Set by setInputType before or after the bar is first shown.
     */
    private boolean numberInput;

    public PublishLiveDialog(Context context) {
        super(context, R.style.address_style);
    }

    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    /**
     * The id of the comment being replied to, kept on the dialog until the reply is sent.
     */
    private String objectId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_live);
        liveEd = findViewById(R.id.live_ed);
        publish = findViewById(R.id.publish);
        if (numberInput) {
            liveEd.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = dm.widthPixels;
        getWindow().setAttributes(p);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = liveEd.getText().toString().trim();
                if (text.length() == 0) {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                liveEd.setText("");
                dismiss();
                if (onSubmitClick != null) {
                    onSubmitClick.subMit(text);
                }
            }
        });
    }

    /**
     * Makes the box take digits only, for a quantity.
     */
    public void setInputType() {
        numberInput = true;
        if (liveEd != null) {
            liveEd.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public interface OnItemClick {
        void subMit(String text);
    }
}
