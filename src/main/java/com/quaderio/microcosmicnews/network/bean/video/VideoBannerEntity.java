/*
 * Holds one entry with the same eighteen value names as RecommendEntity, each behind a plain
 * getter and setter. Here the two dates and the review status are typed Object instead of Date and
 * String. Values are stored and returned unchanged, with no checks.
 */
package com.quaderio.microcosmicnews.network.bean.video;

public class VideoBannerEntity {

    /**
     * Object-typed, so any runtime type set here is kept as is; code reading it must test the type
     * before treating it as a date.
     */
    private Object createDate;
    private Object updateDate;
    private String ossUrl;
    private String authorId;
    private String frontCoverUrl;
    /**
     * All counts are unchecked ints that read 0 by default, and negative values are accepted.
     */
    private int commentCount;
    private String title;
    /**
     * Also Object, so a String, a number or null may appear here, depending on what the setter
     * received.
     */
    private Object examineStatus;
    /**
     * Here id is an int, unlike the Long in rotation VideoBean and the String in VideoSpecialBean.
     */
    private int id;
    private int favorCount;
    /**
     * A 32-bit int, which limits the value to the signed int range.
     */
    private int publishTimestamp;
    /**
     * isRotation and the other is-prefixed ints carry no meaning in this class; they read 0 until
     * set.
     */
    private int isRotation;
    /**
     * The author image URL and author name are Object as well, so cast them only after an
     * instanceof check.
     */
    private Object authorHeadImgUrl;
    private Object authorName;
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

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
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

    public Object getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(Object examineStatus) {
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
