/*
 * Shows a bottom-anchored, full-width share sheet whose buttons report a numeric choice to a
 * caller-supplied OnItemClick and then close the sheet. Views are bound in onCreate, so
 * setHaibaoVis only works once the dialog has been shown. setSubmitClick must be called before any
 * button other than the cancel row is tapped, because click calls the callback without checking
 * it.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;

public class ShareDialog extends Dialog {

    OnItemClick onSubmitClick;
    @BindView(R.id.haibao)
    LinearLayout haibao;

    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    /**
     * Receives one code per button: 1 qq, 2 qqZoom, 3 wechat, 4 wechatZoom, 5 sina, 6 jubao, 7
     * haibao.
     */
    public interface OnItemClick {
        void subMit(int type);
    }


    public ShareDialog(Context context) {
        super(context, R.style.address_style);
    }

    /**
     * 设置海报入口显示隐藏
     *
     * @param i View 的可见性
     */
    public void setHaibaoVis(int i) {
        haibao.setVisibility(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_share_dialog);
        ButterKnife.bind(this);
        DisplayMetrics display = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Only gravity and width are set, so the height stays as the window attributes already had
        // it, with the sheet resting at the screen bottom.
        lp.width = display.widthPixels;//设置宽度
        getWindow().setAttributes(lp);
    }

    /**
     * Each share branch notifies before dismissing, so the callback runs while the dialog is still
     * showing; cancle_lin closes without calling back.
     */
    @OnClick({R.id.cancle_lin, R.id.wechat, R.id.sina, R.id.wechatZoom, R.id.qq, R.id.jubao, R.id.haibao,R.id.qqZoom})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.jubao:
                onSubmitClick.subMit(6);
                dismiss();
                break;
            case R.id.cancle_lin:
                dismiss();
                break;
            case R.id.wechat:
                onSubmitClick.subMit(3);
                dismiss();
                break;
            case R.id.qq:
                onSubmitClick.subMit(1);
                dismiss();
                break;
            case R.id.wechatZoom:
                onSubmitClick.subMit(4);
                dismiss();
                break;
            case R.id.sina:
                onSubmitClick.subMit(5);
                dismiss();
                break;
            case R.id.haibao:
                onSubmitClick.subMit(7);
                dismiss();
                break;
            case R.id.qqZoom:
                onSubmitClick.subMit(2);
                dismiss();
                break;

        }
    }
}
