/*
 * Lists orders for the return-goods screen in a paged, pull-to-refresh list; tapping an order
 * opens its detail screen. getContent asks for page pageNum for the current user and replaces or
 * extends orderArray depending on whether the page is the first one. Refresh resets pageNum to 1
 * and load-more adds one; an empty, failed or erroring later page rolls it back.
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
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.order.adapater.MyOrderAdapater;
import com.quaderio.microcosmicnews.view.CustomToolBar;

import java.util.ArrayList;

public class ReturnGoodsActivity extends BaseActivity {
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;
    MyOrderAdapater myOrderAdapater;
    ArrayList<OrderDetailEntity> orderArray = new ArrayList<>();
    /**
     * Page to request next. Load-more raises it before the call, and getContent undoes that step
     * if the page yields nothing.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("退货");
        customToolBar.setBackground(Color.parseColor("#FFFFFF"));
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();

        initAdapater();

        getContent();
    }

    private void initView() {
        // Sets up this list's pull-to-refresh: a pull limit of 200, both pull refresh and load
        // more turned on, the last refresh time shown, and a listener that maps refresh and
        // load-more to a page number before reloading.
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
                pageNum = pageNum + 1;
                getContent();
            }
        });
    }


    /**
     * The adapter is built on orderArray itself, so changes to the list show up after
     * notifyDataSetChanged.
     */
    private void initAdapater() {
        myOrderAdapater = new MyOrderAdapater(mContext, orderArray, R.layout.item_my_order);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        refreshRecyclerView.setLayoutManager(linearLayoutManager);
        refreshRecyclerView.setAdapter(myOrderAdapater);
        myOrderAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, OrderOverDetailActivity.class);
                // Passes the tapped order's id as "orderId"; the position indexes orderArray
                // directly.
                intent.putExtra("orderId", orderArray.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one page of orders for the current user id, with "" and "999" in the remaining
     * slots. The list's loading state is stopped on every response.
     */
    private void getContent() {
        NetworkManager.getInstance().OrderAllAndOne(new ProgressSubscriber<NetworkResult<OrderDetailEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<OrderDetailEntity>>() {
            @Override
            public void onNext(NetworkResult<OrderDetailEntity> orderDetailEntityNetworkResult) {
                // The list's loading state is stopped before the result is checked, so a failed
                // result also stops the indicators.
                RecyclerViewDismiss(refreshRecyclerView);
                if (orderDetailEntityNetworkResult.isSuccess()) {
                    if (orderDetailEntityNetworkResult.getContent() == null || orderDetailEntityNetworkResult.getContent().size() == 0) {
                        // An empty later page shows a toast and rolls pageNum back, so the next
                        // load-more repeats that page. An empty first page clears the list.
                        if (pageNum != 1) {
                            toastMessage("没有更多订单了");
                            pageNum--;
                        } else {
                            orderArray.clear();
                            myOrderAdapater.notifyDataSetChanged();
                        }
                        return;
                    }
                    // The first page replaces the list and later pages are appended. For example,
                    // 10 loaded orders plus a second page of 10 gives 20.
                    if (pageNum == 1) {
                        orderArray.clear();
                    }
                    orderArray.addAll(orderDetailEntityNetworkResult.getContent());
                    // Every change redraws the whole list, including appended pages.
                    myOrderAdapater.notifyDataSetChanged();
                } else {
                    // A failed result shows the server's message and undoes the page step for a
                    // later page; a failed first page keeps the current orders.
                    toastMessage(orderDetailEntityNetworkResult.getMessage());
                    if (pageNum != 1) {
                        pageNum--;
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(refreshRecyclerView);
                // A request error on a later page rolls pageNum back, so the same page is
                // requested again.
                if (pageNum != 1) {
                    pageNum--;
                }
            }
        }, true, ""), pageNum, pageSize, "", NetworkManager.getUserId(), "999");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_return_goods;
    }
}
