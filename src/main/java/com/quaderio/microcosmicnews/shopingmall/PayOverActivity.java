/*
 * Shows the payment result screen: a header with the result text and links to the mall and the
 * order list, above a two-column grid of recommended goods that pages in. When the "where" extra
 * is 999, it asks the server for the WeChat payment result of the "orderId" extra and writes
 * success or failure into the header. getList loads a page for the current pageNum. Refresh resets
 * pageNum to 1, load-more adds one, and any empty, failed or erroring later page rolls pageNum
 * back.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingMainEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.ShopingMainAdapater;
import com.quaderio.microcosmicnews.shopingmall.order.MyOrderActivity;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.view.PullToRefreshRecyclerView;

import java.util.ArrayList;

public class PayOverActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;
    TextView payResult;
    TextView toMain;
    TextView toOrder;
    /**
     * Page to request next. Refresh sets it to 1, and load-more raises it before the request is
     * made.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    ShopingMainAdapater adapater;
    /**
     * The adapter is built on this list and reads it directly, so each change to it is followed by
     * an adapter notify.
     */
    ArrayList<ShopingMainEntity> dates = new ArrayList<>();
    int where = -1;
    /**
     * Holds the value of the "orderId" intent extra; only the WeChat check uses it.
     */
    String goodsNum;

    @Override
    protected void setupView() {
        goodsNum = getIntent().getStringExtra("orderId");
        where = getIntent().getIntExtra("where", -1);
        customToolBar.setTitle("支付结果");
        initView();
        initAdapter();
        // Only a caller that passes 999 as "where" triggers the check; PayActivity opens this
        // screen without that extra, so where stays -1.
        if (where == 999) {
            WechatCheck(goodsNum);
        }

        // initView has to run first, because getList's callbacks stop the refresh state of the
        // list and write into the header.
        getList();
    }

    private void initAdapter() {
        adapater = new ShopingMainAdapater(mContext, dates, R.layout.item_shoping_main);
        // Two vertical columns. GAP_HANDLING_NONE keeps the layout manager from moving items to
        // fill gaps between the columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodDetailsActivity.class);
                // Opens the detail screen for the tapped item. The position is used directly as an
                // index into dates.
                intent.putExtra("id", dates.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Writes "支付成功" on a success result and "支付失败" otherwise. A request error only shows its
     * message as a toast.
     */
    public void WechatCheck(String orderNumber) {
        NetworkManager.getInstance().WechatCheckResult(new ProgressSubscriber<NetworkResult<Object>>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    payResult.setText("支付成功");
                } else {
                    payResult.setText("支付失败");
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage(e.getMessage());
            }
        }, true, ""), orderNumber);
    }

    private void initView() {
        // The header is inflated separately and added to the list, so its three TextViews are
        // found here.
        View header = View.inflate(mContext, R.layout.header_pay_over, null);
        payResult = (TextView) header.findViewById(R.id.pay_result);
        toMain = (TextView) header.findViewById(R.id.to_main);
        toOrder = (TextView) header.findViewById(R.id.to_order);
        toMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShoppingMallActivity.class);
            }
        });
        toOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyOrderActivity.class);
            }
        });
        refreshRecyclerView.addHeaderView(header);

        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getList();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request is made; getList lowers it again if that
                // page fails or comes back empty.
                pageNum = pageNum + 1;
                getList();
            }
        });
    }

    /**
     * Requests page pageNum of size pageSize without a progress indicator. The refresh and
     * load-more states are stopped on every response, whether it succeeds or fails.
     */
    private void getList() {
        NetworkManager.getInstance().CarTj(new ProgressSubscriber<NetworkResult<ShopingMainEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<ShopingMainEntity>>() {
            @Override
            public void onNext(NetworkResult<ShopingMainEntity> shopingMainEntityNetworkResult) {
                RecyclerViewDismiss(refreshRecyclerView);
                if (shopingMainEntityNetworkResult.isSuccess()) {
                    if (shopingMainEntityNetworkResult.getContent() == null || shopingMainEntityNetworkResult.getContent().size() == 0) {
                        // For a later page, an empty result means the end was reached: a toast is
                        // shown and pageNum goes back one, so the next load-more asks for the same
                        // page again. An empty first page keeps the old items.
                        if (pageNum != 1) {
                            toastMessage("没有更多数据了");
                            pageNum--;
                        }
                        return;
                    }
                    // The first page replaces the list and is redrawn in full, while later pages
                    // are appended and only the new range is notified.
                    if (pageNum == 1) {
                        dates.clear();
                    }
                    dates.addAll(shopingMainEntityNetworkResult.getContent());
                    if (pageNum == 1) {
                        adapater.notifyDataSetChanged();
                    } else {
                        // The range starts at the old size. For example, with 10 items loaded and
                        // 10 new ones arriving, dates grows to 20 and the insert is reported at 10
                        // with a count of 10.
                        adapater.notifyItemRangeInserted(dates.size() - shopingMainEntityNetworkResult.getContent().size(), shopingMainEntityNetworkResult.getContent().size());
                    }
                } else if (pageNum != 1) {
                    // A failed later page is undone so that it is requested again. A failed first
                    // page changes nothing.
                    pageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(refreshRecyclerView);
                // A request error undoes the page step in the same way as a failed result.
                if (pageNum != 1) {
                    pageNum--;
                }
            }
        }, false, ""), pageNum, pageSize);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_pay_over;
    }

    /**
     * Ends both the pull-refresh and the load-more indicators, whichever one started the request.
     */
    public void RecyclerViewDismiss(PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        pullToRefreshRecyclerView.setRefreshComplete();
        pullToRefreshRecyclerView.setLoadMoreComplete();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A fresh back press is not handed to the default handling
                if (event.getRepeatCount() == 0) {
                    return false;
                }
            // A repeating back key (repeat count above zero) falls through to here from the case
            // above and gets the default handling.
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
