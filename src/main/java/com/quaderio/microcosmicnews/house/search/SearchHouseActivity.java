/*
 * Search screen for properties that switches between a default panel and a result panel depending
 * on whether the search box is empty. On start it loads hot-search names, shown as tappable chips
 * in a flow layout, and a ranking list that three tabs reload with different flags. A search runs
 * on the Enter key or on a chip tap and replaces the result list. Tapping a ranking or result row
 * opens house details by id.
 */
package com.quaderio.microcosmicnews.house.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.BMapActivity;
import com.quaderio.microcosmicnews.house.HouseDetailsActivity;
import com.quaderio.microcosmicnews.house.search.adapater.PaihangAdapater;
import com.quaderio.microcosmicnews.house.search.adapater.ResultAdapater;
import com.quaderio.microcosmicnews.house.search.view.ZFlowLayout;
import com.quaderio.microcosmicnews.network.bean.house.PaihangEntity;
import com.quaderio.microcosmicnews.network.bean.house.SearchEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;

public class SearchHouseActivity extends BaseActivity {
    @BindView(R.id.search_ed)
    EditText searchEd;

    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.hot_search_recy)
    ZFlowLayout hotSearchRecy;
    @BindView(R.id.paihang_recy)
    RecyclerView paihangRecy;
    @BindView(R.id.fllow_tx)
    TextView fllowTab;
    @BindView(R.id.people_tx)
    TextView peopleTab;
    @BindView(R.id.hot_tx)
    TextView hotTab;
    @BindView(R.id.defult_lin)
    LinearLayout defultLin;
    @BindView(R.id.result_lin)
    LinearLayout resultLin;
    @BindView(R.id.result_recy)
    RecyclerView resultRecy;

    /**
     * Raw list of hot-search floor names, filled by getResou and read by initHistory; each item is
     * displayed through toString.
     */
    ArrayList hotSearch = new ArrayList();
    /**
     * paihang and result back the two adapters; they are cleared and refilled in place, so the
     * adapters keep working on the same list objects.
     */
    ArrayList<PaihangEntity> paihang = new ArrayList<>();
    ArrayList<SearchEntity> result = new ArrayList<>();
    PaihangAdapater paihangAdapater;
    ResultAdapater resultAdapater;

    @Override
    protected int setLayout() {
        return R.layout.activity_search_house;
    }

    @Override
    protected void setupView() {
        initAdapater();
        initClick();
        getContent();
    }

    private void getContent() {
        // The three flags are hot, p and i, and only one is 1 in each call. The hot flag fills the
        // chip row; the ranking starts with the second flag set, which is the same request
        // select(2) makes.
        getResou(1, 0, 0);
        getPaiahng(0, 1, 0);
    }

    private void initClick() {
        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the default panel and empties the results. Typing only
                // switches to the result panel; the request itself waits for Enter or a chip tap.
                if (searchEd.getText().length() == 0) {
                    defultLin.setVisibility(View.VISIBLE);
                    resultLin.setVisibility(View.GONE);
                    result.clear();
                    resultAdapater.notifyDataSetChanged();
                } else {
                    defultLin.setVisibility(View.GONE);
                    resultLin.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //修改回车键功能
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    hideInput();
                    // Only the key-down half of Enter reaches this branch, so one press sends one
                    // request.
                    search();
                }
                // Returning false leaves the key to the field's own handling, so the Enter press
                // is not consumed here.
                return false;
            }
        });
    }

    private void initAdapater() {
        paihangAdapater = new PaihangAdapater(mContext, paihang, R.layout.item_search_paihang);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        paihangRecy.setLayoutManager(manager);
        paihangRecy.setAdapter(paihangAdapater);
        paihangAdapater.setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                        // Ranking rows pass getFloor_id as houseId, while result rows below pass
                        // getId under the same key.
                        intent.putExtra("houseId", paihang.get(position).getFloor_id());
                        startActivity(intent);
                    }
                }
        );

        resultAdapater = new ResultAdapater(mContext, result, R.layout.item_search_result_house);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        resultRecy.setLayoutManager(manager1);
        resultRecy.setAdapter(resultAdapater);
        resultAdapater.setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                        intent.putExtra("houseId", result.get(position).getId());
                        startActivity(intent);
                    }
                }
        );

    }

    @OnClick({R.id.back, R.id.cancle, R.id.local, R.id.fllow_tx, R.id.people_tx, R.id.hot_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fllow_tx:
                select(1);
                break;
            case R.id.people_tx:
                select(2);
                break;
            case R.id.hot_tx:
                select(3);
                break;
            case R.id.local:
                startActivity(BMapActivity.class);
                break;
            case R.id.cancle:
                // Clearing the text triggers afterTextChanged, which shows the default panel and
                // empties the results.
                searchEd.setText("");
                break;
        }
    }

    /**
     * Colors the chosen tab black and the other two gray, then reloads the ranking with only the
     * matching flag set; for example, type 2 sends (0, 1, 0). A type outside 1 to 3 sends all
     * zeros and changes no colors, but the click handler only passes 1 to 3.
     */
    private void select(int type) {
        int i1 = 0, i2 = 0, i3 = 0;
        switch (type) {
            case 1:
                fllowTab.setTextColor(mContext.getResources().getColor(R.color.black));
                peopleTab.setTextColor(mContext.getResources().getColor(R.color.gray_BBB));
                hotTab.setTextColor(mContext.getResources().getColor(R.color.gray_BBB));
                i1 = 1;
                break;
            case 2:
                fllowTab.setTextColor(mContext.getResources().getColor(R.color.gray_BBB));
                peopleTab.setTextColor(mContext.getResources().getColor(R.color.black));
                hotTab.setTextColor(mContext.getResources().getColor(R.color.gray_BBB));
                i2 = 1;
                break;
            case 3:
                fllowTab.setTextColor(mContext.getResources().getColor(R.color.gray_BBB));
                peopleTab.setTextColor(mContext.getResources().getColor(R.color.gray_BBB));
                hotTab.setTextColor(mContext.getResources().getColor(R.color.black));

                i3 = 1;
                break;
        }
        getPaiahng(i1, i2, i3);
    }

    /**
     * Appends each returned floor name to hotSearch without clearing it first, then rebuilds the
     * chip row from the whole list. A failed request leaves the chips as they are.
     */
    void getResou(int hot, int p, int i) {
        ProgressSubscriber subscriber =
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<PaihangEntity>>() {
                    @Override
                    public void onNext(NetworkResult<PaihangEntity> result) {
                        if (result.isSuccess()) {
                            for (PaihangEntity datas : result.getContent()) {
                                hotSearch.add(datas.getFloor_name());
                            }
                            initHistory();
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {

                    }
                }, false, "");

        NetworkManager.getInstance().getHousePaihang(subscriber, hot, p, i);
    }

    /**
     * Replaces the ranking with the returned entries. An error empties the ranking, while an
     * unsuccessful result keeps the old entries.
     */
    void getPaiahng(int hot, int p, int i) {
        ProgressSubscriber subscriber =
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<PaihangEntity>>() {
                    @Override
                    public void onNext(NetworkResult<PaihangEntity> result) {
                        if (result.isSuccess()) {
                            paihang.clear();
                            paihang.addAll(result.getContent());
                            paihangAdapater.notifyDataSetChanged();
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        paihang.clear();
                        paihangAdapater.notifyDataSetChanged();
                    }
                }, false, "");

        NetworkManager.getInstance().getHousePaihang(subscriber, hot, p, i);
    }

    /**
     * Sends the current text of the box as the query. Inside the listeners, the parameter named
     * result hides the field, so the field is reached through SearchHouseActivity.this.
     */
    void search() {
        ProgressSubscriber subscriber =
                new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<SearchEntity>>() {
                    @Override
                    public void onNext(NetworkResult<SearchEntity> result) {
                        if (result.isSuccess()) {
                            SearchHouseActivity.this.result.clear();
                            SearchHouseActivity.this.result.addAll(result.getContent());
                            resultAdapater.notifyDataSetChanged();
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        SearchHouseActivity.this.result.clear();
                        resultAdapater.notifyDataSetChanged();
                    }
                }, false, "");

        NetworkManager.getInstance().searchHouse(subscriber, searchEd.getText().toString());
    }


    /**
     * Rebuilds the flow layout from scratch: it removes the existing chips, then inflates one per
     * name. All chips share one params object with 10 px margins on each side.
     */
    private void initHistory() {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(10, 10, 10, 10);
        hotSearchRecy.removeAllViews();
        for (int i = 0; i < hotSearch.size(); i++) {
            View inflate = getLayoutInflater().inflate(R.layout.item_tx_pading60, null);
            TextView textView = inflate.findViewById(R.id.textView);
            textView.setText(hotSearch.get(i).toString());
            hotSearchRecy.addView(inflate, marginLayoutParams);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the text switches to the result panel through afterTextChanged, and
                    // then search sends the chip's name.
                    searchEd.setText(textView.getText().toString());
                    search();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, for example when a details
        // screen opens.
        hideInput();
    }
}
