/*
 * Lets the user pick one of five text sizes. The choice is stored as a percentage in the shared
 * CFLconfig.textSize and saved under the key "textsize" through SPUtils. onCreate highlights the
 * option that matches the current value, and click writes the new value, moves the highlight with
 * selectTab and closes the dialog. The window fills the display and is anchored at the bottom.
 * Button ids map to sizes as follows: qq 80, qqZoom 90, wechat 100, wechatZoom 110, sina 120.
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

import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.utils.SPUtils;

public class TextSizeDialog extends Dialog {

    OnItemClick onSubmitClick;
    @BindView(R.id.text1)
    TextView textView1;
    @BindView(R.id.text2)
    TextView textView2;
    @BindView(R.id.text3)
    TextView textView3;
    @BindView(R.id.text4)
    TextView textView4;
    @BindView(R.id.text5)
    TextView textView5;

    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    public interface OnItemClick {
        void subMit(int type);
    }


    public TextSizeDialog(Context context) {
        super(context, R.style.address_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_textsize_dialog);
        // Binding must come after setContentView, because the lookups search the window's views
        // and the textView fields used below are null until then.
        ButterKnife.bind(this);
        DisplayMetrics display = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = display.widthPixels;//设置宽度
        // Width and height both come from the display, so the window spans the whole screen.
        lp.height = display.heightPixels;//设置高度
        getWindow().setAttributes(lp);
        // Only the values 80, 90, 100, 110 and 120 get a highlight, and any other stored size
        // leaves all five options in the layout's default look; for example, 100 marks textView3.
        switch (CFLconfig.textSize) {
            case 80:
                textView1.setBackgroundResource(R.drawable.backgound_tx_red);
                textView1.setTextColor(getContext().getResources().getColor(R.color.textColor1));
                break;
            case 90:
                textView2.setBackgroundResource(R.drawable.backgound_tx_red);
                textView2.setTextColor(getContext().getResources().getColor(R.color.textColor1));
                break;
            case 100:
                textView3.setBackgroundResource(R.drawable.backgound_tx_red);
                textView3.setTextColor(getContext().getResources().getColor(R.color.textColor1));
                break;
            case 110:
                textView4.setBackgroundResource(R.drawable.backgound_tx_red);
                textView4.setTextColor(getContext().getResources().getColor(R.color.textColor1));
                break;
            case 120:
                textView5.setBackgroundResource(R.drawable.backgound_tx_red);
                textView5.setTextColor(getContext().getResources().getColor(R.color.textColor1));
                break;
        }
    }

    /**
     * Both ll_dismis and cancle_lin only close the dialog and leave the size unchanged.
     */
    @OnClick({R.id.cancle_lin, R.id.wechat, R.id.sina, R.id.wechatZoom, R.id.qq, R.id.ll_dismis, R.id.qqZoom})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_dismis:
                dismiss();
                break;
            case R.id.cancle_lin:
                dismiss();
                break;
            // Each size branch updates the in-memory value first, so code reading
            // CFLconfig.textSize sees it at once, then saves it through SPUtils, then redraws the
            // highlight.
            case R.id.wechat:
                CFLconfig.textSize = 100;
                SPUtils.setInt("textsize", 100);
                // Tabs are numbered from the smallest size: 100 is the third of 80, 90, 100, 110,
                // 120, so wechat selects tab 3.
                selectTab(3);
                // Dismissing does not destroy the dialog, and onCreate does not run again if the
                // same instance is shown later, so selectTab is what keeps the highlight current
                // for a reused dialog.
                dismiss();
                break;
            case R.id.qq:
                CFLconfig.textSize = 80;
                SPUtils.setInt("textsize", 80);
                selectTab(1);
                dismiss();
                break;
            case R.id.qqZoom:
                CFLconfig.textSize = 90;
                SPUtils.setInt("textsize", 90);
                selectTab(2);
                dismiss();
                break;
            case R.id.wechatZoom:
                CFLconfig.textSize = 110;
                SPUtils.setInt("textsize", 110);
                selectTab(4);
                dismiss();
                break;
            case R.id.sina:
                CFLconfig.textSize = 120;
                SPUtils.setInt("textsize", 120);
                selectTab(5);
                dismiss();
                break;

        }
    }

    /**
     * Resets all five options to the plain background and textColor5, then marks the option
     * numbered tab, from 1 to 5, with the red background and textColor1. Any other number leaves
     * all five plain, and resetting first guarantees that at most one option is highlighted.
     */
    private void selectTab(int tab) {
        textView1.setBackgroundResource(R.drawable.backgound_eee_four);
        textView2.setBackgroundResource(R.drawable.backgound_eee_four);
        textView3.setBackgroundResource(R.drawable.backgound_eee_four);
        textView4.setBackgroundResource(R.drawable.backgound_eee_four);
        textView5.setBackgroundResource(R.drawable.backgound_eee_four);
        textView1.setTextColor(getContext().getResources().getColor(R.color.textColor5));
        textView2.setTextColor(getContext().getResources().getColor(R.color.textColor5));
        textView3.setTextColor(getContext().getResources().getColor(R.color.textColor5));
        textView4.setTextColor(getContext().getResources().getColor(R.color.textColor5));
        textView5.setTextColor(getContext().getResources().getColor(R.color.textColor5));
        switch (tab) {
            case 1:
                textView1.setBackgroundResource(R.drawable.backgound_tx_red);
                textView1.setTextColor(getContext().getResources().getColor(R.color.textColor1));
                break;
            case 2:
                textView2.setBackgroundResource(R.drawable.backgound_tx_red);
                textView2.setTextColor(getContext().getResources().getColor(R.color.textColor1));
                break;
            case 3:
                textView3.setBackgroundResource(R.drawable.backgound_tx_red);
                textView3.setTextColor(getContext().getResources().getColor(R.color.textColor1));
                break;
            case 4:
                textView4.setBackgroundResource(R.drawable.backgound_tx_red);
                textView4.setTextColor(getContext().getResources().getColor(R.color.textColor1));
                break;
            case 5:
                textView5.setBackgroundResource(R.drawable.backgound_tx_red);
                textView5.setTextColor(getContext().getResources().getColor(R.color.textColor1));
                break;
        }
    }
}
