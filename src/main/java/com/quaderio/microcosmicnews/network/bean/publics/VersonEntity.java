/*
 * Holds version and feature-switch values as fields with getters and setters, plus isGrey, which
 * turns the is_grey text into a boolean.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

import android.text.TextUtils;

public class VersonEntity {

    private String is_advertisement;
    private String is_shutdown;
    /**
     * Numeric unlike the other fields, so it can be compared with < or > directly; it reads 0 when
     * unset.
     */
    private int app_version;
    private String upgrade;
    private String is_shopping;
    private String download_url;
    private String app_explain;
    // 是否是内测 0是 1否
    private String is_grey;

    public String getIs_advertisement() {
        return is_advertisement;
    }

    public void setIs_advertisement(String is_advertisement) {
        this.is_advertisement = is_advertisement;
    }

    public String getIs_shutdown() {
        return is_shutdown;
    }

    public void setIs_shutdown(String is_shutdown) {
        this.is_shutdown = is_shutdown;
    }

    public int getApp_version() {
        return app_version;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }

    public String getIs_shopping() {
        return is_shopping;
    }

    public void setIs_shopping(String is_shopping) {
        this.is_shopping = is_shopping;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getApp_explain() {
        return app_explain;
    }

    public void setApp_explain(String app_explain) {
        this.app_explain = app_explain;
    }

    /**
     * is_grey has no accessor of its own, and this method is its only reader. Null or empty
     * returns false through TextUtils.isEmpty before equals runs, so equals is never called on
     * null. Exactly "0" returns true, and any other text, such as "1" or " 0", returns false.
     */
    public boolean isGrey() {
        if (TextUtils.isEmpty(is_grey)) {
            return false;
        } else {
            return is_grey.equals("0");
        }
    }
}
