// Stand-in for the Aliyun LinkVisual state listener (the native player cannot be had here).
package com.aliyun.iotx.linkvisual.media.video.listener;

public interface OnPlayerStateChangedListener {
    void onPlayerStateChange(int state);
}
