/*
 * Shows a paged, pull-to-refresh list of the user's goods entries from NetworkManager.GetFootList.
 * setupView sets up the toolbar, then initView wires the refresh and load-more listeners,
 * initAdapater binds an adapter over the shared arrayList, and getContent asks for the first page.
 * pageNum is shared by the listeners and the response handlers: refresh resets it to 1, load-more
 * raises it before the request, and the handlers replace or extend arrayList, or step pageNum back
 * when a later page is empty or fails. Tapping a row opens GoodDetailsActivity for that row's good
 * id.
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
import com.quaderio.microcosmicnews.network.bean.shopingmall.MyGoodsFootEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.MyFootAdapater;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;

public class MyFootActivity extends BaseActivity {


    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;

    MyFootAdapater myFootAdapater;

    /**
     * One-based page index sent with each request; it is raised before a load-more request and
     * lowered again if that page brings nothing.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * This same list instance is handed to the adapter, so the handlers change it in place and
     * then call notifyDataSetChanged.
     */
    ArrayList<MyGoodsFootEntity> arrayList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_goods_foot;
    }

    @Override
    protected void setupView() {

        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("我的足迹");
        customToolBar.setBackground(Color.parseColor("#FFFFFF"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The response handler uses myFootAdapater and refreshRecyclerView, so both are set up
        // before the first request is sent.
        initView();
        initAdapater();
        getContent();
    }


    private void initAdapater()
    {
        myFootAdapater = new MyFootAdapater(mContext,arrayList,R.layout.item_my_foot);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        refreshRecyclerView.setLayoutManager(linearLayoutManager);
        refreshRecyclerView.setAdapter(myFootAdapater);

        myFootAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posotion) {

                Intent intent = new Intent(mContext,GoodDetailsActivity.class);
                // The position indexes arrayList directly, which holds because the adapter renders
                // this very list.
                intent.putExtra("id",arrayList.get(posotion).getGood_id());
                startActivity(intent);
            }
        });

    }

    private void initView() {
        refreshRecyclerView.setRefreshLimitHeight(200);
        refreshRecyclerView.setPullRefreshEnabled(true);
        refreshRecyclerView.setLoadingMoreEnabled(true);
        refreshRecyclerView.displayLastRefreshTime(true);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1; the response handler then clears the list
                // before adding, so old rows are replaced.
                pageNum = 1;
                getContent();
            }
            @Override
            public void onLoadMore() {
                // Raised first so the request asks for the next page. For example, after page 3 a
                // load-more asks for page 4; if page 4 is empty, pageNum drops back to 3, so the
                // next load-more asks for page 4 again.
                pageNum ++;
                getContent();
            }
        });
    }

    private void getContent() {
        NetworkManager.getInstance().GetFootList(new ProgressSubscriber<NetworkResult<MyGoodsFootEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<MyGoodsFootEntity>>() {
            @Override
            public void onNext(NetworkResult<MyGoodsFootEntity> MyGoodsFootEntityNetworkResult) {

                // The refresh or load-more indicator is stopped on every response, whether it
                // succeeded or not.
                RecyclerViewDismiss(refreshRecyclerView);
                if (MyGoodsFootEntityNetworkResult.isSuccess()) {

                    // Clearing only on page 1 makes a refresh replace the list while load-more
                    // appends to it.
                    if (pageNum == 1)
                        arrayList.clear();

                    // Null and empty content are treated alike; the adapter is still notified so
                    // that a page-1 clear shows as an empty list.
                    if (MyGoodsFootEntityNetworkResult.getContent() == null || MyGoodsFootEntityNetworkResult.getContent().size() == 0) {
                        myFootAdapater.notifyDataSetChanged();
                        if (pageNum != 1)
                        {
                            toastMessage("没有更多数据了");
                            pageNum--;
                        }
                    }
                    else
                    {
                        arrayList.addAll(MyGoodsFootEntityNetworkResult.getContent());
                        myFootAdapater.notifyDataSetChanged();
                    }
                }
                else if (pageNum != 1)
                {
                    pageNum--;
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A failed request stops the indicator and steps a load-more page back; the list is left as it was.
                RecyclerViewDismiss(refreshRecyclerView);
                if (pageNum != 1)
                    pageNum--;
            }
        }, true, ""),pageNum,pageSize);
    }
}
