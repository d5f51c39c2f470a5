/*
 * Read-only holder for a followed user's id, display name, avatar address and self-introduction.
 * It has no setters, so its fields stay null until something fills them reflectively.
 */
package com.quaderio.microcosmicnews.network.bean.community;

/**
 * A user the reader follows.
 */
public class FollowPeopleBean {

    private String id;
    private String nickName;
    private String headImgUrl;
    private String introduce;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }
}
