/*
 * Shows the current user's dynamics. It sets up the toolbar, whose back icon finishes the
 * activity, and adds a UserDynamicFragment for getUserId_2() into frameLayout. When any activity
 * started from here returns RESULT_OK, that fragment reloads its data.
 */
package com.quaderio.microcosmicnews.dynamic;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dynamic.fragment.UserDynamicFragment;
import com.quaderio.microcosmicnews.view.CustomToolBar;

public class MyDynamicActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    private UserDynamicFragment fragment;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("我的动态");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Kept in a field rather than a local so that onActivityResult can reach the same fragment
        // instance to refresh it.
        fragment = new UserDynamicFragment(getUserId_2());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.frameLayout, fragment);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request code triggers the refresh. This assumes
        // setupView has already assigned fragment.
        if (resultCode == RESULT_OK) {
            fragment.refreshData();
        }
    }
}
