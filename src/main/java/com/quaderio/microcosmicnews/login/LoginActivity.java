/*
 * Entry screen that offers password login and registration. The toolbar close icon finishes the
 * screen. getPhone reads the device line number, removes a +86 prefix and masks four digits for
 * the phone label, provided READ_PHONE_STATE is granted.
 */
package com.quaderio.microcosmicnews.login;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.view.CustomToolBar;

/**
 * 登录、注册
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.phone)
    TextView phone;


    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.cha_gray);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getContent();
    }
    private void getPhone() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        //需要动态获取权限
        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String line1Num = tm.getLine1Number();
        String newLine1Num;
        // For +8613812345678, the prefix is removed to give 13812345678. The characters at indices
        // 3 to 6 are 1234, and every occurrence of them becomes ****, giving 138****5678.
        if (line1Num.indexOf("+86") != -1){
             newLine1Num = line1Num.replace("+86","");
            newLine1Num = newLine1Num.replace(newLine1Num.substring(3,7),"****");
        }else {
             newLine1Num = line1Num.replace(line1Num.substring(3,7),"****");
        }
        phone.setText(newLine1Num);

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    /**
     * to_login opens the password login screen, and register_tx opens the registration screen.
     */
    @OnClick({R.id.to_login, R.id.register_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_login://密码登录
                startActivity(PassWordLoginActivity.class);
                break;
            case R.id.register_tx://注册
                startActivity(RegisterActivity.class);
                break;

        }

    }

    private void getContent() {
    }
}
