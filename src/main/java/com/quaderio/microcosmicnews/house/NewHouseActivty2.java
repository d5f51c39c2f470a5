/*
 * Drives a new-house browsing screen with an auto-advancing image banner, a vertical
 * auto-advancing pager, two horizontal rails, five filter panels that share one popup, and a paged
 * house list with ad rows mixed in. setupView runs initView, initAdapater, initClick and
 * getContent in that order: the listeners need the banner and popup made in initView, and the
 * network callbacks refill lists that the adapters from initAdapater already display. Filter
 * choices live in shared fields (regionId, payStateId, zhuzhaiIds, fangxingIds, minPrice,
 * maxPrice, minArea, maxArea, pageNum). Panel taps, the popup callback, reset and onResume write
 * these fields, and getHouseList and getHouseListMore read them at call time. House pages and ad
 * lists come back through infoHandler as messages 1 and 2, and addAdver merges them into allDate.
 * Two Handler-posted runnables advance the pagers every 5 seconds, and onDestroy cancels both.
 */
package com.quaderio.microcosmicnews.house;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.NewHousePopuwindow;
import com.quaderio.microcosmicnews.house.adapater.NewHouseAdverAdapater;
import com.quaderio.microcosmicnews.house.adapater.RotaPicTextAdapater;
import com.quaderio.microcosmicnews.house.helphouse.HelpUHouseActivity;
import com.quaderio.microcosmicnews.house.hotsale.HotSaleActivity;
import com.quaderio.microcosmicnews.house.newsale.NewestSaleActivity;
import com.quaderio.microcosmicnews.house.search.SearchHouseActivity;
import com.quaderio.microcosmicnews.house.videohouse.VideoHouseActivity;
import com.quaderio.microcosmicnews.maincontent.adapater.AddressAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.PriceAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.TabAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.SelectCityActivity;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.quaderio.microcosmicnews.view.VerticalViewPager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is kept in package-private fields that are declared throughout the class, most of
 * them next to the methods that use them.
 */
