/*
 * Shows a pull-to-refresh, paged video list with a banner header that advances on its own.
 * setupView inflates the header, wires the pager and refresh callbacks, builds the list adapter
 * and then loads page one; each list load also reloads the banner. List results fill a mixed list
 * of video items and special items, and pageNum tracks the last page that was loaded. The banner
 * advances through a Handler and Runnable loop: play() posts a step five seconds ahead, and each
 * page change cancels and posts again. An EventBus pause event, onPause, onDestroyView and the
 * registration pair in onCreate and onDestroy tie the video player and the event bus to the
 * fragment lifecycle.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.content.Intent;
import android.os.Bundle;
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
import com.quaderio.microcosmicnews.CFLconfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.adapter.OnItemClickListener;
import com.quaderio.microcosmicnews.audiovisual.adapater.VideoAdapter;
import com.quaderio.microcosmicnews.base.BaseFragment;
import com.quaderio.microcosmicnews.log.LogUtils;
import com.quaderio.microcosmicnews.maindetail.SpecialActivity;
import com.quaderio.microcosmicnews.network.bean.media.BaseMediaBean;
import com.quaderio.microcosmicnews.network.bean.video.rotation.RotationBean;
import com.quaderio.microcosmicnews.network.bean.video.rotation.VideoSpecialBean;
import com.quaderio.microcosmicnews.network.bean.video.videoBean;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.http.NetworkResultV2;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;
import com.quaderio.microcosmicnews.news.adapter.MediaPagerAdapter;
import com.quaderio.microcosmicnews.publicentity.PauseVideoEntity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：视频文件的fragment
 */
public class VideosFragment extends BaseFragment {

