package com.quaderio.microcosmicnews.house.bean;

/**
 * One page of ViewPagerImgVideoAdapter: type 1 is an image, any other type a video; url is the
 * image or video address.
 */
public class ImgVideoEntity {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
