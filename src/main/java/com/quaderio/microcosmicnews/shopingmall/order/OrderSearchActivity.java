/*
 * Runs an order search. Each time getContent builds a request to NetworkManager.OrderAllAndOne, it
 * reads the keyword from the edit field and sends it with pageNum, pageSize and the user id.
 * Enter, a pull-down refresh and the adapter's flush callback start again at page 1; a load-more
 * moves pageNum forward first. The reply callbacks manage the shared orderArray, which the adapter
 * draws, and step pageNum back when a later page fails or comes back empty. The cancel text
 * empties the field and the list without sending a request.
 */
package com.quaderio.microcosmicnews.shopingmall.order;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.quaderio.microcosmicnews.shopingmall.OrderOverDetailActivity;
import com.quaderio.microcosmicnews.shopingmall.order.adapater.MyOrderAdapater;

import java.util.ArrayList;

/**
 * Searches the user's orders by goods name (all states), ten per page. The Enter key searches;
 * a row opens the order details; the order actions of MyOrderAdapater reload the results.
 */
public class OrderSearchActivity extends BaseActivity {

    @BindView(R.id.edit)
    EditText editText;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;

    /**
     * The adapter is built over orderArray, so the list is changed in place and then
     * notifyDataSetChanged is called.
     */
    MyOrderAdapater myOrderAdapater;
    ArrayList<OrderDetailEntity> orderArray = new ArrayList<>();
    /**
     * 1-based page of the current keyword; each new search resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void setupView() {
        initView();
        initAdapater();
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter searches, so one press sends one request.
                // Returning false lets the field handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    pageNum = 1;
                    getContent();
                }
                return false;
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
        myOrderAdapater = new MyOrderAdapater(mContext, orderArray, R.layout.item_my_order);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshRecyclerView.setAdapter(myOrderAdapater);
        myOrderAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                toDetail(position);
            }
        });
        // A row click and the adapter's own item callback both open the same order details.
        myOrderAdapater.setItemClick(new MyOrderAdapater.itemClick() {
            @Override
            public void flush(int position) {
                toDetail(position);
            }
        });
        // Called by the adapter after an order action. It reloads page 1 so the rows show the new
        // order state.
        myOrderAdapater.setFlush(new MyOrderAdapater.flush() {
            @Override
            public void flush() {
                pageNum = 1;
                getContent();
            }
        });
    }

    private void toDetail(int position) {
        Intent intent = new Intent(mContext, OrderOverDetailActivity.class);
        // position indexes orderArray, and the row's order id is passed under the "orderId" extra.
        intent.putExtra("orderId", orderArray.get(position).getId());
        startActivity(intent);
    }

    private void getContent() {
        // The keyword is read and trimmed when the request is built, so a refresh or load-more
        // searches whatever the field holds at that moment. An empty field sends an empty string.
        NetworkManager.getInstance().OrderAllAndOne(new ProgressSubscriber<NetworkResult<OrderDetailEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<OrderDetailEntity>>() {
            @Override
            public void onNext(NetworkResult<OrderDetailEntity> result) {
                RecyclerViewDismiss(refreshRecyclerView);
                if (result.isSuccess()) {
                    // An empty reply returns early, before the page-1 clear below, so an empty
                    // later page keeps the rows already shown.
                    if (result.getContent() == null || result.getContent().size() == 0) {
                        if (pageNum != 1) {
                            toastMessage("没有更多订单了");
                            pageNum--;
                        } else {
                            // An empty first page clears the previous keyword's results here,
                            // because the clear further down is never reached.
                            orderArray.clear();
                            myOrderAdapater.notifyDataSetChanged();
                            toastMessage("没有找到相关订单");
                        }
                        return;
                    }
                    // Only a non-empty first page replaces the list, and later pages append to it.
                    // Example: page 1 gives 10 orders and page 2 gives 4, so the list holds 14.
                    if (pageNum == 1) {
                        orderArray.clear();
                    }
                    orderArray.addAll(result.getContent());
                    myOrderAdapater.notifyDataSetChanged();
                } else {
                    // A failed reply keeps the shown orders and takes back a later page number so
                    // that page can be requested again.
                    toastMessage(result.getMessage());
                    if (pageNum != 1) {
                        pageNum--;
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Errors take back a later page in the same way; page 1 stays 1.
                RecyclerViewDismiss(refreshRecyclerView);
                if (pageNum != 1) {
                    pageNum--;
                }
            }
        }, true, ""), pageNum, pageSize, null, NetworkManager.getUserId(), editText.getText().toString().trim(), null);
    }

    @OnClick({R.id.cancle_tx, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancle_tx:
                // Clears the keyword and the results.
                editText.setText("");
                // No request is sent. pageNum is not changed here; the next search resets it.
                orderArray.clear();
                myOrderAdapater.notifyDataSetChanged();
                break;
        }
    }
}
