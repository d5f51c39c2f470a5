// Stand-in for the Aliyun single-source player interface (the native player cannot be had here).
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
