/*
 * Shows a pull-to-refresh list of news for one menu id, headed by an auto-advancing image banner,
 * with adverts and special topics mixed in among the news rows. getContent starts the banner,
 * advert, special and first news requests together. The banner fills the header directly, while
 * adverts, specials and the first news page report through handler1, and addAdver merges the first
 * page only once all three have arrived. Later pages skip that wait and are merged as they come,
 * appended to the allDate list the adapter shows. A pull-down refresh or any String posted on the
 * RxBus resets paging, cursors and flags in reload and requests everything again.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.constans.CFLConstants;
import com.quaderio.microcosmicnews.maincontent.adapater.NewsAdapater1;
import com.quaderio.microcosmicnews.maincontent.adapater.ViewPagerAdapter;
import com.quaderio.microcosmicnews.maindetail.NewsDrtailsActivity;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.follow.HomeAdverEntity;
import com.quaderio.microcosmicnews.network.bean.follow.NewsBean;
import com.quaderio.microcosmicnews.network.bean.follow.SpecialBean;
import com.quaderio.microcosmicnews.network.bean.house.HandHouseRotaEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.publicactivity.SelectCityActivity;
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

//jy 教育
public class EducationFragment extends BaseFragment {

    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;

    @BindView(R.id.tvCity)
    LinearLayout tvCity;
    /**
     * Found in the inflated list header in initView rather than bound by ButterKnife, so it stays
     * null until initView has run.
     */
    ViewPager mBanner;
    LinearLayout linearLayout;
    FrameLayout viewPagerFrame;
    TextView bannerTitle;

    /**
     * Read from the fragment arguments; 18 makes getNews send the city code with its request.
     */
    int menuId;
    NewsAdapater1 adapater;
    /**
     * Banner page index, set by each page selection and advanced by one on every autoplay tick, so
     * it keeps growing instead of wrapping back to zero.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, zero until a banner load succeeds; the modulus in onPageScrolled
     * throws while it is zero, and the surrounding catch absorbs that.
     */
    int scaollSize = 0;
    List<HandHouseRotaEntity> bannerRes;
    ViewPagerAdapter adapter;
    /**
     * Cover image URLs handed to ViewPagerAdapter; each banner load clears and refills this same
     * list object.
     */
    List<String> mList = new ArrayList<>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            play();
        }
    };
    /**
     * Autoplay step: moves the pager one page on. play() schedules it once, and onPageSelected
     * schedules the next tick, which keeps the loop running.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mBanner.setCurrentItem(++currentIndex);
        }
    };
    /**
     * 1-based page of news to request; load-more raises it before the request, and getNews lowers
     * it again when a later page fails or comes back empty.
     */
    private int pageNum = 1;

    private int pageSize = 10;
    /**
     * These three hold the raw lists delivered through handler1; adverArray and specialArray
     * become null when their request failed.
     */
    ArrayList<Object> newsArray;
    ArrayList<Object> specialArray;
    ArrayList<Object> adverArray;

    /**
     * The menu id travels in the arguments Bundle so the fragment can be recreated with it;
     * initView reads it back.
     */
    public static EducationFragment newInstance(Integer menuId) {
        EducationFragment fragment = new EducationFragment();
        Bundle args = new Bundle();
        args.putInt("menuId", menuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_education;
    }

    @Override
    protected void setupView() {
        // Registers onMoonEvent with the bus. initView must come before initClick because it
        // assigns mBanner, and getContent comes last because its callbacks use the views and
        // adapter set up here.
        RxBus.getDefault().register(this);
        initView();
        initClick();
        getContent();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Removes a pending autoplay step before the view goes, so the runnable does not run
        // against the old pager.
        cancel();
        super.onDestroyView();
    }

    /**
     * banner事件
     */
    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                try {
                    // Maps the ever-growing pager position back to a real banner index, e.g.
                    // position 7 with 3 images selects image 1.
                    setInitialSavedStates(i % scaollSize);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int i) {
                // Restarting the timer on each selection keeps a single five-second step queued,
                // including after a manual swipe.
                currentIndex = i;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Rows shown by the adapter, in display order: NewsBean, SpecialBean and HomeAdverEntity
     * objects plus empty-string placeholders for hidden adverts.
     */
    List<Object> allDate = new ArrayList<>();
    private void initView() {

        if (getArguments() != null) {
            menuId = getArguments().getInt("menuId");
            Log.e("menuId", menuId + "");
        }
        // Both branches hide the city picker.
        if (menuId == 18) {//jy

            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setVisibility(View.GONE);
        }

        View headerView = View.inflate(mContext, R.layout.local_header, null);
        mBanner = headerView.findViewById(R.id.banner);
        viewPagerFrame = headerView.findViewById(R.id.viewPager_frame);
        linearLayout = headerView.findViewById(R.id.ll_indicator);
        bannerTitle = headerView.findViewById(R.id.banner_title);
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        // The banner lives in the list header, so adapter positions and allDate indexes are passed
        // to the click listener unchanged.
        recyclerView.addHeaderView(headerView);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                // Rows are dispatched by class; an empty-string placeholder matches none of these
                // branches, so tapping it does nothing.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) allDate.get(position);
                     intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", newsBean.getId());
                    startActivity(intent);
                }else if (allDate.get(position) instanceof  HomeAdverEntity){
                    HomeAdverEntity adverEntity = (HomeAdverEntity) allDate.get(position);
                    // Adverts of type 2 open nothing when tapped.
                    if (adverEntity.getType() == 2) {
                        return;
                    }
                     intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("weburl", adverEntity.getLink_to());
                    intent.putExtra("id", adverEntity.getId());
                    startActivity(intent);
                }else if (allDate.get(position) instanceof SpecialBean){
                    SpecialBean specialBean = (SpecialBean) allDate.get(position);
                    intent = new Intent(mContext, SpecialActivity.class);
                    intent.putExtra("specialId", specialBean.getId());
                    startActivity(intent);
                }


            }
        });


        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }

            @Override
            public void onLoadMore() {
                // Raise the page first so getNews requests the next one; the failure paths in
                // getNews step it back.
                pageNum++;
                getNews();
            }
        });

    }

    private void getContent() {
        //轮播
        NetworkManager.getInstance().getHandHouseRota(
                new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext
                        , new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
                    @Override
                    public void onNext(NetworkResult<HandHouseRotaEntity> result) {
                        // Ends the refresh or load-more indicator whatever the result.
                        RecyclerViewDismiss(recyclerView);
                        if (result.isSuccess()) {
                            bannerRes = result.getContent();
                            mList.clear();
                            for (int i = 0; i < bannerRes.size(); i++) {
                                mList.add(bannerRes.get(i).getCoverImg());
                            }
                            setBanner(  mList);
                        }
                    }
                }, new SubscriberOnErrorListener() {
                    @Override
                    public void OnError(Throwable e) {
                        RecyclerViewDismiss(recyclerView);
                        // reload cancels autoplay before reloading, so a failed banner request
                        // restarts it with the images already shown, if the banner was ever built.
                        if (adapter != null) {
                            play();
                        }
                    }
                }, false, "")
                , "menu_jy_db_lb");
        //广告
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber<>(mContext
                , new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> result) {
                if (result.isSuccess()) {
                    // The content list travels in msg.obj; the empty messages sent on failure
                    // leave obj null, which handler1 stores as a null list so addAdver skips that
                    // kind.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = result.getContent();
                    handler1.sendMessage(msg);
                } else {
                    handler1.sendEmptyMessage(2);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.sendEmptyMessage(2);
           }
        }, false, ""), menuId);


        NetworkManager.getInstance().findMenuSpecial(new ProgressSubscriber<>(mContext
                , new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
            @Override
            public void onNext(NetworkResult<SpecialBean> result) {
                if (result.isSuccess()) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = result.getContent();
                    handler1.sendMessage(msg);
                } else {
                    handler1.sendEmptyMessage(3);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.sendEmptyMessage(3);
            }
        }, false, ""), menuId);
        //新闻
        getNews();
    }

    private void getNews() {
        try {
            NetworkManager.getInstance().findTypeNews(
                    new ProgressSubscriber<NetworkResult<NewsBean>>(mContext
                            , new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                        @Override
                        public void onNext(NetworkResult<NewsBean> result) {
                            RecyclerViewDismiss(recyclerView);
                            if (result.isSuccess()) {
                                // An empty page means the end of the list, so the page number is
                                // stepped back and the next load-more asks for the same page
                                // again.
                                if (result.getContent().size() != 0) {
                                    // A non-empty allDate means the first page is already merged,
                                    // so this page goes in at once; otherwise it waits in handler1
                                    // for adverts and specials.
                                    if (allDate != null && allDate.size() != 0) {
                                        List<NewsBean> se = result.getContent();
                                        addAdver((List<Object>) (Object)se);
                                        adapater.notifyDataSetChanged();
                                    } else {
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result.getContent();
                                        handler1.sendMessage(msg);
                                    }
                                } else {
                                    toastMessage("没有更多数据了");
                                    pageNum -- ;
                                }
                            } else if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }, new SubscriberOnErrorListener() {
                        @Override
                        public void OnError(Throwable e) {
                            RecyclerViewDismiss(recyclerView);
                            // Only later pages step back, so page 1 is never lowered by a failure.
                            if (pageNum > 1) pageNum--;
                        }
                    }, false, ""), pageNum, pageSize, menuId+"", menuId == 18 ? Integer.valueOf(CFLconfig.downCityCode) : null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setBanner(List mList) {
        //没有轮播数据时隐藏轮播区域
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        } else {
            viewPagerFrame.setVisibility(View.VISIBLE);
        }
        scaollSize = mList.size();
        // The adapter is built once; later loads only refresh it and rebuild the indicator dots
        // for the new image count.
        if (adapter == null) {
            linearLayout.removeAllViews();
            //创建一个轮播图的适配器
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }
        // The listener is set on every load so its lookups use the bannerRes from the latest
        // result.
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {
                StartActivityUtil.startActivity(mContext, bannerRes.get(position).getContentType(), bannerRes.get(position).getContentId());

            }
        });
        play();
    }

    /**
     * 选中指点的处理
     *
     * @param position 新的页面的位置
     */
    private void setInitialSavedStates(int position) {
        // The title comes from bannerRes, so the position must be below its size; any exception
        // while switching dots, such as a missing dot view, is swallowed.
        bannerTitle.setText(bannerRes.get(position).getTitle());
        try {
            for (int i = 0; i < scaollSize; i++) {
                if (i == position) {
                    linearLayout.getChildAt(position).setEnabled(true);
                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 开始轮播图切换
     */
    public void play() {
        // Each call queues one more step; callers cancel first (onPageSelected, reload) so two
        // ticks do not run at once.
        handler.postDelayed(runnable, 5000);
    }

    /**
     * 结束轮播图切换
     */
    public void cancel() {
        // Removes every queued instance of runnable from handler.
        handler.removeCallbacks(runnable);
    }

    /**
     * Each flag is set when handler1 receives its kind and cleared by reload; they stay true after
     * the first merge.
     */
    boolean  newsLoading = false;
    boolean adverLoading = false;
    boolean specialLoading = false;
    /**
     * Runs setNewsList only after news has succeeded and adverts and specials have returned, so a first page
     * that arrives early waits for its adverts and specials.
     */
    private void mbArray() {
        if (newsLoading && adverLoading && specialLoading)
            setNewsList();
    }

    /**
     * Merges the waiting first news page and refreshes the list.
     */
    void setNewsList(){
        addAdver(newsArray);
        adapater.notifyDataSetChanged();
    }

    int  advercount = 4;
    int  specialcount = 3;
    /**
     * Cursors into adverArray and specialArray; they carry over from page to page so each advert
     * and special is placed once, and reload resets them.
     */
    int adverIndex = 0;//adver 的下标
    int specialIndex = 0;
    /**
     * 添加广告
     */
    private void addAdver(List<Object> newsList) {
        List<Object> dates = new ArrayList<>();
        for (int i = 0; i < newsList.size(); i++){
            if (specialArray != null && specialIndex < specialArray.size()){
                // Position of the news item in the whole feed, with 3 taken off on later pages.
                // With pageSize 10, page 1 gives 0 to 9 and page 2 gives 7 to 16. A special goes
                // before each nonzero multiple of 3, e.g. i 3, 6 and 9 on page 1 and i 2 and 5 on
                // page 2, while specials remain.
                int index =  (pageNum - 1) * pageSize + (pageNum == 1 ? 0 : -3) + i ;
                if (index != 0 && index% specialcount == 0 && specialArray != null && specialIndex < specialArray.size()){
                    dates.add(specialArray.get(specialIndex));
                    specialIndex ++;
                }
            }
            if (adverArray != null && adverIndex < adverArray.size()){
                HomeAdverEntity adverEntity = (HomeAdverEntity) adverArray.get(adverIndex);
                int index =  (pageNum - 1) * pageSize +  (pageNum == 1 ? 0 : -3)  + i ;
                // Only the advert at the cursor is compared, so adverts must come ordered by
                // ascending location; one whose location is never reached holds back every advert
                // after it. Location 5 on page 1 puts that advert before news item 5.
                if (index == adverEntity.getLocation()){//判断广告的位置
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // Type 16 adds an empty placeholder when CFL_IS_SHOW_ADVER is "1" and
                        // nothing otherwise; either way the cursor moves past it.
                        if (adverEntity.getType() == 16) {//判断是否隐藏广告
                            if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1"))
                                dates.add("");//隐藏广告
                        } else {
                            dates.add(adverArray.get(adverIndex));
                        }
                    }
                    adverIndex ++ ;
                }
            }
            dates.add(newsList.get(i));
        }
        // At each position the order is special, then advert, then the news item itself.
        allDate.addAll(dates);
    }

    /**
     * Collects the three first-load results: 1 is news, 2 adverts, 3 specials. Each one sets its
     * flag and list, then mbArray checks whether all three are in.
     */
    Handler handler1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    newsLoading = true;
                    newsArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
                case 2:
                    adverLoading = true;
                    adverArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
                case 3:
                    specialLoading = true;
                    specialArray = (ArrayList<Object>) msg.obj;
                    mbArray();
                    break;
            }
        }
    };

    /**
     * Screen width in dp: pixel width over density, plus 0.5 with no truncation, e.g. 1080 px at
     * density 3.0 gives 360.5. A density of zero or less is treated as 1 to avoid dividing by it.
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1;
        }
        float dpi = dm.widthPixels / density + 0.5f;
        return dpi;
    }

    /**
     * Runs on the main thread for any String posted on the default RxBus, whatever its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(String msg) {
        reload();
    }

    private void reload() {
        // Resetting the flags makes the next first page wait for adverts and specials again.
        pageNum = 1;
        newsLoading = false;
        adverLoading = false;
        specialLoading = false;
        allDate.clear();
        adapater.notifyDataSetChanged();
        // Clearing these lists and zeroing the cursors makes the insertion pattern start from the
        // first advert and special.
        if (adverArray != null) adverArray.clear();
        if (specialArray != null) specialArray.clear();
        adverIndex = 0;
        specialIndex = 0;
        // Stops the current autoplay step, because the banner reload calls play() again.
        cancel();
        getContent();
    }

}
