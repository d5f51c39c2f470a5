// Stand-in for the Aliyun LinkVisual error listener (the native player cannot be had here).
package com.aliyun.iotx.linkvisual.media.video.listener;

import com.aliyun.iotx.linkvisual.media.video.PlayerException;

public interface OnErrorListener {
    void onError(PlayerException e);
}
