/*
 * Password form with two fields and a submit button. On submit the input is checked locally, and
 * then NetworkManager.setPassWord sends the password alone, with no phone or user id from this
 * class. Success opens MainActivity and finishes this screen. A server failure shows the server's
 * message, and a request error shows a fixed toast; in both cases the form stays as it is.
 */
package com.quaderio.microcosmicnews.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.main.MainActivity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

/**
 * 设置密码, the step after a third-party sign-up has bound a phone. The password is set for the
 * stored user; on success the main screen opens. Back returns to the bind-phone screen.
 */
public class SetPassActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.et_password)
    EditText passwordEt;
    @BindView(R.id.et_password_confrim)
    EditText passwordConfirmEt;

    @Override
    protected int setLayout() {
        return R.layout.activity_set_pass;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("设置密码");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // The checks stop at the first failure: both fields filled, both at least 6
            // characters, then equal. The order decides the message. "abc" and "abcdef" fail on
            // length, not on mismatch, while "abcdef" and "abcdeg" pass the length check and fail
            // the equals check.
            case R.id.tv_submit:
                String password = passwordEt.getText().toString();
                String passwordConfirm = passwordConfirmEt.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    toastMessage("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordConfirm)) {
                    toastMessage("请输入确认密码");
                    return;
                }
                if (password.length() < 6 || passwordConfirm.length() < 6) {
                    toastMessage("密码长度最少为6位");
                    return;
                }
                if (!password.equals(passwordConfirm)) {
                    toastMessage("两次密码输入不正确");
                    return;
                }
                setPassWord(password);
                break;
        }
    }

    private void setPassWord(String password) {
        NetworkManager.getInstance().setPassWord(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    toastMessage("设置成功");
                    startActivity(MainActivity.class);
                    // Finishing here means pressing back on the main screen does not return to the
                    // password form.
                    finish();
                } else {
                    toastMessage(result.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("设置失败");
            }
        }, true, "提交中"), password);
    }
}
