/*
 * Holds one entry as eighteen values: two dates, URLs, an author id and name, counts, a title, a
 * review status and several int flags. Each value sits behind a plain getter and setter that
 * stores or returns it unchanged. No method checks ranges or nulls, so each value is exactly what
 * the last setter call left, or its default.
 */
package com.quaderio.microcosmicnews.network.bean.video;

import java.util.Date;

public class RecommendEntity {

    /**
     * Both dates are passed through by reference, so a caller that mutates a returned Date alters
     * this entity.
     */
    private Date createDate;
    private Date updateDate;
    private String ossUrl;
    private String authorId;
    private String frontCoverUrl;
    /**
     * Counts are plain ints with no lower bound enforced, and they read 0 until a setter runs.
     */
    private int commentCount;
    private String title;
    /**
     * A String here, while VideoBannerEntity and videoBean hold the same-named value as Object.
     */
    private String examineStatus;
    private int id;
    private int favorCount;
    /**
     * Stored as a 32-bit int, so only values from -2147483648 to 2147483647 fit, unlike the long
     * used for the same name in videoBean.
     */
    private int publishTimestamp;
    private int isRotation;
    /**
     * Typed Object rather than String, so callers must check the runtime type before casting; both
     * this and authorName read null until set.
     */
    private Object authorHeadImgUrl;
    private Object authorName;
    /**
     * The is-prefixed values are ints, not booleans; this class attaches no meaning to any value,
     * and all of them read 0 until set.
     */
    private int isLike;
    private int isFollowed;
    private int collectionCount;
    private int isCollect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public void setFrontCoverUrl(String frontCoverUrl) {
        this.frontCoverUrl = frontCoverUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }


    public int getFavorCount() {
        return favorCount;
    }

    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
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

    public Object getAuthorHeadImgUrl() {
        return authorHeadImgUrl;
    }

    public void setAuthorHeadImgUrl(Object authorHeadImgUrl) {
        this.authorHeadImgUrl = authorHeadImgUrl;
    }

    public Object getAuthorName() {
        return authorName;
    }

    public void setAuthorName(Object authorName) {
        this.authorName = authorName;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
