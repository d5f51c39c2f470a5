package com.quaderio.microcosmicnews.network.bean.me;

/**
 * One punch-card record; is_inside is "1" for office work.
 */
public class PuncharHsiEntity {

    private String time;
    private String address;
    private String is_inside;

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_inside() {
        return is_inside;
    }
}
