/*
 * Runs a goods search screen. Pressing Enter saves the trimmed keyword at the front of a history
 * kept as JSON under the preference key "searchhistorygoods", then requests the goods list with
 * the current sort order. The results replace dates, which the two-column staggered grid adapter
 * reads, and tapping a result opens GoodDetailsActivity with that item's id. The history grid can
 * rerun or delete a saved keyword, and the clear button wipes both the stored JSON and the
 * in-memory list. setupView builds the adapters before initContent loads the history, so both
 * exist before any search can run.
 */
package com.quaderio.microcosmicnews.shopingmall;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.shopingmall.ShopingMainEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.search.LocalSearch;
import com.quaderio.microcosmicnews.search.adapater.SearchHistoryAdapater;
import com.quaderio.microcosmicnews.shopingmall.adapater.ShopingMainAdapater;
import com.quaderio.microcosmicnews.shopingmall.order.adapater.OrderAdapater;
import com.quaderio.microcosmicnews.utils.SPUtils;

import java.util.ArrayList;

public class GoodsSearchActivity extends BaseActivity {

    @BindView(R.id.edit)
    EditText editText;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.search_history)
    RecyclerView recyHistory;
    @BindView(R.id.remove_all_history)
    ImageView delHistory;
    @BindView(R.id.defult_rela)
    RelativeLayout defultRela;
    @BindView(R.id.result_lin)
    LinearLayout resultLin;
    @BindView(R.id.recy_order)
    RecyclerView orderRecy;


    /**
     * Sort tabs above the results; the selected index and price state decide orderBy.
     */
    OrderAdapater orderAdapater;

    ShopingMainAdapater shopingMainAdapater;
    /**
     * Current results, shared with shopingMainAdapater and indexed by position when an item is
     * tapped; each change here is followed by notifyDataSetChanged.
     */
    ArrayList<ShopingMainEntity> dates = new ArrayList<>();
    ArrayList<String> orders = new ArrayList<>();
    /**
     * Holds the keyword history; its key list is the one handed to the history adapter and the one
     * serialised to preferences.
     */
    LocalSearch localSearch;

    SearchHistoryAdapater searchHistoryAdapater;

    /**
     * Sort clause sent with every search; it starts as create_date descending and only the sort
     * tabs change it.
     */
    private String orderBy="create_date desc";

    @Override
    protected int setLayout() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void setupView() {
        initAdapater();
        initClick();
        initContent();
    }

    private void initContent() {
        // An empty stored string, which is also what the clear button writes, means no history
        // yet; anything else is parsed back into a LocalSearch.
        String history = SPUtils.getString("searchhistorygoods", "");
        recyHistory.setVisibility(View.VISIBLE);
        if (history.equals("")) {
            ArrayList<String> key = new ArrayList<String>();
            localSearch = new LocalSearch();
            localSearch.setKey(key);
            searchHistoryAdapater = new SearchHistoryAdapater(mContext, localSearch.getKey(), R.layout.item_search_history);
        } else {
            localSearch = new Gson().fromJson(history, LocalSearch.class);
            searchHistoryAdapater = new SearchHistoryAdapater(mContext, localSearch.getKey(), R.layout.item_search_history);
        }
        // History keywords are laid out four per row.
        GridLayoutManager gm1 = new GridLayoutManager(mContext, 4);
        recyHistory.setLayoutManager(gm1);
        recyHistory.setAdapter(searchHistoryAdapater);
        searchHistoryAdapater.setDelCallback(new SearchHistoryAdapater.delCallback() {
            @Override
            public void delcall(int position) {
                // Removes the tapped keyword, refreshes the grid and rewrites the stored JSON so
                // the deletion persists.
                ArrayList<String> key = localSearch.getKey();
                key.remove(position);
                localSearch.setKey(key);
                searchHistoryAdapater.notifyDataSetChanged();
                SPUtils.setString("searchhistorygoods", new Gson().toJson(localSearch));
            }
        });
        searchHistoryAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Reruns a saved keyword straight through getList, so unlike toSearch it leaves
                // the history order unchanged.
                editText.setText(localSearch.getKey().get(position));
                getList();
            }
        });
    }

    private void initAdapater() {
        // The click handler depends on this order: position 0 maps to create_date, 1 to
        // sales_count and 2 to price ordering.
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
                // Price tab cycle: from unset (-1) the first tap sorts ascending (state 1), then
                // each tap alternates between descending (2) and ascending (1), so three taps give
                // asc, desc, asc.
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

                // Tabs 0 and 1 set a fixed order and reset the price state to -1 so a later price
                // tap starts again from ascending; case 2 was already handled above.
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

                // Every tab tap reruns the search with the current keyword and the new order.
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
                Intent it=new Intent(mContext, GoodDetailsActivity.class);
                it.putExtra("id",dates.get(position).getId());
                startActivity(it);
            }
        });
    }

    private void initClick() {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 监听回车键点击
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    toSearch();
                }
                return false;
            }
        });
    }

    /**
     * Records the trimmed keyword, persists the history, refreshes the history grid and then
     * searches. History is capped at 12: a new keyword goes first, and when 12 are already stored
     * the last is dropped, so 12 entries plus "shoe" stay 12 with "shoe" at index 0. A keyword
     * already present is neither added again nor moved.
     */
    public void toSearch() {
        // These null checks cover a call made before localSearch or its key list exists.
        if (localSearch == null) {
            localSearch = new LocalSearch();
        }

        ArrayList<String> key = localSearch.getKey();
        if (key == null) {
            key = new ArrayList<>();
        }

        if (key.size() < 12) {
            if (!key.contains(editText.getText().toString().trim())) {
                key.add(0, editText.getText().toString().trim());
            }
            localSearch.setKey(key);
        } else {
            if (!key.contains(editText.getText().toString().trim())) {
                key.remove(key.size() - 1);
                key.add(0, editText.getText().toString().trim());
            }
            localSearch.setKey(key);
        }
        SPUtils.setString("searchhistorygoods", new Gson().toJson(localSearch));

        // Builds the history adapter if none exists yet; otherwise the existing one is told its
        // list changed.
        if (searchHistoryAdapater == null) {
            searchHistoryAdapater = new SearchHistoryAdapater(mContext, localSearch.getKey(), R.layout.item_search_history);
            GridLayoutManager gm1 = new GridLayoutManager(mContext, 4);
            recyHistory.setLayoutManager(gm1);
            recyHistory.setAdapter(searchHistoryAdapater);
        } else {
            searchHistoryAdapater.notifyDataSetChanged();
        }
        getList();
    }

    /**
     * Requests page 1 with up to 100 goods for the trimmed keyword and orderBy. An empty or
     * missing result clears the grid and shows a message, a non-empty one replaces dates and swaps
     * the default panel for the results panel, and an unsuccessful result only shows its message.
     */
    private void getList() {

        NetworkManager.getInstance().ShopingMainList(new ProgressSubscriber<>(mContext
                , new SubscriberOnNextListener<NetworkResult<ShopingMainEntity>>() {
            @Override
            public void onNext(NetworkResult<ShopingMainEntity> result) {
                if (result.isSuccess()) {
                    if (result.getContent() == null || result.getContent().size() == 0) {
                        dates.clear();
                        shopingMainAdapater.notifyDataSetChanged();
                        toastMessage("没有该商品数据");
                    } else {
                        dates.clear();
                        dates.addAll(result.getContent());
                        shopingMainAdapater.notifyDataSetChanged();
                        defultRela.setVisibility(View.GONE);
                        resultLin.setVisibility(View.VISIBLE);
                    }
                } else {
                    toastMessage(result.getMessage());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, true, ""), 1, 100, editText.getText().toString().trim(), null, null, orderBy);


    }


    @OnClick({R.id.back, R.id.remove_all_history,R.id.cancle_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.remove_all_history:
                // The stored history is wiped first, so it is gone even when localSearch was never
                // created.
                SPUtils.setString("searchhistorygoods", "");
                if (localSearch == null) {
                    return;
                }
                ArrayList<String> key = localSearch.getKey();
                if (key != null) {
                    // The list is cleared in place and set back, and the history grid is then
                    // refreshed.
                    key.clear();
                } else {
                    key = new ArrayList<>();
                }
                localSearch.setKey(key);
                if (searchHistoryAdapater == null) {
                    searchHistoryAdapater = new SearchHistoryAdapater(mContext, localSearch.getKey(), R.layout.item_search_history);
                    GridLayoutManager gm1 = new GridLayoutManager(mContext, 4);
                    recyHistory.setLayoutManager(gm1);
                    recyHistory.setAdapter(searchHistoryAdapater);
                } else {
                    searchHistoryAdapater.notifyDataSetChanged();
                }
                break;
            case R.id.cancle_tx:
                // Cancel empties the box and brings back the default panel, hiding the results
                // without clearing dates.
                editText.setText("");
                defultRela.setVisibility(View.VISIBLE);
                resultLin.setVisibility(View.GONE);
                break;


        }
    }
}
