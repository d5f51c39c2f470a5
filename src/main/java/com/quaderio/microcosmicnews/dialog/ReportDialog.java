/*
 * Shows a full-screen dialog in which the user ticks report reasons and then submits them. Eight
 * check boxes each stand for one reason label. Every tap adds that label to a shared list when the
 * box becomes checked and removes it when the box becomes unchecked, so the list follows the ticks
 * in the order they were made. Submit hands that list to the listener set through setSubmitClick
 * and closes the dialog. Cancel only closes it.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;

import java.util.ArrayList;

/**
 * 举报的弹窗
 */
public class ReportDialog extends Dialog {
    /**
     * subMit receives the labels of the boxes that are ticked, in the order they were ticked.
     */
    public interface OnItemClick {
        public void subMit(ArrayList<String> address);
    }

    /**
     * ReportDialog_ViewBinding fills these fields during ButterKnife.bind in onCreate. Before that
     * they are null.
     */
    @BindView(R.id.check_1)
    CheckBox checkBox1;
    @BindView(R.id.check_2)
    CheckBox checkBox2;
    @BindView(R.id.check_3)
    CheckBox checkBox3;
    @BindView(R.id.check_4)
    CheckBox checkBox4;
    @BindView(R.id.check_5)
    CheckBox checkBox5;
    @BindView(R.id.check_6)
    CheckBox checkBox6;
    @BindView(R.id.check_7)
    CheckBox checkBox7;
    @BindView(R.id.check_8)
    CheckBox checkBox8;
    /**
     * Holds null until setSubmitClick is called.
     */
    OnItemClick onSubmitClick;

    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    public ReportDialog(Context context) {
        super(context, R.style.address_style);
    }

    /**
     * Is never cleared, so the labels stay through cancel and dismiss. Example: ticking check_1,
     * then check_3, then unticking check_1 leaves only check_3's label.
     */
    ArrayList<String> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        ButterKnife.bind(this);
        DisplayMetrics dm = getContext().getResources()
                .getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The window is centred and given the screen's full width and height, so it covers the
        // whole display.
        wl.gravity = Gravity.CENTER;
        wl.width = dm.widthPixels;
        wl.height = dm.heightPixels;
        getWindow().setAttributes(wl);

    }

    @OnClick({R.id.check_1, R.id.check_2, R.id.check_3, R.id.check_4, R.id.check_5, R.id.check_6, R.id
            .check_7, R.id.check_8, R.id.report_cancle, R.id.report_submit})
    public void click(View view) {
        //广告.虚假新闻.恶意营销.反动言论.色情低俗.
        // 标题夸张.疑似抄袭.内容质量差
        switch (view.getId()) {
            // A CheckBox toggles itself before its click listener runs, so isChecked already shows
            // the state after this tap.
            case R.id.check_1:
                if (checkBox1.isChecked()) {
                    arrayList.add("广告");
                } else {
                   // remove(Object) drops the first entry equal to the label. It does nothing if
                   // the label is missing.
                   arrayList.remove("广告");
                }
                break;
            case R.id.check_2:
                if (checkBox2.isChecked()) {
                    arrayList.add("虚假新闻");
                } else {
                    arrayList.remove("虚假新闻");
                }
                break;
            case R.id.check_3:
                if (checkBox3.isChecked()) {
                    arrayList.add("恶意营销");
                } else {
                    arrayList.remove("恶意营销");
                }
                break;
            case R.id.check_4:
                if (checkBox4.isChecked()) {
                    arrayList.add("反动言论");
                } else {
                    arrayList.remove("反动言论");
                }
                break;
            case R.id.check_5:
                if (checkBox5.isChecked()) {
                    arrayList.add("色情低俗");
                } else {
                    arrayList.remove("色情低俗");
                }
                break;
            case R.id.check_6:
                if (checkBox6.isChecked()) {
                    arrayList.add("标题夸张");
                } else {
                    arrayList.remove("标题夸张");
                }
                break;
            case R.id.check_7:
                if (checkBox7.isChecked()) {
                    arrayList.add("疑似抄袭");
                } else {
                    arrayList.remove("疑似抄袭");
                }
                break;
            // The last box follows the same add-or-remove pattern as the seven above it.
            case R.id.check_8:
                if (checkBox8.isChecked()) {
                    arrayList.add("内容质量差");
                } else {
                    arrayList.remove("内容质量差");
                }
                break;
            // Cancel leaves arrayList as it is, so the ticked labels are still there if the same
            // dialog is shown again.
            case R.id.report_cancle:
                ReportDialog.this.dismiss();
                break;
            case R.id.report_submit:
                try {
                    // The callback gets this same list, not a copy, so later ticks in this dialog
                    // change it. If the callback throws, including when none was set, the
                    // exception is logged and the dialog stays open.
                    onSubmitClick.subMit(arrayList);
                    ReportDialog.this.dismiss();
                } catch (Exception e) {
                    Log.e("ReportDialog", "report submit failed", e);
                }
                break;
        }
    }
}
