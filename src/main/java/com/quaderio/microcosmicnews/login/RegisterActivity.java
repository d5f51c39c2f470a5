/*
 * Registration screen. The code button (tv_code) asks the server to send an SMS code to the typed
 * phone, then stays disabled during a 60-second countdown. The register button checks the form and
 * calls NetworkManager.Register. The timer is the shared state: the code request starts it,
 * onFinish re-enables the button, and onDestroy cancels it. Both requests go through
 * ProgressSubscriber. When isSuccess is false, the server's message is shown as a toast.
 */
package com.quaderio.microcosmicnews.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.SystemUtil;
import com.quaderio.microcosmicnews.utils.VerificationUtil;

/**
 * 注册. Phone, SMS code and password are checked locally, then sent with the device's IMEI and
 * brand_model. On success the password login screen opens with the new phone and password
 * filled in ("regis", "phone", "pass").
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_code)
    TextView codeTv;
    @BindView(R.id.et_password)
    EditText passwordEt;

    /**
     * Counts down 60 s and ticks each second. onTick shows the whole seconds left: for example,
     * 45300 ms left shows "45s", because integer division drops the fraction.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long l) {
            codeTv.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its red look so that a new code can be requested.
            codeTv.setEnabled(true);
            codeTv.setText("获取验证码");
            codeTv.setBackgroundResource(R.drawable.backgound_tx_red_four);
            codeTv.setTextColor(ContextCompat.getColor(mContext, R.color.textColor1));
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void setupView() {

    }

    /**
     * One handler serves three ids. The switch on getId picks the action, and any other id does
     * nothing.
     */
    @OnClick({R.id.tv_code, R.id.tv_register, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_code:
                checkEmpPhone();
                break;
            case R.id.tv_register:
                // The checks run in order and stop at the first failure, each with its own toast:
                // phone format, code present, code exactly 6 characters, password present,
                // password at least 6 characters. For example, code "12345" gets "请输入正确验证码", and
                // password "abc12" fails the length check.
                String phone = phoneEt.getText().toString();
                String code = codeEt.getText().toString();
                String password = passwordEt.getText().toString();
                if (!VerificationUtil.isMobilePhoneNumber(phone)) {
                    toastMessage("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toastMessage("请输入验证码");
                    return;
                }
                if (code.length() != 6) {
                    toastMessage("请输入正确验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toastMessage("请输入密码");
                    return;
                }
                if (password.length() < 6) {
                    toastMessage("密码长度最少为6位");
                    return;
                }
                register(phone, password, code);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so that onTick and onFinish no longer touch codeTv after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Checks for an empty field first, so an empty phone gets "请输入手机号" rather than the format
     * message. The button is disabled only after the server reports success, so a failed request
     * leaves it usable.
     */
    private void checkEmpPhone() {
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toastMessage("请输入手机号");
            return;
        }
        if (!VerificationUtil.isMobilePhoneNumber(phone)) {
            toastMessage("请输入正确的手机号");
            return;
        }
        NetworkManager.getInstance().sendCode(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    // Disabling codeTv here blocks another request until onFinish enables it again
                    // 60 s later.
                    codeTv.setEnabled(false);
                    codeTv.setTextColor(ContextCompat.getColor(mContext, R.color.textColor1));
                    codeTv.setBackgroundResource(R.drawable.backgound_eee_four);
                    timer.start();
                } else {
                    toastMessage(result.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, "发送中"), phone);
    }

    /**
     * The listener captures phone and password and passes them to PassWordLoginActivity. The
     * device id comes from SystemUtil.getIMEI, and the model string is the brand and model joined
     * by an underscore.
     */
    private void register(String phone, String password, String code) {
        NetworkManager.getInstance().Register(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    toastMessage("注册成功");
                    Intent intent = new Intent(mContext, PassWordLoginActivity.class);
                    intent.putExtra("regis", true);
                    intent.putExtra("phone", phone);
                    intent.putExtra("pass", password);
                    startActivity(intent);
                    // Finishing after startActivity removes this screen, so pressing back on the
                    // login screen does not return to the register form.
                    finish();
                } else {
                    toastMessage(result.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("注册失败");
            }
        }, true, "注册中"), phone, password, code, SystemUtil.getIMEI(mContext),
                SystemUtil.getDeviceBrand() + "_" + SystemUtil.getSystemModel());
    }
}
