package com.quaderio.microcosmicnews.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * GSY's standard player with one addition: a callback told each time playback of a set url is
 * started, which the news list uses to count a click on a video ad.
 */
public class StandardGSYVideoPlayer extends com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer {

    public interface playCallBack {
        void callBack();
    }

    private playCallBack playCallBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayCallBack(playCallBack playCallBack) {
        this.playCallBack = playCallBack;
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (playCallBack != null && getCurrentState() != CURRENT_STATE_NORMAL) {
            playCallBack.callBack();
        }
    }
}
