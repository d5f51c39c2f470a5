package com.quaderio.microcosmicnews.network.bean.follow;

/**
 * A hot-news title shown in the scrolling ticker.
 */
public class HotNewsBean {

    private String news_title;

    public String getNews_title() {
        return news_title;
    }
}
