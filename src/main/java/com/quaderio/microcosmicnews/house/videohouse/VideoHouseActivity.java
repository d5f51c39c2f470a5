/*
 * Shows a video house listing screen: a collapsing header with an auto-rotating banner and
 * shortcut entries, a row of five filter tabs that open one shared popup, and a paged list of
 * houses below. setupView wires the toolbar, builds the popup and banner views, registers
 * listeners, then loads the popup's options and the first page of houses. Filter choices made in
 * the popup are stored in the activity's fields and sent with every list request, and applying
 * them restarts from page one. Paging is driven by the outer scroll view reaching its bottom, and
 * pageNum is stepped back whenever a page brings nothing or fails.
 */
package com.quaderio.microcosmicnews.house.videohouse;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.dialog.NewHousePopuwindow;
import com.quaderio.microcosmicnews.house.adapater.NewHouseAdverAdapater;
import com.quaderio.microcosmicnews.house.adapater.VideoHouseAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.bean.house.HouseBean;
import com.quaderio.microcosmicnews.network.bean.house.NewHouseRegionEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;
import com.quaderio.microcosmicnews.view.CustomToolBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * mContext, toastMessage and RecyclerViewDismiss used below are not declared here and come from
 * BaseActivity.
 */
public class VideoHouseActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    CustomToolBar customToolBar;
    @BindView(R.id.recy2)
    PullToRefreshRecyclerView refreshRecyclerView;


    @BindView(R.id.address_tx)
    TextView tabAddress;
    @BindView(R.id.huxing_tx)
    TextView tabHuxing;
    @BindView(R.id.mianji_tx)
    TextView tabArea;
    @BindView(R.id.more_tx)
    TextView tabMore;
    @BindView(R.id.price_tx)
    TextView tabPrice;

    ArrayList<HouseBean> arrayList = new ArrayList<>();

    //轮播图滚动
    int currentIndex = 0; // 当前
    /**
     * Number of real banner images, set by setBanner from mList. It is the divisor that maps the
     * pager's ever-growing position back to a banner index, so it must be set before pages scroll.
     */
    int scaollSize =0 ;
    List<String> mList = new ArrayList<>();
    /**
     * Handler created on the activity's thread, so it uses the main looper and the banner runnable
     * it posts runs on the UI thread. A message sent to it restarts the rotation timer through
     * play.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
                // Pre-increment moves to the next page and advances currentIndex in one step;
                // onPageSelected then stores the same position and calls play again, which is what
                // keeps the rotation going every five seconds.
                mBanner.setCurrentItem(++currentIndex);
        }
    };
    //轮播图

    ViewPagerAdapter adapter;


    /**
     * Page counter for the house list, starting at 1. onLoadMore raises it before the request, and
     * every empty or failed response lowers it again so the next load asks for the same page.
     */
    int pageNum=1 ;
    int pagerSize=10 ;
    /**
     * Area and price bounds chosen in the popup; 0 is the starting value and the value that reset
     * type 300 restores.
     */
    long minArea;
    long maxArea;
    int minPrice;
    int maxPrice;

    /**
     * Id lists picked in the popup: region (type 1), sale state (type 4), housing type (type 5)
     * and layout (type 8). Each is replaced as a whole on every callback, never merged.
     */
    ArrayList<Integer> regionId = new ArrayList<>();
    ArrayList<Integer> zhuzhaiIds = new ArrayList<>();
    ArrayList<Integer> payStateId = new ArrayList<>();
    ArrayList<Integer> fangxingIds = new ArrayList<>();

    //头部布局
    ViewPager mBanner;
    LinearLayout linearLayout;
    TextView bannerTitle;

    /**
     * Single popup content instance shared by all five tabs; select(index) switches which filter
     * page it shows instead of building a new popup.
     */
    NewHousePopuwindow cachePopuwindow;
    /**
     * True while basePopupView is on screen; showIndex records which tab (1 to 5) opened it, so a
     * second tap on the same tab closes it and a tap on another tab only switches its content.
     */
    boolean cacheIsshow=false;
    int showIndex=0;
    @BindView(R.id.view_lin)
    View lin;



    /**
     * Built lazily on the first tab tap in select and reused afterwards; it stays null until then,
     * so the filter callbacks that dismiss it rely on the popup having been opened.
     */
    BasePopupView basePopupView;
    @BindView(R.id.CollapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    NewHouseAdverAdapater houseAdapater;

    VideoHouseAdapater adapater;


    @BindView(R.id.NestedScrollView)
    NestedScrollView scrollLinear;


    /**
     * Backing list handed to the list adapter by reference; getHouseList clears and appends to
     * this same instance, so it must never be reassigned or the adapter would keep showing the old
     * list.
     */
    List<Object> allDate = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_video_house;
    }

    @Override
    protected void setupView() {
        // The back icon closes the screen. Order of the calls below matters: initView creates
        // cachePopuwindow and finds mBanner before initClick registers listeners on them, and
        // getContent runs last because its callbacks fill that popup.
        customToolBar.setBackIcon(R.mipmap.back_black);
        customToolBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        customToolBar.setTitle("视频讲房");
        initView();
        initAdapater();
        initClick();
        getContent();
    }
    List<HandHouseRotaEntity> bannerRes;
    private void initClick() {

        // The list's own pull refresh and load more are turned off; further pages are requested
        // from the outer NestedScrollView's bottom check instead.
        refreshRecyclerView.setRefreshLimitHeight(200);
        refreshRecyclerView.setPullRefreshEnabled(false);
        refreshRecyclerView.setLoadingMoreEnabled(false);
        refreshRecyclerView.displayLastRefreshTime(true);
        refreshRecyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Raise the page first so getHouseList sends the next page; the response handlers
                // undo this when nothing comes back.
                pageNum += 1;
                getHouseList();
            }
        });



        scrollLinear.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                NestedScrollView nestedScrollView = (NestedScrollView) v;
                // True only when the scroll view is exactly at its bottom: with content 3000 px
                // tall in an 1800 px viewport, scrollY must reach 1200.
                if (scrollY == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                    //把滑动到底部的事件 交个recycylerView去处理
                    refreshRecyclerView.onLoadMoare();
                }
            }
        });

        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 更新指示器小圆点状态
                final int newPos = position % scaollSize;
                try{
                    setInitialSavedStates(newPos);
                }catch (Exception e){
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Any page change, by swipe or by the timer, resets the five-second countdown: the
                // pending advance is removed and a fresh one posted, so a manual swipe never leads
                // to an early jump.
                currentIndex=position ;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }

        });



        cachePopuwindow.setAddressClick(new NewHousePopuwindow.addressClick() {
            @Override
            public void addressClick(int type, ArrayList<Integer> arrayList, long minPrice, long maxPrice, long minArea, long maxArea) {
                // Types 1 to 8 only store the chosen values and do not reload; 200 applies them by
                // restarting from page one and fetching, 300 clears every filter without fetching,
                // and 999 closes the popup and resets all tab colors without fetching.
                switch (type){
                    case 1:
                        regionId.clear();
                        regionId.addAll(arrayList) ;
                        break  ;
                    case 2:
                        // Going through the decimal string narrows the long to an int; a value
                        // outside int range makes parseInt throw NumberFormatException rather than
                        // wrap.
                        VideoHouseActivity.this. minPrice=  Integer.parseInt(minPrice+"") ;
                        VideoHouseActivity.this. maxPrice=  Integer.parseInt(maxPrice+"") ;
                        break  ;
                    case 3:
                        VideoHouseActivity.this. minArea=  Integer.parseInt(minArea+"") ;
                        VideoHouseActivity.this. maxArea=  Integer.parseInt(maxArea+"") ;
                        break  ;
                    case 4:
                        payStateId.clear();
                        payStateId.addAll(arrayList) ;

                        break  ;
                    case 5:
                        zhuzhaiIds.clear();
                        zhuzhaiIds.addAll(arrayList) ;

                        break  ;
                    case 8:
                        fangxingIds.clear();
                        fangxingIds.addAll(arrayList) ;

                        break  ;
                    case 200:
                        // Applying filters starts the list over: pageNum 1 makes the response
                        // handler clear allDate before adding the new results.
                        pageNum=1;
                        tabMore.setTextColor(getResources().getColor(R.color.textColor3));
                        basePopupView.dismiss();
                        cacheIsshow=false;
                        getHouseList();
                        break  ;
                    case 300:
                        zhuzhaiIds.clear();
                        payStateId.clear();
                        fangxingIds.clear();
                        regionId.clear();
                        VideoHouseActivity.this.minPrice= 0 ;
                        VideoHouseActivity.this.maxPrice= 0 ;
                        VideoHouseActivity.this.minArea= 0 ;
                        VideoHouseActivity.this.maxArea= 0 ;
                        break  ;
                    case 999:
                        tabAddress.setTextColor(getResources().getColor(R.color.textColor3));
                        tabPrice.setTextColor(getResources().getColor(R.color.textColor3));
                        tabHuxing.setTextColor(getResources().getColor(R.color.textColor3));
                        tabArea.setTextColor(getResources().getColor(R.color.textColor3));
                        tabMore.setTextColor(getResources().getColor(R.color.textColor3));
                        basePopupView.dismiss();
                        cacheIsshow=false;
                        break  ;
                }
            }
        });

    }

    /**
     * Sends the current page and size together with every stored filter, an empty string argument
     * and CFLconfig.downCityCode. Unlike the option requests it passes true with a loading label
     * to its ProgressSubscriber.
     */
    private void getHouseList(){
        NetworkManager.getInstance().findNewHouseList( new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult< HouseBean>>() {
            @Override
            public void onNext(NetworkResult<HouseBean> houseBeanNetworkResult) {
                // Ends the list's loading state before looking at the result, so it also runs on
                // failure responses and empty pages.
                RecyclerViewDismiss(refreshRecyclerView) ;
                if(houseBeanNetworkResult.isSuccess()){
                    if(pageNum==1){
                        allDate.clear();
                    }
                    // An empty page still calls setContent so that a first page cleared above
                    // shows as an empty list. The toast appears only for later pages; either way
                    // pageNum is stepped back, so a further scroll to the bottom asks for the same
                    // page again.
                    if(houseBeanNetworkResult.getContent().size()==0){
                        setContent();
                        if(pageNum!=1){
                            toastMessage("没有数据了");
                        }
                        pageNum--;
                        return;
                    }else{
                        allDate .addAll(houseBeanNetworkResult.getContent());
                    }
                    setContent();
                }else{
                    // A response that reports no success leaves allDate as it was and only undoes
                    // the page increment; network errors below do the same and also end the
                    // loading state.
                    pageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                pageNum--;
                RecyclerViewDismiss(refreshRecyclerView) ;
            }
        }, true, "加载中"), pageNum,pagerSize ,regionId,payStateId,zhuzhaiIds,minPrice,maxPrice,minArea,maxArea,"",CFLconfig.downCityCode , fangxingIds) ;
    }

    /**
     * Creates the adapter and layout manager once, on the first response, bound to allDate; later
     * calls only notify it, so the list reflects whatever getHouseList put into allDate.
     */
    private void setContent(){
        if(houseAdapater==null){
            houseAdapater=new NewHouseAdverAdapater(mContext ,allDate, R.layout.item_house_adver_video) ;
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            refreshRecyclerView.setLayoutManager(layoutManager);
            refreshRecyclerView.setAdapter(houseAdapater);
            houseAdapater.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // allDate holds plain Objects, so the click is routed by runtime type: a
                    // HouseBean opens VideoHouseListActivity with its id under floorId, and a
                    // HandHouseRotaEntity is passed by content type and id to StartActivityUtil.
                    Object object=allDate.get(position);
                    if(object instanceof HouseBean){
                        HouseBean content=(HouseBean)object ;
                        Intent intent = new Intent(mContext, VideoHouseListActivity.class);
                        intent.putExtra("floorId", content.getId());
                        startActivity(intent);
                    }else if (object instanceof HandHouseRotaEntity){
                        HandHouseRotaEntity content=(HandHouseRotaEntity)allDate.get(position) ;
                        StartActivityUtil.startActivity(mContext,content.getContentType(),content.getContentId());

                    }
                }
            });
        }else{
            houseAdapater.notifyDataSetChanged();
        }
    }


    /**
     * Shows the title of the banner at realPager and enables only that indicator dot, disabling
     * the rest; realPager must be a valid index into bannerRes and below scaollSize.
     */
    private void setInitialSavedStates(int realPager) {

        bannerTitle.setText(bannerRes.get(realPager).getTitle());
        try{
            // Walks every dot so that exactly one stays enabled: with 4 dots and realPager 2, dots
            // 0, 1 and 3 are disabled and dot 2 enabled. An exception from a missing child view is
            // swallowed, so the remaining dots keep their old state.
            for (int j = 0 ;j < scaollSize ; j++){
                if (j == realPager){
                    linearLayout.getChildAt(realPager).setEnabled(true);
                } else {
                    linearLayout.getChildAt(j).setEnabled(false);
                }
            }

        }catch (Exception e){}

    }

    /**
     * Three requests fill the popup's region, housing type and sale state options. No progress
     * dialog is shown; a failure shows a short message and the popup keeps whatever it had. The
     * first page of houses is then requested.
     */
    private void getContent(){
        // Region options for the current city go to the popup; the unsuccessful-result case is
        // silent, only a thrown error shows the message.
        NetworkManager.getInstance().codeGetAllQX(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> RegionContentNetworkResult) {
                if(RegionContentNetworkResult.isSuccess()){
                    cachePopuwindow.setRegionArr(RegionContentNetworkResult.getContent());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("区域加载失败，请检查网络");
            }
        }, false, ""), CFLconfig.downCityCode) ;



        // The same endpoint serves two option lists, chosen by its string argument; the two
        // requests are independent and may complete in either order, each filling its own part of
        // the popup.
        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> newHouseRegionEntityNetworkResult) {
                if(newHouseRegionEntityNetworkResult.isSuccess()){
                    cachePopuwindow.setType(newHouseRegionEntityNetworkResult.getContent());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("住宅类型加载失败，请检查网络");
            }
        }, false, ""),"zhuzhai") ;



        NetworkManager.getInstance().findHouseRegion(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<NewHouseRegionEntity>>() {
            @Override
            public void onNext(NetworkResult<NewHouseRegionEntity> newHouseRegionEntityNetworkResult) {
                if(newHouseRegionEntityNetworkResult.isSuccess()){
                    cachePopuwindow.setState(newHouseRegionEntityNetworkResult.getContent());
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                toastMessage("销售状态加载失败，请检查网络");
            }
        }, false, ""),"xiaoshoustatus") ;



        // The house list request is sent right after the three option requests without waiting for
        // them, so the list can arrive before the popup's options are filled.
        getHouseList();

    }
    private void initView() {

        // The popup content is created here, before initClick attaches its callback and before
        // getContent fills it.
        cachePopuwindow=new NewHousePopuwindow(mContext) ;
        mBanner = (ViewPager) findViewById(R.id.banner);

        linearLayout = (LinearLayout) findViewById(R.id.ll_indicator);
        bannerTitle = (TextView) findViewById(R.id.banner_title);
    }

    /**
     * Does nothing while mList is empty, so scaollSize stays 0 until there is at least one banner.
     * The first call clears the indicator container and creates the adapter with it; later calls
     * refresh the adapter and rebuild the dot count to match the new size.
     */
    private void setBanner() {

        if(mList.size()==0) return;
        scaollSize=mList.size() ;
        if(adapter==null){
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }
        // Reattached on every call; the clicked position indexes bannerRes, so bannerRes and mList
        // must hold entries in the same order.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
                StartActivityUtil.startActivity(mContext,bannerRes.get(position).getContentType(),bannerRes.get(position).getContentId());

            }
        });
        //设置是否里进行自动播放
        play();
    }
    //开始轮播图切换
    public void play() {
        // Schedules one advance five seconds from now; the chain continues because each page
        // change triggers onPageSelected, which cancels and calls play again.
        handler.postDelayed(runnable, 5000);
    }

    //结束轮播图切换
    public void cancel() {

        // Removes any pending advance of this runnable, used before rescheduling so at most the
        // newly posted advance remains from this path.
        handler.removeCallbacks(runnable);

    }


    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5 ,R.id.top_img ,R.id.zhuanye_lin ,R.id.kaipan_lin})
    public void onClick(View view) {
        // The five filter tabs go through select; the other three entries each open
        // VideoHouseListActivity with a different flag extra set to 1.
        switch (view.getId()) {
            case R.id.lin1:
                select(1);
                break ;
            case R.id.lin2:
                select(2);
                break ;
            case R.id.lin3:
                select(3);
                break ;
            case R.id.lin4:
                select(4);
                break ;
            case R.id.lin5:
                select(5);
                break ;
            case R.id.top_img:
                Intent intent = new Intent(mContext, VideoHouseListActivity.class);
                intent.putExtra("isJingjirenjianfang", 1);
                startActivity(intent);

                break ;
            case R.id.zhuanye_lin:
                Intent intent1 = new Intent(mContext, VideoHouseListActivity.class);
                intent1.putExtra("isZhuanyejianfang", 1);
                startActivity(intent1);
                break ;
            case R.id.kaipan_lin:
                Intent intent2 = new Intent(mContext, VideoHouseListActivity.class);
                intent2.putExtra("isKaipanshixian", 1);
                startActivity(intent2);
                break ;

        }
    }

    private void select(int index){
        // Before opening the popup the app bar is pushed up by the full height of the collapsing
        // header, so the filter row sits at the top and the popup anchored at lin drops below it.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-collapsingToolbarLayout.getHeight());
        }
        // All tabs are reset to the normal color first; each branch below then marks at most the
        // chosen tab red, so no two tabs are ever highlighted together.
        tabAddress.setTextColor(getResources().getColor(R.color.textColor3));
        tabPrice.setTextColor(getResources().getColor(R.color.textColor3));
        tabHuxing.setTextColor(getResources().getColor(R.color.textColor3));
        tabArea.setTextColor(getResources().getColor(R.color.textColor3));
        tabMore.setTextColor(getResources().getColor(R.color.textColor3));
        switch (index){
            case 1:
                // First tap on any tab builds the shared popup anchored at lin, with a shadow and
                // no dismiss on outside touch, and shows it.
                if(basePopupView==null){
                    cachePopuwindow.select(index);
                    basePopupView= new XPopup.Builder(mContext)
                            .atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            .asCustom(cachePopuwindow);
                    basePopupView.show() ;
                    showIndex=1;
                    cacheIsshow=true;
                    tabAddress.setTextColor(getResources().getColor(R.color.red));
                }else{
                    // With the popup already built: a tap on the tab that opened it closes it; a
                    // tap on another tab while it is open only switches the content and highlight,
                    // e.g. tab 2 open then tab 1 tapped sets showIndex to 1 without re-showing; if
                    // hidden, it switches content and shows it again.
                    if(cacheIsshow){
                        if(showIndex==1){
                            basePopupView.dismiss();
                            cacheIsshow=false;
                            tabAddress.setTextColor(getResources().getColor(R.color.textColor3));
                        }else{
                            showIndex=1;
                            cachePopuwindow.select(index);
                            cacheIsshow=true;
                            tabAddress.setTextColor(getResources().getColor(R.color.red));
                        }

                    }else{
                        tabAddress.setTextColor(getResources().getColor(R.color.red));
                        cachePopuwindow.select(index);
                        basePopupView.show() ;
                        showIndex=1;
                        cacheIsshow=true;
                    }
                }
                break ;
            case 2:

                // Same open, close and switch rules as the first tab, keyed by showIndex 2 and the
                // price tab.
                if(basePopupView==null){
                    cachePopuwindow.select(index);
                    basePopupView=  new XPopup.Builder(mContext)
                            .atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            .asCustom(cachePopuwindow);
                    basePopupView.show() ;
                    showIndex=2;
                    cacheIsshow=true;
                    tabPrice.setTextColor(getResources().getColor(R.color.red));
                }else{
                    if(cacheIsshow){
                        if(showIndex==2){
                            basePopupView.dismiss();
                            cacheIsshow=false;
                            tabPrice.setTextColor(getResources().getColor(R.color.textColor3));
                        }else{
                            showIndex=2;
                            cachePopuwindow.select(index);
                            cacheIsshow=true;
                            tabPrice.setTextColor(getResources().getColor(R.color.red));
                        }
                    }else{
                        cachePopuwindow.select(index);
                        basePopupView.show() ;
                        showIndex=2;
                        cacheIsshow=true;
                        tabPrice.setTextColor(getResources().getColor(R.color.red));
                    }
                }
                break ;
            case 3:
                // Same rules keyed by showIndex 3 and the tab bound as tabHuxing.
                if(basePopupView==null){
                    cachePopuwindow.select(index);
                    basePopupView=  new XPopup.Builder(mContext)
                            .atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            .asCustom(cachePopuwindow);
                    basePopupView.show() ;
                    showIndex=3;
                    cacheIsshow=true;
                    tabHuxing.setTextColor(getResources().getColor(R.color.red));
                }else{
                    if(cacheIsshow){
                        if(showIndex==3){
                            basePopupView.dismiss();
                            cacheIsshow=false;
                            tabHuxing.setTextColor(getResources().getColor(R.color.textColor3));
                        }else{
                            showIndex=3;
                            cachePopuwindow.select(index);
                            cacheIsshow=true;
                            tabHuxing.setTextColor(getResources().getColor(R.color.red));
                        }
                    }else{
                        cachePopuwindow.select(index);
                        basePopupView.show() ;
                        showIndex=3;
                        cacheIsshow=true;
                        tabHuxing.setTextColor(getResources().getColor(R.color.red));
                    }
                }
                break ;
            case 4:
                // Same rules keyed by showIndex 4 and the area tab.
                if(basePopupView==null){
                    cachePopuwindow.select(index);
                    basePopupView=  new XPopup.Builder(mContext)
                            .atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            .asCustom(cachePopuwindow);
                    basePopupView.show() ;
                    showIndex=4;
                    cacheIsshow=true;
                    tabArea.setTextColor(getResources().getColor(R.color.red));
                }else{
                    if(cacheIsshow){
                        if(showIndex==4){
                            basePopupView.dismiss();
                            cacheIsshow=false;
                            tabArea.setTextColor(getResources().getColor(R.color.textColor3));
                        }else{
                            showIndex=4;
                            cachePopuwindow.select(index);
                            cacheIsshow=true;
                            tabArea.setTextColor(getResources().getColor(R.color.red));
                        }
                    }else{
                        cachePopuwindow.select(index);
                        basePopupView.show() ;
                        showIndex=4;
                        cacheIsshow=true;
                        tabArea.setTextColor(getResources().getColor(R.color.red));
                    }
                }
                break ;
            case 5:
                // Same rules keyed by showIndex 5 and the more tab, which is also the tab that
                // apply type 200 recolors when it closes the popup.
                if(basePopupView==null){
                    cachePopuwindow.select(index);
                    basePopupView=  new XPopup.Builder(mContext)
                            .atView(lin)
                            .hasShadowBg(true)
                            .dismissOnTouchOutside(false)
                            .isClickThrough(true)
                            .asCustom(cachePopuwindow);
                    basePopupView.show() ;
                    showIndex=5;
                    cacheIsshow=true;
                    tabMore.setTextColor(getResources().getColor(R.color.red));
                }else{
                    if(cacheIsshow){
                        if(showIndex==5){
                            basePopupView.dismiss();
                            cacheIsshow=false;
                            tabMore.setTextColor(getResources().getColor(R.color.textColor3));
                        }else{
                            showIndex=5;
                            cachePopuwindow.select(index);
                            cacheIsshow=true;
                            tabMore.setTextColor(getResources().getColor(R.color.red));
                        }
                    }else{
                        cachePopuwindow.select(index);
                        basePopupView.show() ;
                        showIndex=5;
                        cacheIsshow=true;
                        tabMore.setTextColor(getResources().getColor(R.color.red));
                    }
                }
                break ;
        }
    }

    private void initAdapater() {

    }

}
