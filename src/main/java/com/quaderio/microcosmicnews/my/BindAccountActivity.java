/*
 * Shows the bind-account layout and adds no behavior, because setupView is empty and nothing on
 * the screen is wired here.
 */
package com.quaderio.microcosmicnews.my;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;

public class BindAccountActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void setupView() {

    }
}
