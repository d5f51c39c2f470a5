/*
 * Shows the shopping cart screen: a header list of cart goods above a two-column grid of
 * recommended goods, with a bottom bar that switches between checkout and management modes. Each
 * resume, each pull-to-refresh and each successful quantity change or delete runs getContents.
 * getContents reloads the cart and then page one of the recommendations through getList, while
 * load-more only increments pageNum and calls getList. The cart adapter reports quantity taps,
 * totals and select-all state back through a callback. A quantity change goes through a stock
 * check and then a cart update before the cart is reloaded, and checkout passes the selected cart
 * goods and the shown total to the order screen.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.network.bean.shopingmall.CarGoodsEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingMainEntity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.StockEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.shopingmall.adapater.CarHeaderAdapater;
import com.quaderio.microcosmicnews.shopingmall.adapater.ShopingMainAdapater;
import com.quaderio.microcosmicnews.shopingmall.entity.ToMainEntity;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.view.PullToRefreshRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class CarFragment extends BaseFragment {
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.checkbox)
    ImageView checkAll;
    @BindView(R.id.sett_lin)
    LinearLayout settLin;
    @BindView(R.id.admin_lin)
    LinearLayout AdminLin;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.jiesuan)
    TextView jiesuan;
    @BindView(R.id.no_lin)
    LinearLayout noLin;


    /**
     * Views from the inflated header layout, found in initView rather than bound by id, so they
     * are null until setupView has called initView.
     */
    RecyclerView headerRecy;
    TextView goMain;
    RelativeLayout headerNoContent;

    ShopingMainAdapater adapater;
    CarHeaderAdapater carHeaderAdapater;
    View view;

    /**
     * Tracks the select-all state. The checkbox click flips it, and the adapter's noAll callback
     * overwrites it.
     */
    private boolean check = false;  //默认不选中全部
    /**
     * Recommended goods shown in the grid. The list is cleared and refilled in place, and each
     * change is followed by a notify call on the adapter.
     */
    ArrayList<ShopingMainEntity> dates = new ArrayList<>();
    /**
     * Cart goods for the header list. Callback and checkout code index into it by position.
     */
    ArrayList<CarGoodsEntity> carHeaderArr = new ArrayList<>();
    /**
     * 1-based page of recommendations being loaded. Load-more increments it before the request and
     * steps it back when that page comes back empty or fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int setLayout() {
        return R.layout.shoping_car;

    }

    @Override
    protected void setupView() throws JSONException {
        customToolBar.setTitle("购物车");
        customToolBar.setRightText("管理");
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand text itself holds the mode. While it reads 管理 the settLin bar
                // shows; a tap switches to AdminLin and changes the text to 完成, and a second tap
                // switches back.
                if (customToolBar.getRightText().equals("管理")) {
                    customToolBar.setRightText("完成");
                    settLin.setVisibility(View.GONE);
                    AdminLin.setVisibility(View.VISIBLE);
                } else {
                    customToolBar.setRightText("管理");
                    settLin.setVisibility(View.VISIBLE);
                    AdminLin.setVisibility(View.GONE);
                }
            }
        });
        // initView must run first, because it creates headerRecy and goMain, which initAdapater
        // and initClick use.
        initView();
        initAdapater();
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart and recommendations on every resume, not only on first creation.
        getContents();
    }

    private void getContents() {
        // On success the cart list is replaced, and the header switches between the goods list and
        // the empty-cart view. noLin is shown only when the cart has goods. A failed result or an
        // error leaves the current cart as it was.
        NetworkManager.getInstance().GetCarAll(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<CarGoodsEntity>>() {
            @Override
            public void onNext(NetworkResult<CarGoodsEntity> shopDetailsEntityNetworkResult) {
                if (shopDetailsEntityNetworkResult.isSuccess()) {
                    carHeaderArr.clear();
                    carHeaderArr.addAll(shopDetailsEntityNetworkResult.getContent());
                    carHeaderAdapater.notifyDataSetChanged();
                    carHeaderAdapater.update();
                    if (carHeaderArr.size() == 0) {
                        headerRecy.setVisibility(View.GONE);
                        headerNoContent.setVisibility(View.VISIBLE);
                        noLin.setVisibility(View.GONE);
                    } else {
                        headerRecy.setVisibility(View.VISIBLE);
                        headerNoContent.setVisibility(View.GONE);
                        noLin.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, false, ""));

        // Runs right after the cart request is issued, without waiting for its reply, so
        // recommendations always restart at page one whenever the cart is reloaded.
        pageNum = 1;
        getList();
    }


    private void getList() {
        NetworkManager.getInstance().CarTj(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<ShopingMainEntity>>() {
            @Override
            public void onNext(NetworkResult<ShopingMainEntity> result) {
                // Ends both the refresh and load-more spinners, whatever the outcome.
                RecyclerViewDismiss(refreshRecyclerView);
                if (result.isSuccess()) {
                    // An empty page past page one means there is no more data, so pageNum is
                    // stepped back and the next load-more asks for the same page again. An empty
                    // page one empties the grid.
                    if (result.getContent() == null || result.getContent().size() == 0) {
                        if (pageNum != 1) {
                            toastMessage("没有更多数据了");
                            pageNum--;
                        } else {
                            dates.clear();
                            adapater.notifyDataSetChanged();
                        }
                        return;
                    }

                    if (pageNum == 1) dates.clear(); //page ==  1 的时候清空原有数据 实现下拉刷新
                    dates.addAll(result.getContent());

                    // Page one replaces everything, and later pages only announce the appended
                    // range. For example, 10 items plus a page of 10 gives size 20 and notifies 10
                    // items from position 10.
                    if (pageNum == 1)
                        adapater.notifyDataSetChanged();
                    else
                        adapater.notifyItemRangeInserted(dates.size() - result.getContent().size(), result.getContent().size());
                } else if (pageNum != 1) {
                    // A failed later page is rolled back as well, so load-more retries it.
                    pageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(refreshRecyclerView);
                if (pageNum != 1) pageNum--;
            }
        }, true, ""), pageNum, pageSize);
    }

    private void initAdapater() {
        adapater = new ShopingMainAdapater(mContext, dates, R.layout.item_shoping_main);

        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two-column vertical staggered grid. GAP_HANDLING_NONE stops the layout manager from
        // moving items to fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        refreshRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        refreshRecyclerView.setAdapter(adapater);

        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodDetailsActivity.class);
                // position indexes dates directly.
                intent.putExtra("id", dates.get(position).getId());
                startActivity(intent);
            }
        });

        carHeaderAdapater = new CarHeaderAdapater(mContext, carHeaderArr, R.layout.item_car_header);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        headerRecy.setLayoutManager(linearLayoutManager);
        headerRecy.setAdapter(carHeaderAdapater);

        carHeaderAdapater.setCalculationCallback(new CarHeaderAdapater.CalculationCallback() {
            @Override
            public void reduceAndAdd(int type, int id) {
                // Type 1 lowers and type 2 raises the quantity of the cart entry at index id. A
                // decrease that would reach zero or below is ignored: count 1 with type 1 gives 0
                // and returns with no request, while count 3 asks for a stock check at 2.
                if (type == 1) {
                    if (carHeaderArr.get(id).getGoodsCount() - 1 <= 0) return;
                    CheckStock(carHeaderArr.get(id).getId(), carHeaderArr.get(id).getGoodsSkuId() + "", carHeaderArr.get(id).getGoodsCount() - 1);
                } else if (type == 2) {
                    CheckStock(carHeaderArr.get(id).getId(), carHeaderArr.get(id).getGoodsSkuId() + "", carHeaderArr.get(id).getGoodsCount() + 1);
                }
            }

            @Override
            public void updateNum(int num, double price) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DecimalFormat decimalFormat = new DecimalFormat("#.00");
                        jiesuan.setText("结算（" + num + "）");
                        // The pattern "#.00" prints no leading zero, so 0.5 gives ".50" and a "0"
                        // is prepended to show ￥0.50. A price of 12.3 shows ￥12.30. Zero is
                        // written out directly, because the pattern alone would give ".00".
                        if (price != 0) {
                            if (price < 1) {
                                allPrice.setText("￥0" + decimalFormat.format(price));
                            } else
                                allPrice.setText("￥" + decimalFormat.format(price));
                        } else {
                            allPrice.setText("￥0.00");
                        }
                    }
                });

            }

            @Override
            public void noAll(boolean ischeckAll) {
                // Takes on the adapter's select-all state and shows the matching icon.
                check = ischeckAll;
                if (check) checkAll.setImageResource(R.drawable.ck_ok);
                else checkAll.setImageResource(R.drawable.ck_no);
            }
        });
    }

    /**
     * Asks for the stock of skuId at the requested count. On success the cart entry is set to the
     * stock value the server returns, not to count. An error or an unsuccessful result changes
     * nothing.
     */
    private void CheckStock(String GoodsId, String skuId, int count) {
        NetworkManager.getInstance().CheckStock(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<StockEntity>>() {
            @Override
            public void onNext(NetworkResult<StockEntity> result) {
                if (result.isSuccess()) {
                    UpdateNum(GoodsId, result.getEntity().getStock());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, true, ""), skuId, count);
    }

    /**
     * Sets the cart quantity of goodsId to num. On success it reloads the cart and the first
     * recommendation page through getContents.
     */
    private void UpdateNum(String goodsId, int num) {
        NetworkManager.getInstance().UpdateCarNum(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
                    getContents();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), goodsId, num);

    }

    private void initClick() {
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // getContents resets pageNum to 1 as well, so a pull-down always reloads the cart
                // and the first recommendation page.
                getContents();
            }

            @Override
            public void onLoadMore() {
                // Load-more fetches recommendations only; the cart is not reloaded.
                pageNum++;
                getList();
            }
        });

        goMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a ToMainEntity on the default EventBus. This fragment does not navigate by
                // itself.
                EventBus.getDefault().post(new ToMainEntity());
            }
        });
    }

    private void initView() {
        // Inflated without a parent and added as a header of the pull-to-refresh list, so the cart
        // goods and the empty-cart view sit in the same scrolling list as the recommendation grid.
        view = View.inflate(mContext, R.layout.header_gouwuche_no_content, null);
        goMain = view.findViewById(R.id.go_main);
        headerRecy = view.findViewById(R.id.header_recy);
        headerNoContent = view.findViewById(R.id.header_rela);
        refreshRecyclerView.addHeaderView(view);
    }

    /**
     * Called from both success and error paths, so neither spinner is left running.
     */
    public void RecyclerViewDismiss(PullToRefreshRecyclerView recyclerView) {
        recyclerView.setRefreshComplete();
        recyclerView.setLoadMoreComplete();
    }


    @OnClick({R.id.checkbox, R.id.jiesuan, R.id.del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.del:
                DelGoods();
                break;
            case R.id.checkbox:
                // Flips the local state, updates the icon and pushes the new state into the
                // adapter.
                if (!check) {
                    check = true;
                    checkAll.setImageResource(R.drawable.ck_ok);
                } else {
                    check = false;
                    checkAll.setImageResource(R.drawable.ck_no);
                }
                carHeaderAdapater.setCheckAll(check);
                break;
            case R.id.jiesuan:
                // The adapter returns selected positions as strings, so each index is compared as
                // i + "". For example, a selection of "0" and "2" sends entries 0 and 2 in cart
                // order. With nothing selected the tap does nothing.
                ArrayList<String> selects = carHeaderAdapater.getSelectEntity();
                if (selects == null || selects.size() == 0)
                    return;
                ArrayList<CarGoodsEntity> list = new ArrayList<>();
                for (int i = 0; i < carHeaderArr.size(); i++) {
                    if (selects.contains(i + "")) {
                        list.add(carHeaderArr.get(i));
                    }
                }
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("list", list);
                // The order screen receives the type 999 and the total exactly as displayed,
                // including the ￥ sign.
                intent.putExtra("type", 999);
                intent.putExtra("price", allPrice.getText().toString());
                startActivity(intent);
                break;
        }
    }

    public void DelGoods() {
        // Deletes the goods the adapter reports through getSelect. On success it reapplies the
        // current select-all state to the adapter and reloads; on failure nothing changes.
        NetworkManager.getInstance().DelCarGoods(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> objectNetworkResult) {
                if (objectNetworkResult.isSuccess()) {
                    carHeaderAdapater.setCheckAll(check);
                    getContents();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, false, ""), carHeaderAdapater.getSelect());


    }
}
