/*
 * Holds one record of six values (an explanation text, an image URL, a news count, a string id, a
 * name and a creation date), each read and written through a matching getter and setter that
 * stores or returns the value unchanged.
 */
package com.quaderio.microcosmicnews.network.bean.special;

import java.util.Date;

public class SpecialEntity {

    private String special_explain;
    private String img_url;
    /**
     * A primitive int, so it reads 0 until set rather than null.
     */
    private int news_count;
    private String id;
    private String special_name;
    /**
     * The getter and setter pass the same Date reference through, so mutating a returned Date
     * changes this object's value.
     */
    private Date create_date;

    public String getSpecial_explain() {
        return special_explain;
    }

    public void setSpecial_explain(String special_explain) {
        this.special_explain = special_explain;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getNews_count() {
        return news_count;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpecial_name() {
        return special_name;
    }

    public void setSpecial_name(String special_name) {
        this.special_name = special_name;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }


}
