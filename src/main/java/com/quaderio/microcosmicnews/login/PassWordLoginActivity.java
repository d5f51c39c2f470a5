/*
 * Signs a user in with phone and password, or through QQ, WeChat or Sina authorization, then
 * stores the session and opens the main screen. Password login calls Login directly. Each
 * third-party button records a type and asks the share SDK for platform info, and the auth
 * listener passes the returned fields to logins, which calls threeLogin. Both success paths
 * register the user id as a push alias and write the token, id and name to SPUtils. The stored
 * login type tells the password path and each platform apart. onActivityResult forwards to the SDK
 * so that authorization results reach the listener.
 */
package com.quaderio.microcosmicnews.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.main.MainActivity;
import com.quaderio.microcosmicnews.network.bean.login.ThreeLogin;
import com.quaderio.microcosmicnews.network.bean.login.UserEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.SPUtils;
import com.quaderio.microcosmicnews.utils.SystemUtil;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class PassWordLoginActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.phone_card)
    EditText phone;
    @BindView(R.id.password)
    EditText password;

    /**
     * Set in setupView; the third-party click cases and the permission retry use it.
     */
    UMShareAPI mShareAPI;


    @Override
    protected void setupView() {
        mShareAPI = UMShareAPI.get(mContext);
        customToolBar.setBackIcon(R.mipmap.cha_gray);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getIntents();
    }

    /**
     * When started with regis set to true, fills phone and password from the phone and pass
     * extras. Otherwise the fields stay as the layout leaves them.
     */
    private void getIntents() {
        boolean isRegister = getIntent().getBooleanExtra("regis",false);
        if (isRegister){
            String phone = getIntent().getStringExtra("phone");
            String pass = getIntent().getStringExtra("pass");
            this.phone.setText(phone);
            password.setText(pass);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_password_login;
    }

    /**
     * Each third-party case stores type first (QQ 1, Sina 2, WeChat 3), so a retry after a
     * permission prompt reopens the same platform.
     */
    @OnClick({R.id.register_user, R.id.reset_password, R.id.login, R.id.wechat_login,R.id.sina_login,R.id.qq_login,R.id.code_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sina_login:
                type = 2;
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.wechat_login:
                type = 3;
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.qq_login:
                type = 1;
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.code_login:
                startActivity(CodeLoginActivity.class);
                break;
            case R.id.register_user:
                startActivity(RegisterActivity.class);
                break;
            case R.id.reset_password:
                startActivity(ForgetPassActivity.class);
                break;
            case R.id.login:
                login(phone.getText().toString(), password.getText().toString());
                break;
        }

    }

    /**
     * The two inputs are sent exactly as typed, followed by an empty string as the third value.
     */
    private void login(String phone, String password) {

        NetworkManager.getInstance().Login(new ProgressSubscriber<NetworkResult<UserEntity>>(mContext,
                new SubscriberOnNextListener<NetworkResult<UserEntity>>() {
                    @Override
                    public void onNext(NetworkResult<UserEntity> t) {
                        if (t.isSuccess()) {
                            // Alias registration is asynchronous and its result is only logged, so
                            // login continues without waiting for it.
                            PushServiceFactory.getCloudPushService().addAlias(t.getEntity().getId(), new CommonCallback() {
                                @Override
                                public void onSuccess(String response) {
                                    Log.e("888","设置别名成功"+response);
                                }

                                @Override
                                public void onFailed(String errorCode, String errorMessage) {
                                    Log.e("888","设置别名失败"+errorCode);
                                }
                            });
                            // Login type 4 marks a password login, while the third-party path
                            // stores 1 to 3. The phone number is stored only on this path.
                            SPUtils.setInt("sp_user_login_type",4);
                            SPUtils.setString("sp_user_token", t.getEntity().getToken());
                            SPUtils.setString("sp_user_id", t.getEntity().getId());
                            SPUtils.setString("sp_user_phone", t.getEntity().getPhone());
                            SPUtils.setString("sp_user_name", t.getEntity().getNick_name());
                            startActivity(MainActivity.class);

                            // Finishing removes this screen, so pressing back from the main screen
                            // does not return here.
                            finish();
                        } else {
                            toastMessage(t.getMessage());
                        }
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("登录失败,服务器异常");
            }
        }, true, "登录中"), phone, password, "");

    }
    /**
     * Written by the third-party click cases and read by onRequestPermissionsResult to choose
     * which platform to retry.
     */
    int type =0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK, which completes authorization and calls
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        // Passes the values under these map keys to logins. Map.get gives null for any key that is
        // absent.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //ID  标识: uid
//头像:iconurl
//昵称:name
//token:accessToken
            logins(data.get("uid"), data.get("iconurl"), data.get("name"), data.get("accessToken"), data.get("gender"),platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            toastMessage( "登录授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            toastMessage("登录授权取消");
        }
    };

    /**
     * The server type code follows its own mapping: Sina 3, WeChat 1, QQ 2, anything else 0. For
     * Sina, the click sets the field to 2, this sends "3", and a success stores 1. This local type
     * shadows the int field.
     */
    private void logins(String uid, String iconUrl, String name, String token, String gener,SHARE_MEDIA platform) {
        String type;
        if (platform == SHARE_MEDIA.SINA){
            type ="3";
        }else if (platform == SHARE_MEDIA.WEIXIN){
            type ="1";
        }else if (platform == SHARE_MEDIA.QQ){
            type ="2";
        }else {
            type = "0";
        }
        // The uid is sent twice, together with the device IMEI and a brand_model string such as
        // X_Y for brand X and model Y.
        NetworkManager.getInstance().threeLogin(new ProgressSubscriber<NetworkResult<ThreeLogin>>(mContext, new SubscriberOnNextListener<NetworkResult<ThreeLogin>>() {
            @Override
            public void onNext(NetworkResult<ThreeLogin> t) {
                if (t.isSuccess()) {
                    if (platform == SHARE_MEDIA.SINA){
                        SPUtils.setInt("sp_user_login_type",1);
                    }else if (platform == SHARE_MEDIA.WEIXIN){
                        SPUtils.setInt("sp_user_login_type",2);
                    }else if (platform == SHARE_MEDIA.QQ){
                        SPUtils.setInt("sp_user_login_type",3);
                    }
                    PushServiceFactory.getCloudPushService().addAlias(t.getEntity().getId(), new CommonCallback() {
                        @Override
                        public void onSuccess(String response) {
                            Log.e("888","设置别名成功"+response);
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMessage) {
                            Log.e("888","设置别名失败"+errorCode);
                        }
                    });
                    SPUtils.setString("sp_user_token", t.getEntity().getToken());
                    SPUtils.setString("sp_user_id", t.getEntity().getId());
                    SPUtils.setString("sp_user_name", t.getEntity().getNick_name());
                    // An isBinding of 0 means no phone is linked yet, so the bind-phone screen
                    // opens instead of the main screen.
                    if (t.getEntity().getIsBinding() == 0) {
                        //未绑定手机
                        startActivity(BindPhoneActivity.class);
                        finish();
                    } else {
                        startActivity(MainActivity.class);
                        finish();
                    }
                } else {
                    // A server-side failure shows the same fixed toast as a request error, and the
                    // server's message is not shown.
                    toastMessage("登录失败,服务器异常");
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("登录失败,服务器异常");
            }
        }, true, "登陆中"), uid, iconUrl, name, type, token, uid, gener, SystemUtil.getIMEI(mContext), SystemUtil.getDeviceBrand() + "_" + SystemUtil.getSystemModel());


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null or empty results are ignored, which Android reports when a permission request is
        // interrupted.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        // For request code 2 with the permission granted, authorization reopens for the platform
        // saved in type. Any other result asks for ALL_PERMMISSION again under code 2.
        if (requestCode == 2 && grantResults[9] == PackageManager.PERMISSION_GRANTED) {
            switch (type) {
                case 1:
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                    break;
                case 2:
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                    break;
                case 3:
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    break;
            }
        } else {
            requestPermissions(PassWordLoginActivity.this, "获取必要权限", 2, ALL_PERMMISSION);
        }
    }

}
