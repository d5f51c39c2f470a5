/*
 * Read-only record of one house: id, name, description, price, phone, opening Date, cover address
 * and content text. Getters only, so it is filled reflectively. Unset fields stay null.
 */
package com.quaderio.microcosmicnews.network.bean.house;

import java.util.Date;

/**
 * A newly opened or hot-selling house.
 */
public class NewestHotEntity {

    private String floor_id;
    private String floor_name;
    private String floor_desc;
    /**
     * The price is text, not a number.
     */
    private String price;
    private String phone;
    /**
     * This is null when absent, so formatting it needs a prior null check.
     */
    private Date open_date;
    private String cover_url;
    private String content;

    public String getFloor_id() {
        return floor_id;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public String getFloor_desc() {
        return floor_desc;
    }

    public String getPrice() {
        return price;
    }

    public String getPhone() {
        return phone;
    }

    public Date getOpen_date() {
        return open_date;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getContent() {
        return content;
    }
}
