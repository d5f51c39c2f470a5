/*
 * Shows the user's profile page and its menu. Each time the fragment resumes, it reads the stored
 * token through SPUtils and either resets the header to a logged-out state or asks the server for
 * the user's info, then fills in the name, intro and the follow, fan and like counts. The fetched
 * UserInfoEntity and the isLogin flag are shared with onClick. While logged out, onClick sends
 * most menu taps to the password login screen; otherwise it opens the matching screen. It also
 * flips a stored day/night flag, and for account cancellation it confirms, calls the server,
 * clears the stored login data, the push alias and any third-party authorization, and then returns
 * to the login screen.
 */
package com.quaderio.microcosmicnews.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.dialog.TextSizeDialog;
import com.quaderio.microcosmicnews.dialog.UIAlertDialog;
import com.quaderio.microcosmicnews.dialog.UIAlertOneDialog;
import com.quaderio.microcosmicnews.dynamic.MyDynamicActivity;
import com.quaderio.microcosmicnews.follow.FollowActivity;
import com.quaderio.microcosmicnews.house.video.view.ToastUtils;
import com.quaderio.microcosmicnews.login.LoginActivity;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.my.AboutMeActivity;
import com.quaderio.microcosmicnews.my.BaoliaoActivity;
import com.quaderio.microcosmicnews.my.FriendActivity;
import com.quaderio.microcosmicnews.my.HistoryActivity;
import com.quaderio.microcosmicnews.my.IDSettingActivity;
import com.quaderio.microcosmicnews.my.JubaoActivity;
import com.quaderio.microcosmicnews.my.MessageActivity;
import com.quaderio.microcosmicnews.my.MyLiveingActivity;
import com.quaderio.microcosmicnews.my.PunchCardActivity;
import com.quaderio.microcosmicnews.my.SeetingActivity;
import com.quaderio.microcosmicnews.my.UserInfoDetailActivity;
import com.quaderio.microcosmicnews.network.bean.me.UserInfoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.utils.SPUtils;
import com.quaderio.microcosmicnews.view.ScrollBanner;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Random;

public class MeFragment extends BaseFragment {

    @BindView(R.id.me_user_photo)
    ImageView photo;
    @BindView(R.id.me_name)
    TextView name;
    @BindView(R.id.me_jianjie)
    TextView jianjie;
    @BindView(R.id.me_follow_count)
    TextView followCount;
    @BindView(R.id.me_fs_count)
    TextView fsCount;
    @BindView(R.id.me_fabulous_count)
    TextView fabulousCount;
    @BindView(R.id.moudle_tx)
    TextView moudleTx;
    @BindView(R.id.me_scor)
    ScrollBanner scrollBanner;
    @BindView(R.id.me_background)
    LinearLayout meBackground;
    @BindView(R.id.modoule_img)
    ImageView moudleImg;
    @BindView(R.id.daka)
    LinearLayout punchCardLin;
    TextSizeDialog textSizeDialog;
    /**
     * Last profile fetched by getUserInfo, null until the first successful fetch; it is passed
     * unchanged as an extra to the detail and ID-setting screens.
     */
    UserInfoEntity userInfoEntity;
    /**
     * Copy of the stored token, taken by getCount; an empty string means logged out.
     */
    String token;
    /**
     * Set by getCount from the stored token and cleared when the server reports an expired
     * session; onClick uses it to choose between the login screen and the requested screen.
     */
    private boolean isLogin = false;
    /**
     * Request codes for startActivityForResult. Only USERINFOCODE is handled in onActivityResult;
     * a return from login is picked up by the getCount call in onResume.
     */
    private final int LOGINCODE = 100;
    private final int USERINFOCODE = 200;
    /**
     * Mirrors the stored "moudletheme" flag; the toggle in onClick re-reads storage instead of
     * trusting this field.
     */
    boolean isNight = false;

