/*
 * Shows a vertically scrolling video feed whose list comes from two requests started in setupView:
 * a paged house-video request (getContent) and a recommended-video request (loadPlayList). Both
 * callbacks read the same isLoadMoreData flag to choose between replacing the list and appending
 * to it, and both write mLastVideoId. The pull-to-refresh and load-more listener changes pageNum
 * and the flag, then calls getContent again. Expired STS tokens are renewed through StsInfoManager
 * and handed back to videoPlayView. onResume, onPause and onDestroy are forwarded to the same
 * view.
 */
package com.quaderio.microcosmicnews.house.video;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.house.video.view.AlivcLittleUserManager;
import com.quaderio.microcosmicnews.house.video.view.AlivcVideoListView;
import com.quaderio.microcosmicnews.house.video.view.AlivcVideoPlayView;
import com.quaderio.microcosmicnews.house.video.view.DensityUtils;
import com.quaderio.microcosmicnews.house.video.view.HttpEngine;
import com.quaderio.microcosmicnews.house.video.view.LittleHttpManager;
import com.quaderio.microcosmicnews.house.video.view.LittleHttpResponse;
import com.quaderio.microcosmicnews.house.video.view.LittleMineVideoInfo;
import com.quaderio.microcosmicnews.house.video.view.OnStsInfoExpiredListener;
import com.quaderio.microcosmicnews.house.video.view.OnStsResultListener;
import com.quaderio.microcosmicnews.house.video.view.ScreenUtils;
import com.quaderio.microcosmicnews.house.video.view.StsInfoManager;
import com.quaderio.microcosmicnews.house.video.view.StsTokenInfo;
import com.quaderio.microcosmicnews.network.bean.house.VideoListHouseEntity;
import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 视频播放页
 */
public class VerRecyVideoActivity extends BaseActivity{
    /**
     * One-based page sent by getContent. onLoadMore increments it before the request, and a failed
     * request rolls it back unless it is already 1.
     */
    int pageNum=1;
    int pageSize=10;
    /**
     * False makes the next result replace the list and true makes it append. Only
     * MyRefreshDataListener changes it, so after a load-more every later result appends until a
     * refresh sets it back to false.
     */
    private boolean isLoadMoreData = false;

    /**
     * Id of the last item in the most recent non-empty successful response from either loader. It
     * is -1 before any data arrives and again after a refresh.
     */
    private int mLastVideoId = -1;
    /**
     * Assigned by VerRecyVideoActivity_ViewBinding. initClick and initLiveView dereference it
     * without a null check, so setupView depends on the binding having run first.
     */
    @BindView(R.id.video_play)
    AlivcVideoPlayView videoPlayView;
    @Override
    protected int setLayout() {
        return R.layout.activity_verrecy_video;
    }

    @Override
    protected void setupView() {
        // Listeners and the tall-screen height adjustment are set up before either request is
        // sent.
        initClick();
        // 添加点赞按钮
        initLiveView();
        getContent();
        // The first recommended request passes -1 as its lastId.
        loadPlayList(-1);

    }
    /**
     * Always asks for page 1 with size 10. Only lastId varies between calls.
     */
    private void loadPlayList(int lastId) {
        // 获取推荐视频列表
        LittleHttpManager.getInstance()
                .requestRecommonVideoList(
                        "YOUR_ACCESS_TOKEN",
                        1, 10, lastId,
                        new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleMyVideoListResponse>() {
                            @Override
                            public void onResponse(boolean success, String message, LittleHttpResponse.LittleMyVideoListResponse data) {
                                // On success, data.data is read without a null check.
                                if (success) {
                                    List<LittleMineVideoInfo.VideoListBean> videoList = data.data.getVideoList();
                                    if (videoList != null && videoList.size() > 0) {
                                        int size = videoList.size();
                                        for (int i = 0; i < size; i++) {
                                            // 设置封面审核通过的状态
                                            videoList.get(i).setCensorStatus("success");
                                            // Only the final index records an id. For example,
                                            // with 10 items mLastVideoId becomes the id of item 9.
                                            if (i == size - 1) {
                                                mLastVideoId = videoList.get(i).getId();
                                            }
                                        }
                                    }
                                    // The full list is passed on even when it is null or empty,
                                    // because the size check above only guards the loop.
                                    if (!isLoadMoreData) {
                                        videoPlayView.refreshVideoList(data.data.getVideoList());
                                    } else {
                                        videoPlayView.addMoreData(data.data.getVideoList());
                                    }
                                } else {
                                    // On failure the view is told to stop loading, and the server
                                    // message is shown as a toast.
                                    if (videoPlayView != null) {
                                        videoPlayView.loadFailure();
                                    }
                                    toastMessage(message);
                                }
                            }
                        });



    }

    private void initClick() {
        // The listener holds the activity through a WeakReference.
        videoPlayView.setOnRefreshDataListener(new MyRefreshDataListener(this));
        videoPlayView.setOnStsInfoExpiredListener(new OnStsInfoExpiredListener() {
            @Override
            public void onTimeExpired() {
                // Asynchronous renewal: the new token arrives later through
                // MyStsResultListener.onSuccess.
                StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(VerRecyVideoActivity.this));
            }

            @Override
            public StsTokenInfo refreshSts() {
                // Synchronous renewal: the token is returned directly to the view.
                return StsInfoManager.getInstance().refreshStsToken();
            }
        });