    @BindView(R.id.video_recy)
    PullToRefreshRecyclerView recyclerView;
    VideoAdapter adapater;
    ViewPager mBanner;
    FrameLayout pageFrame;
    MediaPagerAdapter adapter;
    LinearLayout linearLayout;
    TextView bannerTitle;
    /**
     * currentIndex is the pager position the auto-scroll steps from, and scrollSize is the number
     * of banner items.
     */
    int currentIndex = 0, scrollSize = 0;
    List<BaseMediaBean> mBannerList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_videos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so pause events reach the fragment
        // for its whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setupView() {
        // The order matters: initView must locate mBanner before setClick uses it, and initAdapter
        // must create adapater before any getContent response calls notifyDataSetChanged on it.
        initView();
        initAdapter();
        getContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof PauseVideoEntity) {
            try {
                GSYVideoManager.onPause();
            } catch (Exception ignored) {

            }
        }

    }

    private void initView() {
        View referHeader = View.inflate(mContext, R.layout.video_list_header, null);
        mBanner = referHeader.findViewById(R.id.banner);
        pageFrame = referHeader.findViewById(R.id.viewPagerFrame);
        linearLayout = referHeader.findViewById(R.id.ll_indicator);
        bannerTitle = referHeader.findViewById(R.id.banner_title);
        // The banner lives in a header view of the list, so it scrolls with the list content.
        recyclerView.addHeaderView(referHeader);
        recyclerView.setRefreshLimitHeight(100);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.displayLastRefreshTime(true);
        recyclerView.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // getContent also reloads the banner, which calls play() again, so the pending
                // auto-scroll is cancelled first to keep only one step queued.
                cancel();
                getContent();
            }

            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request, and the response and error handlers step
                // it back when the page turns out empty or fails.
                pageNum++;
                getContent();
            }
        });
        setClick();
    }

    private void getContent() {
        NetworkManager.getInstance().findVideoList(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResultV2<videoBean, VideoSpecialBean>>() {
            @Override
            public void onNext(NetworkResultV2<videoBean, VideoSpecialBean> netResult) {
                // Runs on both the success and the error path, ahead of any list changes.
                RecyclerViewDismiss(recyclerView);
                if (netResult.isSuccess()) {
                    // On page one the old items are dropped, so a refresh replaces the list rather
                    // than appending to it.
                    if (pageNum == 1) {
                        list.clear();
                        adapater.notifyDataSetChanged();
                    }
                    if (netResult.getContent().size() != 0) {
                        list.addAll(netResult.getContent());
                        adapater.notifyDataSetChanged();
                    } else {
                        // An empty result rolls pageNum back so that the next load-more asks for
                        // the same page again; the toast shows only past the first page.
                        if (pageNum != 1)
                            toastMessage("没有更多数据了");
                        pageNum--;
                    }
                    List<VideoSpecialBean> specialList = netResult.getEntity();
                    for (int i = 0; specialList != null && i < specialList.size(); i++) {
                        // Specials land at every fourth slot of the whole list: special 0 at index
                        // 3, special 1 at 7, special 2 at 11. Each insert shifts the later items,
                        // which keeps three videos between specials. Positions count from the
                        // start of the full list rather than the new page, and if the list is too
                        // short the special is appended at the end.
                        int chatPos = (i + 1) * 4 - 1; //插入的位置在此
                        if (chatPos < list.size())
                            list.add(chatPos, specialList.get(i));
                        else
                            list.add(specialList.get(i));
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                }
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                RecyclerViewDismiss(recyclerView);
                if (pageNum > 1)
                    pageNum--;
            }
        }, false, ""), pageNum, pagerSzie);
        // The banner is refreshed on every list load, including load-more.
        getBanner();
    }

    private void getBanner() {
        NetworkManager.getInstance().findVideoRota(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener<NetworkResult<RotationBean>>() {
            @Override
            public void onNext(NetworkResult<RotationBean> result) {
                LogUtils.d(result.getMessage());
                if (result.isSuccess()) {
                    RotationBean bean = result.getEntity();
                    // A successful response with no entity leaves the current banner as it is.
                    if (bean == null) return;
                    mBannerList.clear();
                    // Specials are placed before videos, so banner positions index specials first.
                    if (bean.getSpecialMap() != null)
                        mBannerList.addAll(Arrays.asList(bean.getSpecialMap()));
                    if (bean.getVideoMap() != null)
                        mBannerList.addAll(Arrays.asList(bean.getVideoMap()));
                    scrollSize = mBannerList.size();
                    if (adapter == null) {
                        // The adapter is built on the first successful load only; later loads
                        // refill mBannerList and notify the existing adapter, then resize the
                        // indicator dots to the new count.
                        adapter = new MediaPagerAdapter(getContext(), mBannerList, linearLayout);
                        adapter.setBananerClick(new MediaPagerAdapter.BannerClickListener() {
                            @Override
                            public void onBannerClick(int position) {
                                BaseMediaBean bean = mBannerList.get(position);
                                // Special entries open the special screen, and a VideoSpecialBean
                                // also passes its special type; other entries open the video
                                // details screen with the id as an int extra.
                                if (bean.isSpecial()) {
                                    if (bean instanceof VideoSpecialBean)
                                        SpecialActivity.showSpecial(mContext, bean.getStringId(), ((VideoSpecialBean) bean).getSpecial_type());
                                    else
                                        SpecialActivity.showSpecial(mContext, bean.getStringId());
                                } else {
                                    // Any exception while building or starting the intent is
                                    // swallowed, so a faulty entry only makes the tap do nothing.
                                    try {
                                        Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                                        intent.putExtra("id", bean.getId().intValue());
                                        startActivity(intent);
                                    } catch (Exception ignored) {

                                    }
                                }
                            }
                        });
                        mBanner.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                        adapter.setIndicatorDot(scrollSize);
                    }
                    // play() starts the auto-scroll once banner data exists; refresh and onResume
                    // cancel first so that only one step stays queued.
                    play();
                } else
                    ToastUtil.toastShortMessage(getString(R.string.load_failed));
            }
        }, new SubscriberOnErrorListener() {
            // Banner request errors are ignored and leave whatever banner is already shown.
            @Override
            public void OnError(Throwable throwable) {

            }
        }, false, ""), CFLconfig.cityCode);
    }

    /**
     * Pages are 1-based with ten items per request; list holds both videoBean and VideoSpecialBean
     * entries in display order.
     */
    int pageNum = 1, pagerSzie = 10;
    List<Object> list = new ArrayList<>();

    private void initAdapter() {
        adapater = new VideoAdapter(mContext, list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list the adapter was built with, so it also counts the
                // inserted special items.
                Object o = list.get(position);
                if (o instanceof videoBean) {
                    videoBean bean = (videoBean) o;
                    Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    mContext.startActivity(intent);
                } else if (o instanceof VideoSpecialBean) {
                    VideoSpecialBean bean = (VideoSpecialBean) o;
                }
            }
        });
        adapater.setShareClick(new VideoAdapter.ShareClick() {
            @Override
            public void shareClick(int pos) {
                Object o = list.get(pos);
                if (o instanceof videoBean) {
                    videoBean bean = (videoBean) o;
                    // The share link is the configured video share base with the video id
                    // appended; only plain video items can be shared.
                    String Url = CFLconfig.videoshareUrl + bean.getId();
                    showShare(mContext, Url, "微观 · 视频 | " + bean.getTitle(), bean.getRemark(), bean.getFrontCoverUrl() + "", 3, bean.getId() + "", "", false);
                }
            }
        });
    }

    /**
     * banner滚动事件
     */
    private void setClick() {
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // Maps the pager position into the banner item range; for example, position 7 with
                // 3 items gives index 2.
                int pos = position % scrollSize;
                try {
                    setInitialSavedStates(pos);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                // Recording the position here lets the runnable continue from the page the user
                // swiped to. The cancel then play pair re-arms the five-second timer, so each page
                // change, manual or automatic, restarts the countdown.
                currentIndex = position;
                cancel();
                play();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setInitialSavedStates(int pos) {
        // Updates the caption and lights only the indicator dot for pos.
        bannerTitle.setText(mBannerList.get(pos).getTitle());
        try {
            for (int j = 0; j < scrollSize; j++) {
                if (j == pos) {
                    // getChildAt returns null when the indicator has fewer children than
                    // scrollSize, and the catch then ends the loop quietly.
                    linearLayout.getChildAt(pos).setEnabled(true);
                } else {
                    linearLayout.getChildAt(j).setEnabled(false);
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * 轮播图播放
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
            // Moving the pager fires onPageSelected, which posts this runnable again, and that is
            // what keeps the banner cycling.
            mBanner.setCurrentItem(++currentIndex);
        }

    };

    /**
     * 开始轮播
     */
    public void play() {
        // Each call adds another pending step, so callers that may already have one queued call
        // cancel() first.
        handler.postDelayed(runnable, 5000);//5秒后执行runnable.
    }

    /**
     * 停止轮播
     */
    public void cancel() {
        // Removes every pending post of this runnable, which stops the cycle until play() is
        // called again.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the video player and the banner together keeps both from running while the
        // fragment is in the background.
        GSYVideoManager.onPause();
        cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first banner load there is nothing to scroll, so the cycle is restarted only
        // once the adapter exists.
        if (adapter != null) {
            cancel();
            play();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Players are released when the view goes away, even though the fragment itself may still
        // be alive.
        GSYVideoManager.releaseAllVideos();
    }


}
