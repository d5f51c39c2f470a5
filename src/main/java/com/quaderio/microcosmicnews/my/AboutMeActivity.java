/*
 * Shows a static about-us screen from its layout and sets up the shared toolbar with a dark back
 * arrow, the title text, and a back tap that closes the activity.
 */
package com.quaderio.microcosmicnews.my;

import android.view.View;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class AboutMeActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @Override
    protected int setLayout() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("关于我们");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with finish returns to whichever screen started this one.
                finish();
            }
        });
    }


}
