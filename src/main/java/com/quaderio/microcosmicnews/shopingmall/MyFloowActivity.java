/*
 * Shows the collected goods in a pull-to-refresh list, fed one page at a time by
 * NetworkManager.MyFloowList. setupView sets up the toolbar, the list listeners and the adapter. A
 * resume, a pull-down refresh or a load-more then sets pageNum and calls getContent. Its reply
 * callbacks decide whether the shared arrayList is replaced, extended or left as it is. pageNum is
 * moved forward before a later page is requested, and it is stepped back when that page fails or
 * comes back empty, so it names the last page that added rows.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.MyFloowEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.MyFloowAdapater;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;

/**
 * Paged list of the goods the user has collected; a row opens the goods details. It reloads on
 * every resume, so goods un-collected in the details are gone on return.
 */
public class MyFloowActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;

    /**
     * The adapter is built over arrayList itself, so getContent edits this list and then calls
     * notifyDataSetChanged.
     */
    MyFloowAdapater myFloowAdapater;
    ArrayList<MyFloowEntity> arrayList = new ArrayList<>();

    /**
     * 1-based page to request next, with pageSize rows per page.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int setLayout() {
        return R.layout.activity_goods_foot;
    }

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("我的收藏");
        customToolBar.setBackground(Color.parseColor("#FFFFFF"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        initAdapater();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageNum is reset here, not in getContent, because getContent reads it both for the
        // request and for handling the reply.
        pageNum = 1;
        getContent();
    }

    private void initView() {
        refreshRecyclerView.setRefreshLimitHeight(200);
        refreshRecyclerView.setPullRefreshEnabled(true);
        refreshRecyclerView.setLoadingMoreEnabled(true);
        refreshRecyclerView.displayLastRefreshTime(true);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getContent();
            }

            @Override
            public void onLoadMore() {
                // An empty page steps pageNum back in getContent.
                pageNum++;
                getContent();
            }
        });
    }

    private void initAdapater() {
        myFloowAdapater = new MyFloowAdapater(mContext, arrayList, R.layout.item_my_floow);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshRecyclerView.setAdapter(myFloowAdapater);
        myFloowAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodDetailsActivity.class);
                // position indexes arrayList, and the row's goods id is passed under the "id"
                // extra.
                intent.putExtra("id", arrayList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void getContent() {
        // pageNum and pageSize are read when the request is built, so the caller must set pageNum
        // before calling.
        NetworkManager.getInstance().MyFloowList(new ProgressSubscriber<NetworkResult<MyFloowEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<MyFloowEntity>>() {
            @Override
            public void onNext(NetworkResult<MyFloowEntity> result) {
                // Called first on every reply, and in OnError as well, before the result is looked
                // at.
                RecyclerViewDismiss(refreshRecyclerView);
                if (result.isSuccess()) {
                    // Page 1 replaces the list: it is cleared before any new rows are added, so an
                    // empty first page leaves an empty list.
                    if (pageNum == 1) {
                        arrayList.clear();
                    }
                    if (result.getContent() == null || result.getContent().size() == 0) {
                        // Example: pages 1 and 2 are shown, and load-more asks for page 3 and gets
                        // nothing. pageNum goes back to 2, so the next load-more asks for page 3
                        // again.
                        if (pageNum != 1) {
                            toastMessage("没有更多数据了");
                            pageNum--;
                        } else {
                            toastMessage("还没有收藏的商品");
                        }
                    } else {
                        arrayList.addAll(result.getContent());
                    }
                    myFloowAdapater.notifyDataSetChanged();
                } else {
                    toastMessage(result.getMessage());
                    // A failed reply keeps the rows already shown; only the number of a later page
                    // is taken back.
                    if (pageNum != 1) {
                        pageNum--;
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(refreshRecyclerView);
                // Errors follow the same rule: page 1 stays 1, and a later page is taken back so
                // it can be requested again.
                if (pageNum != 1) {
                    pageNum--;
                }
            }
        }, true, ""), pageNum, pageSize);
    }
}
