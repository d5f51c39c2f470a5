/*
 * Read-only user profile. It holds identity text, int sex, Date birthday, binding flags as strings
 * and three int counters. Serializable lets it be handed whole to another screen. Every field type
 * used is Serializable, which keeps that working.
 */
package com.quaderio.microcosmicnews.network.bean.me;

import java.io.Serializable;
import java.util.Date;

/**
 * The user's profile. The binding flags are "0" when bound. Passed whole to the edit screen.
 */
public class UserInfoEntity implements Serializable {

    private String id;
    private String nickName;
    private String headImgUrl;
    private String introduce;
    /**
     * This is an int code that defaults to 0 when unset.
     */
    private int sex;
    /**
     * This is null when no birthday is filled.
     */
    private Date birthday;
    private String phone;
    /**
     * The flags are strings, so they must be compared with equals, not ==.
     */
    private String bindingPhone;
    private String bindingQq;
    private String bindingWechar;
    private String bindingMicroBlog;
    private String user_type;
    /**
     * These counters are ints and read 0 when absent.
     */
    private int followedCount;
    private int fansCount;
    private int beLikedCount;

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

    public int getSex() {
        return sex;
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getBindingPhone() {
        return bindingPhone;
    }

    public String getBindingQq() {
        return bindingQq;
    }

    public String getBindingWechar() {
        return bindingWechar;
    }

    public String getBindingMicroBlog() {
        return bindingMicroBlog;
    }

    public String getUser_type() {
        return user_type;
    }

    public int getFollowedCount() {
        return followedCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getBeLikedCount() {
        return beLikedCount;
    }
}
