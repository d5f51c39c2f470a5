/*
 * Mutable holder for six String values about one result, each behind a plain getter and setter
 * that stores or returns the reference unchanged. It shares several field names with PaihangEntity
 * in the same package, but it carries id and floor_status instead of floor_id.
 */
package com.quaderio.microcosmicnews.network.bean.house;

public class SearchEntity {
    private String id;

    public String getFloor_name() {
        return floor_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    private String floor_name;
    private String address;
    private String zhuzhai_name;
    private String zuidi;
    /**
     * floor_status is free text: nothing limits it to a fixed set of values, so any string or null
     * can be stored.
     */
    private String floor_status;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZhuzhai_name() {
        return zhuzhai_name;
    }

    public void setZhuzhai_name(String zhuzhai_name) {
        this.zhuzhai_name = zhuzhai_name;
    }

    public String getZuidi() {
        return zuidi;
    }

    public void setZuidi(String zuidi) {
        this.zuidi = zuidi;
    }

    public String getFloor_status() {
        return floor_status;
    }

    public void setFloor_status(String floor_status) {
        this.floor_status = floor_status;
    }
}