        videoPlayView.setOnVideoDeleteListener(new AlivcVideoPlayView.OnVideoDeleteListener() {
            @Override
            public void onDeleteClick(LittleMineVideoInfo.VideoListBean videoBean) {
                String userId = AlivcLittleUserManager.getInstance().getUserInfo(mContext).getUserId();
                userId.equals(videoBean.getUser().getUserId());

            }
        });

        // 处理在全面屏手机上相关的处理
        float screenWidth = ScreenUtils.getWidth(this);
        float screenHeight = ScreenUtils.getRealHeight(this);
        // For example, 1080 by 2340 gives about 2.17, so the view height becomes the real height
        // minus the navigation bar height. 1080 by 1920 gives about 1.78, so the layout height is
        // kept.
        float ratio = screenHeight / screenWidth;
        if (ratio > 2f) {
            // 说明是长屏手机
            int videoPlayHeight = (int) (screenHeight - ScreenUtils.getNavigationHeight(this));
            ViewGroup.LayoutParams videoPlayViewLayoutParams = videoPlayView.getLayoutParams();
            videoPlayViewLayoutParams.height = videoPlayHeight;
            videoPlayView.setLayoutParams(videoPlayViewLayoutParams);

        }
    }

    private void initLiveView() {
        ImageView iv = new ImageView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The like icon is 30dp square, placed on the right edge with a 40dp top margin and a 25dp
        // right margin, converted to pixels through DensityUtils.
        layoutParams.width = DensityUtils.dip2px(this, 30f);
        layoutParams.height = DensityUtils.dip2px(this, 30f);
        int rightMargin = DensityUtils.dip2px(this, 25f);
        layoutParams.setMargins(0, DensityUtils.dip2px(this, 40f), rightMargin, 0);
        layoutParams.gravity = Gravity.RIGHT;
        iv.setImageResource(R.mipmap.like_ok);
        videoPlayView.addView(iv, layoutParams);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }
    private void getContent() {
        // The page request uses pageNum and pageSize; the other trailing arguments are fixed.
        NetworkManager.getInstance().getVideoHouseList(new ProgressSubscriber<NetworkResult<VideoListHouseEntity>>(mContext, new SubscriberOnNextListener<NetworkResult<VideoListHouseEntity>>() {
            @Override
            public void onNext(NetworkResult<VideoListHouseEntity> homeHouseEntityNetworkResult) {
                if (homeHouseEntityNetworkResult.isSuccess()) {

                    List<VideoListHouseEntity> videoList = homeHouseEntityNetworkResult.getContent();
                    if (videoList != null && videoList.size() > 0) {
                        int size = videoList.size();
                        // The loop only captures the id of the last element.
                        for (int i = 0; i < size; i++) {
                            if (i == size - 1) {
                                mLastVideoId = videoList.get(i).getId();
                            }
                        }
                    }
                    if (!isLoadMoreData) {
                        videoPlayView.refreshVideoList(homeHouseEntityNetworkResult.getContent());
                    } else {
                        videoPlayView.addMoreData(homeHouseEntityNetworkResult.getContent());
                    }
                } else {
                    // Undoes the increment made by onLoadMore, so the next load-more asks for the
                    // same page again. For example, pageNum 3 becomes 2.
                    if (pageNum != 1) {
                        pageNum--;
                    }
                    if (videoPlayView != null) {
                        videoPlayView.loadFailure();
                    }
                    toastMessage(homeHouseEntityNetworkResult.getMessage());

                }

            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable throwable) {
                // The same rollback applies when the request errors rather than returning an
                // unsuccessful result.
                if (pageNum != 1) {
                    pageNum--;
                }
                if (videoPlayView != null) {
                    videoPlayView.loadFailure();
                }
                // The toast is skipped when the throwable or its message is null.
                if (throwable != null && throwable.getMessage() != null) {
                    toastMessage(throwable.getMessage());
                }
            }
        }, false, ""),pageNum,pageSize,"","",1,0,0);

    }


    @Override
    protected void onResume() {
        super.onResume();
        videoPlayView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayView.onPause();

    }

    @Override
    protected void onDestroy() {
        // The player view is destroyed before super.onDestroy runs.
        if (videoPlayView != null) {
            videoPlayView.onDestroy();
        }

        super.onDestroy();
    }
    /**
     * Because the class is static and holds the activity only weakly, this listener does not keep
     * the activity reachable. Each callback does nothing if the activity has already been
     * collected.
     */
    private static class MyRefreshDataListener implements AlivcVideoListView.OnRefreshDataListener {

        WeakReference<VerRecyVideoActivity> weakReference;

        MyRefreshDataListener(VerRecyVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onRefresh() {
            VerRecyVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.isLoadMoreData = false;
                // A refresh resets the paging state: page 1, replace mode, and no last id.
                activity.mLastVideoId = -1;
                activity.pageNum=1;
                activity.getContent();

            }
        }

        @Override
        public void onLoadMore() {
            VerRecyVideoActivity activity = weakReference.get();
            if (activity != null) {

                activity.isLoadMoreData = true;
                // Incremented before getContent, which reads pageNum when it builds the request.
                activity.pageNum++;
                activity.getContent();

            }
        }
    }
    private static class MyStsResultListener implements OnStsResultListener {

        WeakReference<VerRecyVideoActivity> weakReference;

        MyStsResultListener(VerRecyVideoActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(StsTokenInfo stsToken) {
            VerRecyVideoActivity activity = weakReference.get();
            if (activity != null) {
                // Passes the renewed token to the player view, but only while the activity is
                // still alive.
                activity.videoPlayView.refreshStsInfo(stsToken);
            }
        }

        @Override
        public void onFail() {
        }

    }

}
