/*
 * Lists the accounts the user follows. setupView configures the toolbar and then calls getContent,
 * which requests the follow list through NetworkManager while a progress indicator shows. A
 * successful reply is stored in list and passed to setList, which builds the adapter and layout
 * manager for the RecyclerView. A reply carrying the login-expired message opens the password
 * login screen instead.
 */
package com.quaderio.microcosmicnews.my;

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

public class FriendActivity extends BaseActivity {
    @BindView(R.id.select_friend_recy)
    RecyclerView recyclerView;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    /**
     * Holds the content of the last successful reply, and stays null until one arrives.
     */
    List<FollowPeopleBean> list;

    @Override
    protected int setLayout() {
        return R.layout.activity_selelct_friend;
    }

    @Override
    protected void setupView() {
        customToolBar.setTitle("我的关注");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request starts as soon as the view is set up, and the list stays empty until onNext
        // succeeds.
        getContent();
    }

    private void getContent() {
        NetworkManager.getInstance()
                .findFollowList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<FollowPeopleBean>>() {
                    @Override
                    public void onNext(NetworkResult<FollowPeopleBean> t) {
                        // Failed replies with any other message, and errors reaching OnError,
                        // leave the screen unchanged.
                        if (t.isSuccess()){
                            list = t.getContent();
                            setList(list);
                        } else if (t.getMessage().equals("登录已过期，请重新登录！")) {
                            startActivity(PassWordLoginActivity.class);
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {

                    }
                }, true, "加载中"));
    }

    private void setList(List<FollowPeopleBean> list) {
        // Each call builds a fresh adapter and layout manager, replacing whatever the RecyclerView
        // held.
        FollowPeopleAdapater adapater = new FollowPeopleAdapater(mContext, list, R.layout.item_select_friend);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        // Item clicks are received but do nothing.
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }
        });
    }

}
