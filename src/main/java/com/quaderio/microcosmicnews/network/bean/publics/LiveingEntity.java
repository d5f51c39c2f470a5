/*
 * Serializable holder for one message entry with sender details, a like status, a like count, and
 * a nested array of child entries of the same class, so entries form a tree. Many fields are typed
 * Object, and their getters return whatever was stored, so callers must check the type before
 * casting. isLike derives a boolean from likeStatus, while fabulous_count is stored separately and
 * is never updated by it. Writing an instance with Java serialization also requires every non-null
 * Object field and every child to be Serializable, or NotSerializableException is thrown.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 这个是屏幕上面直播的bean
 */
public class LiveingEntity implements Serializable {

    /**
     * createDate and create_date are two separate Date fields with their own getters and setters.
     * They are never synced, so setting one leaves the other null.
     */
    private Date createDate;
    /**
     * Fields typed Object accept any value, and their getters return the stored reference
     * unchanged.
     */
    private Object createPeople;
    private Date create_date;
    private Object updateDate;
    private Object updatePeople;
    private Object versionNum;
    private Object sort;
    private Object deleteStatus;
    private Object examineStatus;
    private Object newsInfoId;
    private String id;
    private Object userInfoId;
    private Object type;
    private String message;
    private String messageSenderName;
    private String messageSenderHeadImgUrl;
    private String nick_name;
    private String send_ip;
    /**
     * likeStatus is a String, and isLike treats only "1" as liked.
     */
    private String likeStatus;
    /**
     * fabulous_count is a primitive int that defaults to 0, and changing likeStatus does not
     * adjust it.
     */
    private int fabulous_count;

    /**
     * Children reuse this same class, so nesting can repeat to any depth. The array is null until
     * set, and the setter and getter pass the same array reference without copying it.
     */
    private LiveingEntity[] childMessageEntitys;

    public void setChildMessageEntitys(LiveingEntity[] childMessageEntitys) {
        this.childMessageEntitys = childMessageEntitys;
    }

    public LiveingEntity[] getChildMessageEntitys() {
        return childMessageEntitys;
    }

    public int getFabulous_count() {
        return fabulous_count;
    }

    public void setFabulous_count(int fabulous_count) {
        this.fabulous_count = fabulous_count;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    /**
     * Null, empty and any value other than exactly "1" give false, so "0", "true" and " 1" all
     * read as not liked.
     */
    public boolean isLike() {
        return !TextUtils.isEmpty(likeStatus) && likeStatus.equals("1");
    }

    public String getSend_ip() {
        return send_ip;
    }

    public void setSend_ip(String send_ip) {
        this.send_ip = send_ip;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Object getCreatePeople() {
        return createPeople;
    }

    public void setCreatePeople(Object createPeople) {
        this.createPeople = createPeople;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getUpdatePeople() {
        return updatePeople;
    }

    public void setUpdatePeople(Object updatePeople) {
        this.updatePeople = updatePeople;
    }

    public Object getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(Object versionNum) {
        this.versionNum = versionNum;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public Object getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(Object deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public Object getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(Object examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getNewsInfoId() {
        return newsInfoId;
    }

    public void setNewsInfoId(Object newsInfoId) {
        this.newsInfoId = newsInfoId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(Object userInfoId) {
        this.userInfoId = userInfoId;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getMessageSenderName() {
        return messageSenderName;
    }

    public void setMessageSenderName(String messageSenderName) {
        this.messageSenderName = messageSenderName;
    }

    public String getMessageSenderHeadImgUrl() {
        return messageSenderHeadImgUrl;
    }

    public void setMessageSenderHeadImgUrl(String messageSenderHeadImgUrl) {
        this.messageSenderHeadImgUrl = messageSenderHeadImgUrl;
    }
}
