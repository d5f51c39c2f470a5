/*
 * Shows a play/pause button, elapsed and total time labels and a bottom progress bar for an
 * AliPlayer passed in through setAliPlayer. Tapping the button starts or pauses the player. On the
 * first play it also starts a one-second Timer whose ticks are posted to the UI thread. On each
 * tick, while playing, downTime grows by 1000 ms and the labels and bar are redrawn through
 * setDate. Elapsed time is counted here rather than read from the player. The Timer is cancelled
 * when the view leaves the window and recreated on re-attach if the play flag is still set;
 * setAliPlayer must run before the first tap, since the click handler calls the player directly.
 */
package com.quaderio.microcosmicnews.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.TrackInfo;
import com.quaderio.microcosmicnews.R;

import java.util.Timer;
import java.util.TimerTask;

public class VideoControlView extends RelativeLayout {
    public ImageView verHor;
    private Context mContext;
    View mContainer;
    public TextView allDate, downDate;
    public ProgressBar bottomProgressBar;
    /**
     * Decides whether the next tap plays or pauses, and whether onAttachedToWindow restarts the
     * Timer; the click handler always sets it together with isPlaying.
     */
    private boolean isplay = false;
    //视频总时长
    int allDates;
    //当前视频播放进度
    int downTime;
    public ProgressBar loadingProgressBar;
    public ImageView start;
    AliPlayer aliyunVodPlayer;
    /**
     * The countdown most recently started by hideControl, or null before the first one.
     */
    TimeCount time;
    /**
     * isPlaying gates the per-tick increment; isSeekbarChaning, while true, freezes it.
     */
    boolean isSeekbarChaning = false, isPlaying = false;
    /**
     * Null means no Timer is running; the click handler and onAttachedToWindow check this so that
     * at most one Timer is created.
     */
    private Timer timer;

    public VideoControlView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public VideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public VideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public void setAliPlayer(AliPlayer aliPlayer) {
        aliyunVodPlayer = aliPlayer;
        // On a fresh view downTime is 0, so the labels show 00:00 and the player's reported
        // duration.
        setDate(downTime, (int) aliPlayer.getDuration());
        //播放完成回调
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });
        //当发生播放错误时的回调
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {

            }
        });
        //播放准备回调
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });
        //当尺寸发生变化时的回调
        aliyunVodPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {
            }
        });
        //渲染开始回调
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
            }
        });
        //信息回调
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
            }
        });
        //加载状态改变回调:
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            //开始缓冲回调
            @Override
            public void onLoadingBegin() {
            }

            //进度
            @Override
            public void onLoadingProgress(int i, float v) {
            }

            //结束
            @Override
            public void onLoadingEnd() {

            }
        });
        //seek完成时的回调
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });
        //字幕回调
        aliyunVodPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            //显示字幕
            @Override
            public void onSubtitleShow(long l, String s) {

            }

            @Override
            public void onSubtitleHide(long l) {

            }
        });
        //当切换不同音质时候的回调
        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            //成功时
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {

            }

            //失败时
            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            }
        });
        //播放状态改变时候的回调
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
            }
        });
        //截图完成时的回调
        aliyunVodPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int i, int i1) {
            }
        });
    }

    private void initClick() {
        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isplay) {
                    aliyunVodPlayer.start();
                    isplay = true;
                    isPlaying = true;
                    start.setImageResource(R.mipmap.audio_pause);
                    // Pausing does not cancel the Timer; its ticks simply skip the increment while
                    // isPlaying is false, so it is created only once.
                    if (timer == null) {
                        startTimer();
                    }
                    // The duration is read again on every play, so the total label and the bar's
                    // max follow the player's current value.
                    allDates = (int) aliyunVodPlayer.getDuration();
                    setDate(downTime, allDates);
                    hideControl(5000);
                } else {
                    aliyunVodPlayer.pause();
                    isplay = false;
                    isPlaying = false;
                    start.setImageResource(R.mipmap.audio_play);
                }
            }
        });
    }

    /**
     * The button listener is attached last because it needs start to be looked up first.
     */
    private void initView() {
        mContainer = View.inflate(mContext, R.layout.video_dialog_progress, null);
        start = mContainer.findViewById(R.id.duration_image_tip);
        bottomProgressBar = mContainer.findViewById(R.id.duration_progressbar);

        downDate = mContainer.findViewById(R.id.tv_current);
        allDate = mContainer.findViewById(R.id.tv_duration);
        verHor = mContainer.findViewById(R.id.verHor);

        addView(mContainer);
        initClick();
    }

    /**
     * Cancels any running countdown before starting a new one, so only one is ever active;
     * hideControl(5000) gives about five one-second ticks and then onFinish.
     */
    public void hideControl(int time) {
        if (this.time != null) {
            this.time.cancel();
            this.time = null;
        }
        this.time = new TimeCount(time, 1000);
        this.time.start();
    }

    /**
     * CountDownTimer subclass that hideControl creates with the requested length and a 1000 ms
     * interval.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中触发
        }
    }

    /**
     * Ticks on the Timer's own thread every 1000 ms, starting immediately, and hands each tick to
     * the UI thread. It adds 1000 to downTime only while isPlaying is true and no seek is in
     * progress.
     */
    public void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, where views cannot be touched, so the
                // update is posted to the UI thread; that keeps every change to downTime on one
                // thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isSeekbarChaning) {
                            if (isPlaying) {
                                downTime += 1000;
                                bottomProgressBar.setProgress(downTime);
                                setDate(downTime, allDates);
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Brings ticking back after a detach cancelled it, provided the view still believes it is
        // playing.
        if (isplay && timer == null) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the Timer's background thread when the view leaves the window; the field is nulled
        // so a later attach or play creates a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Takes milliseconds. Labels drop the remainder by integer division, so 65999 ms shows as 65
     * s, which is "01:05", while the bar gets the exact millisecond values.
     */
    private void setDate(int currentTime, int allTime) {
        downDate.setText(calculateTime(currentTime / 1000));
        allDate.setText(calculateTime(allTime / 1000));
        bottomProgressBar.setMax(allTime);
        bottomProgressBar.setProgress(currentTime);
    }

    /**
     * Formats whole seconds as mm:ss with each part zero-padded below 10. For example, 125 gives
     * minute 2 and second 5, which is "02:05", and 45 gives "00:45". Minutes are not capped, so
     * 6000 gives "100:00", and a negative value falls into the else branch and gives "00:-5" for
     * -5.
     */
    public String calculateTime(int time) {
        String min, sec;
        if (time >= 60) {
            int minute = time / 60;
            int second = time % 60;
            if (minute >= 0 && minute < 10) {
                min = "0" + minute;
                if (second >= 0 && second < 10) {
                    sec = "0" + second;
                    return min + ":" + sec;
                } else {
                    sec = second + "";
                    return min + ":" + sec;
                }
            } else {
                min = minute + "";
                if (second >= 0 && second < 10) {
                    sec = "0" + second;
                    return min + ":" + sec;
                } else {
                    sec = second + "";
                    return min + ":" + sec;
                }
            }
        } else if (time < 60) {
            if (time >= 0 && time < 10) {
                sec = "0" + time;
                return "00:" + sec;
            } else {
                sec = time + "";
                return "00:" + sec;
            }
        }
        return null;
    }
}
