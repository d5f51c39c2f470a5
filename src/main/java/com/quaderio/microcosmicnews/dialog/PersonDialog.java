/*
 * Shows a centered dialog with HTML-formatted text that cannot be dismissed by back or an outside
 * tap. It reports taps on four views through OnItemClick codes: cancel 0, submit 1, content2 2,
 * content1 3. Only cancel closes the dialog itself.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;

import java.util.ArrayList;

public class PersonDialog extends Dialog {
    ArrayList<String> arrayList = new ArrayList<>();
    OnItemClick onSubmitClick;

    @BindView(R.id.content)
    TextView textView;



    public PersonDialog(Context context) {
        super(context, R.style.address_style);


    }

    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_perssom);
        // Binding must follow setContentView so the annotated views exist in the layout.
        ButterKnife.bind(this);
        getContext().getResources().getDisplayMetrics();
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    /**
     * textView is bound only in onCreate, so this works once the dialog has been created, usually
     * by show().
     */
    public void setText(String text){
        textView.setText(Html.fromHtml(text));
    }

    @OnClick({R.id.content1,R.id.content2,R.id.report_submit,R.id.report_cancle})
    public void click(View view){
        switch (view.getId()){
            case R.id.report_cancle:
                // setSubmitClick must be called before any tap, because every branch calls
                // onSubmitClick directly.
                onSubmitClick.subMit(0);
                this.dismiss();
                break;
            case R.id.report_submit:
                onSubmitClick.subMit(1);

                break;
            case R.id.content1:
                onSubmitClick.subMit(3);
                break;
            case R.id.content2:
                onSubmitClick.subMit(2);
                break;

        }

    }


    public interface OnItemClick {
        void subMit(int num);
    }
}
