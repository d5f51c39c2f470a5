package com.quaderio.microcosmicnews.network.bean.me;

/**
 * The punch-card circle: centre as text coordinates and radius in metres.
 */
public class AddressCirl {

    private String latitude;
    private String longitude;
    private int enclosure;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getEnclosure() {
        return enclosure;
    }
}
