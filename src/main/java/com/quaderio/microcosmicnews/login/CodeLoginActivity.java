/*
 * Logs in with a phone number and a texted code. Tapping the code button runs checkEmpPhone, which
 * validates the phone and requests a code; on success the button is locked and a 60-second
 * countdown unlocks it. Tapping the confirm button validates phone and a six-digit code and calls
 * codeLogin, whose success registers the user id as a push alias, saves login type 4, token, id,
 * nickname and phone through SPUtils, then opens MainActivity and finishes. The back view just
 * finishes.
 */
package com.quaderio.microcosmicnews.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.main.MainActivity;
import com.quaderio.microcosmicnews.network.bean.login.UserEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.SPUtils;
import com.quaderio.microcosmicnews.utils.VerificationUtil;

public class CodeLoginActivity extends BaseActivity {
    @BindView(R.id.et_code)
    EditText codeEt;

    @BindView(R.id.tv_code)
    TextView codeTv;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    private int count = 59;


    /**
     * Counts down 60000 ms in 1000 ms ticks; onTick shows the truncated seconds left, so 42800 ms
     * remaining becomes "42s". It runs only after a successful send.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long l) {
            codeTv.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Puts the button back to its enabled, red-background state so a new code can be
            // requested.
            codeTv.setEnabled(true);
            codeTv.setText("获取验证码");
            codeTv.setBackgroundResource(R.drawable.backgound_tx_red_four);
            codeTv.setTextColor(ContextCompat.getColor(mContext, R.color.textColor1));

        }
    };


    @Override
    protected int setLayout() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void setupView() {

    }

    /**
     * Cancelling the countdown first keeps a pending tick or finish from updating views of a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Dispatches on the clicked view's id to request a code, attempt login, or go back.
     */
    @OnClick({R.id.tv_code, R.id.tv_findpass, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tiaoguo:
                startActivity(MainActivity.class);
                break;
            case R.id.tv_code:
                checkEmpPhone();
                break;
            case R.id.tv_findpass:
                // Checks stop at the first failure with a toast: phone format, then a non-empty
                // code, then exactly six characters.
                String phone = phoneEt.getText().toString();
                String code = codeEt.getText().toString();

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

                codeLogin(phone, code);


                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }


    /**
     * The empty check precedes the format check so an empty field gets its own message; the
     * request shows "发送中" while pending.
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
                // Only success locks the button and starts the timer; a failed result toasts the
                // server message and leaves the button usable.
                if (result.isSuccess()) {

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
     * Sends the login request with the progress text "登录中"; a failed result toasts the server
     * message and a request error toasts a fixed server-error message.
     */
    private void codeLogin(String phone, String code) {

        NetworkManager.getInstance().Login(new ProgressSubscriber<NetworkResult<UserEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<UserEntity>>() {
            @Override
            public void onNext(NetworkResult<UserEntity> result) {
                if (result.isSuccess()) {

                    // Alias registration runs through a callback whose outcome is only logged, so
                    // the session saving and navigation below do not wait for it.
                    PushServiceFactory.getCloudPushService().addAlias(result.getEntity().getId(), new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("888", "设置别名成功" + s);

                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            Log.e("888", "设置别名失败" + s);

                        }
                    });

                    // The session values are written before MainActivity is started, and finish()
                    // then removes this screen from the back stack.
                    SPUtils.setInt("sp_user_login_type", 4);
                    SPUtils.setString("sp_user_token", result.getEntity().getToken());
                    SPUtils.setString("sp_user_id", result.getEntity().getId());
                    SPUtils.setString("sp_user_name", result.getEntity().getNick_name());
                    SPUtils.setString("sp_user_phone", result.getEntity().getPhone());

                    startActivity(MainActivity.class);
                    finish();


                } else {
                    toastMessage(result.getMessage());
                }
            }

        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("登录失败,服务器异常");
            }
        }, true, "登录中"), phone, "", code);


    }
}
