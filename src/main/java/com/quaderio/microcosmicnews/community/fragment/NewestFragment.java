/*
 * Shows the paged feed of all community posts, with pull-to-refresh and load-more, and opens a
 * post's details on tap. Refresh resets pager and clears list, load-more advances pager, and
 * getContent fetches that page and appends it. Empty or failed replies step pager back, except a
 * non-success reply on the first page. There is no empty-state panel, so failures simply add
 * nothing to list.
 */
package com.quaderio.microcosmicnews.community.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.community.CommunityDetailsActivity;
import com.quaderio.microcosmicnews.community.adapater.CommunityAdapater;
import com.quaderio.microcosmicnews.network.bean.community.CommunityBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.io.Serializable;
import java.util.ArrayList;

public class NewestFragment extends BaseFragment {
    @BindView(R.id.community_remmend_recy)
    PullToRefreshRecyclerView recyclerView;

    private int pager = 1;
    private int pagerSize = 10;
    private ArrayList<CommunityBean> list;
    CommunityAdapater adapater;

    @Override
    protected int setLayout() {
        return R.layout.fragment_community_remmend;
    }

    @Override
    protected void setupView() {
        initView();
        // initView creates list and adapater, which getContent's callback writes to, so it must
        // run first.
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
                // list is emptied before the request, so a failed refresh leaves the feed blank.
                pager = 1;
                list.clear();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // pager is advanced before the request, and the reply handlers step it back when
                // the page adds nothing.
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
                // position is used as an index into list, the same list the adapter was given.
                intent.putExtra("bean", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
        adapater.setShareCallback(new CommunityAdapater.shareCallback() {
            @Override
            public void share(String headUrlStr, String title, String content, int position) {
                // Only the position is forwarded, as text, to showReport along with 5.
                showReport(5, "" + position);
            }
        });
    }

    private void getContent() {
        NetworkManager.getInstance().findCommunityAll(new ProgressSubscriber<NetworkResult<CommunityBean>>(mContext, new SubscriberOnNextListener<NetworkResult<CommunityBean>>() {
            @Override
            public void onNext(NetworkResult<CommunityBean> entity) {
                RecyclerViewDismiss(recyclerView);
                if (entity.isSuccess()) {
                    if (entity.getContent().size() != 0) {
                        list.addAll(entity.getContent());
                        adapater.notifyDataSetChanged();
                    } else {
                        // An empty page, even the first, counts as the end of the feed: a toast is
                        // shown and pager drops by one, so the next load-more requests the same
                        // page.
                        toastMessage("没有更多数据了");
                        pager--;
                    }
                } else if (pager != 1) {
                    pager--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // pager is decremented here without the first-page check, so a failed first load
                // leaves it at 0 and the next load-more requests page 1.
                pager--;
                RecyclerViewDismiss(recyclerView);
            }
        }, true, "加载中"), pager, pagerSize);
    }
}
