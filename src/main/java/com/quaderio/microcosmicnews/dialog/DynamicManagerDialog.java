/*
 * Shows a small edit/delete menu for one HomePageListBean next to an anchor view. It places the
 * menu above the anchor with a down arrow when the anchor sits near the bottom of the screen, and
 * below it with an up arrow otherwise. Each show call inflates a fresh view and AlertDialog.
 * Tapping either item reports the bean to ManagerDynamicListener and dismisses the dialog.
 */
package com.quaderio.microcosmicnews.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.news.model.HomePageListBean;

/**
 * 管理动态弹出框
 */
public class DynamicManagerDialog implements View.OnClickListener {
    private Context context;
    private HomePageListBean bean;
    private ManagerDynamicListener dynamicListener;
    private AlertDialog dialog;
    private TextView tvEdit, tvDelete;
    private ImageView imvArrowUp, imvArrowDown;

    private long msgId = -1L;
    private float dialogY;

    public DynamicManagerDialog(Context context, HomePageListBean bean, float dialogY, ManagerDynamicListener dynamicListener) {
        this.context = context;
        this.bean = bean;
        this.dialogY = dialogY;
        this.dynamicListener = dynamicListener;
    }

    /**
     * The context must be an Activity, because its window supplies the screen size used for
     * placement.
     */
    public DynamicManagerDialog show(View m) {
        View shareView = View.inflate(context, R.layout.dialog_dynamic_manager, null);
        imvArrowDown = shareView.findViewById(R.id.imvArrowDown);
        imvArrowUp = shareView.findViewById(R.id.imvArrowUp);
        tvEdit = shareView.findViewById(R.id.tvEdit);
        tvEdit.setOnClickListener(this);
        tvDelete = shareView.findViewById(R.id.tvDelete);
        tvDelete.setOnClickListener(this);
        dialog = new AlertDialog.Builder(context, R.style.dialog_custom).create();
        int[] location = new int[2];
        m.getLocationInWindow(location);

        //获取屏幕宽度
        int windowsWidth = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int windowsHeight = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay().getHeight();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Dialog height is taken as a fixed 100dp converted to pixels, not measured from the
        // inflated layout.
        int dialogHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,100, context.getResources().getDisplayMetrics());
        // Example: on a 2000px-tall screen with a 300px dialog, any anchor whose top lies below
        // 1550px gets the menu above it.
        if (windowsHeight - (1.5 * dialogHeight) < location[1]) {
            // Above placement moves up by the dialog height plus 1.3 anchor heights; an anchor
            // 100px tall at y=1600 with a 300px dialog gives 1600-130-300=1170.
            lp.y = (int) (location[1] - m.getHeight() * 1.3 - dialogHeight);
            imvArrowDown.setVisibility(View.VISIBLE);
            imvArrowUp.setVisibility(View.GONE);
        } else {
            // Below placement starts 0.8 anchor heights above the anchor's top, so the up arrow
            // overlaps the anchor slightly.
            lp.y = (int) (location[1] - m.getHeight() * 0.8);
            imvArrowDown.setVisibility(View.GONE);
            imvArrowUp.setVisibility(View.VISIBLE);
        }
        // With right gravity, lp.x counts from the screen's right edge, so this lines up the
        // menu's right edge with the anchor's right edge.
        lp.x = windowsWidth - location[0] - m.getWidth();

        dialog.getWindow().setAttributes(lp);
        dialog.show();
        // TOP|RIGHT gravity makes lp.x and lp.y offsets from the top-right corner.
        dialog.getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        dialog.setContentView(shareView);

        return this;

    }

    @Override
    public void onClick(View v) {
        // Either item dismisses the dialog even when no listener is set.
        switch (v.getId()) {
            case R.id.tvEdit:
                if(dynamicListener != null){
                    dynamicListener.onEditDynamicClick(bean);
                }
                dialog.dismiss();
                break;
            case R.id.tvDelete:
                if(dynamicListener != null){
                    dynamicListener.onDeleteDynamicClick(bean);
                }
                dialog.dismiss();
                break;
        }
    }

    public interface ManagerDynamicListener {

        void onEditDynamicClick(HomePageListBean var);

        void onDeleteDynamicClick(HomePageListBean var);
    }

}
