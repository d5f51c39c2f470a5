/*
 * Shows a paged, pull-to-refresh list of orders for the current user, requested through
 * NetworkManager.OrderAllAndOne with the fixed last argument "6". Resume, pull-down refresh and
 * the adapter's flush callback reset pageNum to 1, and load-more increments it before calling
 * getContent. On page 1 the response replaces the list, and on later pages it appends. An empty or
 * failed later page rolls pageNum back by one. A tap on a row starts OrderOverDetailActivity with
 * the order's id.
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

public class OrderFragment5 extends BaseFragment {

    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.no_content)
    LinearLayout noContent;
    /**
     * Shared with the adapter from construction; the code edits it in place and then calls
     * notifyDataSetChanged, and click handlers read it by adapter position.
     */
    ArrayList<OrderDetailEntity> orderArray = new ArrayList<>();
    MyOrderAdapater myOrderAdapater;
    /**
     * 1-based page number; the response handler reads it to choose between replacing rows (1) and
     * appending (above 1).
     */
    int pageNum = 1;
    int pageSize = 10;
    @Override
    protected int setLayout() {
        return R.layout.fragment_order_fragment;
    }

    @Override
    protected void setupView() throws JSONException {
        initView();
        initAdapater();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, starting from page 1 so the list is replaced.
        pageNum = 1;
        getContent();
    }

    private void initView() {
        refreshRecyclerView.setRefreshLimitHeight(200);
        refreshRecyclerView.setPullRefreshEnabled(true);
        refreshRecyclerView.setLoadingMoreEnabled(true);
        refreshRecyclerView.displayLastRefreshTime(true);
        // Refresh resets to page 1, while load-more asks for pageNum + 1. With two pages shown, a
        // pull requests page 3. If that page is empty, pageNum returns to 2.
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getContent();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getContent();
            }
        });
    }

    /**
     * Creates the adapter that getContent's callbacks notify, so it has to exist before the first
     * response comes back.
     */
    private void initAdapater() {
        //初始化适配器
        myOrderAdapater = new MyOrderAdapater(mContext, orderArray, R.layout.item_my_order);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        refreshRecyclerView.setLayoutManager(manager);
        refreshRecyclerView.setAdapter(myOrderAdapater);
        myOrderAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext,OrderOverDetailActivity.class);
                intent.putExtra("orderId",orderArray.get(position).getId());
                startActivity(intent);
            }
        });
        // Gives the adapter a way to trigger a reload from page 1, which replaces the current
        // rows.
        myOrderAdapater.setFlush(new MyOrderAdapater.flush() {
            @Override
            public void flush() {
                pageNum = 1;
                getContent();
            }
        });
        // Despite the method name flush, this handler receives a position and opens the order
        // detail screen, the same as onItemClick.
        myOrderAdapater.setItemClick(new MyOrderAdapater.itemClick() {
            @Override
            public void flush(int position) {
                Intent intent = new Intent(mContext,OrderOverDetailActivity.class);
                intent.putExtra("orderId",orderArray.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The page requested is pageNum at call time, but the callbacks check pageNum again when the
     * response comes back.
     */
    private void getContent() {
        NetworkManager.getInstance().OrderAllAndOne(new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<OrderDetailEntity>>() {
            @Override
            public void onNext(NetworkResult<OrderDetailEntity> orderDetailEntityNetworkResult) {
                // Stops the pull or load-more indicator before any branch runs.
                RecyclerViewDismiss(refreshRecyclerView);
                if (orderDetailEntityNetworkResult.isSuccess()) {
                    // A null content list is treated the same as an empty one.
                    if (orderDetailEntityNetworkResult.getContent() == null || orderDetailEntityNetworkResult.getContent().size() == 0) {
                        // An empty page after the first means there is nothing more to load, so
                        // pageNum is reduced to undo the load-more increment.
                        if (pageNum != 1) {
                            //有表示 是加载更多 进入此 表示无新信息
                            toastMessage("没有更多订单了");
                            pageNum--;
                        } else {
                            //没有数据
                            orderArray.clear();
                            myOrderAdapater.notifyDataSetChanged();
                            refreshRecyclerView.setVisibility(View.GONE);
                            noContent.setVisibility(View.VISIBLE);
                        }

                    } else {
                        refreshRecyclerView.setVisibility(View.VISIBLE);
                        noContent.setVisibility(View.GONE);
                        // Rows are cleared only for page 1; later pages are appended to what is
                        // shown.
                        if (pageNum == 1) {
                            orderArray.clear();
                        }
                        orderArray.addAll(orderDetailEntityNetworkResult.getContent());
                        myOrderAdapater.notifyDataSetChanged();
                    }
                } else {
                    // A failed result shows the server message, and pageNum is stepped back for
                    // any later page so a retry asks for the same page.
                    toastMessage(orderDetailEntityNetworkResult.getMessage());
                    if (pageNum != 1) {
                        pageNum--;
                    }
                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // Failure hides the indicator and steps a later page back; the list is left as it was.
                RecyclerViewDismiss(refreshRecyclerView);
                if (pageNum != 1) {
                    pageNum--;
                }
            }
        }, true, ""), pageNum, pageSize, null, NetworkManager.getUserId(),"6");
    }
}
