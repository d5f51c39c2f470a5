/*
 * Shows the shopping cart and, beneath it, a paged grid of recommended goods in one
 * pull-to-refresh list, and lets the user change quantities, select rows, delete them or check
 * out. The cart rows live in a RecyclerView inside a header view of the outer list, while the
 * recommendations fill the outer list through a two-column staggered grid. Every onResume, manual
 * refresh, successful quantity change or successful deletion ends in getContents, which reloads
 * the cart and the first recommendation page. The header adapter reports totals and select-all
 * state back through a callback, and the check field keeps the select-all icon and the adapter's
 * selection in step.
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
import com.quaderio.microcosmicnews.base.BaseActivity;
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

public class CarActivity extends BaseActivity {
    @BindView(R.id.recy)
    PullToRefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;

    /**
     * Inflated header holding the cart list, its empty-state layout and the button back to the
     * mall; initView adds it to the outer list once.
     */
    View view;

    /**
     * Select-all state, changed both by the checkbox tap and by the header adapter's noAll
     * callback; the same value is passed to setCheckAll after a successful delete.
     */
    private boolean check = false;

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


    //header
    RelativeLayout headerNoContent;
    RecyclerView headerRecy;

    TextView goMain;

    ShopingMainAdapater adapater;

    CarHeaderAdapater carHeaderAdapater;

    /**
     * Backing list of recommended goods, shared by reference with ShopingMainAdapater, so it is
     * cleared and refilled in place rather than replaced.
     */
    ArrayList<ShopingMainEntity> dates = new ArrayList<>();

    /**
     * Cart rows shared by reference with CarHeaderAdapater; the positions the adapter reports in
     * its callbacks and in getSelectEntity index this list.
     */
    ArrayList<CarGoodsEntity> carHeaderArr = new ArrayList<>();

    /**
     * Page of recommendations last requested, starting at 1; getList rolls it back when a later
     * page fails or comes back empty.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Value of the "where" extra, -1 when absent; only 999 changes the back icon.
     */
    private int where = -1;

    @Override
    protected int setLayout() {
        return R.layout.shoping_car;
    }

    @Override
    protected void setupView() {
        where = getIntent().getIntExtra("where", -1);
        customToolBar.setTitle("购物车");
        customToolBar.setRightText("管理");
        if (where == 999)
            customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right toolbar text doubles as the mode flag: while it reads 管理 the settlement bar
        // (settLin) shows, and a tap swaps the text to 完成 and shows AdminLin instead, and back
        // again.
        customToolBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Order matters: initView inflates the header that provides headerRecy and goMain, which
        // initAdapater and initClick then use.
        initView();
        initAdapater();
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart and the first recommendation page are fetched again on every resume, so
        // changes made on other screens show up here.
        getContents();
    }

    private void getContents() {
        // On success the shared cart list is replaced and the header switches between the cart
        // list and its empty layout, with noLin shown only when the cart has rows. Errors and
        // unsuccessful results leave the screen as it was.
        NetworkManager.getInstance().GetCarAll(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<CarGoodsEntity>>() {
            @Override
            public void onNext(NetworkResult<CarGoodsEntity> result) {
                if (result.isSuccess()) {
                    carHeaderArr.clear();
                    carHeaderArr.addAll(result.getContent());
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
        // The recommendation request starts right after the cart request, without waiting for it
        // to finish. It starts again from the first page.
        pageNum = 1;
        getList();
    }

    private void getList() {
        NetworkManager.getInstance().CarTj(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<ShopingMainEntity>>() {
            @Override
            public void onNext(NetworkResult<ShopingMainEntity> result) {
                // Refresh and load-more indicators are stopped on every response, whatever its
                // outcome.
                RecyclerViewDismiss(refreshRecyclerView);
                if (result.isSuccess()) {
                    if (result.getContent() != null && result.getContent().size() != 0) {
                        // Page 1 replaces the list and redraws it; later pages are appended and
                        // only the inserted range is announced, e.g. 10 items added to 20 notify
                        // adapter positions 20 to 29.
                        if (pageNum == 1)
                            dates.clear();
                        int start = dates.size();
                        dates.addAll(result.getContent());
                        if (pageNum == 1)
                            adapater.notifyDataSetChanged();
                        else
                            adapater.notifyItemRangeInserted(start, result.getContent().size());
                    } else {
                        // An empty later page means the end was reached: pageNum steps back, so a
                        // request for page 3 returns it to 2 and the next load-more asks for 3
                        // again. An empty first page clears the grid.
                        if (pageNum != 1) {
                            toastMessage("没有更多数据了");
                            pageNum--;
                        } else {
                            dates.clear();
                            adapater.notifyDataSetChanged();
                        }
                    }
                } else if (pageNum != 1) {
                    // Same rollback as for an empty page, so a failed page is requested again on
                    // the next load-more.
                    pageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                RecyclerViewDismiss(refreshRecyclerView);
                if (pageNum != 1)
                    pageNum--;
            }
        }, false, ""), pageNum, pageSize);
    }

    private void initAdapater() {
        adapater = new ShopingMainAdapater(mContext, dates, R.layout.item_shoping_main);
        // Two vertical columns; GAP_HANDLING_NONE keeps the layout manager from moving items
        // between spans to close gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        refreshRecyclerView.setLayoutManager(manager);
        refreshRecyclerView.setAdapter(adapater);
        //添加item点击事件
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodDetailsActivity.class);
                intent.putExtra("id", dates.get(position).getId());
                startActivity(intent);
            }
        });
        carHeaderAdapater = new CarHeaderAdapater(mContext, carHeaderArr, R.layout.item_car_header);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        headerRecy.setLayoutManager(manager1);
        headerRecy.setAdapter(carHeaderAdapater);
        // Callbacks from the cart rows: the quantity buttons, the running count and total, and
        // whether every row is selected.
        carHeaderAdapater.setCalculationCallback(new CarHeaderAdapater.CalculationCallback() {
            @Override
            public void reduceAndAdd(int type, int position) {
                // Type 1 asks for one less and type 2 for one more, e.g. a count of 3 checks stock
                // for 2 or 4; the row only changes once CheckStock and UpdateNum succeed and the
                // cart reloads.
                if (type == 1) {//减
                    CheckStock(carHeaderArr.get(position).getId(), carHeaderArr.get(position).getGoodsSkuId() + "", carHeaderArr.get(position).getGoodsCount() - 1);
                } else if (type == 2) {//加
                    CheckStock(carHeaderArr.get(position).getId(), carHeaderArr.get(position).getGoodsSkuId() + "", carHeaderArr.get(position).getGoodsCount() + 1);
                }
            }

            @Override
            public void updateNum(int num, double price) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DecimalFormat df = new DecimalFormat("#.00");
                        jiesuan.setText("结算（" + num + "）");
                        // The "#.00" pattern drops the leading zero below 1, so 0.5 formats as
                        // ".50" and gets a "0" prepended to read ￥0.50; 12.3 gives ￥12.30, and
                        // zero is written out directly because it would format as ".00".
                        if (price != 0) {
                            if (price < 1) {
                                allPrice.setText("￥0" + df.format(price));
                            } else {
                                allPrice.setText("￥" + df.format(price));
                            }
                        } else {
                            allPrice.setText("￥0.00");
                        }
                    }
                });
            }

            @Override
            public void noAll(boolean flag) {
                // Keeps the select-all flag in step with the rows so the next checkbox tap toggles
                // from the right state.
                check = flag;
                if (check) {
                    checkAll.setImageResource(R.drawable.ck_ok);
                } else {
                    checkAll.setImageResource(R.drawable.ck_no);
                }
            }
        });
    }

    /**
     * Asks the server about stock for the SKU at the wanted count; on success the cart row is set
     * to the stock figure from the response, not to count itself. Errors and unsuccessful results
     * are ignored, so the quantity stays as it was.
     */
    private void CheckStock(final String GoodsId, String skuId, final int count) {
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
     * Writes the cart row's new quantity and, on success, reloads the cart and recommendations
     * through getContents.
     */
    private void UpdateNum(String goodsId, int count) {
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
        }, false, ""), goodsId, count);
    }

    private void initClick() {
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and stops the indicators at once; getContents then reloads both
                // the cart and page 1.
                pageNum = 1;
                adapater.notifyDataSetChanged();
                RecyclerViewDismiss(refreshRecyclerView);
                getContents();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request; getList steps back if the page is empty or fails.
                pageNum++;
                getList();
            }
        });
        goMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ToMainEntity());
                // The mall underneath has switched to its home tab; bring it back to the front.
                startActivity(new Intent(mContext, ShoppingMallActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    private void initView() {
        // Inflated without a parent and added as a header, so the cart list scrolls together with
        // the recommendations below it.
        view = View.inflate(mContext, R.layout.header_gouwuche_no_content, null);
        goMain = view.findViewById(R.id.go_main);

        headerRecy = view.findViewById(R.id.header_recy);
        headerNoContent = view.findViewById(R.id.header_rela);


        refreshRecyclerView.addHeaderView(view);
    }

    /**
     * Ends both the pull-to-refresh and load-more indicators; called on every getList response and
     * on a manual refresh.
     */
    public void RecyclerViewDismiss(PullToRefreshRecyclerView refreshRecyclerView) {
        refreshRecyclerView.setRefreshComplete();
        refreshRecyclerView.setLoadMoreComplete();
    }

    /**
     * Deletes the rows the header adapter reports through getSelect; on success reapplies the
     * current select-all flag to the adapter and reloads everything.
     */
    public void DelGoods() {
        NetworkManager.getInstance().DelCarGoods(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
                if (result.isSuccess()) {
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

    @OnClick({R.id.checkbox, R.id.jiesuan, R.id.del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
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
                // The adapter returns selected positions as strings, so index i is matched as
                // text: a selection of "0" and "2" sends rows 0 and 2 in list order. Nothing
                // happens when none is selected.
                ArrayList<String> selectEntiys = carHeaderAdapater.getSelectEntity();
                if (selectEntiys == null || selectEntiys.size() == 0) return;
                ArrayList<CarGoodsEntity> orderArrs = new ArrayList<>();
                for (int i = 0; i < carHeaderArr.size(); i++) {
                    if (selectEntiys.contains(i + ""))
                        orderArrs.add(carHeaderArr.get(i));
                }
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("list", orderArrs);
                intent.putExtra("type", 999);
                // The total passed on is the displayed text, currency sign included.
                intent.putExtra("price", allPrice.getText().toString());
                startActivity(intent);
                break;
            case R.id.del:
                DelGoods();
                break;
            default:
                break;
        }
    }
}