    @Override
    protected void setupView() {

        // A missing value reads as false, so a fresh install shows the day label and icon until
        // the toggle writes true.
        isNight = SPUtils.getBoolean("moudletheme", false);

        scrollBanner.setImg(R.mipmap.me_dingyue);
        if (isNight) {
            moudleTx.setText("夜间模式");
            moudleImg.setImageResource(R.mipmap.me_night_model);
        } else {
            moudleTx.setText("日间模式");
            moudleImg.setImageResource(R.mipmap.me_day_model);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getCount();
    }

    private void getCount() {
        // A missing token reads as an empty string, so it takes the logged-out branch just like a
        // cleared one.
        token = SPUtils.getString("sp_user_token", "");
        if (token.equals("")) {
            isLogin = false;
            name.setText("点击登录");
            jianjie.setText("登陆后享受更多专属推荐");
            // INVISIBLE, not GONE, so the punch-card row keeps its space in the layout.
            punchCardLin.setVisibility(View.INVISIBLE);
            followCount.setText("");
            fsCount.setText("");
            fabulousCount.setText("");
            // The banner is hidden in both branches, whatever the login state.
            scrollBanner.setVisibility(View.GONE);
            meBackground.setBackgroundResource(R.mipmap.me_no_login);
        } else {
            isLogin = true;
            scrollBanner.setVisibility(View.GONE);
            meBackground.setBackgroundResource(R.mipmap.me_login);
            // The name, intro and counts change only when the request answers; until then they
            // keep whatever they showed before.
            getUserInfo();
        }
    }

    /**
     * 个人信息
     */
    private void getUserInfo() {
        NetworkManager.getInstance().getUserInfo(
                new ProgressSubscriber<NetworkResult<UserInfoEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<UserInfoEntity>>() {
                    @Override
                    public void onNext(NetworkResult<UserInfoEntity> o) {
                        if (o.isSuccess()) {
                            userInfoEntity = o.getEntity();
                            // The nickname is also cached under sp_user_name, the same key that
                            // the expired and cancellation paths clear.
                            SPUtils.setString("sp_user_name", userInfoEntity.getNickName());
                            setUserInfo(userInfoEntity);
                        } else if (o.getMessage().equals("登录已过期，请重新登录！")) {
                            isLogin = false;
                            // Clearing the token makes the next getCount take the logged-out
                            // branch.
                            SPUtils.setString("sp_user_token", "");
                            SPUtils.setString("sp_user_id", "");
                            SPUtils.setString("sp_user_name", "");
                            name.setText("点击登录");
                            jianjie.setText("");
                            followCount.setText("");
                            fsCount.setText("");
                            fabulousCount.setText("");
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {

                    }
                }, true, "")
        );
    }

    private void setUserInfo(UserInfoEntity userInfoEntity) {

        GlideUtils.loadCiclreImageView(mContext, userInfoEntity.getHeadImgUrl(), photo);

        if (userInfoEntity.getNickName() == null) {
            // A null nickname shows the fixed prefix plus a random number from 0 to 5554, drawn
            // again on every refresh, so the shown name can change between resumes.
            name.setText("用户" + new Random().nextInt(5555));
        } else {
            name.setText(userInfoEntity.getNickName());
        }
        // The punch-card row shows only when user_type is the string "3". The null check must stay
        // first, because equals is called on the returned value.
        if (userInfoEntity.getUser_type() != null && userInfoEntity.getUser_type().equals("3")) {
            punchCardLin.setVisibility(View.VISIBLE);
        } else {
            punchCardLin.setVisibility(View.INVISIBLE);
        }

        if (hasLength(userInfoEntity.getIntroduce())) {
            jianjie.setText(userInfoEntity.getIntroduce());
        } else {
            jianjie.setText("这个人很懒，什么都没有留下");
        }
        int followedCount = userInfoEntity.getFollowedCount();
        int fansCount = userInfoEntity.getFansCount();
        int beLikedCount = userInfoEntity.getBeLikedCount();

        // Each label is a fixed prefix, two spaces, then the count as formatted by getTextCount.
        followCount.setText("关注  " + getTextCount(followedCount));
        fsCount.setText("粉丝  " + getTextCount(fansCount));
        fabulousCount.setText("获赞  " + getTextCount(beLikedCount));
    }

    /**
     * Handles every bound row; the listed ids are the same ones that MeFragment_ViewBinding wires
     * to this method. Rows that need an account send a logged-out user to PassWordLoginActivity
     * with LOGINCODE instead.
     */
    @OnClick({R.id.fragment_login, R.id.about_lin, R.id.fankuijb_lin, R.id.me_message, R.id.shoucang, R.id.baoliao_lin,
            R.id.call_lin, R.id.app_recommend, R.id.seeting_lin, R.id.follow_lin, R.id.my_follow_user, R.id.me_dynamic, R.id
            .idsetting_lin, R.id.history, R.id.modoule_lin, R.id.daka, R.id.user_cancellation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.daka:
                startActivity(PunchCardActivity.class);
                break;
            case R.id.my_follow_user:
                // Casts the host to BaseActivity, so this fragment must sit in one; the user id
                // comes from its getUserId_2.
                FollowActivity.startActivity(getContext(), ((BaseActivity) getActivity()).getUserId_2());
                break;
            case R.id.fragment_login:
                // Logged in, the detail screen gets the cached entity under "bean" and is started
                // for a result, so a RESULT_OK return runs getCount.
                if (!isLogin) {
                    Intent intent = new Intent(mContext, PassWordLoginActivity.class);
                    startActivityForResult(intent, LOGINCODE);
                } else {
                    Intent intent = new Intent(mContext, UserInfoDetailActivity.class);
                    intent.putExtra("bean", userInfoEntity);
                    startActivityForResult(intent, USERINFOCODE);
                }
                break;
            case R.id.fankuijb_lin:
                if (!isLogin) {
                    Intent intent = new Intent(mContext, PassWordLoginActivity.class);
                    startActivityForResult(intent, LOGINCODE);
                } else {
                    startActivity(JubaoActivity.class);
                }
                break;
            case R.id.baoliao_lin:
                if (!isLogin) {
                    Intent intent = new Intent(mContext, PassWordLoginActivity.class);
                    startActivityForResult(intent, LOGINCODE);
                } else {
                    startActivity(BaoliaoActivity.class);
                }
                break;
            case R.id.me_message:
                if (!isLogin) {
                    Intent intent = new Intent(mContext, PassWordLoginActivity.class);
                    startActivityForResult(intent, LOGINCODE);
                } else {
                    startActivity(MessageActivity.class);
                }
                break;
            case R.id.me_dynamic:
                // Opens without the login check, as do the about, recommend, theme and contact
                // rows.
                startActivity(MyDynamicActivity.class);
                break;
            case R.id.seeting_lin:
                if (!isLogin) {
                    Intent intent = new Intent(mContext, PassWordLoginActivity.class);
                    startActivityForResult(intent, LOGINCODE);
                } else {
                    startActivity(SeetingActivity.class);
                }
                break;
            case R.id.follow_lin:
                if (!isLogin) {
                    Intent intent = new Intent(mContext, PassWordLoginActivity.class);
                    startActivityForResult(intent, LOGINCODE);
                } else {
                    startActivity(FriendActivity.class);
                }
                break;
            case R.id.shoucang:
                if (!isLogin) {
                    Intent intent = new Intent(mContext, PassWordLoginActivity.class);
                    startActivityForResult(intent, LOGINCODE);
                } else {
                    startActivity(MyLiveingActivity.class);
                }
                break;
            case R.id.history:
                if (!isLogin) {
                    Intent intent = new Intent(mContext, PassWordLoginActivity.class);
                    startActivityForResult(intent, LOGINCODE);
                } else {
                    startActivity(HistoryActivity.class);
                }
                break;
            case R.id.about_lin:
                startActivity(AboutMeActivity.class);
                break;
            case R.id.app_recommend:
                showRecommendShare();
                break;
            case R.id.idsetting_lin:
                if (!isLogin) {
                    Intent intent = new Intent(mContext, PassWordLoginActivity.class);
                    startActivityForResult(intent, LOGINCODE);
                } else {
                    Intent intent = new Intent(mContext, IDSettingActivity.class);
                    // The ID-setting screen gets the cached entity under the key "entity", not
                    // "bean".
                    intent.putExtra("entity", userInfoEntity);
                    startActivity(intent);
                }
                break;
            case R.id.modoule_lin:
                // Reads the stored flag rather than trusting isNight, then stores the opposite and
                // updates the label and icon; for example, stored false becomes true and the night
                // icon shows. Only storage and this row change here.
                isNight = SPUtils.getBoolean("moudletheme", false);
                if (isNight) {
                    SPUtils.setBoolean("moudletheme", false);
                    moudleTx.setText("日间模式");
                    moudleImg.setImageResource(R.mipmap.me_day_model);
                } else {
                    SPUtils.setBoolean("moudletheme", true);
                    moudleTx.setText("夜间模式");
                    moudleImg.setImageResource(R.mipmap.me_night_model);
                }
                break;
            case R.id.user_cancellation:
                // TextUtils.isEmpty covers both null and "", so either shows a toast and returns
                // before any dialog is built.
                if (TextUtils.isEmpty(getToken())) {
                    ToastUtils.show(getContext(), "您当前没有登录!");
                    return;
                }
                UIAlertDialog dialog = new UIAlertDialog(getContext());
                dialog.show();
                dialog.setTitle("提示");
                dialog.setContent("确定要注销示例资讯账户?注销后您的所有数据和记录将一并删除");
                // Only the confirm button calls userCancellation; the cancel listener does nothing
                // beyond the dialog's own handling.
                dialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
                    @Override
                    public void onClick(View v) {
                        userCancellation();
                    }
                });
                dialog.setAlertCanleClickListenerClickListener(new UIAlertDialog.alertCancleClick() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.call_lin:

                // Info-only dialog; no click listener is attached to it.
                UIAlertOneDialog noticeDialog = new UIAlertOneDialog(mContext);
                noticeDialog.show();
                noticeDialog.setTitle("联系我们");
                noticeDialog.setContent("示例资讯，与城市造梦者同行！\n联系电话：000 0000 0000\nEmail— contact@mail.example");

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (USERINFOCODE == requestCode && resultCode == Activity.RESULT_OK) {
            getCount();
        }
    }

    /**
     * 注销接口
     */
    private void userCancellation() {
        // The server answer decides the path: on success the local login data is cleared first,
        // then the login screen is started and the host activity finished, so Back does not return
        // to this profile.
        NetworkManager.getInstance().userCancellation(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>
                () {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    clearLoginCache();
                    ToastUtils.show(getContext(), result.getMessage());
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // A refusal from the server shows the server's message, while a transport
                    // error shows a fixed failure toast instead.
                    ToastUtils.show(getContext(), result.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                ToastUtils.show(getContext(), "注销失败!");
            }
        }, true, ""));
    }

    /**
     * 清理登录信息
     */
    private void clearLoginCache() {
        // The user id is read before its key is cleared, because removeAlias below needs it; the
        // login type key itself is left stored.
        int type = SPUtils.getInt("sp_user_login_type", 0);
        String userId = SPUtils.getString("sp_user_id", "");
        SPUtils.setString("sp_user_token", "");
        SPUtils.setString("sp_user_phone", "");
        SPUtils.setString("sp_user_id", "");
        SPUtils.setString("sp_user_name", "");
        // Removes the push alias for this user id; both success and failure callbacks are ignored.
        PushServiceFactory.getCloudPushService().removeAlias(userId, new CommonCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
        // Types 1, 2 and 3 revoke the matching Sina, WeChat or QQ authorization through
        // UMShareAPI; 0, the default when nothing is stored, and any other value skip this step.
        switch (type) {
            //微博
            case 1:
                UMShareAPI.get(mContext).deleteOauth(getActivity(), SHARE_MEDIA.SINA, null);
                break;
            //微信
            case 2:
                UMShareAPI.get(mContext).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                break;
            //QQ
            case 3:
                UMShareAPI.get(mContext).deleteOauth(getActivity(), SHARE_MEDIA.QQ, null);
                break;
        }
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_me2;
    }
}
