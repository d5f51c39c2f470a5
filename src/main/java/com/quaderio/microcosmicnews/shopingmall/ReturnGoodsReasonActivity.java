/*
 * Shows the return-reason layout only; setupView wires no views or data.
 */
package com.quaderio.microcosmicnews.shopingmall;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;

public class ReturnGoodsReasonActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_return_goods_reason;
    }

    @Override
    protected void setupView() {

    }
}
