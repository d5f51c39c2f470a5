/*
 * Shows a paged list of HotNewsListBean items from NetworkManager.findHotList in a
 * PullToRefreshRecyclerView and opens NewsDrtailsActivity for a tapped item. setupView sets up the
 * toolbar, attaches the pull listener and loads the first page. Each response builds a new adapter
 * when none exists and otherwise appends to the shared newsDate list. pager and pageSize go with
 * every request, and the pull listener changes pager before requesting again.
 */
package com.quaderio.microcosmicnews.maindetail;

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
import com.quaderio.microcosmicnews.maindetail.adapater.HotListAdapater;
import com.quaderio.microcosmicnews.network.bean.follow.HotNewsListBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class HotListActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.audio_other_recy)
    PullToRefreshRecyclerView recyclerView;

    /**
     * Requested page, starting at 1; with pageSize 10, the request after two load-mores asks for
     * page 3 of 10 items.
     */
    int pager =1;
    int pageSize = 10;

    /**
     * On a fresh load it is replaced by the response's list, so it is the list the adapter holds
     * and the one item clicks index into.
     */
    List<HotNewsListBean> newsDate = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_hot_list;
    }

    HotListAdapater adapater;

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_white);
        customToolBar.setTitle("热点新闻");
        customToolBar.setTitleColor(Color.parseColor("#ffffff"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initClick();
        getContent();
    }

    private void initClick(){
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.displayLastRefreshTime(false);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                // Setting the adapter to null sends the next response to setList, so page 1
                // replaces the list instead of being appended.
                adapater = null;
                getContent();
            }

            @Override
            public void onLoadMore() {
                pager++;
                getContent();
            }
        });
    }

    private void getContent(){
        NetworkManager.getInstance().findHotList(new ProgressSubscriber<NetworkResult<HotNewsListBean>>(mContext, new SubscriberOnNextListener<NetworkResult<HotNewsListBean>>() {
            @Override
            public void onNext(NetworkResult<HotNewsListBean> groupTagIntegerNetworkResult) {
                // Both indicators are stopped on every response and on every error, whichever
                // gesture started the request.
                recyclerView.setRefreshComplete();
                recyclerView.setLoadMoreComplete();
                if(adapater == null){
                    // The old list is emptied before newsDate is pointed at the response's list,
                    // which setList then hands to a new adapter.
                    newsDate.clear();
                    newsDate = groupTagIntegerNetworkResult.getContent();
                    setList(newsDate);
                }else {
                    // Appends to the list object that setList gave the adapter, and then redraws.
                    newsDate.addAll(groupTagIntegerNetworkResult.getContent());
                    adapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                recyclerView.setRefreshComplete();
                recyclerView.setLoadMoreComplete();
            }
        },true,""),pager,pageSize);
    }

    void setList(List<HotNewsListBean> data) {
        // Runs once per fresh load, and each call replaces the layout manager, the adapter and the
        // click listener.
        adapater = new HotListAdapater(mContext, data, R.layout.item_hot_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent1 = new Intent(mContext,NewsDrtailsActivity.class);
                // Takes the tapped item by its position in newsDate and sends its getId value as
                // the "id" extra.
                intent1.putExtra("id",newsDate.get(postion).getId());
                startActivity(intent1);
            }
        });
    }
}
