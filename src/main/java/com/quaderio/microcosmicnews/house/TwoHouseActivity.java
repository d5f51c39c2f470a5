/*
 * Shows a filterable, paged list of second-hand homes under an auto-advancing image banner.
 * setupView runs initView, initAdapater, initClick and getContent in that order, so the filter
 * popup and the adapters exist before the click handlers and network callbacks use them.
 * getContent loads the banner, the first list page and the option lists that fill both the inline
 * filter grids and the popup; a network error on any of these requests closes the screen. Choices
 * from the grids, the price and area rows, the search box and the popup all land in shared fields.
 * getHouseList sends those fields with every request, while pageNum tracks the current page for
 * load-more.
 */
package com.quaderio.microcosmicnews.house;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.google.android.material.appbar.AppBarLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.CacheHandPopuwindow;
import com.quaderio.microcosmicnews.house.adapater.HandHouseMainAdapater;
import com.quaderio.microcosmicnews.house.video.view.ToastUtils;
import com.quaderio.microcosmicnews.maincontent.adapater.PriceAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.TabAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.quaderio.microcosmicnews.network.bean.house.OldHouseEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.view.ScrollBanner;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房
 */
public class TwoHouseActivity extends BaseActivity {


    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coor;
    @BindView(R.id.nestscro)
    NestedScrollView nestedScrollView;
    @BindView(R.id.search_ed)
    EditText searchEd;

    @BindView(R.id.danjia)
    TextView danjia;
    @BindView(R.id.zongjia)
    TextView zongjia;
    @BindView(R.id.priceview)
    RecyclerView priceView;


    @BindView(R.id.house_more_type_recy)
    RecyclerView houseView;
    @BindView(R.id.house_more_chaoxiang_recy)
    RecyclerView chaoxiangView;
    @BindView(R.id.house_more_state_recy)
    RecyclerView stateView;
    @BindView(R.id.house_more_zhuangxiu_recy)
    RecyclerView zhuangxiuView;

