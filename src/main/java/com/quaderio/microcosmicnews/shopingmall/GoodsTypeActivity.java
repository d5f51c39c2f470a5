/*
 * Shows the goods of one category, whose id arrives as the "id" intent extra, in a two-column
 * staggered grid loaded 20 items per page. Pull-to-refresh reloads page 1, load-more asks for the
 * next page, and the sort tabs change orderBy and restart at page 1. getList sends pageNum,
 * pageSize, the category id and orderBy; its callbacks replace dates on page 1, append on later
 * pages, and step pageNum back when a later page is empty or fails, so the next load-more retries
 * that page. setupView reads the id and builds the adapters before the first request.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.quaderio.microcosmicnews.shopingmall.order.adapater.OrderAdapater;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.view.PullToRefreshRecyclerView;

import java.util.ArrayList;

public class GoodsTypeActivity extends BaseActivity {

    @BindView(R.id.recy_order)
    RecyclerView orderRecy;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;



    OrderAdapater orderAdapater;

    ShopingMainAdapater shopingMainAdapater;
    /**
     * Items from all pages loaded so far; the grid adapter reads this list and item clicks index
     * into it.
     */
    ArrayList<ShopingMainEntity> dates = new ArrayList<>();
    ArrayList<String> orders = new ArrayList<>();
    private String id;
    private String orderBy="create_date desc";
    /**
     * Page being requested, starting at 1; raised before a load-more request and lowered again
     * when that page brings nothing.
     */
    private int pageNum=1;
    private int pageSize=20;

    @Override
    protected int setLayout() {
        return R.layout.activity_goods_type;
    }

    @Override
    protected void setupView() {
        id=getIntent().getStringExtra("id");
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("分类商品");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        initAdapater();
        // The first load runs after initAdapater so shopingMainAdapater exists when the response
        // arrives.
        getList();
    }

    private void initView() {
        recyclerView.setRefreshLimitHeight(200);
        // Pull-to-refresh and load-more are both on; the listener below is what moves pageNum.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum=1;
                getList();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, for example from 2 to 3; getList's
                // callbacks undo this if page 3 is empty or fails.
                pageNum++;
                getList();
            }
        });

    }

    private void initAdapater() {
        orders.add("综合");
        orders.add("销量");
        orders.add("价格  ");
        orderAdapater = new OrderAdapater(mContext, orders, R.layout.item_order_tab);
        LinearLayoutManager gm = new LinearLayoutManager(mContext);
        gm.setOrientation(LinearLayoutManager.HORIZONTAL);
        orderRecy.setLayoutManager(gm);
        orderRecy.setAdapter(orderAdapater);
        orderAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                orderAdapater.setIndex(position);
                // Price tab cycle: unset (-1) becomes ascending (1), then taps alternate between
                // descending (2) and ascending (1).
                if (position == 2) {
                    if (orderAdapater.getPriceState() == -1) {
                        orderAdapater.setPriceState(1);
                        orderBy = "price asc";
                    } else if (orderAdapater.getPriceState() == 1) {
                        orderAdapater.setPriceState(2);
                        orderBy = "price desc";
                    } else if (orderAdapater.getPriceState() == 2) {
                        orderAdapater.setPriceState(1);
                        orderBy = "price asc";
                    }
                }

                // Tabs 0 and 1 pick a fixed order and reset the price state so the next price tap
                // starts from ascending.
                switch (position){
                    case 0:
                        orderBy="create_date desc";
                        orderAdapater.setPriceState(-1);
                        break;
                    case 1:
                        orderBy="sales_count desc";
                        orderAdapater.setPriceState(-1);
                        break;
                    case 2:
                        break;
                }

                // a new sort order starts again from the first page
                pageNum=1;
                getList();
            }
        });

        shopingMainAdapater = new ShopingMainAdapater(mContext, dates, R.layout.item_shoping_main);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item换位
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(shopingMainAdapater);
        shopingMainAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent it = new Intent(mContext, GoodDetailsActivity.class);
                // Opens the details screen for the tapped item's id.
                it.putExtra("id", dates.get(position).getId());
                startActivity(it);
            }
        });
    }


    private void getList() {
        // Requests page pageNum of size pageSize for category id with no keyword, sorted by
        // orderBy.
        NetworkManager.getInstance().ShopingMainList(new ProgressSubscriber<>(mContext
                , new SubscriberOnNextListener<NetworkResult<ShopingMainEntity>>() {
            @Override
            public void onNext(NetworkResult<ShopingMainEntity> result) {
                // The list's refresh and load-more states are ended before the result is checked,
                // so every outcome stops them.
                RecyclerViewDismiss(recyclerView);
                if (result.isSuccess()) {
                    if (result.getContent() == null || result.getContent().size() == 0) {
                        // An empty page 1 gives no toast and empties the list.
                        if (pageNum!=1){
                            toastMessage("没有商品数据了");
                            // Returns to the last page that had items, for example from 4 back to
                            // 3, so the next load-more retries page 4.
                            pageNum--;
                        } else {
                            dates.clear();
                            shopingMainAdapater.notifyDataSetChanged();
                        }
                    } else {
                        // A first page replaces the list; any later page is appended.
                        if (pageNum==1){
                            dates.clear();
                        }
                        dates.addAll(result.getContent());
                        shopingMainAdapater.notifyDataSetChanged();
                    }
                } else {
                    // A failed later page is stepped back like an empty one before its message is
                    // shown.
                    if (pageNum!=1){
                        pageNum--;
                    }
                    toastMessage(result.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // A network error stops the indicators and steps a load-more page back.
                RecyclerViewDismiss(recyclerView);
                if (pageNum!=1){
                    pageNum--;
                }
            }
        }, true, ""), pageNum, pageSize, null, null, id, orderBy);


    }

    /**
     * Ends both the refresh and the load-more state of the list; called from both the success and
     * the error callback.
     */
    public void RecyclerViewDismiss(PullToRefreshRecyclerView view) {
        view.setRefreshComplete();
        view.setLoadMoreComplete();
    }

}
