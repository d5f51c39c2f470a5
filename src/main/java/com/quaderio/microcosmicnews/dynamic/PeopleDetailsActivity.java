/*
 * A profile screen for one user, opened through showUserInfo with that user's id as an extra.
 * setupView reads the id and starts two requests, one for the profile details and one for the
 * follow status. It also embeds a UserDynamicFragment for the same id with editing turned off. The
 * follow button sends a follow request built from the loaded userInfoEntity, so it does nothing
 * until the profile response has arrived. Both the follow-status response and the follow response
 * set the button label by whether the result entity is non-null. A failed profile response shows
 * its message and closes the screen.
 */
package com.quaderio.microcosmicnews.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.PrivateMessageDialog;
import com.quaderio.microcosmicnews.dynamic.fragment.UserDynamicFragment;
import com.quaderio.microcosmicnews.network.bean.me.UserInfoEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 用户信息界面
 */
public class PeopleDetailsActivity extends BaseActivity {
    /**
     * One key shared by showUserInfo, which writes it, and setupView, which reads it back.
     */
    private static final String ARG_USERID = "userId";
    private String TAG = this.getClass().getName();
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.imvUserHead)
    CircleImageView imvUserHead;
    @BindView(R.id.attention)
    Button btnAttention;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String userId;
    /**
     * Stays null until loadUserInfo receives a successful result with a non-null entity;
     * userFollow returns early while it is null.
     */
    private UserInfoEntity userInfoEntity;

    public static void showUserInfo(Context context, String userId) {
        Intent intent = new Intent(context, PeopleDetailsActivity.class);
        intent.putExtra(ARG_USERID, userId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_people_details;
    }

    @Override
    protected void setupView() {
        // getStringExtra returns null if the extra is absent. The value is passed unchanged to
        // both requests and to the fragment.
        userId = getIntent().getStringExtra(ARG_USERID);
        loadUserInfo();
        loadFollowStatus();
        UserDynamicFragment fragment = new UserDynamicFragment(userId);
        // Edit actions are switched off for the dynamics list embedded on this screen.
        fragment.setEnableEdit(false);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.frameLayout, fragment);
        transaction.commit();

        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.attention, R.id.tvPrivateLetter})
    public void onClick(View view) {
        // The clicked view's id picks the action; both ids are wired to this method by the binding
        // class.
        switch (view.getId()) {
            case R.id.attention:
                userFollow();
                break;
            case R.id.tvPrivateLetter:
                new PrivateMessageDialog(PeopleDetailsActivity.this, userId, null).show();
                break;
        }
    }

    /**
     * 关注或者取消关注
     */
    private void userFollow() {
        // user info not loaded (yet)
        if (userInfoEntity == null) {
            return;
        }
        // Sends the loaded user's id, their nickname and the constant "1". Errors are ignored, so
        // the label stays as it was.
        NetworkManager.getInstance().userFollow(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> followEntityNetworkResult) {
                // A non-null entity is shown as followed and a null one as not followed. An
                // unsuccessful result leaves the label unchanged.
                if (followEntityNetworkResult.isSuccess()) {
                    if (followEntityNetworkResult.getEntity() != null) {
                        btnAttention.setText("已关注");
                    } else {
                        btnAttention.setText("关注");
                    }
                }
                Log.d(TAG, "调用成功!");
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, "")
                , userInfoEntity.getId(), userInfoEntity.getNickName(), "1");
    }

    private void loadUserInfo() {
        NetworkManager.getInstance().getUserInfo(new ProgressSubscriber<NetworkResult<UserInfoEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<UserInfoEntity>>() {
            @Override
            public void onNext(NetworkResult<UserInfoEntity> networkResult) {
                if (networkResult.isSuccess()) {
                    // Assigned before the null check, so a success with no entity leaves
                    // userInfoEntity null and the follow button inert.
                    userInfoEntity = networkResult.getEntity();
                    if (userInfoEntity == null) {
                        return;
                    }
                    GlideUtils.loadUserHead(PeopleDetailsActivity.this, userInfoEntity.getHeadImgUrl(), imvUserHead);
                    // The fan and followed counts are formatted into the fans and focus string
                    // resources.
                    tvFans.setText(getString(R.string.fans, userInfoEntity.getFansCount()));
                    tvFocus.setText(getString(R.string.focus, userInfoEntity.getFollowedCount()));
                    tvUserName.setText(userInfoEntity.getNickName());
                    tvSign.setText(userInfoEntity.getIntroduce());
                } else {
                    ToastUtil.toastShortMessage(networkResult.getMessage());
                    // Only a result reported as unsuccessful closes the screen; a thrown error
                    // just goes to the log in OnError.
                    finish();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                Log.d(TAG, e.toString());
            }
        }, true, ""), userId);

    }


    private void loadFollowStatus() {
        NetworkManager.getInstance().followStatus(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<JSONObject>>() {
            @Override
            public void onNext(NetworkResult<JSONObject> followEntityNetworkResult) {
                if (followEntityNetworkResult.isSuccess()) {
                    // Uses the same rule as the follow response: any non-null entity means
                    // followed, and null means not followed.
                    if (followEntityNetworkResult.getEntity() != null) {
                        btnAttention.setText("已关注");
                    } else {
                        btnAttention.setText("关注");
                    }
                }
                Log.d(TAG, "onNext");
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                Log.d(TAG, "onError");
            }
        }, true, ""), userId);
    }
}
