// Stand-in for JCVideoPlayer's base player view (the served jiecao AAR needs the old support
// appcompat-v7 and crashes on an androidx app). Keeps the player's state, decodes nothing:
// setUp(url, screen, title...) stores the url (NORMAL); start() with a url goes PREPARING and,
// posted to the main looper, PLAYING; pause() -> PAUSE; releaseAllVideos() puts the playing
// player back to NORMAL. The standard player adds the thumb and the start button.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public abstract class JCVideoPlayer extends FrameLayout {
    static final int CURRENT_STATE_NORMAL = 0;
    static final int CURRENT_STATE_PREPARING = 1;
    static final int CURRENT_STATE_PLAYING = 2;
    static final int CURRENT_STATE_PAUSE = 5;

    private static WeakReference<JCVideoPlayer> playing = new WeakReference<>(null);

    private final Handler handler = new Handler(Looper.getMainLooper());
    String url = "";
    int currentState = CURRENT_STATE_NORMAL;
    int currentScreen;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url != null ? url : "";
        currentScreen = screen;
        setUiState(CURRENT_STATE_NORMAL);
        return true;
    }

    public static void releaseAllVideos() {
        JCVideoPlayer player = playing.get();
        playing = new WeakReference<>(null);
        if (player != null) {
            player.setUiState(CURRENT_STATE_NORMAL);
        }
    }

    void startPlay() {
        if (url.length() == 0) {
            return;
        }
        JCVideoPlayer old = playing.get();
        if (old != null && old != this) {
            old.setUiState(CURRENT_STATE_NORMAL);
        }
        playing = new WeakReference<>(this);
        setUiState(CURRENT_STATE_PREPARING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (currentState == CURRENT_STATE_PREPARING) {
                    setUiState(CURRENT_STATE_PLAYING);
                }
            }
        });
    }

    void pausePlay() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPARING) {
            setUiState(CURRENT_STATE_PAUSE);
        }
    }

    void resumePlay() {
        if (currentState == CURRENT_STATE_PAUSE) {
            playing = new WeakReference<>(this);
            setUiState(CURRENT_STATE_PLAYING);
        }
    }

    void setUiState(int state) {
        currentState = state;
    }
}
