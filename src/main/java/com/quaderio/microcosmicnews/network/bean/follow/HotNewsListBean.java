/*
 * Read-only list row: id, title, source and an int view count. The count defaults to 0 when the
 * field is never filled.
 */
package com.quaderio.microcosmicnews.network.bean.follow;

/**
 * One row of the hot-news list.
 */
public class HotNewsListBean {

    private String id;
    private String newsTitle;
    private String source;
    private int watch_count;

    public String getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getSource() {
        return source;
    }

    public int getWatch_count() {
        return watch_count;
    }
}
