/*
 * Adds a text user id, with package access, to the fields inherited from PageEntity.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

public class RequestMyFloow extends PageEntity {

    String userInfoId;

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }
}
