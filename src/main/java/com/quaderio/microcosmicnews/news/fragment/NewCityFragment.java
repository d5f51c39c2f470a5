/*
 * Builds a city news screen: a pull-to-refresh feed whose header holds an auto-advancing image
 * banner, a horizontal menu, up to two hot-news cards and a floating advert image. setupView wires
 * the header and the list, then getHomePage fetches the header data and, when it succeeds or
 * fails, calls getList, so the hotspotList it stores is already in place when the first feed page
 * is built. getList turns each untyped response map into HomePageListBean rows of types 1 to 4 in
 * the shared allDate list that backs the feed adapter, and pageNum tracks which page to request.
 * The banner is stepped every 5000 ms by a Handler and Runnable, and that timer restarts on every
 * page selection. RxBus events trigger a full reload.
 */
package com.quaderio.microcosmicnews.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.house.bean.LocalOver;
import com.quaderio.microcosmicnews.lknew.activity.NewsDetailsActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.advert.FloatAdvertBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.news.adapter.NewCityMenuAdapter;
import com.quaderio.microcosmicnews.news.adapter.NewNewsAdapater;
import com.quaderio.microcosmicnews.news.adapter.NewViewPagerAdapter;
import com.quaderio.microcosmicnews.news.model.ContactSortModel;
import com.quaderio.microcosmicnews.news.model.HomePageListBean;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.utils.GlideUtils;
import com.quaderio.microcosmicnews.widget.MovableImageView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewCityFragment extends BaseFragment {
    ViewPager mBanner;
    LinearLayout linearLayout;
    TextView bannerTitle;
    /**
     * Created once by setBanner and then reused; onMoonEvent sets it back to null so the next
     * banner build creates a fresh adapter after clearing the indicator dots.
     */
    NewViewPagerAdapter adapter;
    @BindView(R.id.main_new_city)
    PullToRefreshRecyclerView bottomRecycler;
    NewNewsAdapater bottomAdapater;
    /**
     * Backing list handed to bottomAdapater. It is changed in place (cleared, appended, inserted
     * at 0) rather than reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<HomePageListBean> allDate = new ArrayList<>();
    /**
     * Banner image URLs. The same index in mList, bannerRes and idList describes one banner slide,
     * so all three are filled together in getHomePage.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Number of banner slides. It is the modulo in onPageScrolled and the bound of the indicator
     * loop in setInitialSavedStates.
     */
    int scaollSize = 0;
    /**
     * Pager position that the runnable pre-increments on every auto-advance. onPageSelected
     * overwrites it with wherever the user swiped to.
     */
    int currentIndex = 0;
    /**
     * One-based page sent to the list request. It goes up before a load-more and back down when
     * that load fails or comes back empty, so the next load-more asks for the same page again.
     */
    int pageNum = 1;
    /**
     * Items requested per page.
     */
    int pageSize = 3;
    /**
     * Both fields are replaced by the lists from each getHomePage response.
     */
    List<Map<String, Object>> advertisementList = new ArrayList<>();
    List<Map<String, Object>> specialList = new ArrayList<>();
    /**
     * Target of each banner click, at the same index as the slide. The name field tells the click
     * handler whether the slide came from advertisementList or specialList.
     */
    List<ContactSortModel> idList = new ArrayList<>();
    /**
     * Written by getHomePage and read by getList only when it builds page 1. This is why getList
     * is started from getHomePage's callbacks.
     */
    List<Map<String, Object>> hotspotList = new ArrayList<>();
    FrameLayout viewPagerFrame;
    /**
     * Banner captions, shown in bannerTitle by setInitialSavedStates at the slide's index.
     */
    List<String> bannerRes = new ArrayList<>();
    LinearLayout hot1View;
    TextView hot1Title;
    TextView hot1Name;
    LinearLayout hot2View;
    TextView hot2Title;
    TextView hot2Name;
    RecyclerView rvNewCityMenu;
    private String TAG = getClass().getName();

    @Override
    protected void setupView() {
        // initView must run first because it assigns mBanner and the header views that setClick
        // and the network callbacks use.
        initView();
        setClick();
        setNewsList();
        // getHomePage also starts getList once it completes, so the feed load follows the header
        // load.
        getHomePage();
        getFloatAdvert();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_new_city;
    }


    @BindView(R.id.imv_float_advert)
    MovableImageView imvAdvertImageView;
    /**
     * Set by getFloatAdvert. The click listener reads it when tapped, so it holds whatever the
     * last response delivered, or null before any.
     */
    FloatAdvertBean advertBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps the fragment from registering twice when onCreate runs again on the same
        // instance.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // Removing the pending runnable stops the self-rescheduling banner loop from touching
        // mBanner after destruction.
        cancel();
    }

    private void initView() {
        // The header is inflated without a parent because the pull-to-refresh list takes it
        // through addHeaderView.
        View header = View.inflate(mContext, R.layout.new_city_header, null);
        viewPagerFrame = header.findViewById(R.id.viewPager_frame);
        mBanner = header.findViewById(R.id.banner);
        linearLayout = header.findViewById(R.id.ll_indicator);
        bannerTitle = header.findViewById(R.id.banner_title);
        hot1View = header.findViewById(R.id.hot1View);
        hot1Title = header.findViewById(R.id.hot1Title);
        hot1Name = header.findViewById(R.id.hot1Name);
        hot2View = header.findViewById(R.id.hot2View);
        hot2Title = header.findViewById(R.id.hot2Title);
        hot2Name = header.findViewById(R.id.hot2Name);
        rvNewCityMenu = header.findViewById(R.id.rv_new_city_menu);

        bottomRecycler.addHeaderView(header);
        // advertBean is read at click time, not when the listener is set.
        imvAdvertImageView.setOnClickListener(v -> {
            WebActivity.showAdv(getContext(),advertBean);
        });
    }

    void setNewsList() {
        // The adapter holds the allDate list itself, which is why getList mutates that list and
        // then notifies.
        bottomAdapater = new NewNewsAdapater( mContext, allDate, R.layout.new_item_news);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bottomRecycler.setLayoutManager(layoutManager);
        bottomRecycler.setAdapter(bottomAdapater);
        bottomAdapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }


    private void setBanner() {
        // With no slides the whole banner frame is hidden and neither the adapter nor the timer is
        // touched.
        if (mList.size()==0) {
            if (viewPagerFrame!=null)viewPagerFrame.setVisibility(View.GONE);
            return;
        }
            if (viewPagerFrame!=null)viewPagerFrame.setVisibility(View.VISIBLE);
        scaollSize = mList.size();
        // On the first build the old indicator dots are removed and the adapter creates them from
        // linearLayout. Later builds only refresh the data and resize the dots to scaollSize.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new NewViewPagerAdapter(mContext, idList, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }
        // Dispatches on the name stored in idList at the clicked position. The label given to
        // advertisement slides opens WebActivity with "id", and every other slide opens
        // SpecialActivity with "specialId".
        adapter.setBananerClick(new NewViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
                if (idList.get(position).getName().equals("推广")) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("id", idList.get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    intent.putExtra("specialId", idList.get(position).getId());
                    mContext.startActivity(intent);
                }
            }
        });
        // Schedules the first auto-advance 5000 ms later. From then on each page selection
        // reschedules it.
        play();
    }

    private void setClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the pager position onto a slide index. For example, with 5 slides, position
                // 7 gives 7 % 5 = 2.
                int newPosition = position % scaollSize;
                // Any exception from updating the caption or dots, such as an index beyond
                // bannerRes, is ignored.
                try {
                    setInitialSavedStates(newPosition);
                } catch (Exception e) {

                }
            }


            @Override
            public void onPageSelected(int position) {
                // Drops the pending advance and posts a new one. After a manual swipe the next
                // automatic step therefore waits a full 5000 ms from that swipe.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Pull distance of 200 before a refresh triggers, with both refresh and load-more enabled.
        bottomRecycler.setRefreshLimitHeight(200);
        bottomRecycler.setPullRefreshEnabled(true);
        bottomRecycler.setLoadingMoreEnabled(true);
        bottomRecycler.displayLastRefreshTime(true);
        bottomRecycler.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The feed is emptied at once and page 1 is requested. getHomePage then requests
                // the list again when it finishes.
                allDate.clear();
                pageNum = 1;
                getList();
                getHomePage();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before the request. The success and error callbacks undo
                // this when nothing arrives.
                pageNum++;
                getList();
            }
        });

    }


    private void getList() {
        try {
            NetworkManager.getInstance().homePageList(new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
                @Override
                public void onNext(NetworkResult<Object> listNetworkResult) {
                    // Runs first on success and on error alike, so the refresh or load-more
                    // indicator ends in both paths.
                    RecyclerViewDismiss(bottomRecycler);
                    if (listNetworkResult.isSuccess()) {
                        // Old rows are cleared only once page 1 data has arrived. On a reload
                        // without onRefresh, the old feed stays visible until then.
                        if (pageNum == 1) {
                            allDate.clear();
                        }
                        // An empty content list skips both parsing and the entity-based rows.
                        if (listNetworkResult.getContent().size() != 0) {
                            for (int i = 0; i < listNetworkResult.getContent().size(); i++) {
                                // Each content item is an untyped map. Type 1 rows are the feed
                                // posts built from these maps.
                                Map<String, Object> objectMap = (Map<String, Object>) (listNetworkResult.getContent().get(i));
                                HomePageListBean homePageListBean = new HomePageListBean();
                                homePageListBean.setType(1);
                                HomePageListBean.ContentDTO contentDTO = new HomePageListBean.ContentDTO();

                                // str, dynamicImgEntitys with its url, dynamic_type and id are
                                // read without null checks, so every item must carry them. All the
                                // other keys are optional.
                                contentDTO.setStr(objectMap.get("str").toString());
                                if (objectMap.get("address") != null)
                                    contentDTO.setAddress(objectMap.get("address").toString());
                                if (objectMap.get("user_info_id") != null)
                                    contentDTO.setUserInfoId(objectMap.get("user_info_id").toString());
                                if (objectMap.get("likeStatus") != null)
                                    contentDTO.setLikeStatus((int) Float.parseFloat(objectMap.get("likeStatus").toString()));
                                if (objectMap.get("fabulous") != null)
                                    contentDTO.setFabulous((int) Float.parseFloat(objectMap.get("fabulous").toString()));

                                List<HomePageListBean.ContentDTO.DynamicImgEntitysDTO> dynamicImgEntitys = new ArrayList<>();
                                List<Map<String, Object>> DynamicImgEntitie = (List<Map<String, Object>>) objectMap.get("dynamicImgEntitys");
                                for (int j = 0; j < DynamicImgEntitie.size(); j++) {
                                    HomePageListBean.ContentDTO.DynamicImgEntitysDTO dynamicImgEntitysDTO = new HomePageListBean.ContentDTO.DynamicImgEntitysDTO();
                                    dynamicImgEntitysDTO.setUrl(DynamicImgEntitie.get(j).get("url").toString());
                                    if (DynamicImgEntitie.get(j).get("videoCoverUrl") != null)
                                        dynamicImgEntitysDTO.setVideoCoverUrl(DynamicImgEntitie.get(j).get("videoCoverUrl").toString());
                                    dynamicImgEntitys.add(dynamicImgEntitysDTO);
                                }
                                contentDTO.setDynamicImgEntitys(dynamicImgEntitys);
                                contentDTO.setDynamicType(objectMap.get("dynamic_type").toString());
                                if (objectMap.get("head_img_url") != null)
                                    contentDTO.setHeadImgUrl(objectMap.get("head_img_url").toString());
                                contentDTO.setId(objectMap.get("id").toString());
                                if (objectMap.get("introduce") != null)
                                    contentDTO.setIntroduce(objectMap.get("introduce").toString());
                                if (objectMap.get("nick_name") != null)
                                    contentDTO.setNickName(objectMap.get("nick_name").toString());
                                if (objectMap.get("message_count") != null)
                                    contentDTO.setMessage_count((int)(double)(objectMap.get("message_count")));
                                homePageListBean.setContent(contentDTO);
                                allDate.add(homePageListBean);
                            }
                            // The entity carries extra rows for the same page. Specials become
                            // type 2 and adverts type 3, appended after that page's posts in
                            // response order.
                            if (listNetworkResult.getEntity() != null) {
                                Map<String, Object> objectMap = (Map<String, Object>) listNetworkResult.getEntity();
                                if (objectMap.get("specialList") != null) {
                                    List<Map<String, Object>> specialList = (List<Map<String, Object>>) objectMap.get("specialList");
                                    for (int i = 0; i < specialList.size(); i++) {
                                        Map<String, Object> objectMap2 = specialList.get(i);
                                        HomePageListBean homePageListBean = new HomePageListBean();
                                        homePageListBean.setType(2);
                                        HomePageListBean.SpecialListDTO specialListDTO = new HomePageListBean.SpecialListDTO();
                                        specialListDTO.setId(objectMap2.get("id").toString());
                                        specialListDTO.setImgUrl(objectMap2.get("img_url").toString());
                                        specialListDTO.setSpecialName(objectMap2.get("special_name").toString());
                                        homePageListBean.setSpecialList(specialListDTO);
                                        allDate.add(homePageListBean);
                                    }
                                }

                                if (objectMap.get("adList") != null) {
                                    List<Map<String, Object>> adList = (List<Map<String, Object>>) objectMap.get("adList");
                                    for (int i = 0; i < adList.size(); i++) {
                                        Map<String, Object> objectMap2 = adList.get(i);
                                        HomePageListBean homePageListBean = new HomePageListBean();
                                        homePageListBean.setType(3);
                                        HomePageListBean.AdListDTO specialListDTO = new HomePageListBean.AdListDTO();
                                        specialListDTO.setId(objectMap2.get("id").toString());
                                        specialListDTO.setImgUrl(objectMap2.get("img_url").toString());
                                        specialListDTO.setLinkTo(objectMap2.get("link_to").toString());
                                        specialListDTO.setTitle(objectMap2.get("title").toString());
                                        specialListDTO.setType(objectMap2.get("type").toString());
                                        homePageListBean.setAdList(specialListDTO);
                                        allDate.add(homePageListBean);
                                    }
                                }
                                // Only page 1 gets the type 4 hotspot row, inserted at index 0 so
                                // it comes before everything else. With 6 hotspots, 4 go to the
                                // fixed list and 2 to the moving list.
                                if (pageNum == 1) {
                                    HomePageListBean homePageListBean = new HomePageListBean();
                                    homePageListBean.setType(4);
                                    List<HomePageListBean.HotspotListDTO> hotspotListDTOS = new ArrayList<>();
                                    List<HomePageListBean.HotspotListDTO> hotspotListDTOMoves = new ArrayList<>();
                                    for(int i=0;i<hotspotList.size();i++){
                                        Map<String, Object> objectMap2 = hotspotList.get(i);
                                        HomePageListBean.HotspotListDTO hotspotListDTO = new HomePageListBean.HotspotListDTO();
                                        hotspotListDTO.setId(objectMap2.get("id").toString());
                                        hotspotListDTO.setNewsTitle(objectMap2.get("newsTitle").toString());
                                        hotspotListDTO.setNewsType(objectMap2.get("news_type").toString());
                                        if (objectMap2.get("head_img_url")!=null)hotspotListDTO.setHeadImgUrl(objectMap2.get("head_img_url").toString());
                                        if (objectMap2.get("nickname")!=null)hotspotListDTO.setNickname(objectMap2.get("nickname").toString());
                                        if (objectMap2.get("user_id")!=null)hotspotListDTO.setUserId(objectMap2.get("user_id").toString());

                                        // newsInfoImgEntities and each entry's id are required.
                                        // img_url is optional.
                                        List<Map<String, Object>> newsInfoImgEntities = (List<Map<String, Object>>) objectMap2.get("newsInfoImgEntities");
                                        List<HomePageListBean.HotspotListDTO.NewsInfoImgEntitiesDTO> newsInfoImgEntitiesDTOS = new ArrayList<>();
                                          for(int j=0;j< newsInfoImgEntities.size();j++){
                                               HomePageListBean.HotspotListDTO.NewsInfoImgEntitiesDTO newsInfoImgEntitiesDTO = new HomePageListBean.HotspotListDTO.NewsInfoImgEntitiesDTO();
                                               newsInfoImgEntitiesDTO.setId(newsInfoImgEntities.get(j).get("id").toString());
                                               if (newsInfoImgEntities.get(j).get("img_url")!=null)newsInfoImgEntitiesDTO.setImgUrl(newsInfoImgEntities.get(j).get("img_url").toString());
                                               newsInfoImgEntitiesDTOS.add(newsInfoImgEntitiesDTO);
                                          }
                                          hotspotListDTO.setNewsInfoImgEntities(newsInfoImgEntitiesDTOS);
                                        // the first four hotspots are shown fixed, the rest scroll
                                        if (i<4) { hotspotListDTOS.add(hotspotListDTO);
                                        }else {
                                            hotspotListDTOMoves.add(hotspotListDTO);
                                        }
                                    }
                                    homePageListBean.setHotspotList(hotspotListDTOS);
                                    homePageListBean.setHotspotListMove(hotspotListDTOMoves);
                                    allDate.add(0,homePageListBean);
                                }
                            }
                            // One notify covers all rows added for this page.
                            bottomAdapater.notifyDataSetChanged();
                        } else {
                            // Shows a toast for an empty page. For example, at pageNum 3 the value
                            // goes back to 2, so the next load-more retries page 3. Page 1 is left
                            // as is.
                            toastMessage("没有数据了！");
                            if (pageNum != 1) pageNum--;
                        }
                    } else if (pageNum != 1) {
                        pageNum--;
                    }
                }
            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    RecyclerViewDismiss(bottomRecycler);
                    if (pageNum != 1) pageNum--;
                }
            }, false, ""), pageNum, pageSize,
                    CFLconfig.cityCode,
                    "1");

        } catch (Exception e) {
            // Exceptions while building the request are only printed. The loading indicator is not
            // ended on this path.
            e.printStackTrace();
        }

    }

    private void getFloatAdvert() {
        NetworkManager.getInstance().getHomePageAvert(new ProgressSubscriber(mContext,
                new SubscriberOnNextListener<NetworkResult<FloatAdvertBean>>() {

                    @Override
                    public void onNext(NetworkResult<FloatAdvertBean> response) {
                        // The floating image is shown only when the entity has a non-empty
                        // logoUrl. Otherwise it is made INVISIBLE, which keeps its layout space.
                        if (response != null && response.isSuccess()) {
                            advertBean = response.getEntity();
                            if (advertBean != null && !TextUtils.isEmpty(advertBean.logoUrl)) {
                                imvAdvertImageView.setVisibility(View.VISIBLE);
                                GlideUtils.loadImageView(getContext(), advertBean.logoUrl, imvAdvertImageView);
                                Log.d(TAG, "");
                            } else {
                                imvAdvertImageView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            imvAdvertImageView.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new SubscriberOnErrorListener() {
            // On error the image keeps whatever visibility it already had.
            @Override
            public void OnError(Throwable e) {
            }
        }, false, ""));
    }

    private void getHomePage() {
        try{
        NetworkManager.getInstance().staticHomePageList(new ProgressSubscriber(mContext, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> listNetworkResult) {
                // A missing entity skips the whole header update, but getList below still runs.
                if (listNetworkResult.getEntity() != null) {
                    Map<String, Object> objectMap = (Map<String, Object>) (listNetworkResult.getEntity());
                    // The banner is rebuilt only when advertisementList is present. specialList is
                    // then read from the same entity.
                    if (objectMap.get("advertisementList") != null) {
                        advertisementList = (List<Map<String, Object>>) (objectMap.get("advertisementList"));
                        specialList = (List<Map<String, Object>>) (objectMap.get("specialList"));
                        mList.clear();
                        // bannerRes gets a new list while mList and idList are cleared in place,
                        // because the banner adapter was built with mList and idList.
                        bannerRes = new ArrayList<>();
                        idList.clear();
                        // interleave adverts with specials, then append the remaining specials
                        int spis = -1;
                        // For example, 3 adverts and 2 specials give slides A0, S0, A1, S1, A2.
                        // With 1 advert and 3 specials the loop gives A0, S0, and the second loop
                        // adds S1 and S2.
                        for (int i = 0; i < advertisementList.size(); i++) {
                            mList.add(advertisementList.get(i).get("img_url").toString());
                            bannerRes.add(advertisementList.get(i).get("title").toString());
                            ContactSortModel model = new ContactSortModel();
                            model.setId(advertisementList.get(i).get("id").toString());
                            model.setName("推广");
                            idList.add(model);
                            // spis counts the specials used so far, so each advert is followed by
                            // at most one special until the specials run out.
                            if (spis + 1 < specialList.size() && specialList.size() != 0) {
                                spis++;
                                mList.add(specialList.get(spis).get("img_url").toString());
                                bannerRes.add(specialList.get(spis).get("special_name").toString());
                                ContactSortModel spmodel = new ContactSortModel();
                                spmodel.setId(specialList.get(i).get("id").toString());
                                spmodel.setName("专题");
                                idList.add(spmodel);
                            }
                        }
                            // Appends every special after index spis, the ones no advert was
                            // paired with.
                            if (spis < specialList.size() && specialList.size() != 0) {
                                for (int i = spis + 1; i < specialList.size(); i++) {
                                    mList.add(specialList.get(i).get("img_url").toString());
                                    bannerRes.add(specialList.get(i).get("special_name").toString());
                                    ContactSortModel model = new ContactSortModel();
                                    model.setId(specialList.get(i).get("id").toString());
                                    model.setName("专题");
                                    idList.add(model);
                                }
                            }
                        // Called after all three parallel lists are complete, because setBanner
                        // sizes the dots and click handling from them.
                        setBanner();
                    }
                    // The menu is a horizontal list built from the raw maps, with a new adapter on
                    // every response.
                    if (objectMap.get("menuList") != null) {
                        List<Map<String, Object>> objectMap2 = ( List<Map<String, Object>>)(objectMap.get("menuList"));
                        NewCityMenuAdapter newCityMenuAdapter = new NewCityMenuAdapter(getContext(),objectMap2);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        rvNewCityMenu.setLayoutManager(linearLayoutManager);
                        rvNewCityMenu.setAdapter(newCityMenuAdapter);
                        // Nested scrolling is off, so this horizontal list does not dispatch
                        // nested scroll events to the enclosing feed.
                        rvNewCityMenu.setNestedScrollingEnabled(false);
                    }
                    // Only stored here. getList reads it when it builds page 1.
                    if (objectMap.get("hotspotList") != null) {
                       hotspotList = (List<Map<String, Object>>) (objectMap.get("hotspotList"));

                    }

                    // One entry shows only the first card. Two or more fill both cards and ignore
                    // the rest. An empty list hides both cards.
                    if (objectMap.get("hotNewsList") != null) {
                        List<Map<String, Object>> hotNews = ( List<Map<String, Object>>)(objectMap.get("hotNewsList"));
                        if(hotNews.size()==1){
                            hot1View.setVisibility(View.VISIBLE);
                            hot2View.setVisibility(View.GONE);
                            // Each text is set only when its key exists, so a missing key keeps
                            // the card's previous text.
                            if (hotNews.get(0).get("nickname")!=null)hot1Name.setText(hotNews.get(0).get("nickname").toString());
                            if (hotNews.get(0).get("news_title")!=null)hot1Title.setText(hotNews.get(0).get("news_title").toString());
                            hot1View.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The id is read from the captured list at tap time and must
                                    // be present. Type "1" is passed to the details screen.
                                    String id = hotNews.get(0).get("id").toString();
                                    toNewsDetailsActivity(id, "1");
                                }
                            });

                        }else if(hotNews.size()>1){
                            // Both cards are made visible before they are filled, because an
                            // earlier one-item response may have hidden the second card.
                            hot1View.setVisibility(View.VISIBLE);
                            hot2View.setVisibility(View.VISIBLE);
                            if (hotNews.get(0).get("nickname")!=null)hot1Name.setText(hotNews.get(0).get("nickname").toString());
                            if (hotNews.get(0).get("news_title")!=null)hot1Title.setText(hotNews.get(0).get("news_title").toString());
                            if (hotNews.get(1).get("nickname")!=null)hot2Name.setText(hotNews.get(1).get("nickname").toString());
                            if (hotNews.get(1).get("news_title")!=null)hot2Title.setText(hotNews.get(1).get("news_title").toString());
                            hot1View.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String id = hotNews.get(0).get("id").toString();
                                    toNewsDetailsActivity(id, "1");
                                }
                            });
                            hot2View.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String id = hotNews.get(1).get("id").toString();
                                    toNewsDetailsActivity(id, "1");
                                }
                            });


                        }else{
                            // An empty hotNewsList hides both cards. If the key is absent
                            // entirely, the cards keep their last state.
                            hot1View.setVisibility(View.GONE);
                            hot2View.setVisibility(View.GONE);
                        }
                    }
                }

                // Runs after every successful response, whether or not it had an entity, so the
                // feed always follows the header.
                getList();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                // The feed still loads when the header request fails.
                getList();
            }
        }, false, ""), CFLconfig.cityCode, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    private void toNewsDetailsActivity(String newsId, String newsType) {
        // Opens the details screen through the companion's forward with the news id and type.
        NewsDetailsActivity.Companion.forward(mContext, newsId, newsType);

    }

    private void setInitialSavedStates(int position) {
        // position must be a slide index into bannerRes, which onPageScrolled supplies through the
        // modulo.
        bannerTitle.setText(bannerRes.get(position));
        try {
            for (int i = 0; i < scaollSize; i++) {
                // Only the dot at position stays enabled, so the selected slide is marked by
                // enabled state. Missing child views are ignored.
                linearLayout.getChildAt(i).setEnabled(i != position ? false : true);
            }
        } catch (Exception e) {
        }
    }

    public void play() {

        // Posts, without removing earlier posts. cancel must come first if a second pending
        // advance is unwanted.
        handler.postDelayed(runnable, 5000);
    }

    public void cancel() {
        // Removes every pending post of runnable from handler.
        handler.removeCallbacks(runnable);
    }


    public static float getScreenWidthDp(Context context) {
        // A density of zero or below is replaced by 1 so the division stays finite.
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) density = 1;
        // Converts pixels to dp and adds 0.5. For example, 1080 px at density 3.0 gives 360 + 0.5
        // = 360.5.
        float screenWidthDp = context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
        return screenWidthDp;
    }


    /**
     * This Handler, created with no arguments, uses the Looper of the thread that constructs the
     * fragment, and runnable runs on that thread.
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

            // Advancing the pager fires onPageSelected, which cancels and reposts this runnable.
            // That makes an endless 5000 ms loop that only cancel in onDestroy stops.
            mBanner.setCurrentItem(++currentIndex);

        }

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(String o) {
        pageNum = 1;
        adapter=null;
        getHomePage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object obj) {
        // Only LocalOver events act here. They start a list load directly, and getHomePage starts
        // another when it completes.
        if(obj instanceof LocalOver){
            pageNum = 1;
            getHomePage();
            getList();
        }
    }



}
