/*
 * Mutable holder with three String fields and one int field, each behind a plain getter and setter
 * that neither validates nor converts values.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

public class IcAdverEntity {

    private String id;
    /**
     * show_second is a primitive int, so it reads 0 when never set, and the setter accepts
     * negative values.
     */
    private int show_second;
    private String advertisement_url;
    private String link_to;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getShow_second() {
        return show_second;
    }

    public void setShow_second(int show_second) {
        this.show_second = show_second;
    }

    public String getAdvertisement_url() {
        return advertisement_url;
    }

    public void setAdvertisement_url(String advertisement_url) {
        this.advertisement_url = advertisement_url;
    }

    public String getLink_to() {
        return link_to;
    }

    public void setLink_to(String link_to) {
        this.link_to = link_to;
    }
}
