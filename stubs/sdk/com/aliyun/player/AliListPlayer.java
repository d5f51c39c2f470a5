// Stand-in for the Aliyun list player interface (the native player cannot be had here): a list
// of urls keyed by uid; moveTo(uid) switches to one of them and prepares it;
// clear() drops them all.
package com.aliyun.player;

public interface AliListPlayer extends AliPlayer {
    void addUrl(String url, String uid);

    boolean moveTo(String uid);

    void setPreloadCount(int count);

    void clear();
}
