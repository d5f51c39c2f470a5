package com.quaderio.microcosmicnews.house.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;

import java.util.List;

/**
 * Short-video player screen body: the vertical pages of AlivcVideoListView with one list player
 * that plays, in a loop, the video of the page in view. Each page's url is added to the player
 * under a uid of its own; a settled page moves the player to it. Children added by the screen
 * (e.g. a like button) lie above the pages.
 */
public class AlivcVideoPlayView extends FrameLayout {

    public interface OnVideoDeleteListener {
        void onDeleteClick(LittleMineVideoInfo.VideoListBean videoBean);
    }

    private final AlivcVideoListView listView;
    private final AliListPlayer player;
    private OnStsInfoExpiredListener stsInfoExpiredListener;
    private OnVideoDeleteListener videoDeleteListener;
    private StsTokenInfo stsTokenInfo;
    private int uidSeq;
    private final java.util.ArrayList<String> uids = new java.util.ArrayList<>();
    private boolean paused;

    public AlivcVideoPlayView(Context context) {
        this(context, null);
    }

    public AlivcVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new AlivcVideoListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = AliPlayerFactory.createAliListPlayer(context);
        player.setLoop(true);
        player.setAutoPlay(true);
        player.setPreloadCount(2);
        listView.setOnPageSelectedListener(new AlivcVideoListView.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < uids.size()) {
                    player.moveTo(uids.get(position));
                    if (paused) player.pause();
                }
            }
        });
    }

    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener listener) {
        listView.setOnRefreshDataListener(listener);
    }

    public void setOnStsInfoExpiredListener(OnStsInfoExpiredListener listener) {
        this.stsInfoExpiredListener = listener;
    }

    public void setOnVideoDeleteListener(OnVideoDeleteListener listener) {
        this.videoDeleteListener = listener;
    }

    /**
     * Replaces the videos and plays the first one.
     */
    public void refreshVideoList(List<?> list) {
        player.clear();
        uids.clear();
        addUrls(list);
        listView.setData(list);
    }

    /**
     * Adds videos after the last one.
     */
    public void addMoreData(List<?> list) {
        addUrls(list);
        listView.addMoreData(list);
    }

    public void loadFailure() {
        listView.loadFailure();
    }

    /**
     * Keeps the new STS credential for the player's sources.
     */
    public void refreshStsInfo(StsTokenInfo tokenInfo) {
        this.stsTokenInfo = tokenInfo;
    }

    public AlivcVideoListView getListView() {
        return listView;
    }

    public AliListPlayer getPlayer() {
        return player;
    }

    public void onResume() {
        paused = false;
        player.start();
    }

    public void onPause() {
        paused = true;
        player.pause();
    }

    public void onDestroy() {
        player.release();
    }

    private void addUrls(List<?> list) {
        if (list == null) return;
        for (Object item : list) {
            String uid = "v" + (uidSeq++);
            uids.add(uid);
            player.addUrl(AlivcVideoListView.videoUrl(item), uid);
        }
    }
}
