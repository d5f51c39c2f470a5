package com.quaderio.microcosmicnews.house;

import com.quaderio.microcosmicnews.base.BaseActivity;

public class MapFindHouseActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        // Returns 0, so no layout resource id is supplied.
        return 0;
    }

    @Override
    protected void setupView() {
    }
}
