/*
 * Read-only holder of an activity's id, title, zhaiyao and cover URL. The int id reads 0 if never
 * assigned, while the String fields read null.
 */
package com.quaderio.microcosmicnews.network.bean.activity;

/**
 * Call-up activity details: the fields the share sheet uses.
 */
public class HuodongEntity {

    private int id;
    private String title;
    private String zhaiyao;
    private String cover_url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getZhaiyao() {
        return zhaiyao;
    }

    public String getCover_url() {
        return cover_url;
    }
}
