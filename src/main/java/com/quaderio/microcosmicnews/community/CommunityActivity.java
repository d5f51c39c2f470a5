/*
 * Activity that returns layout id 0 from setLayout and sets up no views.
 */
package com.quaderio.microcosmicnews.community;

import com.quaderio.microcosmicnews.base.BaseActivity;

public class CommunityActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return 0;
    }

    @Override
    protected void setupView() {
    }
}