    @BindView(R.id.scor)
    ScrollBanner scrollBanner;
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;
    @BindView(R.id.condition_address_lin)
    LinearLayout addressLin;
    @BindView(R.id.housetype_recy)
    RecyclerView housetypeView;
    @BindView(R.id.housetype_tx)
    TextView housetypeTx;
    @BindView(R.id.condition_housetype_lin)
    LinearLayout housetypeLin;
    @BindView(R.id.condition_price_lin)
    LinearLayout priceLin;
    @BindView(R.id.condition_more_lin)
    LinearLayout moreLin;

    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.address_tx)
    TextView addressTx;
    @BindView(R.id.price_tx)
    TextView priceTx;

    @BindView(R.id.address_recy)
    RecyclerView addressView;

    @BindView(R.id.che_all_lin)
    LinearLayout allCacheLin;

    @BindView(R.id.more_tx)
    TextView moreTx;


    @BindView(R.id.banner)
    ViewPager mBanner;


    /**
     * Adapter for the main list; it is built over HouseArr, so getHouseList changes that list in
     * place and then notifies this adapter.
     */
    HandHouseMainAdapater adapater;


    ViewPagerAdapter adapter;


    /**
     * Backing list for the main list adapter; page 1 replaces its contents and later pages append
     * to it.
     */
    ArrayList<OldHouseEntity> HouseArr = new ArrayList<>();

    /**
     * Region ids chosen in the popup (callback type 1); sent as a filter on each list request.
     */
    ArrayList<Integer> regionId = new ArrayList<>();

    TabAdapater chaoxiangAdapater;
    TabAdapater zhuangxiuAdapater;
    TabAdapater payStateAdapater;

    ArrayList<NewHouseRegionEntity> payStateArray = new ArrayList<>();
    /**
     * Toggled by the sale-state grid and replaced by popup callback type 4; the toggle in
     * initAdapater removes an id that is already present instead of adding it again, which keeps
     * each id unique.
     */
    ArrayList<Integer> payStateId = new ArrayList<>();//出售状态id 不能重复

    TabAdapater zhuZhaiAdapater;

    ArrayList<NewHouseRegionEntity> zhuZhaiArray = new ArrayList<>();
    /**
     * Residence-type ids, toggled in the grid the same way as payStateId and replaced by popup
     * callback type 5; sent with each list request.
     */
    ArrayList<Integer> zhuzhaiIds = new ArrayList<>();//不能重复
    ArrayList<NewHouseRegionEntity> chaoxiangArray = new ArrayList<>();
    ArrayList<Integer> chaoxiangIds = new ArrayList<>();
    ArrayList<NewHouseRegionEntity> zhuangxiuArray = new ArrayList<>();
    ArrayList<Integer> zhuangxiuIds = new ArrayList<>();

    /**
     * Filled only by popup callbacks 8, 9 and 10; the inline reset button leaves these three lists
     * as they are.
     */
    ArrayList<Integer> fangxingIds = new ArrayList<>();
    ArrayList<Integer> diantiIds = new ArrayList<>();
    ArrayList<Integer> gongnuanIds = new ArrayList<>();


    PriceAdapater priceAdapater;//总价
    /**
     * Six fixed total-price ranges built in initAdapater; a row's label text is parsed to get
     * minPrice and maxPrice.
     */
    ArrayList<NewHouseRegionEntity> priceArray = new ArrayList<>();

    /**
     * Eight fixed area ranges built in initAdapater; a row's label text is parsed to get minArea
     * and maxArea.
     */
    ArrayList<NewHouseRegionEntity> areaArray = new ArrayList<>();


    PriceAdapater tabAdapater2;
    /**
     * Boxed so they stay null until a range is picked; the null, zero or parsed values are passed
     * as they are to getOldHouseList.
     */
    Integer minPrice, maxPrice;
    Integer minArea, maxArea;
    /**
     * One-based page number; reset to 1 for a fresh search and restored by getHouseList when a
     * load-more page comes back empty.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Banner page the auto-advance runnable moves from; onPageSelected keeps it in step with
     * manual swipes.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, set in setBanner; onPageScrolled uses it to turn a page position
     * into an indicator index.
     */
    int scaollSize = 0;

    /**
     * Cover image paths taken from bannerRes, in the same order, so a banner position also indexes
     * bannerRes.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Message handler that also runs the banner runnable posted by play(); handleMessage itself
     * re-arms the timer through play().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * Moves the banner one page forward. The resulting onPageSelected cancels and re-posts this
     * runnable, which keeps the five-second cycle going.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /**
     * Banner entries from the last successful rotation response; the click handler in setBanner
     * reads the content type and content id from here.
     */
    List<HandHouseRotaEntity> bannerRes;

    /**
     * Filter popup content; it receives the option lists from getContent and reports choices back
     * through the callback set in initClick.
     */
    CacheHandPopuwindow cachePopuwindow;
    /**
     * Whether basePopupView is currently shown; select() uses it together with showIndex to decide
     * whether a tab tap shows, switches or hides the popup.
     */
    boolean cacheIsshow = false;


    /**
     * Created once, on the first tab tap in select(), and reused afterwards, so its anchor view
     * and shadow setting come from that first tap.
     */
    BasePopupView basePopupView;
    /**
     * Tab number (1 to 4) whose content the popup last displayed.
     */
    int showIndex = 0;

    /**
     * Search text updated on every edit; it is only sent when getHouseList next runs.
     */
    String keyword = "";

    /**
     * Order matters: initView creates cachePopuwindow before initClick registers its callback and
     * before getContent hands it data, and initAdapater builds the adapters that getContent's
     * responses notify.
     */
    @Override
    protected void setupView() {
        initView();
        initAdapater();
        initClick();
        getContent();

    }


    /**
     * Sets up the popup content, the title bar of the scrolling banner and the paged list.
     */
    private void initView() {
        cachePopuwindow = new CacheHandPopuwindow(mContext);
        scrollBanner.setTitleVisble();

        // The list sits inside the NestedScrollView, so it does not scroll on its own; initClick
        // detects the bottom from the outer view's offsets and triggers load-more from there.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        // Both callbacks only set pageNum and fetch; getHouseList decides from pageNum whether to
        // replace or append rows.
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {


                // Resets to the first page so the response replaces HouseArr instead of appending
                // to it.
                pageNum = 1;
                getHouseList();
            }

            @Override
            public void onLoadMore() {
                // Increments before fetching; if the page comes back empty, getHouseList steps
                // pageNum back, so the next load-more asks for the same page again.
                pageNum++;


                getHouseList();

            }
        });
    }

    /**
     * Wires the house list, four multi-select option grids and two single-select range lists; none
     * of their click handlers reloads the list, so choices take effect on the next getHouseList
     * call.
     */
    private void initAdapater() {
        adapater = new HandHouseMainAdapater(mContext, HouseArr, R.layout.item_handhouse);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        // Opens the detail screen for the tapped row, passing that row's id under the "id" extra.
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(mContext, TwoHouseDetailsActivity.class);
                intent.putExtra("id", HouseArr.get(position).getId());
                startActivity(intent);
            }
        });


        // Three-column grid of sale states; its rows come from the xiaoshoustatus response in
        // getContent.
        payStateAdapater = new TabAdapater(mContext, payStateArray, R.layout.item_tx_bk);
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        stateView.setLayoutManager(manager1);
        stateView.setAdapter(payStateAdapater);
        payStateAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The cast to Integer makes remove take the value overload rather than the index
                // overload; otherwise an enumeration such as 2 would remove the element at
                // position 2.
                if (payStateId.contains(payStateArray.get(position).getEnumeration())) {
                    payStateId.remove((Integer) payStateArray.get(position).getEnumeration());
                } else {
                    payStateId.add(payStateArray.get(position).getEnumeration());
                }
                // Pushes the whole selected-id list back to the adapter after each toggle.
                payStateAdapater.setSelect(payStateId);


            }
        });


        // Residence-type grid, filled by the zhuzhai response; it toggles zhuzhaiIds in the same
        // way as the sale-state grid.
        zhuZhaiAdapater = new TabAdapater(mContext, zhuZhaiArray, R.layout.item_tx_bk);
        GridLayoutManager manager2 = new GridLayoutManager(mContext, 3);
        houseView.setLayoutManager(manager2);
        houseView.setAdapter(zhuZhaiAdapater);
        zhuZhaiAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (zhuzhaiIds.contains(zhuZhaiArray.get(position).getEnumeration())) {
                    zhuzhaiIds.remove((Integer) zhuZhaiArray.get(position).getEnumeration());
                } else {
                    zhuzhaiIds.add(zhuZhaiArray.get(position).getEnumeration());


                }
                zhuZhaiAdapater.setSelect(zhuzhaiIds);

            }
        });


        // Orientation grid, filled by the chaoxiang response; it toggles chaoxiangIds.
        chaoxiangAdapater = new TabAdapater(mContext, chaoxiangArray, R.layout.item_tx_bk);
        GridLayoutManager manager3 = new GridLayoutManager(mContext, 3);
        chaoxiangView.setLayoutManager(manager3);
        chaoxiangView.setAdapter(chaoxiangAdapater);
        chaoxiangAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (chaoxiangIds.contains(chaoxiangArray.get(position).getEnumeration())) {
                    chaoxiangIds.remove((Integer) chaoxiangArray.get(position).getEnumeration());
                } else {
                    chaoxiangIds.add(chaoxiangArray.get(position).getEnumeration());

                }

                chaoxiangAdapater.setSelect(chaoxiangIds);


            }
        });


        // Decoration grid, filled by the zhuangxiuzhuangkuang response; it toggles zhuangxiuIds.
        zhuangxiuAdapater = new TabAdapater(mContext, zhuangxiuArray, R.layout.item_tx_bk);
        GridLayoutManager manager4 = new GridLayoutManager(mContext, 3);
        zhuangxiuView.setLayoutManager(manager4);
        zhuangxiuView.setAdapter(zhuangxiuAdapater);
        zhuangxiuAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (zhuangxiuIds.contains(zhuangxiuArray.get(position).getEnumeration())) {
                    zhuangxiuIds.remove((Integer) zhuangxiuArray.get(position).getEnumeration());
                } else {
                    zhuangxiuIds.add(zhuangxiuArray.get(position).getEnumeration());

                }

                zhuangxiuAdapater.setSelect(zhuangxiuIds);


            }
        });


        // Builds the six price rows; each row's enumeration equals its index. The label text is
        // what the click handler below parses.
        for (int i = 0; i < 6; i++) {
            switch (i) {
                case 0:
                    NewHouseRegionEntity entit1 = new NewHouseRegionEntity();
                    entit1.setName("100万以下");
                    entit1.setEnumeration(i);
                    priceArray.add(entit1);
                    break;
                case 1:
                    NewHouseRegionEntity entit2 = new NewHouseRegionEntity();
                    entit2.setName("100-200万");
                    entit2.setEnumeration(i);
                    priceArray.add(entit2);
                    break;
                case 2:
                    NewHouseRegionEntity entit3 = new NewHouseRegionEntity();
                    entit3.setName("200-300万");
                    entit3.setEnumeration(i);
                    priceArray.add(entit3);
                    break;
                case 3:
                    NewHouseRegionEntity entit4 = new NewHouseRegionEntity();
                    entit4.setName("300-500万");
                    entit4.setEnumeration(i);
                    priceArray.add(entit4);
                    break;

                case 4:
                    NewHouseRegionEntity entit5 = new NewHouseRegionEntity();
                    entit5.setName("500-1000万");
                    entit5.setEnumeration(i);
                    priceArray.add(entit5);
                    break;

                case 5:
                    NewHouseRegionEntity entit6 = new NewHouseRegionEntity();
                    entit6.setName("1000万以上");
                    entit6.setEnumeration(i);
                    priceArray.add(entit6);
                    break;
            }
        }


        priceAdapater = new PriceAdapater(mContext, priceArray, R.layout.item_address_name);
        LinearLayoutManager manager5 = new LinearLayoutManager(mContext);
        priceView.setLayoutManager(manager5);
        priceView.setAdapter(priceAdapater);
        // Derives the bounds from the label. "100-200万" splits into "100" and "200万", and
        // stripping 万 from the second part gives 100 to 200. Labels without "-" are open-ended:
        // "100万以下" gives 1 to 100. "1000万以上" does not contain the substring "100万", so it falls to
        // the else branch and gives 1000 to 30000.
        priceAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                NewHouseRegionEntity region = priceArray.get(position);
                String name = region.getName();
                if (name.indexOf("-") == -1) {

                    if (name.contains("100万")) {
                        minPrice = 1;
                        maxPrice = 100;
                    } else {
                        minPrice = 1000;
                        maxPrice = 30000;
                    }
                } else {
                    String[] split = name.split("-");
                    minPrice = Integer.parseInt(split[0]);

                    maxPrice = Integer.parseInt(split[1].replace("万", ""));
                }
                // Marks the row as chosen, closes the inline price panel and returns the price tab
                // to its normal color.
                priceAdapater.setSelectindex(position);
                priceLin.setVisibility(View.GONE);
                priceTx.setTextColor(getResources().getColor(R.color.textColor3));
            }
        });

        // Builds the eight area rows in the same way; the click handler parses their labels.
        for (int i = 0; i < 8; i++) {
            switch (i) {
                case 0:
                    NewHouseRegionEntity entit1 = new NewHouseRegionEntity();
                    entit1.setName("50㎡以下");
                    entit1.setEnumeration(i);
                    areaArray.add(entit1);
                    break;
                case 1:
                    NewHouseRegionEntity entit2 = new NewHouseRegionEntity();
                    entit2.setName("50-70㎡");
                    entit2.setEnumeration(i);
                    areaArray.add(entit2);
                    break;
                case 2:
                    NewHouseRegionEntity entit3 = new NewHouseRegionEntity();
                    entit3.setName("70-90㎡");
                    entit3.setEnumeration(i);
                    areaArray.add(entit3);
                    break;
                case 3:
                    NewHouseRegionEntity entit4 = new NewHouseRegionEntity();
                    entit4.setName("90-110㎡");
                    entit4.setEnumeration(i);
                    areaArray.add(entit4);
                    break;

                case 4:
                    NewHouseRegionEntity entit5 = new NewHouseRegionEntity();
                    entit5.setName("110-130㎡");
                    entit5.setEnumeration(i);
                    areaArray.add(entit5);
                    break;

                case 5:
                    NewHouseRegionEntity entit6 = new NewHouseRegionEntity();
                    entit6.setName("130-150㎡");
                    entit6.setEnumeration(i);
                    areaArray.add(entit6);
                    break;
                case 6:
                    NewHouseRegionEntity entit7 = new NewHouseRegionEntity();
                    entit7.setName("150-200㎡");
                    entit7.setEnumeration(i);
                    areaArray.add(entit7);
                    break;
                case 7:
                    NewHouseRegionEntity entit8 = new NewHouseRegionEntity();
                    entit8.setName("200㎡以上");
                    entit8.setEnumeration(i);
                    areaArray.add(entit8);
                    break;

            }
        }
        tabAdapater2 = new PriceAdapater(mContext, areaArray, R.layout.item_address_name);
        LinearLayoutManager manager6 = new LinearLayoutManager(mContext);
        housetypeView.setLayoutManager(manager6);
        housetypeView.setAdapter(tabAdapater2);
        // Strips ㎡ before splitting, so "70-90㎡" gives 70 to 90. "50㎡以下" gives 1 to 50, and any
        // other label without "-" (only "200㎡以上") gives 200 to 3000000.
        tabAdapater2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                NewHouseRegionEntity region = areaArray.get(position);
                String name = region.getName();
                if (name.indexOf("-") == -1) {

                    if (name.contains("以下")) {
                        minArea = 1;
                        maxArea = 50;
                    } else {
                        minArea = 200;
                        maxArea = 3000000;
                    }
                } else {
                    String[] split = name.replace("㎡", "").split("-");
                    minArea = Integer.parseInt(split[0]);
                    maxArea = Integer.parseInt(split[1]);
                }
                tabAdapater2.setSelectindex(position);
                housetypeLin.setVisibility(View.GONE);
                housetypeTx.setTextColor(getResources().getColor(R.color.textColor3));
            }
        });
    }


    /**
     * Starts the banner, list and option-list requests together; their callbacks can arrive in any
     * order. Each one writes only to its own fields, and each network error shows a toast and
     * closes the activity.
     */
    private void getContent() {

        // On success, rebuilds mList from the cover images in response order and hands it to
        // setBanner.
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> o) {
                if (o.isSuccess()) {
                    bannerRes = o.getContent();
                    mList.clear();
                    for (int i = 0; i < bannerRes.size(); i++) {
                        mList.add(bannerRes.get(i).getCoverImg());
                    }
                    setBanner(mList);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                ToastUtils.show(TwoHouseActivity.this, "获取失败!");
                finish();
            }
        }, false, ""), "1");

        // First list page, requested with pageNum 1 and whatever filters are set at this point.
        getHouseList();


        // Region options go only to the popup; no inline grid shows them.
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> o) {
                if (o.isSuccess()) {

                    List<NewHouseRegionEntity> content = o.getContent();

                    cachePopuwindow.setRegionArr(content);

                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                ToastUtils.show(TwoHouseActivity.this, "获取失败!");
                finish();
            }
        }, false, ""), "tianjinquxian");


        // The next four requests share one pattern: replace the option list in place, notify its
        // inline grid, then pass the same list object to the popup. The key string picks which
        // option set the server returns.
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> o) {
                if (o.isSuccess()) {

                    List<NewHouseRegionEntity> content = o.getContent();
                    payStateArray.clear();


                    payStateArray.addAll(content);
                    payStateAdapater.notifyDataSetChanged();
                    cachePopuwindow.setState(payStateArray);

                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                ToastUtils.show(TwoHouseActivity.this, "获取失败!");
                finish();
            }
        }, false, ""), "xiaoshoustatus");

        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> o) {
                if (o.isSuccess()) {

                    List<NewHouseRegionEntity> content = o.getContent();
                    zhuZhaiArray.clear();


                    zhuZhaiArray.addAll(content);
                    zhuZhaiAdapater.notifyDataSetChanged();
                    cachePopuwindow.setType(zhuZhaiArray);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                ToastUtils.show(TwoHouseActivity.this, "获取失败!");
                finish();
            }
        }, false, ""), "zhuzhai");


        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> o) {
                if (o.isSuccess()) {

                    List<NewHouseRegionEntity> content = o.getContent();
                    chaoxiangArray.clear();


                    chaoxiangArray.addAll(content);
                    chaoxiangAdapater.notifyDataSetChanged();
                    cachePopuwindow.setchaoxiang(chaoxiangArray);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                ToastUtils.show(TwoHouseActivity.this, "获取失败!");
                finish();
            }
        }, false, ""), "chaoxiang");


        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> o) {
                if (o.isSuccess()) {

                    List<NewHouseRegionEntity> content = o.getContent();
                    zhuangxiuArray.clear();


                    zhuangxiuArray.addAll(content);
                    zhuangxiuAdapater.notifyDataSetChanged();
                    cachePopuwindow.zhuangxiu(zhuangxiuArray);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                ToastUtils.show(TwoHouseActivity.this, "获取失败!");
                finish();
            }
        }, false, ""), "zhuangxiuzhuangkuang");


    }


    /**
     * Fetches one page using pageNum, pageSize, keyword, the area and price bounds and every id
     * list. On page 1 the rows replace HouseArr; on later pages they are appended.
     */
    private void getHouseList() {

        NetworkManager.getInstance().getOldHouseList(new ProgressSubscriber<NetworkResult<OldHouseEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<OldHouseEntity>>() {
            @Override
            public void onNext(NetworkResult<OldHouseEntity> o) {
                // Hands the list view to the base-class RecyclerViewDismiss before any result
                // handling, so this happens on both success and failure responses.
                RecyclerViewDismiss(recyclerView);

                if (o.isSuccess()) {

                    // Cleared only on page 1, so a new search or filter apply drops old rows while
                    // load-more keeps them.
                    if (pageNum == 1) {
                        HouseArr.clear();
                    }
                    if (o.getContent().size() != 0) {

                        HouseArr.addAll(o.getContent());

                        adapater.notifyDataSetChanged();
                    } else {
                        toastMessage("没有数据了！");

                        if (pageNum != 1) {
                            pageNum--;
                        } else {
                            adapater.notifyDataSetChanged();
                        }
                    }


                } else {
                    // A non-success response shows the server message and closes the activity.
                    toastMessage(o.getMessage());
                    finish();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                ToastUtils.show(TwoHouseActivity.this, "获取失败!");
                finish();
            }
        }, false, ""), pageNum, pageSize, keyword, minArea, maxArea, minPrice, maxPrice, fangxingIds, diantiIds, gongnuanIds, regionId, zhuzhaiIds, chaoxiangIds, zhuangxiuIds);


    }

    /**
     * Registers the search, scroll, banner-page and popup-callback listeners; it must run after
     * initView, which creates cachePopuwindow.
     */
    private void initClick() {


        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only records the text; the search itself runs on Enter.
                keyword = searchEd.getText().toString();
            }
        });
        searchEd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 按下回车键时搜索
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Enter restarts at page 1 with the current keyword. Returning false lets the
                    // key event continue to its default handling.
                    pageNum = 1;
                    getHouseList();
                }
                return false;
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Largest possible scrollY, which is the content height minus the viewport height.
                // Load-more fires only when the offset lands exactly on it.
                int distance = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                // 滚动到底部时加载更多
                if (scrollY == distance) {
                    recyclerView.onLoadMoare();
                }
            }
        });


        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // Folds the page position into the image count; for example, position 7 with 3
                // images lights indicator 1.
                int newPosition = position % scaollSize;// 设置图片滚动指示器背景
                setInitialSavedStates(newPosition);
            }

            @Override
            public void onPageSelected(int position) {
                // Records the shown page, then clears any pending advance and posts a new one, so
                // a manual swipe restarts the five-second wait.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // The popup reports each filter change with a type code. Types 1 to 10 replace a single
        // filter field; 200 applies all filters by resetting to page 1, hiding the popup and
        // fetching; 300 clears every id list and sets all bounds to 0 without fetching.
        cachePopuwindow.setAddressClick(new CacheHandPopuwindow.addressClick() {
            @Override
            public void addressClick(int type, ArrayList<Integer> id, long lowPrice, long highPrice, long lowArea, long highArea) {
                switch (type) {
                    case 1:
                        regionId.clear();
                        regionId.addAll(id);
                        break;
                    case 2:
                        // Converts the long to int through its decimal string; a value outside the
                        // int range makes parseInt throw NumberFormatException.
                        minPrice = Integer.parseInt(lowPrice + "");
                        maxPrice = Integer.parseInt(highPrice + "");
                        break;
                    case 3:
                        minArea = Integer.parseInt(lowArea + "");
                        maxArea = Integer.parseInt(highArea + "");
                        break;
                    case 4:

                        payStateId.clear();
                        payStateId.addAll(id);
                        break;
                    case 5://住宅类型
                        zhuzhaiIds.clear();
                        zhuzhaiIds.addAll(id);
                        break;
                    case 6://朝向

                        chaoxiangIds.clear();
                        chaoxiangIds.addAll(id);
                        break;
                    case 7:
                        zhuangxiuIds.clear();
                        zhuangxiuIds.addAll(id);
                        break;
                    case 8:
                        fangxingIds.clear();
                        fangxingIds.addAll(id);
                        break;
                    case 9:
                        diantiIds.clear();
                        diantiIds.addAll(id);
                        break;
                    case 10:
                        gongnuanIds.clear();
                        gongnuanIds.addAll(id);
                        break;
                    case 200:
                        pageNum = 1;
                        basePopupView.dismiss();
                        cacheIsshow = false;
                        getHouseList();
                        break;
                    case 300:
                        zhuzhaiIds.clear();
                        payStateId.clear();
                        chaoxiangIds.clear();
                        zhuangxiuIds.clear();
                        fangxingIds.clear();
                        diantiIds.clear();
                        gongnuanIds.clear();
                        regionId.clear();
                        minPrice = 0;
                        maxPrice = 0;
                        minArea = 0;
                        maxArea = 0;
                        break;
                }

            }
        });
    }


    /**
     * Works from the mList field rather than its argument. An empty list returns early, leaving
     * scaollSize and the adapter as they were.
     */
    private void setBanner(List arr) {

        if (mList.size() == 0) return;
        // Set before the adapter is attached, so onPageScrolled has the image count when the first
        // scroll event arrives.
        scaollSize = mList.size();
        // The first call clears the indicator container and builds the adapter with it; later
        // calls only notify, because the adapter already holds the same mList object.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }


        // Re-registered on every call. The argument is used as an index into bannerRes, and only
        // entries whose content type equals 13 open the detail screen, passing their content id.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int type) {

                if (bannerRes.get(type).getContentType() == 13) {
                    Intent intent = new Intent(mContext, TwoHouseDetailsActivity.class);
                    intent.putExtra("id", bannerRes.get(type).getContentId());
                    startActivity(intent);
                }
            }
        });
        // Schedules the first automatic advance five seconds after the banner is set.
        play();
    }

    // 设置图片滚动指示器背景
    private void setInitialSavedStates(int index) {
        // Enables the dot at index and disables all the others. Any exception, such as a missing
        // child view, is caught and ignored, which leaves the remaining dots unchanged.
        try {
            for (int i = 0; i < scaollSize; i++) {
                // 判断状态为选中状态则将指示器点设为选中时的背景[view]
                if (i == index) {
                    linearLayout.getChildAt(index).setEnabled(true);
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Posts the advance runnable five seconds ahead; each call adds another pending post, so
     * callers pair it with cancel() to keep only one.
     */
    public void play() {
        // 延迟5s再执行run的方法
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        // 移除待执行的轮播任务
        handler.removeCallbacks(runnable);
    }

    /**
     * Back closes the screen; danjia and zongjia only change tab colors; lin1 to lin4 open the
     * four filter tabs; select_ok and select_reset act on the inline "more" panel.
     */
    @OnClick({R.id.back, R.id.danjia, R.id.zongjia, R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.select_ok, R.id.select_reset})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.zongjia:
                selectPrice(2);

                break;
            case R.id.danjia:
                selectPrice(1);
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
            case R.id.select_ok:
                // Only hides the panel and resets the tab color; the chosen ids take effect on the
                // next getHouseList call.
                moreLin.setVisibility(View.GONE);
                moreTx.setTextColor(getResources().getColor(R.color.textColor3));
                break;
            case R.id.select_reset:
                // Clears the four grid selections and the region ids, redraws each grid and zeroes
                // all bounds; it does not reload the list.
                zhuzhaiIds.clear();
                zhuZhaiAdapater.setSelect(zhuzhaiIds);
                chaoxiangIds.clear();
                chaoxiangAdapater.setSelect(chaoxiangIds);
                payStateId.clear();
                payStateAdapater.setSelect(payStateId);
                zhuangxiuIds.clear();
                zhuangxiuAdapater.setSelect(zhuangxiuIds);
                regionId.clear();
                minPrice = 0;
                maxPrice = 0;
                minArea = 0;
                maxArea = 0;
                // 9999 lies past the end of both range lists (6 and 8 rows), so no row is drawn as
                // selected.
                priceAdapater.setSelectindex(9999);
                tabAdapater2.setSelectindex(9999);
                toastMessage("重置成功");
                break;

        }

    }

    /**
     * Handles a tab tap by collapsing the app bar, resetting all four tab colors and hiding the
     * other inline panels. It then toggles this tab's panel and shows, switches or hides the
     * shared popup.
     */
    private void select(int type) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // A negative offset equal to the bar's height scrolls the app bar fully off screen, so
            // the filter tabs sit at the top.
            appBarLayoutBehavior.setTopAndBottomOffset(-appBarLayout.getHeight());
        }
        addressTx.setTextColor(getResources().getColor(R.color.textColor3));
        priceTx.setTextColor(getResources().getColor(R.color.textColor3));
        housetypeTx.setTextColor(getResources().getColor(R.color.textColor3));
        moreTx.setTextColor(getResources().getColor(R.color.textColor3));
        switch (type) {
            case 1:
                priceLin.setVisibility(View.GONE);
                housetypeLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);
                // The panel is set back to GONE below, so this check mainly decides whether the
                // tab gets the highlight color.
                if (addressLin.getVisibility() == View.VISIBLE) {
                    addressLin.setVisibility(View.GONE);


                } else {
                    addressLin.setVisibility(View.VISIBLE);
                    addressTx.setTextColor(getResources().getColor(R.color.textColor2));

                }

                // Popup state machine, repeated for every tab. With no popup yet, it creates and
                // shows one; if shown on this tab, it hides it; if shown on another tab, it
                // switches the content in place; if hidden, it selects this tab's content and
                // shows it again.
                if (basePopupView == null) {
                    cachePopuwindow.select(type);
                    // Only the popup created from this tab anchors to lin with a shadow; if
                    // another tab is tapped first, its allCacheLin anchor without shadow is kept
                    // instead.
                    basePopupView = new XPopup.Builder(mContext).atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            .asCustom(cachePopuwindow);
                    basePopupView.show();

                    showIndex = 1;
                    cacheIsshow = true;
                } else {
                    if (cacheIsshow) {
                        if (showIndex == 1) {
                            basePopupView.dismiss();
                            cacheIsshow = false;
                        } else {
                            showIndex = 1;
                            cachePopuwindow.select(type);
                            cacheIsshow = true;
                        }
                    } else {
                        cachePopuwindow.select(type);
                        basePopupView.show();
                        showIndex = 1;
                        cacheIsshow = true;
                    }

                }
                addressLin.setVisibility(View.GONE);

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
                // Same state machine as tab 1, with showIndex 2; a popup created here anchors to
                // allCacheLin without a shadow background.
                if (basePopupView == null) {
                    cachePopuwindow.select(type);
                    basePopupView = new XPopup.Builder(mContext).atView(allCacheLin).hasShadowBg(false)
                            .isClickThrough(true)
                            .dismissOnTouchOutside(false)

                            .asCustom(cachePopuwindow);
                    basePopupView.show();
                    showIndex = 2;
                    cacheIsshow = true;
                } else {
                    if (cacheIsshow) {
                        if (showIndex == 2) {
                            basePopupView.dismiss();
                            cacheIsshow = false;
                        } else {
                            showIndex = 2;
                            cachePopuwindow.select(type);
                            cacheIsshow = true;
                        }
                    } else {
                        cachePopuwindow.select(type);
                        basePopupView.show();
                        showIndex = 2;
                        cacheIsshow = true;
                    }
                }

                // Hides the inline price panel again, leaving the popup to show the price choices.
                priceLin.setVisibility(View.GONE);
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

                // Same state machine with showIndex 3.
                if (basePopupView == null) {
                    cachePopuwindow.select(type);
                    basePopupView = new XPopup.Builder(mContext).atView(allCacheLin).hasShadowBg(false)
                            .isClickThrough(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(cachePopuwindow);
                    basePopupView.show();
                    showIndex = 3;
                    cacheIsshow = true;
                } else {
                    if (cacheIsshow) {
                        if (showIndex == 3) {
                            basePopupView.dismiss();
                            cacheIsshow = false;
                        } else {
                            showIndex = 3;
                            cachePopuwindow.select(type);
                            cacheIsshow = true;
                        }
                    } else {
                        cachePopuwindow.select(type);
                        basePopupView.show();
                        showIndex = 3;
                        cacheIsshow = true;
                    }
                }
                housetypeLin.setVisibility(View.GONE);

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

                // Same state machine with showIndex 4; the inline "more" panel is hidden again
                // afterwards.
                if (basePopupView == null) {
                    cachePopuwindow.select(type);
                    basePopupView = new XPopup.Builder(mContext).atView(allCacheLin).hasShadowBg(false)
                            .isClickThrough(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(cachePopuwindow);
                    basePopupView.show();
                    showIndex = 4;
                    cacheIsshow = true;
                } else {
                    if (cacheIsshow) {
                        if (showIndex == 4) {
                            basePopupView.dismiss();
                            cacheIsshow = false;
                        } else {
                            showIndex = 4;
                            cachePopuwindow.select(type);
                            cacheIsshow = true;
                        }
                    } else {
                        cachePopuwindow.select(type);
                        basePopupView.show();
                        showIndex = 4;
                        cacheIsshow = true;
                    }
                }

                moreLin.setVisibility(View.GONE);

                break;

        }

    }


    /**
     * Resets both price-mode labels, then highlights the chosen one (1 is unit price, 2 is total
     * price); other values leave both unhighlighted. No filter value changes.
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

    private void setAppbarScrocll(int type) {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_twohouse;
    }

    /**
     * Removes the pending banner advance before teardown, so the runnable does not fire after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        cancel();
        super.onDestroy();
    }
}
