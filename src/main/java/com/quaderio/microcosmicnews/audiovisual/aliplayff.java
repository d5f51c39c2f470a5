/*
 * Plays a list of videos with the Aliyun list player, drawing into a TextureView that is added to
 * a layout container. setupView creates and configures the player for hardware decoding, looping,
 * autoplay and preloading one item, then attaches the view. The player gets a Surface only once
 * the texture is available, and that Surface is released when the texture is destroyed. setcontent
 * registers each video's URL under its id and selects the first one. onDestroy stops and releases
 * the player.
 */
package com.quaderio.microcosmicnews.audiovisual;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.quaderio.microcosmicnews.R;
import com.quaderio.microcosmicnews.base.BaseActivity;
import com.quaderio.microcosmicnews.network.bean.video.videoBean;

import java.util.List;

public class aliplayff extends BaseActivity {
    @BindView(R.id.lol)
    LinearLayout linearLayout;
    /**
     * mSurface wraps mSurfaceTexture and exists only between the texture's available and destroyed
     * callbacks.
     */
    AliListPlayer mVideoListPlayer;
    TextureView mTextureView = null;
    SurfaceTexture mSurfaceTexture = null;
    Surface mSurface = null;

    @Override
    protected int setLayout() {
        return R.layout.ali_playr;
    }

    @Override
    protected void setupView() {
        mVideoListPlayer = AliPlayerFactory.createAliListPlayer(mContext);
        mVideoListPlayer.enableHardwareDecoder(true);
        // The config is read from the player, changed and passed back through setConfig.
        PlayerConfig config = mVideoListPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        mVideoListPlayer.setConfig(config);
        mVideoListPlayer.setLoop(true);
        mVideoListPlayer.setAutoPlay(true);
        // Along with looping and autoplay, the player preloads one item beyond the current one.
        mVideoListPlayer.setPreloadCount(1);
        mTextureView = new TextureView(mContext);
        // The TextureView is built in code and added to the bound container, so the layout needs
        // no video view of its own.
        linearLayout.addView(mTextureView);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurfaceTexture = surface;
                // The player cannot render until it has this Surface; redraw repaints the current
                // frame onto the new target.
                mSurface = new Surface(surface);
                mVideoListPlayer.setSurface(mSurface);
                mVideoListPlayer.redraw();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                mVideoListPlayer.redraw();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The Surface made from the texture is released here, and returning true lets
                // TextureView release the SurfaceTexture.
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                mSurfaceTexture = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
        getContent();
    }

    private void setcontent(List<videoBean> list) {
        for (videoBean b : list) {
            // Each URL is registered under the video's id as a string, and moveTo selects an entry
            // by that same key.
            mVideoListPlayer.addUrl(b.getOssUrl(), b.getId() + "");
        }
        // An empty list adds nothing and selects nothing.
        if (!list.isEmpty()) {
            mVideoListPlayer.moveTo(list.get(0).getId() + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before setupView created the player.
        if (mVideoListPlayer != null) {
            mVideoListPlayer.stop();
            mVideoListPlayer.release();
        }
    }

    private void getContent() {
    }
}
