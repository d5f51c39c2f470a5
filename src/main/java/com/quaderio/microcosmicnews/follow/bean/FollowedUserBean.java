package com.quaderio.microcosmicnews.follow.bean;

import com.quaderio.microcosmicnews.network.bean.me.UserInfoEntity;

/**
 * One followed object. type "1" is a user; vlevel "B" marks a blue V.
 */
public class FollowedUserBean {

    private String objectId;
    private String objectName;
    private String type;
    private String vlevel;
    private UserInfoEntity objectUser;

    public String getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getType() {
        return type;
    }

    public String getVlevel() {
        return vlevel;
    }

    public UserInfoEntity getObjectUser() {
        return objectUser;
    }
}
