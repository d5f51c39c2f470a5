package com.quaderio.microcosmicnews.network.bean.follow;

/**
 * A special (topic collection) in a news list.
 */
public class SpecialBean {

    private String id;
    private String special_name;
    private String img_url;

    public String getId() {
        return id;
    }

    public String getSpecial_name() {
        return special_name;
    }

    public String getImg_url() {
        return img_url;
    }
}
