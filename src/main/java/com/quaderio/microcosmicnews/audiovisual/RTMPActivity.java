/*
 * Plays one fixed RTMP live stream with the LinkVisual LivePlayer as soon as the screen is set up.
 * initView creates the player, attaches the state, error and prepared listeners, sets the stream
 * source and calls prepare. Playback starts from the prepared callback, and onDestroy stops and
 * releases the player.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.util.Log;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;
import com.aliyun.iotx.linkvisual.media.video.player.LivePlayer;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;

public class RTMPActivity extends BaseActivity {

    /**
     * Kept in a field so that onDestroy can stop and release the player; it is null once released.
     */
    private LivePlayer mPlayer;


    @Override
    protected int setLayout() {
        return R.layout.activity_rtmp;
    }


    @Override
    protected void setupView() {
        initView();
    }

    private void initView() {
        // The player is built with the application context, not the activity.
        final LivePlayer player = new LivePlayer(getApplicationContext());
        mPlayer = player;
        player.setOnPlayerStateChangedListener(new OnPlayerStateChangedListener() {
            @Override
            public void onPlayerStateChange(int state) {
                // State changes are only written to the log.
                Log.d("TAG", "play state= " + state);
            }
        });
        player.setOnErrorListener(new OnErrorListener() {
            @Override
            public void onError(PlayerException e) {
                // Player errors are shown to the user as a toast with the error code and the
                // message.
                toastMessage("errorcode: " + e.getCode() + "\n" + e.getMessage());
            }
        });
        player.setDataSource("rtmp://203.0.113.10:1935/livetv/hunantv"); // RTMP 流播放地址。必须项。
        // The prepared listener is registered before prepare is called, so start runs once
        // preparation completes.
        player.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                //准备完成触发
                player.start(); //播放开始
            }
        });
        player.prepare();
    }

    @Override
    protected void onDestroy() {
        // The null check skips cleanup when there is no player, and the field is cleared after
        // release.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
