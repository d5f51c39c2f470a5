/*
 * Shows a paged, pull-to-refresh list of the user's orders, passing "1" as the last argument of
 * the order request, and opens the detail screen for a tapped order. All fetches go through
 * getContent, reached from onResume, refresh, load-more and the adapter's flush callback, each of
 * which sets or bumps pageNum first. orderArray is the list the adapter draws, so getContent
 * changes it and then notifies the adapter. Page 1 replaces the rows, later pages append, and
 * empty or failed later pages roll pageNum back.
 */
package com.quaderio.microcosmicnews.shopingmall.order.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.shopingmall.OrderDetailEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.OrderOverDetailActivity;
import com.quaderio.microcosmicnews.shopingmall.order.adapater.MyOrderAdapater;

import java.util.ArrayList;

import org.json.JSONException;

public class OrderFragment3 extends BaseFragment {

    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.no_content)
    LinearLayout noContent;
    /**
     * Constructed in initAdapater around orderArray, so both share one list.
     */
    MyOrderAdapater myOrderAdapater;

    /**
     * Backing list for the adapter; click handlers fetch the order at the clicked position from
     * it, so it must match the rows on screen.
     */
    ArrayList<OrderDetailEntity> orderArray = new ArrayList<>();

    /**
     * One-based page for the next request. Load-more increments it up front, and it is decremented
     * again when that page is empty or fails, so it tracks the last page that loaded.
     */
    int pageNum = 1;
    /**
     * Orders fetched per request.
     */
    int pageSize = 10;

    @Override
    protected void setupView() throws JSONException {
        initView();
        initAdapater();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_order_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail screen re-fetches from page 1.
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
                // Example: with only page 1 shown, pulling up requests page 2. If that fails,
                // pageNum returns to 1, and the next pull requests page 2 again.
                pageNum++;
                getContent();
            }
        });
    }

    private void initAdapater() {
        myOrderAdapater = new MyOrderAdapater(mContext, orderArray, R.layout.item_my_order);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        refreshRecyclerView.setLayoutManager(linearLayoutManager);
        refreshRecyclerView.setAdapter(myOrderAdapater);

        // This click and the adapter's itemClick callback both start OrderOverDetailActivity with
        // the order's id in the "orderId" extra.
        myOrderAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, OrderOverDetailActivity.class);
                intent.putExtra("orderId",orderArray.get(position).getId());
                startActivity(intent);
            }
        });

        // The adapter calls this to reload from page 1, so the fetched rows replace the current
        // ones.
        myOrderAdapater.setFlush(new MyOrderAdapater.flush() {
            @Override
            public void flush() {
                pageNum = 1;
                getContent();
            }
        });

        myOrderAdapater.setItemClick(new MyOrderAdapater.itemClick() {
            @Override
            public void flush(int position) {
                Intent intent = new Intent(mContext, OrderOverDetailActivity.class);
                intent.putExtra("orderId",orderArray.get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Requests page pageNum of pageSize orders for the current user id with "1" as the last
     * argument. The listeners check pageNum when the reply arrives.
     */
    private void getContent() {


        NetworkManager
                .getInstance()
                .OrderAllAndOne(new ProgressSubscriber<NetworkResult<OrderDetailEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<OrderDetailEntity>>() {
                    @Override
                    public void onNext(NetworkResult<OrderDetailEntity> getOrderNoticeList) {
                        // Ends the pull indicator first, whatever the reply holds.
                        RecyclerViewDismiss(refreshRecyclerView);
                        if (getOrderNoticeList.isSuccess()) {
                            // For page 1, a null or empty page clears the list and swaps in the
                            // empty view. For a later page it only toasts and reverts pageNum,
                            // leaving the loaded rows in place.
                            if (getOrderNoticeList.getContent() == null || getOrderNoticeList.getContent().size() == 0) {
                                if (pageNum != 1) {
                                    toastMessage("没有更多订单了");
                                    pageNum--;
                                } else {
                                    orderArray.clear();
                                    myOrderAdapater.notifyDataSetChanged();
                                    refreshRecyclerView.setVisibility(View.GONE);
                                    noContent.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Restores the list if an earlier empty first page had hidden it.
                                refreshRecyclerView.setVisibility(View.VISIBLE);
                                noContent.setVisibility(View.GONE);

                                // Page 1 replaces the existing rows; later pages are appended.
                                if (pageNum == 1) {
                                    orderArray.clear();
                                }
                                orderArray.addAll(getOrderNoticeList.getContent());
                                myOrderAdapater.notifyDataSetChanged();
                            }
                        } else {
                            // A failed reply shows the server's message, and pageNum is reverted
                            // unless it is 1.
                            toastMessage(getOrderNoticeList.getMessage());
                            if (pageNum != 1) {
                                pageNum--;
                            }
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable throwable) {
                        RecyclerViewDismiss(refreshRecyclerView);
                        if (pageNum != 1) {
                            pageNum--;
                        }
                    }
                }, true, ""), pageNum, pageSize, null, NetworkManager.getUserId(), "1");


    }
}
