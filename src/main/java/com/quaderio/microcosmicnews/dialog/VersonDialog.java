/*
 * A centered dialog as wide as the screen, showing a version label, a content text and an update
 * button. The user cannot close it with the back key or an outside touch. Clicking update only
 * runs the listener, and nothing here dismisses the dialog, so closing it is up to the caller.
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

public class VersonDialog extends Dialog {

    @BindView(R.id.tv_update)
    TextView ok;

    @BindView(R.id.verson)
    TextView verson;

    @BindView(R.id.content)
    TextView content;


    protected OkClick alertOkClickListener;

    public VersonDialog(Context context) {
        super(context, R.style.address_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verson);
        ButterKnife.bind(this);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = displayMetrics.widthPixels;
        getWindow().setAttributes(p);
        setCancelable(false);
    }



    public void setOkClickListener(OkClick alertOkClickListener) {
        this.alertOkClickListener = alertOkClickListener;
    }

    @OnClick(R.id.tv_update)
    public void ok(View view) {
        if (alertOkClickListener != null)
            alertOkClickListener.onClick(view);
    }

    /**
     * Both setters write to fields bound in onCreate, so they must be called after the dialog has
     * been created.
     */
    public void setVerson(String s){
        verson.setText(s);
    }

    public void setContent(String s){
        content.setText(s);
    }

    /**
     * Returns the update button view itself, so the caller can change it directly.
     */
    public View getText(){
        return ok;
    }

    public interface OkClick {
        void onClick(View view);
    }
}
