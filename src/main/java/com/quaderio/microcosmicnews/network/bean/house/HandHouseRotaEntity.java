package com.quaderio.microcosmicnews.network.bean.house;

/**
 * A banner or promotion item; contentType and contentId say what a tap opens.
 */
public class HandHouseRotaEntity {

    private String id;
    private String title;
    private String coverImg;
    private int contentType;
    private String contentId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }
}
