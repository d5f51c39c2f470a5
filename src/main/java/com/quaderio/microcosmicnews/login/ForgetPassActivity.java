/*
 * Lets a user reset a forgotten password with a phone number and an SMS code. Tapping the
 * send-code label checks the phone number, then starts a 60-second CountDownTimer that disables
 * and restyles the label, and then calls sendCode. If the send fails or errors, the timer is
 * cancelled and onFinish is called directly, so the label can be used again at once. Tapping
 * submit runs field checks that each stop at the first failure with a toast. findPassWord then
 * adds a strength check before sending the reset request. The timer is shared by these paths and
 * is cancelled in onDestroy.
 */
package com.quaderio.microcosmicnews.login;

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
import com.quaderio.microcosmicnews.utils.VerificationUtil;

public class ForgetPassActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_code)
    TextView codeTv;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_password)
    EditText passwordEt;
    @BindView(R.id.et_password_confrim)
    EditText passwordConfirmEt;





    @Override
    protected int setLayout() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void setupView() {

    }

    /**
     * Both back controls, iv_back and ll_back, only finish the screen. tv_code requests a code,
     * and tv_findpass validates the fields and submits.
     */
    @OnClick({R.id.iv_back,R.id.tv_code,R.id.tv_findpass,R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_code:
                checkEmpPhone();
                break;
            // Checks run in order and return at the first failure, so only one toast shows. For
            // example, a 5-character code passes the empty check and stops at the length check,
            // which needs exactly 6 characters.
            case R.id.tv_findpass:
                String phone = phoneEt.getText().toString();
                String code = codeEt.getText().toString();
                String password = passwordEt.getText().toString();
                String passwordConfirm = passwordConfirmEt.getText().toString();
                if (!VerificationUtil.isMobilePhoneNumber(phone)){
                    toastMessage("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    toastMessage("请输入验证码");
                    return;
                }
                if (code.length() !=6){
                    toastMessage("请输入正确验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    toastMessage("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordConfirm)){
                    toastMessage("请输入确认密码");
                    return;
                }
                // Both entries must have at least 6 characters, and this is checked before
                // equality. A matching 5-character pair still stops here.
                if (password.length() < 6 || passwordConfirm.length() <6){
                    toastMessage("密码长度最少为6位");
                    return;
                }
                if (!password.equals(passwordConfirm)){
                    toastMessage("两次密码输入不正确");
                    return;
                }
                // The confirm value is sent as the new password, which is fine because the check
                // above proves both fields are equal.
                findPassWord(phone,passwordConfirm,code);
                break;
        }
    }
    private boolean isExists = false;
    private int count = 59;
    /**
     * Counts down 60 seconds with a tick each second. Integer division drops the fraction, so
     * 42,700 ms left shows as 42s.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            codeTv.setText(millisUntilFinished / 1000 + "s");
        }
        @Override
        public void onFinish() {
            codeTv.setEnabled(true);
            codeTv.setText("获取验证码");
            codeTv.setBackgroundResource(R.drawable.backgound_tx_red_four);
            codeTv.setTextColor(ContextCompat.getColor(mContext, R.color.textColor1));
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to codeTv after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Only a non-empty, valid number disables the label and starts the countdown. The label can't
     * send again until onFinish re-enables it.
     */
    private void checkEmpPhone() {
        String phone = phoneEt.getText().toString();

        if (TextUtils.isEmpty(phone)){
            toastMessage("请输入手机号");
            return;
        }
        if (!VerificationUtil.isMobilePhoneNumber(phone)){
            toastMessage("请输入正确的手机号");
            return;
        }
        //获取验证码
        codeTv.setEnabled(false);
        codeTv.setTextColor(ContextCompat.getColor(mContext, R.color.textColor1));
        codeTv.setBackgroundResource(R.drawable.backgound_eee_four);
        // The countdown starts before the request, so the label stays locked while the request is
        // in flight.
        timer.start();

        NetworkManager.getInstance().sendCode(new ProgressSubscriber<NetworkResult<Object>>(mContext,
                new SubscriberOnNextListener<NetworkResult<Object>>() {
                    @Override
                    public void onNext(NetworkResult<Object> t) {
                        // Calling cancel and then onFinish resets the label at once, instead of
                        // waiting out the remaining seconds.
                        if (!t.isSuccess()){
                            toastMessage(t.getMessage());
                            timer.cancel();
                            timer.onFinish();
                        }
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("验证码发送失败");
                timer.cancel();
                timer.onFinish();
            }
        },true,"发送中"),phone);

    }

    private void findPassWord(String phone,String newPass,String code) {
        // Runs after all of onClick's checks. A weak password puts an error on the password field
        // instead of showing a toast, and nothing is sent.
        if (VerificationUtil.isWeakPassword(newPass)){
            passwordEt.setError("密码必须为数字+字母组合");
            return;
        }
        // On success the screen closes. If the server reports failure, its message is toasted.
        // Errors before a response show a failure toast.
        NetworkManager.getInstance().findPassWord(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> t) {
                if (t.isSuccess()){
                    toastMessage("修改成功");
                    finish();
                }else {
                    toastMessage(t.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("修改失败");
            }
        },true,"注册中"),phone,newPass,code);





    }


}
