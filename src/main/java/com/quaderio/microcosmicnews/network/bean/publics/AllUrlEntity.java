/*
 * Read-only set of web addresses, one string per page kind, with getters only. Filled
 * reflectively. Any address not supplied stays null, so callers must check before loading or
 * sharing it.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

/**
 * The addresses of the web pages the app shares and shows, read at start.
 */
public class AllUrlEntity {

    private String shareUrl;
    private String newsDetailsUrl;
    private String videoshareUrl;
    private String audioshareUrl;
    private String specialshareUrl;
    private String toupiaourl;
    private String wenjuanurl;
    private String huodong;
    /**
     * Unlike the other fields, this one is all capitals. A name-based mapper matches field names
     * literally, so renaming it changes which key fills it.
     */
    private String IMGTEXTLIVE;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getNewsDetailsUrl() {
        return newsDetailsUrl;
    }

    public String getVideoshareUrl() {
        return videoshareUrl;
    }

    public String getAudioshareUrl() {
        return audioshareUrl;
    }

    public String getSpecialshareUrl() {
        return specialshareUrl;
    }

    public String getToupiaourl() {
        return toupiaourl;
    }

    public String getWenjuanurl() {
        return wenjuanurl;
    }

    public String getHuodong() {
        return huodong;
    }

    public String getIMGTEXTLIVE() {
        return IMGTEXTLIVE;
    }
}
