package com.quaderio.microcosmicnews.network.bean.follow;

/**
 * A picture-and-text live broadcast placed in the recommended list at location * 3.
 */
public class ImgTextEntity {

    private int id;
    private String title;
    private String cover_img;
    private int location;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getLocation() {
        return location;
    }
}
