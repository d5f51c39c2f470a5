// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served here and loads
// IJK native players). A FrameLayout with the thumb, a top bar (back button, title), a start button
// in the middle and a fullscreen button; it keeps the player's state but decodes nothing:
//   setUpLazy(url, ..., title) stores the url and shows the title; the start button (or
//   startPlayLogic()) with a url goes PREPARING and then, posted to the main looper, PLAYING,
//   hiding the thumb; the start button while playing pauses, and while paused resumes.
//   GSYVideoManager.onPause() pauses the playing player, releaseAllVideos() puts every player back
//   to NORMAL with its thumb shown. startWindowFullscreen() only marks the player fullscreen, and
//   GSYVideoManager.backFromWindowFull() clears it.
// Not final: the app's own view.StandardGSYVideoPlayer extends it.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    /**
     * Only four of the library's playback states exist here, so this stub never reports buffering,
     * completion or error.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private String url;
    private String title;
    private String playTag;
    private int state = CURRENT_STATE_NORMAL;
    private boolean fullscreen;
    private boolean touchWiget = true;
    private boolean autoFullWithSize;
    private boolean showFullAnimation;
    private boolean releaseWhenLossAudio = true;
    private boolean fullHideActionBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.BLACK);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * density);
        topBar.setPadding(pad, pad, pad, pad);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        topBar.addView(backButton, new LinearLayout.LayoutParams((int) (32 * density), (int) (32 * density)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(16);
        titleTextView.setSingleLine(true);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        titleLp.leftMargin = pad;
        topBar.addView(titleTextView, titleLp);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        startButton.setContentDescription("播放");
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartClick();
            }
        });
        int startSize = (int) (56 * density);
        addView(startButton, new LayoutParams(startSize, startSize, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setContentDescription("全屏");
        int fsSize = (int) (36 * density);
        LayoutParams fsLp = new LayoutParams(fsSize, fsSize, Gravity.BOTTOM | Gravity.END);
        fsLp.rightMargin = pad;
        fsLp.bottomMargin = pad;
        addView(fullscreenButton, fsLp);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public View getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * cacheWithPlay, cachePath and mapHeadData are ignored in this stub, whereas the library uses
     * them to cache the video and to send request headers.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void startPlayLogic() {
        if (url == null || url.length() == 0) {
            return;
        }
        GSYVideoManager.setCurrent(this);
        setState(CURRENT_STATE_PREPAREING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == CURRENT_STATE_PREPAREING) {
                    setState(CURRENT_STATE_PLAYING);
                }
            }
        });
    }

    /**
     * The context and both bar flags are ignored and this same player is returned, whereas the
     * library builds a separate fullscreen player in the window and returns that one.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        GSYVideoManager.setFullscreen(this);
        return this;
    }

    /**
     * This and the setters below only store their value, which nothing reads, so touch gestures,
     * size-based fullscreen, the fullscreen animation, release on audio-focus loss, the play tag
     * and action-bar hiding have no effect here, unlike in the library.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        touchWiget = isTouchWiget;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setFullHideActionBar(boolean fullHideActionBar) {
        this.fullHideActionBar = fullHideActionBar;
    }

    /** The player's state: one of the CURRENT_STATE_ constants. */
    public int getCurrentState() {
        return state;
    }

    /** Used by GSYVideoManager. */
    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPAREING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    /** Used by GSYVideoManager. */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }

    /** Used by GSYVideoManager. */
    public void clearFullscreen() {
        fullscreen = false;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    private void onStartClick() {
        switch (state) {
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PREPAREING:
                setState(CURRENT_STATE_PAUSE);
                break;
            case CURRENT_STATE_PAUSE:
                GSYVideoManager.setCurrent(this);
                setState(CURRENT_STATE_PLAYING);
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    private void setState(int newState) {
        state = newState;
        boolean playing = newState == CURRENT_STATE_PLAYING || newState == CURRENT_STATE_PREPAREING;
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setContentDescription(playing ? "暂停" : "播放");
        thumbContainer.setVisibility(newState == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
    }
}
