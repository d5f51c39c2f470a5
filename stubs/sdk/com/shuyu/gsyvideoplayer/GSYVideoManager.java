// Stand-in for GSYVideoPlayer's GSYVideoManager (the library is not served here and is native):
// tracks the stand-in players. onPause() pauses the one playing, releaseAllVideos() puts it back
// to its start state, backFromWindowFull() leaves "fullscreen" if a player is in it (true) and
// otherwise answers false.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);
    private static WeakReference<StandardGSYVideoPlayer> fullscreen = new WeakReference<>(null);

    /** Used by the stand-in player when it starts playing. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = current.get();
        if (old != null && old != player) {
            old.release();
        }
        current = new WeakReference<>(player);
    }

    /** Used by the stand-in player when it goes fullscreen. */
    public static void setFullscreen(StandardGSYVideoPlayer player) {
        fullscreen = new WeakReference<>(player);
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current.get();
        if (player != null) {
            player.release();
        }
        current = new WeakReference<>(null);
    }

    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullscreen.get();
        fullscreen = new WeakReference<>(null);
        if (player != null && player.isIfCurrentIsFullscreen()) {
            player.clearFullscreen();
            return true;
        }
        return false;
    }
}
