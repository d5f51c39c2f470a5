/*
 * Shows the paged feed of posts from followed users, with pull-to-refresh and load-more. pager,
 * list and adapater are shared state: refresh and load-more adjust pager, and getContent then
 * requests that page and appends the results to list. Empty, failed or expired-login replies swap
 * the list for a no-content panel. The panel's text also decides what a tap on it does.
 */
package com.quaderio.microcosmicnews.community.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.community.CommunityDetailsActivity;
import com.quaderio.microcosmicnews.community.adapater.CommunityAdapater;
import com.quaderio.microcosmicnews.login.PassWordLoginActivity;
import com.quaderio.microcosmicnews.network.bean.community.CommunityBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowsFragment extends BaseFragment {
    @BindView(R.id.community_remmend_recy)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.no_content_lin)
    LinearLayout linearLayout;
    @BindView(R.id.no_content)
    TextView textView;

    /**
     * One-based page number sent with each request, which is moved back when a later page comes
     * back empty.
     */
    private int pager = 1;
    private int pagerSize = 10;
    private ArrayList<CommunityBean> list;
    CommunityAdapater adapater;

    @Override
    protected int setLayout() {
        return R.layout.fragment_community_follow;
    }

    @Override
    protected void setupView() {
        // initView must run first, because getContent's callback appends to list and notifies
        // adapater, both of which are created there.
        initView();
        getContent();
    }

    private void initView() {
        list = new ArrayList<>();
        recyclerView.setRefreshLimitHeight(100);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // list is cleared before the request, so it stays empty if this refresh fails.
                pager = 1;
                list.clear();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and only an empty page reply undoes it.
                pager++;
                getContent();
            }
        });

        adapater = new CommunityAdapater(mContext, list, R.layout.item_community);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                // position indexes list directly, so it relies on the adapter's positions matching
                // list order.
                intent.putExtra("bean", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
        adapater.setShareCallback(new CommunityAdapater.shareCallback() {
            @Override
            public void share(String headUrlStr, String title, String content, int position) {
                // Only the position is used, passed as text to showReport together with the value
                // 5.
                showReport(5, "" + position);
            }
        });
    }

    private void getContent() {
        NetworkManager.getInstance().findCommunityFllow(new ProgressSubscriber<NetworkResult<CommunityBean>>(mContext, new SubscriberOnNextListener<NetworkResult<CommunityBean>>() {
            @Override
            public void onNext(NetworkResult<CommunityBean> entity) {
                // Runs before any branching, so it is reached on every reply whatever its result.
                RecyclerViewDismiss(recyclerView);
                if (entity.isSuccess()) {
                    // A non-empty page also undoes an earlier empty-panel state by showing the
                    // list again.
                    if (entity.getContent().size() != 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                        list.addAll(entity.getContent());
                        adapater.notifyDataSetChanged();
                    } else {
                        // An empty first page means there is nothing at all. An empty later page
                        // means the end was reached, so pager steps back and the next load-more
                        // asks for the same page again.
                        if (pager == 1) {
                            recyclerView.setVisibility(View.GONE);
                            linearLayout.setVisibility(View.VISIBLE);
                            textView.setText("暂无内容");
                        } else {
                            toastMessage("没有更多数据了");
                            pager--;
                        }
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                    // This exact server message sets the panel text to 去登陆, which onClick checks
                    // to open the login screen.
                    if (entity.getMessage().equals("登录已过期，请重新登录！")) {
                        textView.setText("去登陆");
                    } else {
                        textView.setText("暂无内容");
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // pager is left unchanged on a network error, so tapping 重新加载 requests the same
                // page again.
                recyclerView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                textView.setText("重新加载");
                RecyclerViewDismiss(recyclerView);
            }
        }, true, "加载中"), pager, pagerSize);
    }

    @OnClick({R.id.no_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_content:
                // The panel text picks the action: 去登陆 opens PassWordLoginActivity, and any other
                // text reloads the current page.
                if(textView.getText().toString().equals("去登陆")){
                    startActivity(PassWordLoginActivity.class);
                }else {
                    getContent();
                }
                break;
            default:
                break;
        }
    }
}
