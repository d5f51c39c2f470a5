/*
 * Shows a paged, pull-to-refresh list of house news that can mix news items, adverts and special
 * topics. initView builds the adapter over allDate and installs the listeners. getContent then
 * requests page pageNum with pageSize items and appends what comes back to allDate. Refresh resets
 * to page 1 and empties the list before fetching. Load-more raises pageNum first and lowers it
 * again if the request does not succeed. A tapped item opens a screen chosen by the item's runtime
 * type.
 */
package com.quaderio.microcosmicnews.house;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.NewsAdapater;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.network.bean.publics.AdverBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class HouseZx2Activity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;

    /**
     * Built over allDate itself, so changes to that list appear after notifyDataSetChanged.
     */
    NewsAdapater adapater;
    /**
     * 1-based page number sent with each request. Refresh resets it to 1, and the failure paths
     * never lower it below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds objects of several types. The click handler tests each with instanceof, and tapping an
     * item of any other type does nothing.
     */
    List<Object> allDate = new ArrayList<>();

    @Override
    protected void setupView() {
        customToolBar.setTitle("房产资讯");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        getContent();
    }
    private void initView() {
        // Turns on both the pull-down refresh and the load-more gesture, and shows the time of the
        // last refresh.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        adapater = new NewsAdapater(mContext,allDate,R.layout.item_news);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // NewsBean opens the news detail by id. AdverBean opens its link in WebActivity,
                // along with its id. SpecialBean goes through SpecialActivity.showSpecial.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean bean = (NewsBean) allDate.get(position);
                    Intent go = new Intent(mContext, NewsDrtailsActivity.class);
                    go.putExtra("id", bean.getId());
                    startActivity(go);
                }else if (allDate.get(position) instanceof AdverBean) {
                    AdverBean adverBean = (AdverBean) allDate.get(position);
                    Intent go = new Intent(mContext, WebActivity.class);
                    go.putExtra("weburl", adverBean.getLink_to());
                    go.putExtra("id", adverBean.getId());
                    startActivity(go);
                }else if (allDate.get(position) instanceof SpecialBean) {
                    SpecialBean bean = (SpecialBean) allDate.get(position);
                    SpecialActivity.showSpecial(mContext,bean.getId());
                }
            }
        });
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // Clearing and notifying before the request keeps the adapter in step with the
                // emptied list, so the new first page is not appended after old items.
                allDate.clear();
                adapater.notifyDataSetChanged();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request and lowered again by the response handlers on failure.
                // For example, if page 3 fails, pageNum returns to 2 and the next load-more asks
                // for 3 again.
                pageNum ++;
                getContent();
            }
        });
    }
    private  void getContent() {
        try {

            // Requests page pageNum with pageSize items and a fixed type of "1". Both callbacks
            // stop the list's refresh or load state before looking at the outcome.
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> newsBeanNetworkResult) {
                    RecyclerViewDismiss(recyclerView);
                    if (newsBeanNetworkResult.isSuccess()) {
                        // An empty page shows a toast and leaves the list as it is. An
                        // unsuccessful result adds nothing, shows nothing and steps a raised page back.
                        if (newsBeanNetworkResult.getContent().size() != 0) {
                            allDate.addAll(newsBeanNetworkResult.getContent());
                            adapater.notifyDataSetChanged();
                        } else {
                            toastMessage("没有更多数据了");
                        }
                    } else if (pageNum > 1) {
                        pageNum --;
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    RecyclerViewDismiss(recyclerView);
                    // Same rollback as an unsuccessful result. Page 1 is never lowered, so a
                    // failed refresh simply leaves the list empty.
                    if (pageNum > 1) {
                        pageNum --;
                    }
                }
            }, false, ""), pageNum, pageSize, "1");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_zx;
    }
}