public class NewHouseActivty2 extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    /**
     * Shows the current city name. onResume compares this text with CFLconfig.downCityName to
     * notice a city change, so it should only ever be set to that name.
     */
    @BindView(R.id.address_name)
    TextView addressName;
    /**
     * Outer scroll container. Its scroll listener in initClick is what starts paging of houseRecy,
     * because the list's own pull-to-refresh and load-more are switched off there.
     */
    @BindView(R.id.NestedScrollView)
    NestedScrollView scrollLinear;
    /**
     * Main house list. Its rows are allDate, a mix of HouseBean houses and HandHouseRotaEntity ad
     * rows.
     */
    @BindView(R.id.recy)
    PullToRefreshRecyclerView houseRecy;
    /**
     * Horizontal rail showing hotArray. getContent fills it and initAdapater sets up its adapter.
     */
    @BindView(R.id.rexiao_recy)
    RecyclerView hotRecy;
    /**
     * Horizontal rail showing koubeiArray, filled by getContent.
     */
    @BindView(R.id.koub_recy)
    RecyclerView kbRecy;
    /**
     * Vertical pager for ctList covers. verRunnable moves it one page every 5 seconds once
     * getContent has loaded it.
     */
    @BindView(R.id.verPager)
    VerticalViewPager verticalViewPager;
    /**
     * The five filter panels (address, price, layout, area, more). For the tapped tab, select()
     * hides the other four and toggles the tapped one, so at most one stays open after a tab tap.
     */
    @BindView(R.id.condition_address_lin)
    LinearLayout addressLin;
    @BindView(R.id.condition_price_lin)
    LinearLayout priceLin;
    @BindView(R.id.condition_huxing_lin)
    LinearLayout huxingLin;
    @BindView(R.id.condition_mianji_lin)
    LinearLayout areaLin;
    @BindView(R.id.condition_more_lin)
    LinearLayout moreLin;

    /**
     * Single popup instance created in initView and reused for every tab. Its addressClick
     * callback writes the filter fields, and select() shows, switches or dismisses it.
     */
    NewHousePopuwindow cachePopuwindow;
    /**
     * Anchor view the XPopup is positioned against in select().
     */
    @BindView(R.id.view_lin)
    View lin;

    /**
     * RecyclerViews inside the filter panels. Each gets its adapter and click handling in
     * initAdapater.
     */
    @BindView(R.id.mianji_recy)
    RecyclerView areaRecy;

    @BindView(R.id.huxing_recy)
    RecyclerView huxingRecy;

    @BindView(R.id.priceview)
    RecyclerView priceRecy;

    @BindView(R.id.house_more_state_recy)
    RecyclerView stateRecy;

    @BindView(R.id.house_more_type_recy)
    RecyclerView typeRecy;

    @BindView(R.id.address_recy)
    RecyclerView addressRecy;

    /**
     * App bar that select() collapses fully before a filter panel opens.
     */
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Tab labels. select() paints all five textColor3, then paints the tab whose panel is now open
     * textColor2.
     */
    @BindView(R.id.address_tx)
    TextView tabAddress;

    @BindView(R.id.price_tx)
    TextView tabPrice;

    @BindView(R.id.huxing_tx)
    TextView tabHuxing;

    @BindView(R.id.mianji_tx)
    TextView tabArea;

    @BindView(R.id.more_tx)
    TextView tabMore;

    /**
     * Adapters for the panels. Each is built over the matching field list below, and the click
     * handlers read those same lists by position.
     */
    AddressAdapater addressAdapater;
    PriceAdapater priceAdapater;

    TabAdapater fangxingAdapater;
    PriceAdapater tabAdapater2;

    TabAdapater zhuZhaiAdapater;
    TabAdapater payStateAdapater;

    /**
     * regionArray is the district list for the current city, loaded by getAllQX. regionId holds
     * the chosen district ids: one id when picked in the address panel, or any number when set
     * through popup type 1.
     */
    ArrayList<NewHouseRegionEntity> regionArray = new ArrayList<>();
    ArrayList<Integer> regionId = new ArrayList<>();

    /**
     * Six fixed price bands built in initAdapater. A tapped band is turned into minPrice and
     * maxPrice by parsing its name.
     */
    ArrayList<NewHouseRegionEntity> priceArray = new ArrayList<>();

    ArrayList<NewHouseRegionEntity> areaArray = new ArrayList<>();

    /**
     * Five fixed layout options with enumerations 1 to 5. fangxingIds holds the toggled
     * enumerations, without duplicates, because a tap on a chosen value removes it.
     */
    ArrayList<NewHouseRegionEntity> fangxingArray = new ArrayList<>();
    ArrayList<Integer> fangxingIds = new ArrayList<>();

    /**
     * Options loaded by getContent with the "zhuzhai" key. zhuzhaiIds holds the toggled
     * enumerations.
     */
    ArrayList<NewHouseRegionEntity> zhuZhaiArray = new ArrayList<>();
    ArrayList<Integer> zhuzhaiIds = new ArrayList<>();

    /**
     * Options loaded by getContent with the "xiaoshoustatus" key. payStateId holds the toggled
     * enumerations.
     */
    ArrayList<NewHouseRegionEntity> payStateArray = new ArrayList<>();
    ArrayList<Integer> payStateId = new ArrayList<>();


    /**
     * Entry point for building the screen. The four init calls below must keep this order, because
     * each later step uses objects made by the earlier ones.
     */
    @Override
    protected void setupView() {
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setTitle("新房");
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Seeds the city label so the first onResume finds it equal to CFLconfig.downCityName and
        // does not treat it as a city change.
        addressName.setText(CFLconfig.downCityName);
        initView();
        initAdapater();
        initClick();
        getContent();
    }

    /**
     * Creates the shared popup and looks up the banner, its indicator dot container and its title
     * by id. initClick adds listeners to mBanner, so this must run first.
     */
    private void initView() {
        cachePopuwindow = new NewHousePopuwindow(mContext);
        mBanner = (ViewPager) findViewById(R.id.banner);
        linearLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        bannerTitle = (TextView) findViewById(R.id.banner_title);
    }


    /**
     * Wires paging, pager auto-advance restarts and the popup callback. houseRecy's own refresh
     * and load-more are off, so paging only starts from the scroll listener below.
     */
    private void initClick() {
        houseRecy.setRefreshLimitHeight(200);
        houseRecy.setPullRefreshEnabled(false);//是否可以刷新
        houseRecy.setLoadingMoreEnabled(false);//是否可以上拉加载
        houseRecy.displayLastRefreshTime(true);//是否展示上次刷新时间
        // Left empty; pull-to-refresh is disabled above, so no refresh path exists.
        houseRecy.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request. getHouseListMore rolls it back on an
                // error, a failed reply or an empty page, so the next attempt asks for the same page again.
                pageNum = pageNum + 1;
                getHouseListMore();
            }
        });

        // The list is inside the NestedScrollView, so the bottom of the list is detected here
        // rather than by the list itself.
        scrollLinear.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                NestedScrollView view = (NestedScrollView) v;
                // Fires only when the scroll lands exactly on the maximum offset. Example: content
                // 3000 px tall in an 1800 px viewport triggers at scrollY 1200.
                if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
                    houseRecy.onLoadMoare();
                }
            }
        });

        // Banner pages are numbered past the image count, so the indicator position is taken
        // modulo scaollSize.
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Example: with 4 banner images, page 9 maps to dot 1.
                int newPositon = i % scaollSize;
                try {
                    setInitialSavedStates(newPositon);
                } catch (Exception e) {

                }
            }

            // Resets the 5 second timer on each page change, whether the user swiped or the
            // runnable advanced. Calling cancel1 first keeps at most one pending runnable, and the
            // new post keeps the cycle going.
            @Override
            public void onPageSelected(int id) {
                currentIndex1 = id;
                cancel1();
                play1();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Same restart pattern for the vertical pager, using currentIndex, cancel and play.
        verticalViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int id) {
                currentIndex = id;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Receives filter edits from the popup. The type code says which field to update or which
        // action to take.
        cachePopuwindow.setAddressClick(new NewHousePopuwindow.addressClick() {
            @Override
            public void addressClick(int type, ArrayList<Integer> listIds, long minPrice, long maxPrice, long minArea, long maxArea) {
                // Codes 1, 4, 5 and 8 replace an id list. Code 2 sets the price range, 3 sets the
                // area range, 200 applies the filters, 300 clears them without reloading, and 999
                // closes the popup.
                switch (type) {
                    case 1:
                        regionId.clear();
                        regionId.addAll(listIds);
                        break;
                    case 2:
                        // The long bounds become int through their decimal text, so they must fit
                        // in int range or parseInt throws NumberFormatException.
                        NewHouseActivty2.this.minPrice = Integer.parseInt(minPrice + "");
                        NewHouseActivty2.this.maxPrice = Integer.parseInt(maxPrice + "");
                        break;
                    case 3:
                        // The area bounds are parsed as int and widened back into the long fields,
                        // so they are also limited to int range.
                        NewHouseActivty2.this.minArea = Integer.parseInt(minArea + "");
                        NewHouseActivty2.this.maxArea = Integer.parseInt(maxArea + "");
                        break;
                    case 4:
                        payStateId.clear();
                        payStateId.addAll(listIds);
                        break;
                    case 5:
                        zhuzhaiIds.clear();
                        zhuzhaiIds.addAll(listIds);
                        break;
                    case 8:
                        fangxingIds.clear();
                        fangxingIds.addAll(listIds);
                        break;
                    // Apply. pageNum goes back to 1 so addAdver clears allDate and rebuilds the
                    // list from the new first page.
                    case 200:
                        pageNum = 1;
                        moreLin.setVisibility(View.GONE);
                        tabMore.setTextColor(getResources().getColor(R.color.textColor3));
                        basePopupView.dismiss();
                        cacheIsshow = false;
                        getHouseList();
                        break;
                    // Clears every filter to empty lists and zero bounds, but does not reload or
                    // change any adapter's highlighted rows.
                    case 300:
                        zhuzhaiIds.clear();
                        payStateId.clear();
                        fangxingIds.clear();
                        regionId.clear();
                        NewHouseActivty2.this.minPrice = 0;
                        NewHouseActivty2.this.maxPrice = 0;
                        NewHouseActivty2.this.minArea = 0L;
                        NewHouseActivty2.this.maxArea = 0L;
                        break;
                    // Closes the popup and greys all tabs. cacheIsshow must follow, so the next
                    // tab tap reopens the popup instead of dismissing it.
                    case 999:
                        basePopupView.dismiss();
                        tabAddress.setTextColor(getResources().getColor(R.color.textColor3));
                        tabPrice.setTextColor(getResources().getColor(R.color.textColor3));
                        tabHuxing.setTextColor(getResources().getColor(R.color.textColor3));
                        tabArea.setTextColor(getResources().getColor(R.color.textColor3));
                        tabMore.setTextColor(getResources().getColor(R.color.textColor3));
                        cacheIsshow = false;
                        break;
                }
            }
        });
    }

    /**
     * Waits until a house page and an ad list have both arrived. The flags are never cleared, so
     * after the first pair each later message alone triggers a merge.
     */
    private void mbArray() {
        if (newsLoading && adverLoading) {
            setNews();
        }
    }

    /**
     * Merges the most recently received house page, HouseArr, with the ads.
     */
    private void setNews() {
        addAdver(HouseArr);

    }

    /**
     * Copies one house page into allDate, inserting the next unused ad before every advercount-th
     * house of that page. Example: 10 houses, advercount 4 and 3 ads give H0 H1 H2 H3 A0 H4 H5 H6
     * H7 A1 H8 H9, with adverIndex left at 2.
     */
    private void addAdver(List<Object> objlist) {
        List<Object> newslist = new ArrayList<>();
        // Page 1 starts a fresh list and restarts ads from the first one. Later pages append, and
        // their ads continue from adverIndex.
        if (pageNum == 1) {
            adverIndex = 0;
            try {
                allDate.clear();
            } catch (Exception ee) {

            }
        }
        // z restarts at 0 for each page, so no ad goes before the first house of a page. Once ads
        // run out, houses keep being added without ads.
        for (int z = 0; z < objlist.size(); z++) {
            if (z % advercount == 0 && z != 0) {
                if (adverArray != null && adverIndex < adverArray.size()) {
                    newslist.add(adverArray.get(adverIndex));
                    adverIndex = adverIndex + 1;
                }
                newslist.add(objlist.get(z));
            } else {
                newslist.add(objlist.get(z));
            }
        }
        // The click handler reads allDate by adapter position, so allDate must stay in the same
        // order as the rows shown.
        allDate.addAll(newslist);
        adapater.notifyDataSetChanged();
    }

    /**
     * Merge state. adverArray holds the ads from "xf_sy_ct_2", HouseArr holds the last received
     * house page, and the two flags record whether each has arrived at least once.
     */
    NewHouseAdverAdapater adapater;
    ArrayList<Object> adverArray;
    ArrayList<Object> HouseArr;
    boolean newsLoading = false;
    boolean adverLoading = false;
    TextView bannerTitle;
    /**
     * Number of houses between two ads.
     */
    int advercount = 4;
    /**
     * Index of the next ad in adverArray to insert. It is reset only when a page 1 merge runs.
     */
    int adverIndex = 0;
    /**
     * Rows of the main list. Each row is either a HouseBean or a HandHouseRotaEntity.
     */
    List<Object> allDate = new ArrayList<>();

    /**
     * Network callbacks post here instead of merging directly. Message 1 carries a house page and
     * message 2 carries the ad list. The no-argument Handler is bound to the looper of the thread
     * that builds the activity.
     */
    public Handler infoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    newsLoading = true;
                    HouseArr = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
                case 2:
                    adverLoading = true;
                    adverArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
            }
        }
    };

    /**
     * Enables the dot at newPositon and disables every other dot among the first scaollSize
     * children. The catch makes a missing dot stop the update silently instead of crashing.
     */
    private void setInitialSavedStates(int newPositon) {
        try {
            for (int z = 0; z < scaollSize; z++) {
                if (z == newPositon) {
                    linearLayout.getChildAt(newPositon).setEnabled(true);
                } else {
                    linearLayout.getChildAt(z).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fires independent requests: the banner, the two rails, the vertical pager, the first house
     * page with its ads, and the two option lists for the more panel. Each callback fills only its
     * own section, and errors are ignored, so a failed section keeps its previous content.
     */
    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> resultNetworkResult) {
                if (resultNetworkResult.isSuccess()) {
                    // bannerRes is kept so a banner click index can be turned back into an entity.
                    // mList holds the cover URLs in the same order.
                    bannerRes = resultNetworkResult.getContent();
                    mList.clear();
                    for (int aa = 0; aa < bannerRes.size(); aa++) {
                        mList.add(bannerRes.get(aa).getCoverImg());
                    }
                    setBanner(mList);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "xf_sy_db_lb");


        // Fills the hot rail, replacing its contents on every success.
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> handHouseRotaEntityNetworkResult) {
                if (handHouseRotaEntityNetworkResult.isSuccess()) {
                    hotArray.clear();
                    hotArray.addAll(handHouseRotaEntityNetworkResult.getContent());
                    hotAdapter.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "xf_sy_xfrxb");


        // Fills the koubei rail, replacing its contents on every success.
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> handHouseRotaEntityNetworkResult) {
                if (handHouseRotaEntityNetworkResult.isSuccess()) {
                    koubeiArray.clear();
                    koubeiArray.addAll(handHouseRotaEntityNetworkResult.getContent());
                    koubeiAdapter.notifyDataSetChanged();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "xf_sy_kblp");


        // Fills ctList and builds a fresh vertical pager adapter from the cover URLs, kept in the
        // same order as ctList so click indexes match.
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> handHouseRotaEntityNetworkResult) {
                if (handHouseRotaEntityNetworkResult.isSuccess()) {
                    ctList.clear();
                    ctList.addAll(handHouseRotaEntityNetworkResult.getContent());
                    List<String> banerData1 = new ArrayList<>();
                    for (HandHouseRotaEntity fragmentColumnEntity : handHouseRotaEntityNetworkResult.getContent()) {
                        banerData1.add(fragmentColumnEntity.getCoverImg());
                    }
                    // This adapter type lives in the house.adapater package, not the maincontent
                    // one used for the top banner.
                    com.quaderio.microcosmicnews.house.adapater.ViewPagerAdapter vpjerAdapter = new com.quaderio.microcosmicnews.house.adapater.ViewPagerAdapter(mContext, banerData1);
                    verticalViewPager.setAdapter(vpjerAdapter);
                    vpjerAdapter.setBananerClick(new com.quaderio.microcosmicnews.house.adapater.ViewPagerAdapter.bananerClick() {
                        @Override
                        public void clikc(int index) {
                            StartActivityUtil.startActivity(mContext, ctList.get(index).getContentType(), ctList.get(index).getContentId());
                        }
                    });
                    // Starts the vertical cycle. After that, each onPageSelected restarts the 5
                    // second timer.
                    play();
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "xf_sy_ct_1");


        // Initial house list request, with pageNum 1 and empty filters. It also requests the ads,
        // so the first merge can happen.
        getHouseList();

        // Options for the more panel. They are handed to the popup after loading.
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<NetworkResult<NewHouseRegionEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> resultNetworkResult) {
                if (resultNetworkResult.isSuccess()) {
                    zhuZhaiArray.clear();
                    zhuZhaiArray.addAll(resultNetworkResult.getContent());
                    cachePopuwindow.setType(zhuZhaiArray);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "zhuzhai");

        // Sale-status options for the more panel, handed to the popup after loading.
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<NetworkResult<NewHouseRegionEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> resultNetworkResult) {
                if (resultNetworkResult.isSuccess()) {
                    payStateArray.clear();
                    payStateArray.addAll(resultNetworkResult.getContent());
                    cachePopuwindow.setState(payStateArray);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "xiaoshoustatus");

    }

    /**
     * Loads the districts for CFLconfig.downCityCode into regionArray and gives them to the popup.
     * onResume calls it on every resume, so the list follows the current city.
     */
    private void getAllQX() {
        NetworkManager.getInstance().codeGetAllQX(new ProgressSubscriber<NetworkResult<NewHouseRegionEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> resultNetworkResult) {
                if (resultNetworkResult.isSuccess()) {
                    regionArray.clear();
                    regionArray.addAll(resultNetworkResult.getContent());
                    cachePopuwindow.setRegionArr(regionArray);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), CFLconfig.downCityCode);
    }

    /**
     * Data for the two rails and the vertical pager. Network callbacks refill these in place with
     * clear and addAll, so they must not be reassigned after the adapters are built.
     */
    List<HandHouseRotaEntity> hotArray = new ArrayList<>();
    List<HandHouseRotaEntity> koubeiArray = new ArrayList<>();
    ArrayList<HandHouseRotaEntity> ctList = new ArrayList<>();

    RotaPicTextAdapater hotAdapter;
    RotaPicTextAdapater koubeiAdapter;

    /**
     * Builds every adapter over the field lists and attaches click handlers that read the same
     * lists by position. The option lists for the panels are built here from fixed values.
     */
    private void initAdapater() {

        hotAdapter = new RotaPicTextAdapater(mContext, hotArray, R.layout.rota_pic_text3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        hotRecy.setLayoutManager(linearLayoutManager);
        hotRecy.setAdapter(hotAdapter);
        // Opens the tapped item by its content type and id.
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StartActivityUtil.startActivity(mContext, hotArray.get(position).getContentType(), hotArray.get(position).getContentId());
            }
        });

        koubeiAdapter = new RotaPicTextAdapater(mContext, koubeiArray, R.layout.rota_pic_text2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        kbRecy.setLayoutManager(linearLayoutManager2);
        kbRecy.setAdapter(koubeiAdapter);
        koubeiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StartActivityUtil.startActivity(mContext, koubeiArray.get(position).getContentType(), koubeiArray.get(position).getContentId());
            }
        });

        // Vertical list over allDate, the merged houses and ads.
        adapater = new NewHouseAdverAdapater(mContext, allDate, R.layout.item_house_adver);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        houseRecy.setLayoutManager(linearLayoutManager3);
        houseRecy.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A house row opens HouseDetailsActivity with its id. An ad row is opened by its
                // content type and id.
                Object object = allDate.get(position);
                if (object instanceof HouseBean) {
                    HouseBean bean = (HouseBean) allDate.get(position);
                    Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                    intent.putExtra("houseId", bean.getId());
                    startActivity(intent);
                } else if (object instanceof HandHouseRotaEntity) {
                    HandHouseRotaEntity handHouseRotaEntity = (HandHouseRotaEntity) allDate.get(position);
                    StartActivityUtil.startActivity(mContext, handHouseRotaEntity.getContentType(), handHouseRotaEntity.getContentId());
                }
            }
        });


        addressAdapater = new AddressAdapater(mContext, regionArray, R.layout.item_address_name);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(mContext);
        addressRecy.setLayoutManager(linearLayoutManager4);
        addressRecy.setAdapter(addressAdapater);
        addressAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports the chosen district's id, and regionId is replaced by that
                // single id.
                addressAdapater.setSelectindex(position, new AddressAdapater.callSelect() {
                    @Override
                    public void call(int id) {
                        regionId.clear();
                        regionId.add(id);
                    }
                });

            }
        });

        // Six price bands with enumerations 0 to 5. The loop with a switch just adds them in
        // order.
        for (int z = 0; z < 6; z++) {
            switch (z) {
                case 0:
                    NewHouseRegionEntity newHouseRegionEntity = new NewHouseRegionEntity();
                    newHouseRegionEntity.setName("1万以下");
                    newHouseRegionEntity.setEnumeration(z);
                    priceArray.add(newHouseRegionEntity);
                    break;
                case 1:
                    NewHouseRegionEntity newHouseRegionEntity1 = new NewHouseRegionEntity();
                    newHouseRegionEntity1.setName("10000-20000");
                    newHouseRegionEntity1.setEnumeration(z);
                    priceArray.add(newHouseRegionEntity1);
                    break;
                case 2:
                    NewHouseRegionEntity newHouseRegionEntity2 = new NewHouseRegionEntity();
                    newHouseRegionEntity2.setName("20000-30000");
                    newHouseRegionEntity2.setEnumeration(z);
                    priceArray.add(newHouseRegionEntity2);
                    break;
                case 3:
                    NewHouseRegionEntity newHouseRegionEntity3 = new NewHouseRegionEntity();
                    newHouseRegionEntity3.setName("30000-40000");
                    newHouseRegionEntity3.setEnumeration(z);
                    priceArray.add(newHouseRegionEntity3);
                    break;
                case 4:
                    NewHouseRegionEntity newHouseRegionEntity4 = new NewHouseRegionEntity();
                    newHouseRegionEntity4.setName("40000-50000");
                    newHouseRegionEntity4.setEnumeration(z);
                    priceArray.add(newHouseRegionEntity4);
                    break;
                case 5:
                    NewHouseRegionEntity newHouseRegionEntity5 = new NewHouseRegionEntity();
                    newHouseRegionEntity5.setName("5万以上");
                    newHouseRegionEntity5.setEnumeration(z);
                    priceArray.add(newHouseRegionEntity5);
                    break;
            }
        }

        priceAdapater = new PriceAdapater(mContext, priceArray, R.layout.item_address_name);
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(mContext);
        priceRecy.setLayoutManager(linearLayoutManager5);
        priceRecy.setAdapter(priceAdapater);
        priceAdapater.setOnItemClickListener(new OnItemClickListener() {
            // Turns the band name into bounds. A name without "-" that contains "1万" gives 1 to
            // 10000, and any other name without "-" gives 50000 to 3000000. Names with "-" are
            // split and parsed, so they must stay digits around one dash.
            @Override
            public void onItemClick(View view, int position) {
                String name = priceArray.get(position).getName();
                if (name.indexOf("-") == -1) {
                    if (name.contains("1万")) {
                        minPrice = 1;
                        maxPrice = 10000;
                    } else {
                        minPrice = 50000;
                        maxPrice = 3000000;
                    }
                } else {
                    // Example: "20000-30000" splits into "20000" and "30000", giving minPrice
                    // 20000 and maxPrice 30000.
                    String[] lst = name.split("-");
                    minPrice = Integer.parseInt(lst[0]);
                    maxPrice = Integer.parseInt(lst[1]);
                }

                priceAdapater.setSelectindex(position);
            }
        });

        // Five layout options. Their enumeration is the room count 1 to 5, not the list index as
        // with price and area.
        for (int z = 0; z < 5; z++) {
            switch (z) {
                case 0:
                    NewHouseRegionEntity newHouseRegionEntity = new NewHouseRegionEntity();
                    newHouseRegionEntity.setName("1室");
                    newHouseRegionEntity.setEnumeration(1);
                    fangxingArray.add(newHouseRegionEntity);
                    break;
                case 1:
                    NewHouseRegionEntity newHouseRegionEntity1 = new NewHouseRegionEntity();
                    newHouseRegionEntity1.setName("2室");
                    newHouseRegionEntity1.setEnumeration(2);
                    fangxingArray.add(newHouseRegionEntity1);
                    break;
                case 2:
                    NewHouseRegionEntity newHouseRegionEntity2 = new NewHouseRegionEntity();
                    newHouseRegionEntity2.setName("3室");
                    newHouseRegionEntity2.setEnumeration(3);
                    fangxingArray.add(newHouseRegionEntity2);
                    break;
                case 3:
                    NewHouseRegionEntity newHouseRegionEntity3 = new NewHouseRegionEntity();
                    newHouseRegionEntity3.setName("4室");
                    newHouseRegionEntity3.setEnumeration(4);
                    fangxingArray.add(newHouseRegionEntity3);
                    break;
                case 4:
                    NewHouseRegionEntity newHouseRegionEntity4 = new NewHouseRegionEntity();
                    newHouseRegionEntity4.setName("5室");
                    newHouseRegionEntity4.setEnumeration(5);
                    fangxingArray.add(newHouseRegionEntity4);
                    break;

            }
        }

        fangxingAdapater = new TabAdapater(mContext, fangxingArray, R.layout.item_tx_bk);
        GridLayoutManager linearLayoutManager6 = new GridLayoutManager(mContext, 3);
        huxingRecy.setLayoutManager(linearLayoutManager6);
        huxingRecy.setAdapter(fangxingAdapater);
        // Toggles the tapped option in fangxingIds, then gives the whole set to the adapter for
        // highlighting.
        fangxingAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (fangxingIds.contains(fangxingArray.get(position).getEnumeration())) {
                    // Integer.valueOf makes this remove(Object), which removes the value. Example:
                    // with ids [2, 5], tapping 5 gives [2], while remove(int 5) would throw
                    // IndexOutOfBoundsException.
                    fangxingIds.remove(Integer.valueOf(fangxingArray.get(position).getEnumeration()));
                } else {
                    fangxingIds.add(fangxingArray.get(position).getEnumeration());
                }
                fangxingAdapater.setSelect(fangxingIds);
            }
        });

        // Eight area bands with enumerations 0 to 7.
        for (int z = 0; z < 8; z++) {
            switch (z) {
                case 0:
                    NewHouseRegionEntity newHouseRegionEntity = new NewHouseRegionEntity();
                    newHouseRegionEntity.setName("50㎡以下");
                    newHouseRegionEntity.setEnumeration(z);
                    areaArray.add(newHouseRegionEntity);
                    break;
                case 1:
                    NewHouseRegionEntity newHouseRegionEntity1 = new NewHouseRegionEntity();
                    newHouseRegionEntity1.setName("50-70㎡");
                    newHouseRegionEntity1.setEnumeration(z);
                    areaArray.add(newHouseRegionEntity1);
                    break;
                case 2:
                    NewHouseRegionEntity newHouseRegionEntity2 = new NewHouseRegionEntity();
                    newHouseRegionEntity2.setName("70-90㎡");
                    newHouseRegionEntity2.setEnumeration(z);
                    areaArray.add(newHouseRegionEntity2);
                    break;
                case 3:
                    NewHouseRegionEntity newHouseRegionEntity3 = new NewHouseRegionEntity();
                    newHouseRegionEntity3.setName("90-110㎡");
                    newHouseRegionEntity3.setEnumeration(z);
                    areaArray.add(newHouseRegionEntity3);
                    break;
                case 4:
                    NewHouseRegionEntity newHouseRegionEntity4 = new NewHouseRegionEntity();
                    newHouseRegionEntity4.setName("110-130㎡");
                    newHouseRegionEntity4.setEnumeration(z);
                    areaArray.add(newHouseRegionEntity4);
                    break;
                case 5:
                    NewHouseRegionEntity newHouseRegionEntity5 = new NewHouseRegionEntity();
                    newHouseRegionEntity5.setName("130-150㎡");
                    newHouseRegionEntity5.setEnumeration(z);
                    areaArray.add(newHouseRegionEntity5);
                    break;
                case 6:
                    NewHouseRegionEntity newHouseRegionEntity6 = new NewHouseRegionEntity();
                    newHouseRegionEntity6.setName("150-200㎡");
                    newHouseRegionEntity6.setEnumeration(z);
                    areaArray.add(newHouseRegionEntity6);
                    break;
                case 7:
                    NewHouseRegionEntity newHouseRegionEntity7 = new NewHouseRegionEntity();
                    newHouseRegionEntity7.setName("200㎡以上");
                    newHouseRegionEntity7.setEnumeration(z);
                    areaArray.add(newHouseRegionEntity7);
                    break;
            }
        }

        tabAdapater2 = new PriceAdapater(mContext, areaArray, R.layout.item_address_name);
        LinearLayoutManager linearLayoutManager7 = new LinearLayoutManager(mContext);
        areaRecy.setLayoutManager(linearLayoutManager7);
        areaRecy.setAdapter(tabAdapater2);
        tabAdapater2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A name containing "以下" gives 1 to 50, and any other name without "-" gives 200
                // to 3000000. Ranged names are parsed after the unit is stripped.
                String name = areaArray.get(position).getName();
                if (name.indexOf("-") == -1) {
                    if (name.contains("以下")) {
                        minArea = 1;
                        maxArea = 50;
                    } else {
                        minArea = 200;
                        maxArea = 3000000;
                    }
                } else {
                    // Example: "90-110㎡" becomes "90-110" and gives minArea 90 and maxArea 110.
                    String[] lst = name.replace("㎡", "").split("-");
                    minArea = Integer.parseInt(lst[0]);
                    maxArea = Integer.parseInt(lst[1]);
                }

                tabAdapater2.setSelectindex(position);
            }
        });

        // Grid of three columns over zhuZhaiArray, which getContent fills later. Taps toggle
        // values in zhuzhaiIds.
        zhuZhaiAdapater = new TabAdapater(mContext, zhuZhaiArray, R.layout.item_tx_bk);
        GridLayoutManager linearLayoutManagezr9 = new GridLayoutManager(mContext, 3);
        typeRecy.setLayoutManager(linearLayoutManagezr9);
        typeRecy.setAdapter(zhuZhaiAdapater);
        zhuZhaiAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (zhuzhaiIds.contains(zhuZhaiArray.get(position).getEnumeration())) {
                    zhuzhaiIds.remove(Integer.valueOf(zhuZhaiArray.get(position).getEnumeration()));
                } else {
                    zhuzhaiIds.add(zhuZhaiArray.get(position).getEnumeration());
                }
                zhuZhaiAdapater.setSelect(zhuzhaiIds);
            }
        });

        // Grid of three columns over payStateArray. Taps toggle values in payStateId.
        payStateAdapater = new TabAdapater(mContext, payStateArray, R.layout.item_tx_bk);
        GridLayoutManager linearLayoutManagezr10 = new GridLayoutManager(mContext, 3);
        stateRecy.setLayoutManager(linearLayoutManagezr10);
        stateRecy.setAdapter(payStateAdapater);
        payStateAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (payStateId.contains(payStateArray.get(position).getEnumeration())) {
                    payStateId.remove(Integer.valueOf(payStateArray.get(position).getEnumeration()));
                } else {
                    payStateId.add(payStateArray.get(position).getEnumeration());
                }
                payStateAdapater.setSelect(payStateId);
            }
        });
    }


    /**
     * Single handler for every click target bound here by id.
     */
    @OnClick({R.id.go_search, R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5, R.id.address_name, R.id.select_reset, R.id.select_ok, R.id.video_speak_hosue, R.id.help_u_house, R.id.newest_sale, R.id.hot_sale})
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears every filter and every highlight, then reloads from page 1 with no filters.
            case R.id.select_reset:
                pageNum = 1;
                zhuzhaiIds.clear();
                zhuZhaiAdapater.setSelect(zhuzhaiIds);
                payStateId.clear();
                payStateAdapater.setSelect(payStateId);
                addressAdapater.clearSelect();
                regionId.clear();
                fangxingIds.clear();
                fangxingAdapater.setSelect(fangxingIds);

                minPrice = 0;
                maxPrice = 0;
                minArea = 0;
                maxArea = 0;
                // 9999 is past the six price rows and the eight area rows, so no row index equals
                // it.
                priceAdapater.setSelectindex(9999);

                tabAdapater2.setSelectindex(9999);

                getHouseList();
                toastMessage("重置成功");
                break;
            // Applies the current filters from page 1 and closes the more panel. The popup itself
            // is left as it is.
            case R.id.select_ok:
                pageNum = 1;
                moreLin.setVisibility(View.GONE);
                tabMore.setTextColor(getResources().getColor(R.color.textColor3));
                getHouseList();
                break;
            // A city change is picked up later by onResume, which compares the label text with
            // CFLconfig.downCityName.
            case R.id.address_name:  //切换城市
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.newest_sale:
                startActivity(NewestSaleActivity.class);
                break;
            case R.id.hot_sale:
                startActivity(HotSaleActivity.class);
                break;
            case R.id.help_u_house:
                startActivity(HelpUHouseActivity.class);
                break;
            case R.id.video_speak_hosue:
                startActivity(VideoHouseActivity.class);
                break;
            case R.id.go_search:
                startActivity(SearchHouseActivity.class);
                break;
            // lin1 to lin5 map to the five tabs; select() handles panels and the popup.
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
            case R.id.lin5:
                select(5);
                break;
        }
    }

    /**
     * Opens or closes a tab's filter UI. It hides the other panels, toggles the tapped one with
     * its label colour, and shows, switches or dismisses the shared popup for that tab.
     */
    private void select(int index) {
        // Sets the app bar offset to minus its height, which collapses it completely so the filter
        // row and panel stay on screen.
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(-appBarLayout.getHeight());
        }

        // All labels go grey first. Only the tab whose panel becomes visible is repainted below.
        tabAddress.setTextColor(getResources().getColor(R.color.textColor3));
        tabPrice.setTextColor(getResources().getColor(R.color.textColor3));
        tabHuxing.setTextColor(getResources().getColor(R.color.textColor3));
        tabArea.setTextColor(getResources().getColor(R.color.textColor3));
        tabMore.setTextColor(getResources().getColor(R.color.textColor3));
        // The five cases match except for the panel, label and index they use, so a change to one
        // case must be made in all five.
        switch (index) {
            case 1:
                priceLin.setVisibility(View.GONE);
                huxingLin.setVisibility(View.GONE);
                areaLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);

                if (addressLin.getVisibility() == View.VISIBLE) {
                    addressLin.setVisibility(View.GONE);
                    tabAddress.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    addressLin.setVisibility(View.VISIBLE);
                    tabAddress.setTextColor(getResources().getColor(R.color.textColor2));
                }

                // On the first tap the popup is built and shown. After that, a tap on the tab it
                // already shows dismisses it, a tap on another tab switches its content in place,
                // and a tap while it is hidden selects the tab and shows it again.
                if (basePopupView == null) {
                    cachePopuwindow.select(index);
                    // Taps outside do not close the popup, so cacheIsshow changes only through
                    // these branches and the callback codes 200 and 999.
                    basePopupView = new XPopup.Builder(mContext).atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true).asCustom(cachePopuwindow);
                    basePopupView.show();
                    showIndex = 1;
                    cacheIsshow = true;
                } else {
                    // Example: tapping tab 2 and then tab 4 switches the open popup to 4. Tapping
                    // tab 4 again dismisses it.
                    if (cacheIsshow) {
                        if (showIndex == 1) {
                            basePopupView.dismiss();
                            cacheIsshow = false;
                        } else {
                            showIndex = 1;
                            cachePopuwindow.select(index);
                            cacheIsshow = true;
                        }

                    } else {
                        cachePopuwindow.select(index);
                        basePopupView.show();
                        showIndex = 1;
                        cacheIsshow = true;
                    }
                }
                break;
            case 2:
                addressLin.setVisibility(View.GONE);
                huxingLin.setVisibility(View.GONE);
                areaLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);

                if (priceLin.getVisibility() == View.VISIBLE) {
                    priceLin.setVisibility(View.GONE);
                    tabPrice.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    priceLin.setVisibility(View.VISIBLE);
                    tabPrice.setTextColor(getResources().getColor(R.color.textColor2));

                }

                if (basePopupView == null) {
                    cachePopuwindow.select(index);
                    basePopupView = new XPopup.Builder(mContext).atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true).asCustom(cachePopuwindow);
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
                            cachePopuwindow.select(index);
                            cacheIsshow = true;
                        }

                    } else {
                        cachePopuwindow.select(index);
                        basePopupView.show();
                        showIndex = 2;
                        cacheIsshow = true;
                    }
                }
                break;
            case 3:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                areaLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);

                if (huxingLin.getVisibility() == View.VISIBLE) {
                    huxingLin.setVisibility(View.GONE);
                    tabHuxing.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    huxingLin.setVisibility(View.VISIBLE);
                    tabHuxing.setTextColor(getResources().getColor(R.color.textColor2));

                }


                if (basePopupView == null) {
                    cachePopuwindow.select(index);
                    basePopupView = new XPopup.Builder(mContext).atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true).asCustom(cachePopuwindow);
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
                            cachePopuwindow.select(index);
                            cacheIsshow = true;
                        }

                    } else {
                        cachePopuwindow.select(index);
                        basePopupView.show();
                        showIndex = 3;
                        cacheIsshow = true;
                    }
                }
                break;
            case 4:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                huxingLin.setVisibility(View.GONE);
                moreLin.setVisibility(View.GONE);

                if (areaLin.getVisibility() == View.VISIBLE) {
                    areaLin.setVisibility(View.GONE);
                    tabArea.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    areaLin.setVisibility(View.VISIBLE);
                    tabArea.setTextColor(getResources().getColor(R.color.textColor2));
                }

                if (basePopupView == null) {
                    cachePopuwindow.select(index);
                    basePopupView = new XPopup.Builder(mContext).atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true).asCustom(cachePopuwindow);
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
                            cachePopuwindow.select(index);
                            cacheIsshow = true;
                        }

                    } else {
                        cachePopuwindow.select(index);
                        basePopupView.show();
                        showIndex = 4;
                        cacheIsshow = true;
                    }
                }
                break;
            case 5:
                addressLin.setVisibility(View.GONE);
                priceLin.setVisibility(View.GONE);
                huxingLin.setVisibility(View.GONE);
                areaLin.setVisibility(View.GONE);
                if (moreLin.getVisibility() == View.VISIBLE) {
                    moreLin.setVisibility(View.GONE);
                    tabMore.setTextColor(getResources().getColor(R.color.textColor3));
                } else {
                    moreLin.setVisibility(View.VISIBLE);
                    tabMore.setTextColor(getResources().getColor(R.color.textColor2));
                }

                if (basePopupView == null) {
                    cachePopuwindow.select(index);
                    basePopupView = new XPopup.Builder(mContext).atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true).asCustom(cachePopuwindow);
                    basePopupView.show();
                    showIndex = 5;
                    cacheIsshow = true;
                } else {
                    if (cacheIsshow) {
                        if (showIndex == 5) {
                            basePopupView.dismiss();
                            cacheIsshow = false;
                        } else {
                            showIndex = 5;
                            cachePopuwindow.select(index);
                            cacheIsshow = true;
                        }

                    } else {
                        cachePopuwindow.select(index);
                        basePopupView.show();
                        showIndex = 5;
                        cacheIsshow = true;
                    }
                }

                break;
        }
    }

    /**
     * Hosts the banner runnable. Posting and removal go through play1 and cancel1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play1();
        }
    };

    /**
     * Moves the banner one page forward. The runnable does not repost itself; the next round comes
     * from onPageSelected calling cancel1 and play1.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex1);
        }
    };

    /**
     * Schedules the next banner advance 5000 ms from now.
     */
    public void play1() {
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Removes any pending banner advance. onDestroy calls this so nothing fires after the screen
     * is gone.
     */
    public void cancel1() {
        handler.removeCallbacks(runnable);
    }

    /******************前面是幻灯***********************/
    ViewPagerAdapter adapter;
    /**
     * Top banner views, found in initView rather than bound.
     */
    ViewPager mBanner;
    LinearLayout linearLayout;
    int currentIndex1 = 0;
    /**
     * Number of banner images. The indicator code uses it as the modulus and dot count.
     */
    int scaollSize = 0;
    /**
     * Banner entities in the same order as mList, used to open a tapped banner.
     */
    List<HandHouseRotaEntity> bannerRes;

   /******************逛新房***********************/
    private void getHouseList() {
        // Requests page pageNum with every filter field as it stands at call time, then posts the
        // result as message 1. It also requests the ads again and posts them as message 2, so
        // callers must set pageNum and the filters first.
        NetworkManager.getInstance().findNewHouseList(new ProgressSubscriber<NetworkResult<HouseBean>>(mContext, new SubscriberOnNextListener<NetworkResult<HouseBean>>() {
            @Override
            public void onNext(NetworkResult<HouseBean> resultNetworkResult) {
                // Runs before the success check, so it runs for failed replies as well as
                // successful ones.
                RecyclerViewDismiss(houseRecy);
                if (resultNetworkResult.isSuccess()) {
                    // The merge goes through infoHandler so addAdver runs only after both house
                    // data and ads are present.
                    Message message = new Message();
                    message.what = 1;
                    message.obj = resultNetworkResult.getContent();
                    infoHandler.sendMessage(message);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                pageNum = pageNum - 1;
                RecyclerViewDismiss(houseRecy);
            }
        }, true, "加载中"), pageNum, pagerSize, regionId, payStateId, zhuzhaiIds, minPrice, maxPrice, minArea, maxArea, "", CFLconfig.downCityCode, fangxingIds);

        // Ads are requested only together with a full list load; getHouseListMore reuses the
        // adverArray already loaded.
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> resultNetworkResult) {
                if (resultNetworkResult.isSuccess()) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = resultNetworkResult.getContent();
                    infoHandler.sendMessage(message);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {

            }
        }, false, ""), "xf_sy_ct_2");
    }


    /**
     * Fetches the next page with the same filters and posts it as message 1, so addAdver appends
     * it after the rows already shown.
     */
    private void getHouseListMore() {
        NetworkManager.getInstance().findNewHouseList(new ProgressSubscriber<NetworkResult<HouseBean>>(mContext, new SubscriberOnNextListener<NetworkResult<HouseBean>>() {
            @Override
            public void onNext(NetworkResult<HouseBean> resultNetworkResult) {
                RecyclerViewDismiss(houseRecy);
                if (resultNetworkResult.isSuccess()) {
                    // An empty page leaves allDate unchanged. The toast appears only past page 1.
                    if (resultNetworkResult.getContent().size() == 0) {
                        if (pageNum != 1) {
                            pageNum = pageNum - 1;
                            toastMessage("没有数据了");
                        }
                        return;
                    }
                    Message message = new Message();
                    message.what = 1;
                    message.obj = resultNetworkResult.getContent();
                    infoHandler.sendMessage(message);
                } else {
                    pageNum = pageNum - 1;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                pageNum = pageNum - 1;
                RecyclerViewDismiss(houseRecy);
            }
        }, true, "加载中"), pageNum, pagerSize, regionId, payStateId, zhuzhaiIds, minPrice, maxPrice, minArea, maxArea, "", CFLconfig.downCityCode, fangxingIds);
    }

    /******************逛新房***********************/
    List<String> mList = new ArrayList<>();

    /**
     * Builds or refreshes the top banner from mList and starts its 5 second cycle. An empty mList
     * returns early, so the banner and its timer never start.
     */
    private void setBanner(List list) {
        if (mList.size() == 0) {
            return;
        }

        // Stored before the adapter is made because onPageScrolled and the indicator code read it.
        scaollSize = mList.size();
        // The first call clears old indicator dots and gives the adapter the dot container. Later
        // calls only notify the existing adapter.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The click index is looked up in bannerRes, which is in the same order as mList.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int index) {
                StartActivityUtil.startActivity(mContext, bannerRes.get(index).getContentType(), bannerRes.get(index).getContentId());
            }
        });
        // Starts the banner cycle. onPageSelected keeps it running from then on.
        play1();

    }

    /******************垂直有赢***********************/
    private Handler verHandler = new Handler() {
        // verHandler only hosts verRunnable; play and cancel post and remove it.
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };

    /**
     * Moves the vertical pager one page forward. The next round is scheduled from its
     * onPageSelected listener.
     */
    private Runnable verRunnable = new Runnable() {
        @Override
        public void run() {
            verticalViewPager.setCurrentItem(++currentIndex);
        }
    };

    /**
     * Schedules the next vertical advance 5000 ms from now.
     */
    public void play() {
        verHandler.postDelayed(verRunnable, 5000);
    }

    public void cancel() {
        verHandler.removeCallbacks(verRunnable);
    }

    /******************垂直有赢***********************/

    int pageNum = 1;
    /**
     * pageNum is the 1-based page last requested, and pagerSize is the number of houses asked for
     * per request.
     */
    int pagerSize = 10;
    int currentIndex = 0;
    /**
     * Price and area bounds sent with each list request. They are 0 at start and after any reset.
     */
    int minPrice;
    int maxPrice;
    long minArea;
    long maxArea;

    /**
     * Reloads districts on every resume. If the stored city changed while away, it also drops the
     * district filter and reloads the house list from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The label still shows the city from before the activity was left, so a mismatch means
        // the city changed.
        if (!addressName.getText().toString().equals(CFLconfig.downCityName)) {
            regionId.clear();
            pageNum = 1;
            getAllQX();
            getHouseList();
        } else {
            getAllQX();
        }
        addressName.setText(CFLconfig.downCityName);
    }

    /**
     * Stops both auto-advance timers before teardown, so neither runnable touches a pager after
     * the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        cancel1();
        cancel();
        super.onDestroy();
    }

    /**
     * Layout resource for this screen.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_newhouse_2;
    }

    /**
     * basePopupView stays null until the first select() call. cacheIsshow tracks whether the popup
     * is showing. showIndex is the tab it was last opened for: 0 before any, then 1 to 5.
     */
    BasePopupView basePopupView;
    boolean cacheIsshow = false;
    int showIndex = 0;
}
