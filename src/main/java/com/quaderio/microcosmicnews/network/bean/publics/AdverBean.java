/*
 * Read-only advertisement: id, title, image address and link target, all text. Filled
 * reflectively.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

/**
 * An advertisement.
 */
public class AdverBean {

    private String id;
    private String title;
    private String img_url;
    private String link_to;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLink_to() {
        return link_to;
    }
}
