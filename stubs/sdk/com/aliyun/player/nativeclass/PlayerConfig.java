// Stand-in for the Aliyun player configuration (the native player cannot be had here); the
// stand-in player only stores it.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
}
