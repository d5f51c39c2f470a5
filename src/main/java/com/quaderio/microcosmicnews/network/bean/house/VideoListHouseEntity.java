/*
 * Read-only video record: numeric id, title, person name, company, phone, photo address, video
 * address and creation Date. Getters only, so it is filled reflectively.
 */
package com.quaderio.microcosmicnews.network.bean.house;

import java.util.Date;

/**
 * A house video; id is numeric (the player reads it with getIntExtra).
 */
public class VideoListHouseEntity {

    /**
     * As an int, this id is 0 when unset, so 0 cannot tell a missing id from a real one.
     */
    private int id;
    private String title;
    private String name;
    private String company;
    private String phone;
    private String photo_url;
    private String video_url;
    /**
     * This is null when absent.
     */
    private Date create_date;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public Date getCreate_date() {
        return create_date;
    }
}
