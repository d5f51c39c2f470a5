/*
 * Builds a house listing screen with three parts: a pull-to-refresh list backed by HouseArr, a
 * ViewPager banner with a row of indicator dots, and four filter tabs whose panels open one at a
 * time. setupView runs initView, setClick, initAdapater and getContent in that order, so the
 * refresh listener and adapters exist before requests append to regionArray and zhuzhaiArray and
 * notify their adapters. The banner advances through a runnable that play() posts with a 5000 ms
 * delay. The page listener restarts that timer when the pager goes idle and removes it while the
 * user drags. Tab and price-label clicks arrive through onClick and change only text colours and
 * panel visibility.
 */
package com.quaderio.microcosmicnews.house;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.adapater.NewHouseAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.AddressAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.HouseTypeAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.PriceAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.TabAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class RentingHouseActivity extends BaseActivity {

    @BindView(R.id.banner)
    ViewPager mBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;

    /**
     * Page counter for the house list. onRefresh resets it to 1 and onLoadMore increments it
     * before each getHouseList call.
     */
    int pageNum = 1;
    int pagerSize = 10;
    @BindView(R.id.price_tx)
    TextView priceTx;
    @BindView(R.id.housetype_tx)
    TextView housetypeTx;
    @BindView(R.id.more_tx)
    TextView moreTx;
    /**
     * Banner data. setBanner returns early while it is empty; otherwise its size becomes
     * scaollSize.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Pager position shared by three pieces of code: onPageSelected, the runnable, which
     * pre-increments it, and the idle branch, which snaps the pager back to it.
     */
    int currentIndex = 0;
    /**
     * Number of banner pages. It stays 0 until setBanner runs, and onPageScrolled skips the dot
     * update while it is 0 so the modulo never divides by zero.
     */
    int scaollSize = 0;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;

    @BindView(R.id.address_recy)
    RecyclerView addressView;
    @BindView(R.id.condition_address_lin)
    LinearLayout addressLin;
    @BindView(R.id.condition_price_lin)
    LinearLayout priceLin;
    @BindView(R.id.priceview)
    RecyclerView priceView;
    @BindView(R.id.condition_housetype_lin)
    LinearLayout housetypeLin;
    @BindView(R.id.housetype_recy)
    RecyclerView housetypeView;
    @BindView(R.id.condition_more_lin)
    LinearLayout moreLin;
    @BindView(R.id.address_tx)
    TextView addressTx;

    @Override
    protected int setLayout() {
        return R.layout.activity_newhouse;
    }

    @Override
    protected void setupView() {
        initView();
        setClick();
        initAdapater();
        // getContent runs last because its callbacks notify addressAdapater and houseTypeAdapater,
        // which initAdapater creates.
        getContent();
    }

    private void initView() {
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        // Refresh restarts from page 1 and load-more moves one page on; both then call
        // getHouseList. For example, two load-mores followed by a refresh take pageNum from 1 to 2
        // to 3 and back to 1.
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getHouseList();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getHouseList();
            }
        });
    }

    NewHouseAdapater adapater;
    AddressAdapater addressAdapater;

    HouseTypeAdapater houseTypeAdapater;

    /**
     * The adapter is built over this list reference, so filling the list and notifying the adapter
     * is enough to show rows.
     */
    ArrayList<HouseBean> HouseArr = new ArrayList<>();
    /**
     * Filled from the findHouseRegion response for the key tianjinquxian and shown by
     * addressAdapater.
     */
    ArrayList<NewHouseRegionEntity> regionArray = new ArrayList<>();
    ArrayList<Integer> regionId = new ArrayList<>();
    /**
     * Filled from the findHouseRegion response for the key zhuzhai and shown by houseTypeAdapater.
     */
    ArrayList<NewHouseRegionEntity> zhuzhaiArray = new ArrayList<>();
    ArrayList<Integer> zhuzhaiId = new ArrayList<>();
    ArrayList<Integer> stateId = new ArrayList<>();
    /**
     * Wires three lists to adapters over the shared ArrayLists, so later addAll calls plus
     * notifyDataSetChanged update them without creating new adapters.
     */
    private void initAdapater() {
        adapater = new NewHouseAdapater(mContext, HouseArr, R.layout.item_house);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        // A tap on any house row opens HouseDetailsActivity without passing the position.
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(HouseDetailsActivity.class);
            }
        });

        addressAdapater = new AddressAdapater(mContext, regionArray, R.layout.item_address_name);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        addressView.setLayoutManager(manager1);
        addressView.setAdapter(addressAdapater);
        addressAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Hands the tapped position to the adapter as its selected index.
                addressAdapater.setSelectindex(position, new AddressAdapater.callSelect() {
                    @Override
                    public void call(int postion) {

                    }
                });
            }
        });

        houseTypeAdapater = new HouseTypeAdapater(mContext, zhuzhaiArray, R.layout.item_address_name);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        housetypeView.setLayoutManager(manager2);
        housetypeView.setAdapter(houseTypeAdapater);

    }

    /**
     * Starts three findHouseRegion requests, each keyed by the string passed last. It then fills
     * the price list and three four-column grids from one six-item list.
     */
    private void getContent() {
        getHouseList();
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> networkResult) {
                // Only a successful result is appended, and results are added rather than
                // replacing the list. An error leaves the list unchanged.
                if (networkResult.isSuccess()) {
                    regionArray.addAll(networkResult.getContent());
                    addressAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "tianjinquxian");
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> networkResult) {
                if (networkResult.isSuccess()) {

                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "xiaoshoustatus");
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> networkResult) {
                if (networkResult.isSuccess()) {
                    zhuzhaiArray.addAll(networkResult.getContent());
                    houseTypeAdapater.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "zhuzhai");
        // The same six Integer values feed PriceAdapater and all three TabAdapaters, so each
        // receives identical items.
        ArrayList arraylist = new ArrayList();
        arraylist.add(2);
        arraylist.add(2);
        arraylist.add(2);
        arraylist.add(2);
        arraylist.add(2);
        arraylist.add(2);
        PriceAdapater priceAdapater = new PriceAdapater(mContext, arraylist, R.layout.item_address_name);
        LinearLayoutManager priceManager = new LinearLayoutManager(mContext);
        priceView.setLayoutManager(priceManager);
        priceView.setAdapter(priceAdapater);


        // This local adapater shadows the field of the same name, so the house list adapter is
        // left untouched.
        TabAdapater adapater = new TabAdapater(mContext, arraylist, R.layout.item_tx_bk);
        // With four columns, six items would lay out as a row of four and a row of two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        houseView.setLayoutManager(manager);
        houseView.setAdapter(adapater);

        TabAdapater adapater1 = new TabAdapater(mContext, arraylist, R.layout.item_tx_bk);
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 4);
        areaView.setLayoutManager(manager1);
        areaView.setAdapter(adapater1);

        TabAdapater adapater2 = new TabAdapater(mContext, arraylist, R.layout.item_tx_bk);
        GridLayoutManager manager2 = new GridLayoutManager(mContext, 4);
        stateView.setLayoutManager(manager2);
        stateView.setAdapter(adapater2);


    }

    @BindView(R.id.house_more_type_recy)
    RecyclerView houseView;
    @BindView(R.id.house_more_area_recy)
    RecyclerView areaView;
    @BindView(R.id.house_more_state_recy)
    RecyclerView stateView;

    /**
     * Links the indicator dots and the auto-advance timer to pager events.
     */
    private void setClick() {
        //监听页面变化
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                if (scaollSize == 0) {
                    return;
                }
                // Maps the pager position onto a dot index. With scaollSize 3, position 7 gives
                // dot 1.
                int realPosition = position % scaollSize;
                setInitialSavedStates(realPosition);
            }

            @Override
            public void onPageSelected(int position) {
                // Remembers the settled page so the idle branch and the runnable continue from it.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When the pager settles, it returns to currentIndex and re-arms the 5000 ms
                // timer. A drag removes the pending runnable so no advance fires under the finger.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mBanner.setCurrentItem(currentIndex, true);
                    play();
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    cancel();
                }
            }
        });

    }

    /**
     * Enables only the dot at realPosition and disables the rest, which assumes linearLayout holds
     * one child per banner page. With three dots and realPosition 2, children 0 and 1 are disabled
     * and child 2 is enabled. Any exception, such as a null child, is caught and ignored.
     */
    private void setInitialSavedStates(int realPosition) {
        //更新轮播图指示点的高亮状态
        try {
            for (int j = 0; j < scaollSize; j++) {
                if (j == realPosition) {
                    //相等则让点设置为true，高亮显示
                    linearLayout.getChildAt(realPosition).setEnabled(true);
                } else {
                    //不相等则设置为false,不高亮显示
                    linearLayout.getChildAt(j).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }

    }


    /**
     * Sets scaollSize from mList and builds the ViewPagerAdapter only once, clearing old dots
     * first because the adapter receives linearLayout. Later calls just notify the existing
     * adapter. It then starts the timer. An empty mList returns before anything changes, so
     * scaollSize keeps its old value.
     */
    private void setBanner(List orderList) {
        if (mList.size() == 0) {
            return;
        }
        //轮播图数量
        scaollSize = mList.size();

        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int postion) {

            }
        });
        play();
    }


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. Any message re-arms the timer through play.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    ViewPagerAdapter adapter;

    /**
     * Pre-increments currentIndex and moves the pager there. Another advance happens only when
     * play is called again, as the idle branch does.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };

    /**
     * Schedules one advance 5000 ms from now.
     */
    public void play() {
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Removes every pending post of runnable from the handler queue.
     */
    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    /**
     * Ids lin1 to lin4 map to filter tabs 1 to 4, and danjia and zongjia map to price types 1 and
     * 2. back closes the screen.
     */
    @OnClick({R.id.back, R.id.danjia, R.id.zongjia, R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin1:
                select(1);
                break;
            case R.id.lin2:
                select(2);
                break;
            case R.id.lin3:
                select(3);
                break;
            case R.id.lin4:
                select(4);
                break;
            case R.id.danjia:
                selectPrice(1);
                break;
            case R.id.zongjia:
                selectPrice(2);
                break;
        }

    }

    @BindView(R.id.danjia)
    TextView danjia;
    @BindView(R.id.zongjia)
    TextView zongjia;

    /**
     * Resets both labels to textColor3, then colours only the chosen one textColor2. A type other
     * than 1 or 2 leaves both reset.
     */
    private void selectPrice(int type) {
        danjia.setTextColor(getResources().getColor(R.color.textColor3));
        zongjia.setTextColor(getResources().getColor(R.color.textColor3));
        switch (type) {
            case 1:
                danjia.setTextColor(getResources().getColor(R.color.textColor2));
                break;
            case 2:
                zongjia.setTextColor(getResources().getColor(R.color.textColor2));
                break;
        }
    }

    /**
     * Works like an accordion. All four tab labels go to textColor3, the other three panels are
     * hidden, and the chosen panel toggles, taking textColor2 only when it opens. Tapping tab 2
     * twice first shows priceLin and then hides it, leaving every panel closed.
     */
    private void select(int tabtype) {
        addressTx.setTextColor(getResources().getColor(R.color.textColor3));
        priceTx.setTextColor(getResources().getColor(R.color.textColor3));
        housetypeTx.setTextColor(getResources().getColor(R.color.textColor3));
        moreTx.setTextColor(getResources().getColor(R.color.textColor3));

        switch (tabtype) {
            case 1:
                priceLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);

                if (addressLin.getVisibility() == View.VISIBLE) {
                    addressLin.setVisibility(View.GONE);
                    addressTx.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    addressLin.setVisibility(View.VISIBLE);
                    addressTx.setTextColor(getResources().getColor(R.color.textColor2));
                }
                break;
            case 2:
                addressLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);

                if (priceLin.getVisibility() == View.VISIBLE) {
                    priceLin.setVisibility(View.GONE);
                    priceTx.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    priceLin.setVisibility(View.VISIBLE);
                    priceTx.setTextColor(getResources().getColor(R.color.textColor2));
                }
                break;
            case 3:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);

                if (housetypeLin.getVisibility() == View.VISIBLE) {
                    housetypeLin.setVisibility(View.GONE);
                    housetypeTx.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    housetypeLin.setVisibility(View.VISIBLE);
                    housetypeTx.setTextColor(getResources().getColor(R.color.textColor2));
                }
                break;
            case 4:

                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);

                if (moreLin.getVisibility() == View.VISIBLE) {
                    moreLin.setVisibility(View.GONE);
                    moreTx.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    moreLin.setVisibility(View.VISIBLE);
                    moreTx.setTextColor(getResources().getColor(R.color.textColor2));
                }
                break;
        }
    }


    private void getHouseList() {

    }
}
