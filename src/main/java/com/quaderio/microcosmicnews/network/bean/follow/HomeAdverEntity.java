package com.quaderio.microcosmicnews.network.bean.follow;

/**
 * An advertisement placed in a news list: type says how it shows (2 = web link, 16 = video, ...)
 * and location the list position it is inserted at.
 */
public class HomeAdverEntity {

    private String id;
    private int type;
    private int location;
    private String link_to;
    private String title;
    private String img_url;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getLocation() {
        return location;
    }

    public String getLink_to() {
        return link_to;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }
}
