/*
 * Read-only holder of a questionnaire's id, name, introduction and cover URL. The id is a
 * primitive int, so it reads 0 if never set.
 */
package com.quaderio.microcosmicnews.network.bean.activity;

/**
 * Questionnaire details: the fields the share sheet uses.
 */
public class CanyuDetailEntity {

    private int id;
    private String activity_name;
    private String introduce;
    private String cover_url;

    public int getId() {
        return id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCover_url() {
        return cover_url;
    }
}
