package com.quaderio.microcosmicnews.network.bean.notice;

/**
 * A notice; content is HTML.
 */
public class Notice {

    public String title;
    public String content;
    public String releaseDate;
}
