/*
 * Shows FupinHotBean items fetched through NetworkManager.getFupinYaowen in a
 * PullToRefreshRecyclerView under a toolbar with a fixed title, and opens NewsDrtailsActivity for
 * a tapped item. setupView sets up the toolbar, attaches the pull listener and then requests
 * content. The response handler builds a new adapter when none exists and otherwise appends to the
 * existing list. The adapter field, the newsDate list and the pager counter are shared by the pull
 * listener, the response handler and the item click handler.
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
import com.quaderio.microcosmicnews.maindetail.adapater.FupinHotListAdapater;
import com.quaderio.microcosmicnews.network.bean.follow.FupinHotBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class FupinHotListActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.audio_other_recy)
    PullToRefreshRecyclerView recyclerView;

    /**
     * Page counter that onRefresh resets to 1 and onLoadMore increments; getContent here does not
     * send it with the request.
     */
    int pager =1;
    int pageSize = 10;

    /**
     * On a fresh load it is replaced by the response's list, so it is the list the current adapter
     * was built with and the one item clicks index into.
     */
    List<FupinHotBean> newsDate = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_hot_list;
    }

    FupinHotListAdapater adapater;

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
                // Setting the adapter to null makes the next successful response rebuild the list
                // instead of appending to it.
                pager = 1;
                adapater = null;
                getContent();
            }

            @Override
            public void onLoadMore() {
                // Example: from page 1, one load-more sets pager to 2 before fetching, and the
                // response is appended.
                pager++;
                getContent();
            }
        });
    }

    private void getContent(){
        NetworkManager.getInstance().getFupinYaowen(new ProgressSubscriber<NetworkResult<FupinHotBean>>(mContext, new SubscriberOnNextListener<NetworkResult<FupinHotBean>>() {
            @Override
            public void onNext(NetworkResult<FupinHotBean> groupTagIntegerNetworkResult) {
                boolean success = groupTagIntegerNetworkResult.isSuccess();
                // Only successful results are applied; a failed result or an error leaves the
                // shown list as it was.
                if(success){
                    if(adapater == null){
                        // The old list is emptied before newsDate is pointed at the response's
                        // list, which setList then hands to a new adapter.
                        newsDate.clear();
                        newsDate = groupTagIntegerNetworkResult.getContent();
                        setList(newsDate);
                    }else {
                        // Appends to newsDate, the same list object passed to setList, and then
                        // asks the adapter to redraw.
                        newsDate.addAll(groupTagIntegerNetworkResult.getContent());
                        adapater.notifyDataSetChanged();
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        },false,""),"");
    }

    void setList(List<FupinHotBean> data) {
        // Runs once per fresh load, and each call replaces the layout manager, the adapter and the
        // click listener.
        adapater = new FupinHotListAdapater(mContext, data, R.layout.item_hot_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent1 = new Intent(mContext,NewsDrtailsActivity.class);
                // Takes the tapped item by its position in newsDate and sends its getNewsId value
                // as the "id" extra.
                intent1.putExtra("id",newsDate.get(postion).getNewsId());
                startActivity(intent1);
            }
        });
    }
}
