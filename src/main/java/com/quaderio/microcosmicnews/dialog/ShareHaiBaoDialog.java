/*
 * Shows a poster image in a dialog sized to the whole display, with share buttons that pass a code
 * to a caller-supplied OnItemClick and then close. setImageView loads a URL into the bound image
 * through GlideUtils using the constructor's context. It needs the dialog to have been shown
 * first, because binding happens in onCreate.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.utils.GlideUtils;

public class ShareHaiBaoDialog extends Dialog {

    OnItemClick onSubmitClick;
    @BindView(R.id.hb_img)
    ImageView imageView;
    Context mContext;
    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    /**
     * These codes differ from ShareDialog's: 1 qq, 2 wechat, 3 wechatZoom, 4 sina.
     */
    public interface OnItemClick{
        void subMit(int type);
    }


    public ShareHaiBaoDialog(Context context) {
        super(context, R.style.address_style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_share_haibao_dialog);
        ButterKnife.bind(this);
        DisplayMetrics display = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = display.widthPixels;//设置宽度
        // Taking both display dimensions makes the window cover the screen, unlike ShareDialog,
        // which sets only the width.
        lp.height = display.heightPixels;//设置高度
        getWindow().setAttributes(lp);
    }

    public void setImageView(String url){
        GlideUtils.loadImageView(mContext,url,imageView);
    }

    /**
     * Only cancle_lin closes without a callback; the other four need setSubmitClick to have been
     * called first.
     */
    @OnClick({R.id.cancle_lin, R.id.wechat, R.id.sina, R.id.wechatZoom, R.id.qq})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancle_lin:
                dismiss();
                break;
            case R.id.wechat:
                onSubmitClick.subMit(2);
                dismiss();
                break;
            case R.id.qq:
                onSubmitClick.subMit(1);
                dismiss();
                break;
            case R.id.wechatZoom:
                onSubmitClick.subMit(3);
                dismiss();
                break;
            case R.id.sina:
                onSubmitClick.subMit(4);
                dismiss();
                break;

        }
    }
}
