/*
 * Lets a signed-in user see and change account bindings: phone, password, and WeChat, QQ and Weibo
 * logins. Each time the screen resumes it fetches user info from the server and keeps it in
 * userInfoEntity. initView then turns the binding flags into status labels, where a flag of "0"
 * counts as bound. Row clicks go to onClick, which needs that info first. An unbound social row
 * starts UMShareAPI authorization, whose authListener sends the returned uid and access token to
 * bindID, and a successful bind fetches user info again.
 */
package com.quaderio.microcosmicnews.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.login.BindPhoneActivity;
import com.quaderio.microcosmicnews.login.ForgetPassActivity;
import com.quaderio.microcosmicnews.network.bean.me.UserInfoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class IDSettingActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.forget_pass)
    LinearLayout forgetLin;
    @BindView(R.id.bind_phone)
    LinearLayout bindPhoneLin;
    @BindView(R.id.bind_wexin)
    LinearLayout bindWeixinLin;
    @BindView(R.id.bind_qq)
    LinearLayout bindQQLin;
    @BindView(R.id.bind_sina)
    LinearLayout bindSinaLin;
    @BindView(R.id.pass_state)
    TextView passState;
    @BindView(R.id.phone_state)
    TextView phoneState;
    @BindView(R.id.weixin_state)
    TextView weixinState;
    @BindView(R.id.qq_state)
    TextView qqState;
    @BindView(R.id.weibo_state)
    TextView weiboState;
    /**
     * Obtained in setupView; every getPlatformInfo call goes through it.
     */
    UMShareAPI mShareAPI;
    /**
     * Null until the first successful fetch; onClick uses it to decide what each row does.
     */
    UserInfoEntity userInfoEntity;

    @Override
    protected int setLayout() {
        return R.layout.activity_idsetting;
    }

    @Override
    protected void setupView() {
        mShareAPI = UMShareAPI.get(mContext);
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("账号管理");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initView(UserInfoEntity userInfoEntity) {
        // The password row needs a bound phone, so its label stays empty when the phone is bound
        // and shows a prompt otherwise. Any flag other than "0", for example "1", counts as
        // unbound.
        if (userInfoEntity.getBindingPhone().equals("0")) {
            phoneState.setText(userInfoEntity.getPhone());
            passState.setText("");
        } else {
            passState.setText("请绑定手机号后修改");
            phoneState.setText("未绑定");
        }
        if (userInfoEntity.getBindingQq().equals("0")) {
            qqState.setText("已绑定");
        } else {
            qqState.setText("未绑定");
        }
        if (userInfoEntity.getBindingMicroBlog().equals("0")) {
            weiboState.setText("已绑定");
        } else {
            weiboState.setText("未绑定");
        }
        if (userInfoEntity.getBindingWechar().equals("0")) {
            weixinState.setText("已绑定");
        } else {
            weixinState.setText("未绑定");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in setupView means that returning from BindPhoneActivity or
        // ForgetPassActivity refreshes the labels.
        getUserInfo();
    }

    private void getUserInfo() {
        NetworkManager.getInstance().getUserInfo(new ProgressSubscriber<NetworkResult<UserInfoEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<UserInfoEntity>>() {
            @Override
            public void onNext(NetworkResult<UserInfoEntity> userInfoEntityNetworkResult) {
                // An unsuccessful result leaves userInfoEntity and the labels unchanged. Network
                // errors show a toast.
                if (userInfoEntityNetworkResult.isSuccess()) {
                    userInfoEntity = userInfoEntityNetworkResult.getEntity();
                    IDSettingActivity.this.initView(userInfoEntity);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("获取用户信息失败");
            }
        }, true,""));
    }

    @OnClick({R.id.forget_pass, R.id.bind_phone, R.id.bind_wexin, R.id.bind_qq, R.id.bind_sina})
    public void onClick(View view) {
        // A click before the info has loaded starts a fetch and is otherwise dropped; the user
        // must tap again once the labels show.
        if (userInfoEntity == null) {
            getUserInfo();
            return;
        }
        switch (view.getId()) {
            case R.id.forget_pass:
                // Password reset is offered only with a bound phone; otherwise the prompt is both
                // toasted and written into the row.
                if (userInfoEntity.getBindingPhone().equals("0")) {
                    startActivity(ForgetPassActivity.class);
                } else {
                    toastMessage("请绑定手机号后修改");
                    passState.setText("请绑定手机号后修改");
                }
                break;

            case R.id.bind_phone:
                if (userInfoEntity.getBindingPhone().equals("0")) {
                    toastMessage("已绑定");
                    return;
                }
                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                intent.putExtra("key", "IDSettingActivity");
                startActivity(intent);
                break;
            case R.id.bind_wexin:
                if (userInfoEntity.getBindingWechar().equals("0")) {
                    toastMessage("已绑定");
                } else {
                    // For an unbound row this asks the platform for authorization and profile; the
                    // outcome arrives in authListener, not here.
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.bind_qq:
                if (userInfoEntity.getBindingQq().equals("0")) {
                    toastMessage("已绑定");
                } else {
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            case R.id.bind_sina:
                if (userInfoEntity.getBindingMicroBlog().equals("0")) {
                    toastMessage("已绑定");
                } else {
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                }
                break;
        }
    }


    /**
     * Shared by the three social rows; the platform passed to each callback tells which row's
     * request finished.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            switch (share_media) {
                case WEIXIN:
                    // Platforms map to the type codes the server call takes: WeChat "1", QQ "2",
                    // Weibo "3". The unionId slot is always sent empty. uid and access_token come
                    // from the platform's result map, so a missing key sends null.
                    bindID("1", map.get("uid"), "", map.get("access_token"));
                    break;
                case QQ:
                    bindID("2", map.get("uid"), "", map.get("access_token"));
                    break;
                case SINA:
                    bindID("3", map.get("uid"), "", map.get("access_token"));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Failures and cancellations only toast; no bind request is made and the labels stay
            // as they were.
            toastMessage("登录授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            toastMessage("登录授权取消");
        }
    };

    /**
     * On success, user info is reloaded so the labels show the new binding. On failure, the
     * server's message is toasted. Network errors show a toast.
     */
    private void bindID(String type, String uid, String unionId, String token) {
        NetworkManager.getInstance().bindID(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    toastMessage("绑定成功");
                    getUserInfo();
                } else {
                    toastMessage(objectNetworkResult.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("绑定失败");
            }
        }, true,""), type, uid, unionId, token);
    }
}
