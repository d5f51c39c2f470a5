// Stand-in for the Aliyun player factory; the native player cannot be had here. It hands out a
// player that keeps the player's states and sends its callbacks, but decodes and draws nothing
// and opens no connection. Every callback is posted to the main looper.
//   prepare() with a source  -> onStateChanged(PREPARED), onPrepared(); with autoplay also start().
//   prepare() without one    -> onError(ErrorInfo "no data source"), state ERROR.
//   start() (prepared/paused/completed) -> STARTED and, the first time, onRenderingStart();
//            start() while preparing starts as soon as it is prepared.
//   pause() -> PAUSED; stop() -> STOPPED (prepare() again to play); seekTo(ms) -> onSeekComplete(); reset() -> IDLE (source dropped);
//   release() -> no more callbacks.
//   Playback runs on the main looper's clock: after the remaining time (divided by the speed) it
//   reports onCompletion() and COMPLETION, unless looping. Every source lasts the time set in the
//   Java system property "stub.player.durationMs" (default 60000 ms); getDuration() answers it
//   once prepared and 0 before.
//   List player: addUrl(url, uid) stores urls; moveTo(uid) takes that url and prepares it
//   (false for an unknown uid); clear() drops the urls.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.util.LinkedHashMap;
import java.util.Map;

public class AliPlayerFactory {

    public static AliListPlayer createAliListPlayer(Context context) {
        return new StubListPlayer();
    }

    private static final class StubListPlayer implements AliListPlayer {
        private static final int IDLE = 0;
        private static final int INITIALIZED = 1;
        private static final int PREPARED = 2;
        private static final int STARTED = 3;
        private static final int PAUSED = 4;
        private static final int STOPPED = 5;
        private static final int COMPLETION = 6;
        private static final int ERROR = 7;
        private static final int PREPARING = -1; // internal only, never reported

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Map<String, String> urls = new LinkedHashMap<>();
        private OnCompletionListener completionListener;
        private OnErrorListener errorListener;
        private OnPreparedListener preparedListener;
        private OnRenderingStartListener renderingStartListener;
        private OnSeekCompleteListener seekCompleteListener;
        private OnStateChangedListener stateChangedListener;

        private String source;
        private int state = IDLE;
        private boolean released;
        private boolean autoPlay;
        private boolean loop;
        private boolean startWhenPrepared;
        private boolean renderingStarted;
        private float speed = 1f;
        private long duration;
        private long position;      // position at startedAt (ms of media time)
        private long startedAt;     // uptime when playing (re)started
        private PlayerConfig config = new PlayerConfig();
        private int generation;     // invalidates posted work after reset/prepare/release

        private final Runnable completion = new Runnable() {
            @Override
            public void run() {
                if (released || state != STARTED) {
                    return;
                }
                position = duration;
                setState(COMPLETION);
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        };

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            completionListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        /**
         * The listener is dropped and never called, unlike the Aliyun player, which reports the
         * video's width and height once it knows them.
         */
        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            renderingStartListener = listener;
        }

        /**
         * Info events are never sent here, whereas the Aliyun player sends them during playback,
         * for example with the current position.
         */
        @Override
        public void setOnInfoListener(OnInfoListener listener) {
        }

        /**
         * Loading (buffering) begin and end are never reported here, unlike the Aliyun player,
         * which calls this listener while it buffers.
         */
        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
            seekCompleteListener = listener;
        }

