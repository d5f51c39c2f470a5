/*
 * Builds the housing home screen: an auto-advancing image banner with indicator dots, three
 * hot-listing tiles plus one advertisement, a news list, and a two-page pager of child fragments
 * switched by image tabs. setupView wires all listeners first and then calls getContent, which
 * rebuilds the pager and sends three independent network requests whose success callbacks fill the
 * views; failed requests leave the views as they were. The banner request fills two parallel
 * lists, image URLs for the adapter and the matching beans for click handling. A shared Handler
 * moves the banner forward every five seconds, is restarted on each page selection and is stopped
 * in onDestroyView. Pull-to-refresh reruns getContent and is enabled only while the app bar is
 * fully expanded.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.house.HouseCalculatorActivity;
import com.quaderio.microcosmicnews.house.HouseDetailsActivity;
import com.quaderio.microcosmicnews.house.HouseZx2Activity;
import com.quaderio.microcosmicnews.house.NewHouseActivity;
import com.quaderio.microcosmicnews.house.fragment.MainHandHouseFragment;
import com.quaderio.microcosmicnews.house.fragment.MainNewHouseFragment;
import com.quaderio.microcosmicnews.maincontent.adapater.NewsAdapater;
import com.quaderio.microcosmicnews.maincontent.adapater.TabLayoutAdapter;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.house.HouseBannerEntity;
import com.quaderio.microcosmicnews.network.bean.house.HouseHotEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.view.AdsorptionView;

import java.util.ArrayList;
import java.util.List;

public class HouseFragment extends BaseFragment {

    @BindView(R.id.twohouse_lin)
    LinearLayout oldHouseLin;

    @BindView(R.id.newhouse_lin)
    LinearLayout newhouseLin;

    @BindView(R.id.zuhouse_lin)
    LinearLayout zuFang;

    @BindView(R.id.window)
    AdsorptionView window;

    @BindView(R.id.banner)
    ViewPager mBanner;

    @BindView(R.id.ll_indicator)
    LinearLayout linearLayout;

    @BindView(R.id.item_large_img1)
    ImageView adver;

    @BindView(R.id.item_large_title)
    TextView adverTitle;

    @BindView(R.id.house_main_news)
    RecyclerView mainRecy;

    @BindView(R.id.hot_house_1)
    ImageView hot1;

    @BindView(R.id.hot_house_2)
    ImageView hot2;

    @BindView(R.id.hot_house_3)
    ImageView hot3;

    @BindView(R.id.hot_title1)
    TextView hotTitle1;

    @BindView(R.id.hot_title2)
    TextView hotTitle2;

    @BindView(R.id.hot_title3)
    TextView hotTitle3;


    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLoadLayout;

    @BindView(R.id.house_zx_lin)
    LinearLayout houseZxlin;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    //选项按钮
    @BindView(R.id.main_tab_newhouse)
    ImageView tabNewHouse;
    @BindView(R.id.main_tab_newhouse_index)
    View tabNewHouseIndex;
    @BindView(R.id.main_tab_handhouse)
    ImageView tabHandHouse;
    @BindView(R.id.main_tab_handhouse_index)
    View tabHandHouseIndex;
    @BindView(R.id.main_tab_zufang)
    ImageView tabZuHouse;
    @BindView(R.id.main_tab_zufang_index)
    View tabZuHouseIndex;

    @BindView(R.id.viewPager_fragme)
    FrameLayout viewPagerFrame;
    @BindView(R.id.house_main_viewpager)
    ViewPager viewPager;
    /**
     * Created once by initView and refilled in place on each refresh, so tabLayoutAdapter keeps
     * working on the same list object.
     */
    private List<Fragment> fragments;
    TabLayoutAdapter tabLayoutAdapter;



    ViewPagerAdapter adapter;
    /**
     * Banner page the auto-advance timer moves on from; it only grows, so it can go past the
     * number of images and is wrapped with scaollSize when indicator dots are updated.
     */
    int currentIndex = 0;

    /**
     * Number of banner images, set in setBanner before the adapter is attached; an empty banner
     * result returns early and leaves the previous value in place.
     */
    int scaollSize = 0;


    /**
     * Banner image URLs; index k here and index k in mListentity describe the same banner item, so
     * the two lists must always be filled together.
     */
    List<String> mList = new ArrayList<>();
    List<Object> mListentity = new ArrayList<>();

    /**
     * Listeners are registered before any content is requested, so the banner page listener is
     * already in place when setBanner attaches the adapter.
     */
    @Override
    protected void setupView() {
        initClick();
        getContent();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes the pending banner tick so the runnable cannot move mBanner after the view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        cancel();
        super.onDestroyView();
    }

    /**
     * Shared by the first load and by pull-to-refresh; the three requests are independent and may
     * finish in any order.
     */
    private void getContent(){
        initView();
        getHouseBanner();
        getHotHouse();
        getNewsList();
    }

    /**
     * On the first call this creates the two child pages and the adapter; on later calls it swaps
     * in new fragment instances through the same adapter, notifying it after the clear and again
     * after the add.
     */
    private void initView(){
        initPageClick();
        if (fragments == null){
            fragments = new ArrayList<>();
            fragments.add(new MainNewHouseFragment());
            fragments.add(new MainHandHouseFragment());
            tabLayoutAdapter = new TabLayoutAdapter(getChildFragmentManager(),fragments);
            viewPager.setAdapter(tabLayoutAdapter);
        }else {
            fragments.clear();
            tabLayoutAdapter.notifyDataSetChanged();
            fragments.add(new MainNewHouseFragment());
            fragments.add(new MainHandHouseFragment());
            tabLayoutAdapter.notifyDataSetChanged();
        }
    }

    /**
     * setOnPageChangeListener replaces any earlier listener, so calling this on every refresh does
     * not pile up duplicate listeners.
     */
    private void initPageClick(){
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                selectCurindex(position);

            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Clears all tabs and then lights up the one for the selected page; a position outside 0 to 2
     * leaves the tabs unchanged.
     */
    private void selectCurindex(int position){
        switch (position){
            case 0:
                cleartab();
                tabNewHouse.setImageResource(R.mipmap.house_tab_newhouse_on);
                tabNewHouseIndex.setVisibility(View.VISIBLE);
                break;
            case 1:
                cleartab();
                tabHandHouse.setImageResource(R.mipmap.house_tab_handhouse_on);
                tabHandHouseIndex.setVisibility(View.VISIBLE);
                break;
            case 2:
                cleartab();
                tabZuHouse.setImageResource(R.mipmap.house_tab_zufang_on);
                tabZuHouseIndex.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets all three tabs to their off image and hides every underline so that only one tab is
     * marked at a time.
     */
    private void cleartab(){
        tabNewHouse.setImageResource(R.mipmap.house_tab_newhouse_off);
        tabNewHouseIndex.setVisibility(View.INVISIBLE);
        tabHandHouse.setImageResource(R.mipmap.house_tab_handhouse_off);
        tabHandHouseIndex.setVisibility(View.INVISIBLE);
        tabZuHouse.setImageResource(R.mipmap.house_tab_zufang_off);
        tabZuHouseIndex.setVisibility(View.INVISIBLE);
    }





    //显示热门楼盘和广告图
    private void getHotHouse(){
        // On success the hot tiles and the advertisement are filled by setHouseHot; the error
        // listener is empty, so the tiles keep their earlier content.
        NetworkManager.getInstance().findHouseHot(
                new ProgressSubscriber<NetworkResult<HouseHotEntity>>(
                        mContext, new SubscriberOnNextListener<NetworkResult<HouseHotEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HouseHotEntity> houseHotEntityNetworkResult) {
                        if (houseHotEntityNetworkResult.isSuccess()){
                            setHouseHot(houseHotEntityNetworkResult.getEntity());
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable throwable) {

                    }
                },true,""),1
        );
    }

    /**
     * Slot k (hot1 to hot3) is filled from rotation item k, so only the first three items are
     * used.
     */
    private void setHouseHot(HouseHotEntity hot){
        List<HouseHotEntity.RotationListBean> hotList = hot.getRotationList();
        List<HouseHotEntity.AdvertisementListBean> adverlist = hot.getAdvertisementList();
        for (int i=0;i<hotList.size();i++){
            // An item with no cover image leaves its slot untouched; for example, if item 1 has
            // none, hot2 keeps its previous image, title and visibility.
            if (hotList.get(i).getFloorCoverImgEntitys().size() != 0){
                if (i==0){
                    GlideUtils.loadImageView(mContext,hotList.get(i).getFloorCoverImgEntitys().get(0).getImg_url(),hot1);
                    hotTitle1.setText(hotList.get(i).getName());
                    hot1.setVisibility(View.VISIBLE);
                }else if (i==1){
                    GlideUtils.loadImageView(mContext,hotList.get(i).getFloorCoverImgEntitys().get(0).getImg_url(),hot2);
                    hotTitle2.setText(hotList.get(i).getName());
                    hot2.setVisibility(View.VISIBLE);
                }else if (i==2){
                    GlideUtils.loadImageView(mContext,hotList.get(i).getFloorCoverImgEntitys().get(0).getImg_url(),hot3);
                    hotTitle3.setText(hotList.get(i).getName());
                    hot3.setVisibility(View.VISIBLE);
                }
            }
        }

        // The tile click handlers look up the item by fixed index whether or not a tile was
        // filled, so tapping a tile with no matching item hits the catch.
        hot1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // With only two rotation items, get(2) in the third tile throws
                    // IndexOutOfBoundsException and the catch shows a toast instead of opening the
                    // details screen.
                    HouseHotEntity.RotationListBean bean = hotList.get(0);
                    Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                    intent.putExtra("houseId",bean.getId());
                    startActivity(intent);
                }catch (Exception e){
                    toastMessage("暂无数据");
                }
            }
        });

        hot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    HouseHotEntity.RotationListBean bean = hotList.get(1);
                    Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                    intent.putExtra("houseId",bean.getId());
                    startActivity(intent);
                }catch (Exception e){
                    toastMessage("暂无数据");
                }
            }
        });

        hot3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    HouseHotEntity.RotationListBean bean = hotList.get(2);
                    Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                    intent.putExtra("houseId",bean.getId());
                    startActivity(intent);
                }catch (Exception e){
                    toastMessage("暂无数据");
                }
            }
        });

        // Only the first advertisement is shown; with a null or empty list the ad image, title and
        // click handler stay as they were.
        if (adverlist!=null && adverlist.size()!=0){
            HouseHotEntity.AdvertisementListBean bean = adverlist.get(0);
            adverTitle.setText(bean.getTitle());
            GlideUtils.loadImageView(mContext,bean.getImg_url(),adver);
            adver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转详情
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("weburl",bean.getLink_to());
                    intent.putExtra("id",bean.getId());
                    startActivity(intent);
                }
            });
        }
    }


    private void getHouseBanner(){
        NetworkManager.getInstance().findHouseBanner(
                new ProgressSubscriber<NetworkResult<HouseBannerEntity>>(
                        mContext, new SubscriberOnNextListener<NetworkResult<HouseBannerEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HouseBannerEntity> houseBannerEntityNetworkResult) {
                        // Both lists are cleared only on success, so a failed refresh keeps the
                        // previous banner.
                        if (houseBannerEntityNetworkResult.isSuccess()){
                            mList.clear();
                            mListentity.clear();
                            List<HouseBannerEntity.RotationListBean> list = houseBannerEntityNetworkResult.getEntity().getRotationList();
                            List<HouseBannerEntity.AdvertisementListBean> advs = houseBannerEntityNetworkResult.getEntity().getAdvertisementList();
                            // Rotation items without a cover image are left out of both lists,
                            // which keeps their indices aligned; for example, three rotations, one
                            // of them with no image, and two ads give four entries, with the first
                            // ad at index 2.
                            for (HouseBannerEntity.RotationListBean bean:list){
                                if (bean.getFloorCoverImgEntitys().size()!=0){
                                    mListentity.add(bean);
                                    mList.add(bean.getFloorCoverImgEntitys().get(0).getImg_url());
                                }
                            }
                            // Advertisements are always added after the rotation items, so banner
                            // positions list listings first and ads last.
                            for (HouseBannerEntity.AdvertisementListBean bean:advs){
                                mListentity.add(bean);
                                mList.add(bean.getImg_url());
                            }
                            setBanner();
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable throwable) {

                    }
                },true,""),1
        );
    }

    //获取资讯
    private void getNewsList(){
        // The request is sent with a different subscriber flag than the banner and hot requests,
        // and its error listener is empty, so a failure leaves the current list on screen.
        NetworkManager.getInstance().findHouseMainNews(new ProgressSubscriber<NetworkResult<NewsBean>>(
                        mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                    @Override
                    public void onNext(final NetworkResult<NewsBean> newsBeanNetworklResult) {
                        if(newsBeanNetworklResult.isSuccess()){
                            // Each success builds a new adapter and layout manager, replacing
                            // whatever the list showed before.
                            NewsAdapater newsAdapater = new NewsAdapater(mContext,newsBeanNetworklResult.getContent(),R.layout.item_news);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            mainRecy.setLayoutManager(linearLayoutManager);
                            mainRecy.setAdapter(newsAdapater);
                            newsAdapater.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View itemView, int position) {
                                    // The click reads from the result captured by this callback,
                                    // so the position indexes the same content list the adapter
                                    // was given.
                                    NewsBean bean = newsBeanNetworklResult.getContent().get(position);
                                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                                    intent.putExtra("id",bean.getId());
                                    startActivity(intent);

                                }
                            });
                        }
                    }
                },new SubscriberOnErrorListener() {
                        @Override
                        public void OnError(Throwable throwable) {

                        }
                    },false,""),1,4,"1"
            );
    }


    /**
     * Only wires listeners; content is loaded separately by getContent.
     */
    private void initClick(){

        window.setClick(new AdsorptionView.Click() {
            @Override
            public void click() {
                toastMessage("点击了");
            }
        });

        houseZxlin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(HouseZx2Activity.class);
            }
        });

        newhouseLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(NewHouseActivity.class);
            }
        });

        zuFang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(HouseCalculatorActivity.class);
            }
        });


        // The same listener handles manual swipes and timer-driven moves, since setCurrentItem
        // also reports page changes.
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Adapter positions can be larger than the image count, so they are wrapped onto
                // dots; for example, page 5 with 4 images marks dot 1.
                int selectedIndex = i % scaollSize;
                setInitialSavedStates(selectedIndex);
            }

            @Override
            public void onPageSelected(int position) {
                // Cancelling before play means there is only ever one pending tick, so a manual
                // swipe restarts the 5 s wait and the speed does not double.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // An offset of 0 means the app bar is fully expanded; any negative offset means it
                // is partly collapsed, and refresh is disabled so the pull gesture does not fight
                // scrolling.
                if (i>=0){
                    //展开
                    swipeRefreshLoadLayout.setEnabled(true);
                }else {
                    //收起
                    swipeRefreshLoadLayout.setEnabled(false);
                }
            }
        });

        swipeRefreshLoadLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light
        );

        swipeRefreshLoadLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getContent();
                // The spinner stops after a fixed 2 s whether or not the requests started by
                // getContent have finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLoadLayout.setRefreshing(false);
                        toastMessage("刷新完成");
                    }
                },2000);
            }
        });

    }

    /**
     * Enables only the dot at selectedIndex and disables the rest; any exception, for example when
     * the indicator has fewer children than scaollSize, is swallowed and the remaining dots stay
     * as they were.
     */
    private void setInitialSavedStates(int selectedIndex){
        try{
            for (int i = 0; i < scaollSize; i++) {
                if (i == selectedIndex) {
                    linearLayout.getChildAt(selectedIndex).setEnabled(true);
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        }catch (Exception e){

        }

    }

    /**
     * Called after both banner lists have been refilled; it shows or hides the banner, attaches or
     * refreshes the adapter, resets the click handler and starts the timer.
     */
    private void setBanner(){
        // With no images the whole banner frame is hidden and the method returns before the timer
        // is started.
        if (mList.size() == 0){
            viewPagerFrame.setVisibility(View.GONE);
            return;
        }else {
            viewPagerFrame.setVisibility(View.VISIBLE);
        }
        scaollSize = mList.size();
        // The adapter is created once with mList and the indicator layout; later calls reuse it,
        // and because mList is refilled in place rather than reassigned, the adapter still holds
        // the same list object.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            // On reuse the indicator dots are rebuilt for the new image count after the data
            // change has been reported.
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }

        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
                try{
                    // The bean type picks the target: a listing opens the house details with its
                    // id, and an advertisement opens the web page with its link and id; any
                    // exception is swallowed, so the tap does nothing.
                    if (mListentity.get(position) instanceof HouseBannerEntity.RotationListBean){
                        HouseBannerEntity.RotationListBean bean = (HouseBannerEntity.RotationListBean) mListentity.get(position);
                        Intent intent = new Intent(mContext, HouseDetailsActivity.class);
                        intent.putExtra("houseId",bean.getId());
                        startActivity(intent);
                    }else if (mListentity.get(position) instanceof HouseBannerEntity.AdvertisementListBean){
                        HouseBannerEntity.AdvertisementListBean bean = (HouseBannerEntity.AdvertisementListBean) mListentity.get(position);
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("weburl",bean.getLink_to());
                        intent.putExtra("id",bean.getId());
                        startActivity(intent);
                    }
                }catch (Exception e){

                }
            }
        });
        // This starts the first tick; every later tick is scheduled again from onPageSelected.
        play();
    }

    /**
     * play and cancel both go through this handler, so removeCallbacks finds the runnable that
     * postDelayed queued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };

    /**
     * Queues a single tick; the repetition comes from the page change that the tick causes, which
     * calls play again through onPageSelected.
     */
    public void play() {
        //每隔5s中执行以下run方法
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Moves the banner one page forward by raising currentIndex; the page listener then wraps it
     * for the dots and restarts the timer.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            currentIndex++;
            //轮播图自动滑动
            mBanner.setCurrentItem(currentIndex);
        }
    };

    /**
     * Removes a queued tick if there is one, and does nothing if none is pending.
     */
    public void cancel() {
        handler.removeCallbacks(runnable);
    }



    /**
     * The tab images only change the child pager page; tab highlighting follows from the page
     * listener set in initPageClick, which calls selectCurindex.
     */
    @OnClick({R.id.main_zx_other,R.id.main_tab_newhouse,R.id.main_tab_handhouse,R.id.main_tab_zufang})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.main_zx_other:
                startActivity(HouseZx2Activity.class);
                break;
            case R.id.main_tab_newhouse:
                viewPager.setCurrentItem(0);
                break;
            case R.id.main_tab_handhouse:
                viewPager.setCurrentItem(1);
                break;
            case R.id.main_tab_zufang:
                viewPager.setCurrentItem(2);
                break;

        }
    }

    /**
     * Layout resource this fragment uses, which holds every view bound above.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_house;
    }
}
