/*
 * Shows the people the user follows so one can be picked, and hands the choice back to the screen
 * that opened this one. setupView sets up the toolbar and starts the request. The request's
 * success callback stores the list and builds the adapter in setList. Tapping a row returns that
 * person's id and name through setResult and closes the screen. If the request fails with the
 * expired-login message, the password login screen opens instead.
 */
package com.quaderio.microcosmicnews.community;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.community.adapater.FollowPeopleAdapater;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.network.bean.community.FollowPeopleBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.List;

public class SelectFriendActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.select_friend_recy)
    RecyclerView recyclerView;

    /**
     * Filled by the success callback before setList runs; row clicks index into this same list by
     * adapter position.
     */
    List<FollowPeopleBean> list;

    @Override
    protected void setupView() {
        customToolBar.setTitle("联系人");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The RecyclerView has no adapter until the response arrives, so the list stays blank
        // while loading.
        getContent();
    }

    private void getContent() {
        // The error listener is empty, so a failed request leaves the screen without a list and
        // shows no message.
        NetworkManager.getInstance().findFollowList(new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<FollowPeopleBean>>() {
            @Override
            public void onNext(NetworkResult<FollowPeopleBean> followPeopleBeanNetworkResult) {
                if (followPeopleBeanNetworkResult.isSuccess()) {
                    list = followPeopleBeanNetworkResult.getContent();
                    setList(list);
                } else if (followPeopleBeanNetworkResult.getMessage().equals("登录已过期，请重新登录！")) {
                    startActivity(PassWordLoginActivity.class);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, "加载中"));

    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever the RecyclerView
     * showed before.
     */
    private void setList(List<FollowPeopleBean> list) {
        FollowPeopleAdapater adapater = new FollowPeopleAdapater(mContext, list, R.layout.item_select_friend);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", list.get(position).getId());
                // The caller gets the nickname with a trailing space, so "Ann" arrives as "Ann ".
                intent.putExtra("name", list.get(position).getNickName() + " ");
                // The result is set before finish so it reaches the activity that started this
                // one.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }


    @Override
    protected int setLayout() {
        return R.layout.activity_selelct_friend;
    }
}
