// Stand-in for the Aliyun LinkVisual "prepared" listener (the native player cannot be had here).
package com.aliyun.iotx.linkvisual.media.video.listener;

public interface OnPreparedListener {
    void onPrepared();
}
