/*
 * Calculator screen that gives BaseActivity its layout. In setupView it sets the bound toolbar's
 * black back icon and title, and makes the back control finish the activity.
 */
package com.quaderio.microcosmicnews.house;

import android.view.View;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.view.CustomToolBar;

/**
 * 房贷计算机器
 */
public class HouseCalculatorActivity extends BaseActivity {
    /**
     * Assigned by the view binding from R.id.custom_toolbar; setupView dereferences it, so binding
     * must happen before setupView.
     */
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("房贷计算机器");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_house_calculator;
    }
}
