/*
 * Read-only video record: salesman name, phone, photo address, title and video address, all text.
 * Filled reflectively. Unset values are null.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

/**
 * A house video with its salesman.
 */
public class HouseVideoEntity {

    private String name;
    private String phone;
    private String photo_url;
    private String title;
    private String video_url;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_url() {
        return video_url;
    }
}
