/*
 * Shows a full-width panel pinned to the bottom of the screen, with one button per share target
 * plus a cancel button. ButterKnife binds the buttons in onCreate and sends every tap to click.
 * click turns the tapped view's id into a number from 1 to 7, passes it to the listener set
 * through setSubmitClick, and then closes the dialog. Cancel closes the dialog without calling the
 * listener. The listener must be set before any button other than cancel is tapped.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;

/**
 * 分享到某些平台的弹窗
 */
public class RecommdShareDialog extends Dialog {
    /**
     * subMit receives 1 for qq, 2 for qqZoom, 3 for wechat, 4 for wechatZoom, 5 for sina, 6 for
     * jubao and 7 for haibao.
     */
    public interface OnItemClick {
        public void subMit(int type);
    }

    /**
     * Holds null until setSubmitClick is called.
     */
    OnItemClick onSubmitClick;

    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    public RecommdShareDialog(Context context) {
        super(context, R.style.address_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_recomd_share_dialog);
        ButterKnife.bind(this);
        DisplayMetrics dm = getContext().getResources()
                .getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The window sits at the bottom edge and is as wide as the screen. Its height is left to
        // the style and the layout.
        wl.gravity = Gravity.BOTTOM;
        wl.width = dm.widthPixels;
        getWindow().setAttributes(wl);

    }

    @OnClick({R.id.qq, R.id.qqZoom, R.id.wechat, R.id.wechatZoom, R.id.sina, R.id.cancle_lin, R.id.jubao, R.id.haibao})
    public void click(View view) {
        // Each share branch calls the listener before dismiss, so the listener runs while the
        // dialog is still showing.
        switch (view.getId()) {
            case R.id.qq:
                onSubmitClick.subMit(1);
                RecommdShareDialog.this.dismiss();
                break;
            case R.id.qqZoom:
                onSubmitClick.subMit(2);
                RecommdShareDialog.this.dismiss();
                break;
            case R.id.wechat:
                onSubmitClick.subMit(3);
                RecommdShareDialog.this.dismiss();
                break;
            case R.id.wechatZoom:
                onSubmitClick.subMit(4);
                RecommdShareDialog.this.dismiss();
                break;
            case R.id.sina:
                onSubmitClick.subMit(5);
                RecommdShareDialog.this.dismiss();
                break;
            // Cancel is the only branch that does not call the listener.
            case R.id.cancle_lin:
                RecommdShareDialog.this.dismiss();
                break;
            case R.id.jubao:
                onSubmitClick.subMit(6);
                RecommdShareDialog.this.dismiss();
                break;
            case R.id.haibao:
                onSubmitClick.subMit(7);
                RecommdShareDialog.this.dismiss();
                break;
        }
    }

}