        @Override
        public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        }

        @Override
        public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateChangedListener = listener;
        }

        @Override
        public void setOnSnapShotListener(OnSnapShotListener listener) {
        }

        @Override
        public void setDataSource(UrlSource urlSource) {
            if (released) {
                return;
            }
            source = urlSource != null ? urlSource.getUri() : null;
            setState(INITIALIZED);
        }

        @Override
        public void addUrl(String url, String uid) {
            urls.put(uid, url);
        }

        @Override
        public boolean moveTo(String uid) {
            if (released || !urls.containsKey(uid)) {
                return false;
            }
            source = urls.get(uid);
            prepare();
            return true;
        }

        /**
         * The count is ignored and nothing is preloaded, whereas the Aliyun list player prepares
         * that many sources around the current one ahead of time.
         */
        @Override
        public void setPreloadCount(int count) {
        }

        @Override
        public void clear() {
            urls.clear();
        }

        @Override
        public void prepare() {
            if (released) {
                return;
            }
            handler.removeCallbacks(completion);
            final int gen = ++generation;
            renderingStarted = false;
            startWhenPrepared = false;
            position = 0;
            if (source == null || source.length() == 0) {
                state = ERROR;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (released || gen != generation) {
                            return;
                        }
                        notifyState(ERROR);
                        if (errorListener != null) {
                            errorListener.onError(new ErrorInfo("no data source"));
                        }
                    }
                });
                return;
            }
            state = PREPARING;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (released || gen != generation || state != PREPARING) {
                        return;
                    }
                    duration = Long.getLong("stub.player.durationMs", 60000L);
                    setState(PREPARED);
                    if (preparedListener != null) {
                        preparedListener.onPrepared();
                    }
                    if ((autoPlay || startWhenPrepared) && state == PREPARED) {
                        start();
                    }
                }
            });
        }

        @Override
        public void start() {
            if (released) {
                return;
            }
            if (state == PREPARING) {
                startWhenPrepared = true;
                return;
            }
            if (state != PREPARED && state != PAUSED && state != COMPLETION) {
                return;
            }
            if (state == COMPLETION) {
                position = 0;
            }
            startedAt = SystemClock.uptimeMillis();
            setState(STARTED);
            if (!renderingStarted) {
                renderingStarted = true;
                final int gen = generation;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!released && gen == generation && renderingStartListener != null) {
                            renderingStartListener.onRenderingStart();
                        }
                    }
                });
            }
            scheduleCompletion();
        }

        @Override
        public void pause() {
            if (released) {
                return;
            }
            if (state == PREPARING) {
                startWhenPrepared = false;
                return;
            }
            if (state != STARTED) {
                return;
            }
            position = currentPosition();
            handler.removeCallbacks(completion);
            setState(PAUSED);
        }

        @Override
        public void stop() {
            if (released || state == IDLE || state == STOPPED) {
                return;
            }
            generation++;
            handler.removeCallbacks(completion);
            position = 0;
            startWhenPrepared = false;
            renderingStarted = false;
            setState(STOPPED);
        }

        @Override
        public void reset() {
            if (released) {
                return;
            }
            generation++;
            handler.removeCallbacks(completion);
            source = null;
            duration = 0;
            position = 0;
            startWhenPrepared = false;
            renderingStarted = false;
            setState(IDLE);
        }

        @Override
        public void release() {
            released = true;
            generation++;
            handler.removeCallbacksAndMessages(null);
            state = IDLE;
        }

        @Override
        public void seekTo(long positionMs) {
            if (released || (state != PREPARED && state != STARTED && state != PAUSED && state != COMPLETION)) {
                return;
            }
            position = Math.max(0, Math.min(positionMs, duration));
            if (state == COMPLETION) {
                state = PAUSED;
            }
            if (state == STARTED) {
                startedAt = SystemClock.uptimeMillis();
                scheduleCompletion();
            }
            final int gen = generation;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!released && gen == generation && seekCompleteListener != null) {
                        seekCompleteListener.onSeekComplete();
                    }
                }
            });
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public float getSpeed() {
            return speed;
        }

        @Override
        public void setSpeed(float newSpeed) {
            if (newSpeed <= 0) {
                return;
            }
            if (state == STARTED) {
                position = currentPosition();
                startedAt = SystemClock.uptimeMillis();
            }
            speed = newSpeed;
            if (state == STARTED) {
                scheduleCompletion();
            }
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void redraw() {
        }

        /**
         * The flag is ignored here; the Aliyun player uses it to choose between hardware and
         * software decoding.
         */
        @Override
        public void enableHardwareDecoder(boolean enable) {
        }

        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
            if (state == STARTED) {
                position = currentPosition();
                startedAt = SystemClock.uptimeMillis();
                scheduleCompletion();
            }
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            if (config != null) {
                this.config = config;
            }
        }

        private long currentPosition() {
            if (state != STARTED) {
                return position;
            }
            long played = position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
            if (loop && duration > 0) {
                return played % duration;
            }
            return Math.min(played, duration);
        }

        private void scheduleCompletion() {
            handler.removeCallbacks(completion);
            if (loop) {
                return; // a looping source never completes
            }
            long remaining = (long) Math.ceil((duration - position) / speed);
            handler.postDelayed(completion, Math.max(0, remaining));
        }

        private void setState(int newState) {
            state = newState;
            notifyState(newState);
        }

        private void notifyState(final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!released && stateChangedListener != null) {
                        stateChangedListener.onStateChanged(newState);
                    }
                }
            });
        }
    }
}
