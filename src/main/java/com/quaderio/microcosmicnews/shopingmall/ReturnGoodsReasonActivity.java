package com.quaderio.microcosmicnews.shopingmall;

import com.quaderio.microcosmicnews.base.BaseActivity;

public class ReturnGoodsReasonActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        // Layout id 0 names no resource, and setupView binds nothing.
        return 0;
    }

    @Override
    protected void setupView() {

    }
}
