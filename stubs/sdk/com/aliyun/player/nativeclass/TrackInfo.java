// Stand-in for the Aliyun player track bean (the native player cannot be had here); never sent.
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
