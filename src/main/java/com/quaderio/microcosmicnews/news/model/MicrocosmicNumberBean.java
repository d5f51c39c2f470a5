/*
 * Holds an account's id, nickname and head image URL as plain strings with getters and setters; it
 * is not Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package com.quaderio.microcosmicnews.news.model;

/**
 * A featured account at the top of the accounts page.
 */
public class MicrocosmicNumberBean {

    private String id;
    private String nickname;
    private String headImgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
