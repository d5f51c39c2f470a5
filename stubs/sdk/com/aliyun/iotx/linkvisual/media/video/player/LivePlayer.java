// Stand-in for the Aliyun LinkVisual live (RTMP) player; the native player cannot be had here.
// It keeps a state and reports it, decodes nothing and opens no connection. All callbacks are
// posted to the main looper:
//   prepare() with a data source -> state PREPARING, then PREPARED and onPrepared();
//   prepare() without one        -> onError(PlayerException(-1, ...));
//   start() after prepare        -> state PLAYING (a live stream never completes);
//   stop() -> state IDLE; release() -> no more callbacks.
package com.aliyun.iotx.linkvisual.media.video.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;

public class LivePlayer {
    private static final int STATE_IDLE = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_PLAYING = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayerStateChangedListener stateListener;
    private OnErrorListener errorListener;
    private OnPreparedListener preparedListener;
    private String url;
    private int state = STATE_IDLE;

    public LivePlayer(Context context) {
    }

    public void setOnPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        stateListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setDataSource(String url) {
        this.url = url;
    }

    public void prepare() {
        if (url == null || url.length() == 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(new PlayerException(-1, "no data source"));
                    }
                }
            });
            return;
        }
        setState(STATE_PREPARING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_PREPARING) {
                    return;
                }
                setState(STATE_PREPARED);
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
    }

    public void start() {
        if (state == STATE_PREPARED || state == STATE_PLAYING) {
            setState(STATE_PLAYING);
        }
    }

    public void stop() {
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        state = STATE_IDLE;
        stateListener = null;
        errorListener = null;
        preparedListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void setState(final int newState) {
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onPlayerStateChange(newState);
                }
            }
        });
    }
}
