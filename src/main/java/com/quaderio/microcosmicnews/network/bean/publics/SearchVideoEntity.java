/*
 * Carries the data of one video entry as plain fields, each with a getter and setter that store
 * and return the value without checking or converting it. Counts, sort, id and the rotation flag
 * are int, so an unset one reads 0. The status, like flag and text fields are String, so an unset
 * one reads null.
 */
package com.quaderio.microcosmicnews.network.bean.publics;

public class SearchVideoEntity {

    /**
     * A String rather than a boolean, so callers compare its text; it is null when never set.
     */
    private String isLike;
    private String remark;
    private int sort;
    private String authorId;
    private String frontCoverUrl;
    private String title;
    private int favorCount;
    private String examineStatus;
    private int commentCount;
    private String ossUrl;
    private String deleteStatus;
    /**
     * Held as int while createDate is a long, so this field holds at most 2147483647 and no larger
     * value.
     */
    private int publishTimestamp;
    /**
     * An int flag, not a boolean; the setter accepts any int value.
     */
    private int isRotation;
    /**
     * The leading underscore keeps this apart from the Java keyword class. It also keeps get_class
     * and set_class distinct from the final Object.getClass, which returns the runtime type, not
     * this string.
     */
    private String _class;
    private int id;
    private String createPeople;
    private long createDate;

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public void setFrontCoverUrl(String frontCoverUrl) {
        this.frontCoverUrl = frontCoverUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFavorCount() {
        return favorCount;
    }

    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }

    public String getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public int getPublishTimestamp() {
        return publishTimestamp;
    }

    public void setPublishTimestamp(int publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
    }

    public int getIsRotation() {
        return isRotation;
    }

    public void setIsRotation(int isRotation) {
        this.isRotation = isRotation;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatePeople() {
        return createPeople;
    }

    public void setCreatePeople(String createPeople) {
        this.createPeople = createPeople;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
