/*
 * Shows a non-looping PickerView of strings in a full-width dialog pinned to the bottom of the
 * screen, and hands the chosen string to a callback on confirm. The picker's listener writes each
 * selection into a field, and the confirm button dismisses the dialog and passes that field on.
 * pickerView is only bound in onCreate, so setList works only after the dialog has been created or
 * shown; before that pickerView is null.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.view.PickerView;

import java.util.List;

public class BottomPickViewDialog extends Dialog {


    @BindView(R.id.wheel_view)
    PickerView pickerView;

    List<String> list;

    OnItemClick onSubmitClick;

    /**
     * Stays empty until the picker's listener fires; if it never does, confirm submits an empty
     * string.
     */
    String select="";

    public BottomPickViewDialog(Context context) {
        super(context, R.style.address_style);
    }


    public void setSubmitClick(OnItemClick onSubmitClick) {
        this.onSubmitClick = onSubmitClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_pick_view);
        ButterKnife.bind(this);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;
        // Uses the screen's pixel width so the dialog spans the whole bottom edge.
        p.width = dm.widthPixels;
        getWindow().setAttributes(p);  //设置生效

        pickerView.setCanScrollLoop(false);
        initClick();
    }

    private void initClick() {
        pickerView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String selected) {
                select = selected;
            }
        });
    }

    @OnClick({R.id.cancle, R.id.publish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.publish:
                // Dismisses before the callback, so the callback runs with the dialog already
                // closed; with no callback set, confirm only closes it.
                dismiss();
                if (onSubmitClick!=null){
                    onSubmitClick.subMit(select);
                }
                break;
        }
    }


    public void setList(List<String> list) {
        this.list = list;
        pickerView.setDataList(list);
    }

    public interface OnItemClick {
        void subMit(String value);
    }
}
