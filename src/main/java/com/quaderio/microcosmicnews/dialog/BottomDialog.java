package com.quaderio.microcosmicnews.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.quaderio.microcosmicnews.R;

/**
 * A menu sheet at the bottom of the screen, made from any layout. A tap on one of the given item
 * ids closes the sheet and tells the listener which view was tapped.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    public interface OnBottomMenuItemClickListener {
        void onBottomMenuItemClick(BottomDialog dialog, View view);
    }

    private final int layoutResId;
    private final int[] clickIds;
    private OnBottomMenuItemClickListener listener;

    public BottomDialog(Activity context, int layoutResId, int[] clickIds) {
        super(context, R.style.address_style);
        this.layoutResId = layoutResId;
        this.clickIds = clickIds;
    }

    public void setOnBottomMenuItemClickListener(OnBottomMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = dm.widthPixels;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
        for (int id : clickIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onBottomMenuItemClick(this, view);
        }
    }
}
