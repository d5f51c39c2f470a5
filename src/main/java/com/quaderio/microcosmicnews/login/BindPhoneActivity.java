/*
 * Screen that binds a phone number to the account with a texted code. Tapping the code button runs
 * checkEmpPhone, which validates the phone and requests a code; on success the button is locked
 * and a 60-second countdown unlocks it again. Tapping the confirm button validates phone and a
 * six-digit code and calls bindID. The "key" intent extra decides the flow: when it equals
 * "IDSettingActivity" the skip button is hidden and both a successful bind and the back key just
 * finish, otherwise success opens SetPassActivity and back opens MainActivity.
 */
package com.quaderio.microcosmicnews.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.quaderio.microcosmicnews.utils.VerificationUtil;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_code)
    TextView codeTv;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.tiaoguo)
    TextView tiaoguo;

    /**
     * Copy of the "key" intent extra, read in setupView; null when the extra is absent, which
     * every check treats like any value other than "IDSettingActivity".
     */
    String key;
    private int count = 59;
    /**
     * Counts down 60000 ms in 1000 ms ticks; onTick shows the truncated seconds left, so 59500 ms
     * remaining becomes "59s". It is started only after a successful send and cancelled in
     * onDestroy so its callbacks do not touch views after the screen is gone.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long l) {
            codeTv.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, label, red background and text color so another code can
            // be requested.
            codeTv.setEnabled(true);
            codeTv.setText("获取验证码");
            codeTv.setBackgroundResource(R.drawable.backgound_tx_red_four);
            codeTv.setTextColor(ContextCompat.getColor(mContext, R.color.textColor1));

        }
    };

    @Override
    protected void setupView() {

        String value =  getIntent().getStringExtra("key");
        key = value;

        // The null check comes first, so a launch without the extra keeps the skip button visible.
        if (key!=null&&key.equals("IDSettingActivity")){
            tiaoguo.setVisibility(View.GONE);
        }




    }

    @Override
    protected int setLayout() {
        return R.layout.activity_bind_phone;
    }

    /**
     * One handler serves the confirm, code and skip views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_findpass, R.id.tv_code, R.id.tiaoguo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tiaoguo:
                startActivity(MainActivity.class);
                break;
            case R.id.tv_code:
                checkEmpPhone();

                break;
            case R.id.tv_findpass:
                // Validation stops at the first failing check with a toast: phone format first,
                // then a non-empty code, then a code of exactly six characters.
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


                bindID("5", phone, code);
                break;
        }
    }

    /**
     * The empty check runs before the format check so an empty field gets its own message; the
     * request shows the progress text "发送中" while pending.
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
                // Only a successful result locks the button and starts the countdown; a failed
                // result shows the server message and leaves the button usable.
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
     * Sends the bind request; on success the key extra chooses between closing this screen and
     * going on to SetPassActivity, a failed result toasts the server message, and a request error
     * toasts a fixed failure message.
     */
    private void bindID(String type, String phone, String code) {

        NetworkManager.getInstance().bindID(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {

                    if (key!=null&&key.equals("IDSettingActivity")){
                        finish();
                    }else {
                        startActivity(SetPassActivity.class);

                    }


                } else {
                    toastMessage(result.getMessage());
                }
            }

        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("绑定失败");
            }
        }, true, ""), type, phone, code, "");


    }


    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Only the first back press, not key repeats, finishes or opens MainActivity depending on key;
     * the event is still passed on to the superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            if (key!=null&&key.equals("IDSettingActivity")){
                finish();
            }else {
                startActivity(MainActivity.class);
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
