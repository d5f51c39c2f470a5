/*
 * Mutable holder for five String values, each read and written through a plain getter and setter
 * pair that does no validation, trimming or conversion. Every field starts as null, and its getter
 * returns null until the matching setter has run.
 */
package com.quaderio.microcosmicnews.network.bean.house;

public class PaihangEntity {
    private String address;

    public String getFloor_name() {
        return floor_name;
    }

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    private String floor_name;
    private String floor_id;
    private String zhuzhai_name;
    /**
     * zuidi is kept as text, so a caller that sorts or compares on it compares strings unless it
     * parses them first.
     */
    private String zuidi;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFloor_id() {
        return floor_id;
    }

    public void setFloor_id(String floor_id) {
        this.floor_id = floor_id;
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
}
