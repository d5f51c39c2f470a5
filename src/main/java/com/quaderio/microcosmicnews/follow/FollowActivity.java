/*
 * Lists the accounts a given user follows and lets the user open each one or stop following it.
 * The user id arrives as an intent extra set by startActivity, and getContent fetches the list for
 * it into allDate, which the adapter shares. Tapping a row opens PeopleDetailsActivity or
 * LargeVUserInfoActivity depending on the item's type. Confirming a cancel sends userFollow and
 * then reloads from page 1.
 */
package com.quaderio.microcosmicnews.follow;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.UIAlertDialog;
import com.quaderio.microcosmicnews.dynamic.PeopleDetailsActivity;
import com.quaderio.microcosmicnews.follow.adapter.FollowUserAdapter;
import com.quaderio.microcosmicnews.follow.bean.FollowedUserBean;
import com.quaderio.microcosmicnews.lknew.activity.LargeVUserInfoActivity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

// 我的关注页面
public class FollowActivity extends BaseActivity {

    /**
     * Intent extra key written by startActivity and read back in setupView.
     */
    private static String ARG_USERID = "argUserId";

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;

    private String userId;
    private int pageNum = 1;
    private int pageSize = 10;
    private FollowUserAdapter adapater;
    private List<FollowedUserBean> allDate = new ArrayList<>();
    private String TAG = getClass().getName();

    /**
     * Entry point for this screen; the id passed decides whose follows are listed.
     */
    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra(ARG_USERID, userId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_follow;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("我的关注");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The id must be read before getContent, which sends it with the request.
        userId = getIntent().getStringExtra(ARG_USERID);
        initContent();
        getContent();
    }

    private void initContent() {
        recyclerView.setRefreshLimitHeight(200);
        // Both gestures are off, so the list normally comes from single full reloads rather than
        // paging.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.displayLastRefreshTime(true);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getContent();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getContent();
            }
        });

        adapater = new FollowUserAdapter(mContext, allDate, R.layout.item_followed_user, followUserClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes allDate directly, so allDate must stay in step with what the
                // adapter shows.
                FollowedUserBean bean = allDate.get(position);
                // A type of "1" opens PeopleDetailsActivity and every other value opens
                // LargeVUserInfoActivity; getType must not return null, since equals is called on
                // it.
                if (bean.getType().equals("1")) {  // 跳转到个人信息
                    PeopleDetailsActivity.showUserInfo(FollowActivity.this, bean.getObjectId());
                } else {                             // 跳转到大V用户信息
                    LargeVUserInfoActivity.Companion.forward(mContext, bean.getObjectId());
                }
            }
        });
    }

    private void getContent() {
        // Only userId is sent, so pageNum does not change the request; it only decides whether
        // results replace allDate or are appended to it.
        NetworkManager.getInstance().followUserList(new ProgressSubscriber<NetworkResult<FollowedUserBean>>(mContext, new SubscriberOnNextListener<NetworkResult<FollowedUserBean>>() {
            @Override
            public void onNext(NetworkResult<FollowedUserBean> followedUserBeanNetworkResult) {
                Log.d(TAG, "调用成功!");
                RecyclerViewDismiss(recyclerView);
                if (followedUserBeanNetworkResult.isSuccess()) {
                    if (followedUserBeanNetworkResult.getContent().size() != 0) {
                        if (pageNum == 1) {
                            // Page 1 replaces the list; later pages append.
                            allDate.clear();
                        }
                        for (FollowedUserBean followedUserBean : followedUserBeanNetworkResult.getContent()) {
                            allDate.add(followedUserBean);
                        }
                        adapater.notifyDataSetChanged();
                    } else {
                        // An empty page means nothing more to show.
                        toastMessage("没有更多数据了");
                        // An empty first page (the last follow was cancelled) empties the list too.
                        if (pageNum == 1) {
                            allDate.clear();
                            adapater.notifyDataSetChanged();
                        }
                        pageNum--;
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                // Errors are only logged; the list keeps what it showed before.
                Log.d(TAG, "调用失败!");
            }
        }, true, ""), userId);

    }

    /**
     * Initialised with the other fields during construction, so it is already set when initContent
     * passes it to the adapter.
     */
    FollowUserAdapter.FollowUserClickListener followUserClickListener = new FollowUserAdapter.FollowUserClickListener() {
        @Override
        public void onCancelFollowClick(FollowedUserBean followedUserBean) {
            UIAlertDialog dialog = new UIAlertDialog(mContext);
            dialog.show();
            dialog.setTitle("提示");
            dialog.setContent("确定不在关注吗?");
            // Only the confirm button leads to cancelFollow.
            dialog.setAlertOkClickListener(new UIAlertDialog.alertOkClick() {
                @Override
                public void onClick(View view) {
                    cancelFollow(followedUserBean);
                }
            });
        }
    };

    private void cancelFollow(FollowedUserBean bean) {
        // Sends the followed object's id, name and type to userFollow.
        NetworkManager.getInstance().userFollow(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                recyclerView.onRefresh();
                // Any reply reloads from page 1, replacing allDate with the server's current list;
                // errors leave the list unchanged.
                pageNum = 1;
                getContent();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {

            }
        }, true, ""), bean.getObjectId(), bean.getObjectName(), bean.getType());
    }
}
