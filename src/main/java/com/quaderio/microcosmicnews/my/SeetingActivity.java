/*
 * Settings screen that toggles image loading, shows and clears the cache size, opens a guide page
 * in the browser, and logs the user out. The image toggle is inverted against
 * CFLconfig.isLoadingImg: checked means images are not loaded, and every change writes the flag
 * both to that static field and to SPUtils under "cflisloadingimg". Logout blanks the stored user
 * fields, removes the push alias for the old user id, revokes the third-party login recorded in
 * "sp_user_login_type", then starts MainActivity and closes this screen.
 */
package com.quaderio.microcosmicnews.my;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.main.MainActivity;
import com.quaderio.microcosmicnews.utils.CacheUtil;
import com.quaderio.microcosmicnews.utils.SPUtils;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SeetingActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.no_img)
    ToggleButton imgToggle;
    @BindView(R.id.size)
    TextView size;
    UMAuthListener authListener;

    @Override
    protected int setLayout() {
        return R.layout.activity_seeting;
    }

    @Override
    protected void setupView() {
        initView();
        // initCick attaches the toggle listener after initView has set the toggle's starting
        // state, so that first setChecked fires no callback and does not rewrite the saved
        // preference.
        initCick();
    }

    private void initView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("设置");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Example: with isLoadingImg true the toggle starts unchecked; with it false the toggle
        // starts checked.
        if (CFLconfig.isLoadingImg) {
            imgToggle.setChecked(false);
        } else {
            imgToggle.setChecked(true);
        }

        // If the cache size cannot be computed, the stack trace is printed and the label keeps its
        // layout text.
        try {
            String totalCache = CacheUtil.getTotalCacheSize(mContext);
            size.setText(totalCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCick() {
        imgToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("3333333", isChecked + "");
                // Unchecked means load images, so the flag is stored as true; checked stores
                // false.
                if (isChecked == false) {
                    CFLconfig.isLoadingImg = true;
                    SPUtils.setBoolean("cflisloadingimg", true);
                } else {
                    CFLconfig.isLoadingImg = false;
                    SPUtils.setBoolean("cflisloadingimg", false);
                }
            }
        });
        // Handed to deleteOauth during logout to receive the outcome of revoking the social login.
        authListener = new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        };
    }

    @OnClick({R.id.outlogin_lin, R.id.clear, R.id.yinsi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.outlogin_lin:
                // The user id is read before the stored fields are blanked, because removeAlias
                // below needs the old value.
                String userId = SPUtils.getString("sp_user_id", "");
                SPUtils.setString("sp_user_token", "");
                SPUtils.setString("sp_user_phone", "");
                SPUtils.setString("sp_user_id", "");
                SPUtils.setString("sp_user_name", "");
                /*阿里云消息解绑*/
                PushServiceFactory.getCloudPushService().removeAlias(userId, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                    }
                });
                // A missing or unlisted type, including the default 0, matches no case and skips
                // the revoke step.
                int loginType = SPUtils.getInt("sp_user_login_type", 0);
                // 1: 新浪微博, 2: 微信, 3: QQ
                switch (loginType) {
                    case 3:
                        UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.QQ, authListener);
                        break;
                    case 2:
                        UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
                        break;
                    case 1:
                        UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.SINA, authListener);
                        break;
                }
                // Returns to MainActivity and closes settings; both run right away and do not wait
                // for the revoke or alias callbacks.
                startActivity(MainActivity.class);
                finish();
                break;
            case R.id.clear:
                // After clearing, the label is set to "0.00M" directly rather than measured again.
                CacheUtil.clearAllCache(mContext);
                toastMessage("清理成功");
                size.setText("0.00M");
                break;
            case R.id.yinsi:
                // Opens the guide page in whichever app handles ACTION_VIEW for that address.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://news.example/guide"));
                startActivity(intent);
                break;
        }
    }
}
