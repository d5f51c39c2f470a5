/*
 * A fragment that shows a pull-to-refresh news list with a banner header that turns its own pages,
 * and mixes ads and specials into the news items. setupView builds the views and listeners, then
 * getContent fires four requests: banner, ads, specials and the first news page. The banner result
 * goes straight to setBanner. The ad, special and first-page results pass through handler1, which
 * waits until all three have arrived before addAdver merges them into allDate, the list the
 * adapter draws from. Later pages skip that wait, and a refresh clears the shared state and runs
 * getContent again.
 */
package com.quaderio.microcosmicnews.maincontent;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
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
import com.quaderio.microcosmicnews.publicactivity.WebActivity;
import com.quaderio.microcosmicnews.utils.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class CultureFragment extends BaseFragment {
    /**
     * Bound before setupView runs; initView adds the banner header to it and sets the adapter on
     * it.
     */
    @BindView(R.id.recy)
    PullToRefreshRecyclerView recyclerView;

    TextView bannerTitle;
    FrameLayout viewPagerFrame;
    ViewPager mBanner;
    ViewPagerAdapter adapter;
    NewsAdapater1 adapater;
    LinearLayout linearLayout;
    /**
     * Banner position the runnable moves forward from; it is incremented with no wrap, and
     * onPageScrolled maps positions back to an image index with modulo scaollSize.
     */
    int currentIndex = 0;
    /**
     * Number of banner images, set in setBanner and used as the modulus that turns a pager
     * position into an index into bannerRes.
     */
    int scaollSize = 0;
    List<String> mList = new ArrayList<>();
    List<HandHouseRotaEntity> bannerRes;
    /**
     * The banner runnable is posted on this handler, so cancel must remove it from this same
     * handler or the pending step would still run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            play();
        }
    };
    /**
     * setCurrentItem fires onPageSelected, which cancels and reposts this runnable, so each step
     * schedules the next one five seconds later.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //这里指定播放的图片会前进一位
            mBanner.setCurrentItem(++currentIndex);

        }
    };
    /**
     * One-based page requested from findTypeNews; addAdver also uses it and pageSize to work out
     * each item's position across all pages.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to NewsAdapater1, so it is changed in place and then
     * notified. It holds NewsBean, HomeAdverEntity, SpecialBean and empty-string placeholders.
     */
    List<Object> allDate = new ArrayList<>();
    ArrayList<Object> newsArray;
    ArrayList<Object> adverArray;
    ArrayList<Object> specialArray;
    boolean newsLoading = false;
    boolean adverLoading = false;
    boolean specialLoading = false;
    int advercount = 4;
    int specialcount = 3;

    @Override
    protected int setLayout() {
        return R.layout.fragment_culture;
    }

    @Override
    protected void setupView() {
        // initView must run first, because initClick registers on mBanner, which initView creates
        // from the header layout.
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
        // Removes any pending banner step so setCurrentItem is not called after the view is gone.
        cancel();
        super.onDestroyView();
    }


    private void initClick() {
        mBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {



            @Override
            public void onPageSelected(int current) {
                // Resyncs the counter with a manual swipe and restarts the timer, so a swiped page
                // also stays up for a full five seconds.
                currentIndex = current;
                cancel();
                play();
            }

            @Override
            public void onPageScrolled(int positon, float positionoffset, int position0ffsetpixel) {
                // Maps a raw pager position to an image, e.g. position 7 with 3 images gives index
                // 1, which picks the title and the lit dot.
                int current1 = positon % scaollSize;
                try {


                    setInitialSavedStates(current1);

                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        // The banner, its frame, the indicator row and the title live in this header, inflated
        // with no parent and added above the list items.
        View headView = View.inflate(mContext, R.layout.local_header, null);
        mBanner = headView.findViewById(R.id.banner);
        viewPagerFrame = headView.findViewById(R.id.viewPager_frame);
        linearLayout = headView.findViewById(R.id.ll_indicator);
        bannerTitle = headView.findViewById(R.id.banner_title);
        recyclerView.addHeaderView(headView);
        recyclerView.setRefreshLimitHeight(200);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        adapater = new NewsAdapater1(mContext, allDate, R.layout.item_news);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dispatches on the item's type. An ad of type 2 opens nothing, and empty-string
                // placeholders match no branch, so clicks on them do nothing.
                if (allDate.get(position) instanceof NewsBean) {
                    NewsBean bean = (NewsBean) allDate.get(position);
                    Intent intent = new Intent(mContext, NewsDrtailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof HomeAdverEntity) {
                    HomeAdverEntity entity = (HomeAdverEntity) allDate.get(position);
                    if (entity.getType() == 2) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("weburl", entity.getLink_to());
                    intent.putExtra("id", entity.getId());
                    startActivity(intent);
                } else if (allDate.get(position) instanceof SpecialBean) {
                    SpecialBean bean = (SpecialBean) allDate.get(position);
                    Intent intent = new Intent(mContext, SpecialActivity.class);
                    intent.putExtra("specialId", bean.getId());
                    startActivity(intent);
                }

            }
        });
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page, the three arrival flags, the list and the ad/special cursors,
                // so the new first page again waits for all three responses and insertion starts
                // from the first ad and special.
                pageNum = 1;
                newsLoading = false;
                adverLoading = false;
                specialLoading = false;

                allDate.clear();
                adapater.notifyDataSetChanged();
                if (adverArray != null) {
                    adverArray.clear();
                }
                if (specialArray != null) {
                    specialArray.clear();
                }
                adverIndex = 0;
                specialIndex = 0;
                // Stops auto-play; setBanner restarts it when the new banner arrives, and the
                // error path restarts it if a banner adapter already exists.
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; getNews moves it back when the page is
                // empty or the request fails.
                pageNum++;
                getNews();


            }
        });
    }


    private void getContent() {
        NetworkManager.getInstance().getHandHouseRota(new ProgressSubscriber<NetworkResult<HandHouseRotaEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HandHouseRotaEntity>>() {
            @Override
            public void onNext(NetworkResult<HandHouseRotaEntity> handHouseRotaEntityNetworkResult) {
                RecyclerViewDismiss(recyclerView);
                if (handHouseRotaEntityNetworkResult.isSuccess()) {

                    // Each banner entry's cover image is collected into mList in order, so banner
                    // position i maps to bannerRes entry i for the title and click.
                    bannerRes = handHouseRotaEntityNetworkResult.getContent();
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
                RecyclerViewDismiss(recyclerView);
                if (adapter != null) {
                    play();
                }
            }
        }, false, ""), "menu_wy_db_lb");
        NetworkManager.getInstance().findHomeAdver(new ProgressSubscriber<NetworkResult<HomeAdverEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<HomeAdverEntity>>() {
            @Override
            public void onNext(NetworkResult<HomeAdverEntity> homeAdverEntityNetworkResult) {

                // Success posts the list with what 2; a failed or errored response sends an empty
                // message, whose null obj makes adverArray null so addAdver skips ads. The flag is
                // still set, so the first page is not held back.
                if (homeAdverEntityNetworkResult.isSuccess()) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = homeAdverEntityNetworkResult.getContent();
                    handler1.sendMessage(message);

                } else {
                    handler1.sendEmptyMessage(2);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.sendEmptyMessage(2);
            }
        }, false, ""), 8);
        NetworkManager.getInstance().findMenuSpecial(new ProgressSubscriber<NetworkResult<SpecialBean>>(mContext, new SubscriberOnNextListener<NetworkResult<SpecialBean>>() {
            @Override
            public void onNext(NetworkResult<SpecialBean> homeAdverEntityNetworkResult) {
                // Same pattern as the ads with what 3: specials either arrive as a list or become
                // null, and the arrival flag is set in both cases.
                if (homeAdverEntityNetworkResult.isSuccess()) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = homeAdverEntityNetworkResult.getContent();
                    handler1.sendMessage(message);
                } else {
                    handler1.sendEmptyMessage(3);
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
                handler1.sendEmptyMessage(3);
            }
        }, false, ""), 8);
        getNews();
    }

    private void getNews() {
        try {
            NetworkManager.getInstance().findTypeNews(new ProgressSubscriber<NetworkResult<NewsBean>>(mContext, new SubscriberOnNextListener<NetworkResult<NewsBean>>() {
                @Override
                public void onNext(NetworkResult<NewsBean> repos) {
                    RecyclerViewDismiss(recyclerView);
                    if (repos.isSuccess()) {
                        // An empty page shows a no-more-data toast and undoes the page increment
                        // made by onLoadMore.
                        if (repos.getContent().size() == 0) {
                            toastMessage("没有更多数据了");
                            pageNum--;
                        } else {
                            // While the list is empty this is the first page, so it goes through
                            // handler1 to wait for ads and specials. Otherwise they are already
                            // known and the page is merged at once.
                            if (allDate == null || allDate.size() == 0) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = repos.getContent();
                                handler1.sendMessage(message);
                            } else {
                                List<NewsBean> array = repos.getContent();

                                addAdver((List) array);
                                adapater.notifyDataSetChanged();


                            }
                        }

                    } else if (pageNum > 1) {
                        pageNum--;
                    }
                }

            }, new SubscriberOnErrorListener() {
                @Override
                public void OnError(Throwable e) {
                    RecyclerViewDismiss(recyclerView);
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }, false, ""), pageNum, pageSize, "8");
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    private void setBanner(List list) {
        // Works from mList, the list getContent fills. No images hides the whole banner frame and
        // leaves auto-play off.
        if (mList.size() == 0) {
            viewPagerFrame.setVisibility(View.GONE);
            return;
        } else {
            viewPagerFrame.setVisibility(View.VISIBLE);

        }

        scaollSize = mList.size();

        // The pager adapter is created once. Later refreshes reuse it and rebuild the dots for the
        // new image count.
        if (adapter == null) {
            linearLayout.removeAllViews();
            adapter = new ViewPagerAdapter(mContext, mList, linearLayout);
            mBanner.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            adapter.setIndicatorDot(scaollSize);
        }
        adapter.setBananerClick(new ViewPagerAdapter.bananerClick() {
            @Override
            public void clikc(int position) {

                // The click position indexes bannerRes directly, relying on mList having been
                // built from it in the same order.
                StartActivityUtil.startActivity(mContext, bannerRes.get(position).getContentType(), bannerRes.get(position).getContentId());
            }
        });

        play();


    }

    private void setInitialSavedStates(int current) {
        // Updates the title, then enables only the dot at current and disables the rest. Any
        // exception, such as fewer dots than images, is caught so scrolling goes on.
        bannerTitle.setText(bannerRes.get(current).getTitle());
        try {

            for (int i = 0; i < scaollSize; i++) {
                if (i == current) {
                    linearLayout.getChildAt(current).setEnabled(true);

                } else {
                    linearLayout.getChildAt(i).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }

    public void play() {
        // Each call queues one more step five seconds out. onPageSelected calls cancel first so
        // steps do not pile up.
        handler.postDelayed(runnable, 5000);

    }

    public void cancel() {
        handler.removeCallbacks(runnable);
    }

    /**
     * The first page is built only after news, ads and specials have all arrived, so ads and
     * specials can be merged into it. Each flag is set when its response arrives, whether it
     * succeeds or fails.
     */
    private void mbArray() {
        if (newsLoading && adverLoading && specialLoading) {
            // Runs once all three first-page inputs are in. A null ad or special list just means
            // nothing of that kind gets inserted.
            setNewsList();
        }
    }

    void setNewsList() {
        addAdver(newsArray);
        adapater.notifyDataSetChanged();

    }

    Handler handler1 = new Handler() {
        // Messages from the three callbacks are handled one at a time on this handler's thread, so
        // the flags and arrays change in sequence and mbArray sees a consistent state.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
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
     * Cursors into the ad and special lists. They carry over between pages so each entry is
     * inserted once, and refresh sets them back to zero.
     */
    int adverIndex = 0;
    int specialIndex = 0;

    private void addAdver(List<Object> array) {
        // Position p is (pageNum-1)*pageSize+i, minus 3 after page one. On page 1, i=3 gives p=3,
        // so a special goes before that news item, then again at i=6 and i=9. On page 2, i=2 gives
        // 10+2-3=9, another special. An ad goes in when p equals its location. Only the ad at
        // adverIndex is checked, so ads appear only if sorted by ascending location. For each news
        // item the order is special, then ad, then the item.
        List newList = new ArrayList();
        for (int i = 0; i < array.size(); i++) {
            if (specialArray != null && specialIndex < specialArray.size()) {
                if ((((pageNum - 1) * pageSize) + (i + (pageNum == 1 ? 0 : -3))) != 0 && (((pageNum - 1) * pageSize) + (i + (pageNum == 1 ? 0 : -3))) % 3 == 0) {
                    if (specialArray != null && specialIndex < specialArray.size()) {
                        newList.add(specialArray.get(specialIndex));
                        specialIndex = specialIndex + 1;
                    }
                }
            }
            if (adverArray != null && adverIndex < adverArray.size()) {
                HomeAdverEntity object = (HomeAdverEntity) adverArray.get(adverIndex);
                if (((pageNum - 1) * pageSize) + (i + (pageNum == 1 ? 0 : -3)) == object.getLocation()) {
                    if (adverArray != null && adverIndex < adverArray.size()) {
                        // A type-16 ad becomes an empty-string placeholder when CFL_IS_SHOW_ADVER
                        // is "1" and is left out otherwise; the cursor moves on in both cases.
                        if (object.getType() == 16) {
                            if (CFLConstants.CFL_IS_SHOW_ADVER.equals("1")) {
                                newList.add("");
                            }

                        } else {
                            newList.add(adverArray.get(adverIndex));
                        }
                        adverIndex = adverIndex + 1;
                    }
                }
            }
            newList.add(array.get(i));
        }
        allDate.addAll(newList);
    }

    public static float getScreenWidthDp(Context context) {
        // Width in dp is pixels divided by density, falling back to 1 if density is not positive.
        // The added 0.5f is not truncated, so 1080 px at density 3 returns 360.5.
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0) {
            density = 1;
        }
        return context.getResources().getDisplayMetrics().widthPixels / density + 0.5f;
    }

}
