/*
 * Holds one video item with author details, counts, a review status and int flags, and extends
 * FavorableBean so its favor count can be set through that supertype's setFavorCount. It
 * implements Serializable, so each field's runtime value must be serializable for an instance to
 * be written as a Java object stream. Every accessor stores or returns its field unchanged.
 */
package com.quaderio.microcosmicnews.network.bean.video;

import com.quaderio.microcosmicnews.favor.bean.FavorableBean;

import java.io.Serializable;

public class videoBean  extends FavorableBean implements Serializable {
    private int id;
    private String authorId;
    private String ossUrl;
    private String frontCoverUrl;
    private String remark;
    private int commentCount;
    private String title;
    /**
     * Declared Object, so serializing this bean throws NotSerializableException if the value set
     * here is not itself Serializable.
     */
    private Object examineStatus;
    private int favorCount;
    /**
     * A long, so values beyond the int range fit, unlike the int timestamp in RecommendEntity.
     */
    private long publishTimestamp;
    private String authorHeadImgUrl;
    private String authorName;
    /**
     * isLike, isFollowed and isCollect are ints, and no value range is checked.
     */
    private int isLike;
    private int isFollowed;
    private int isCollect;

    public String getRemark(){return remark;}

    public void setRemark(String remark){this.remark=remark;}

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
    /**
     * Reads and writes the same isFollowed field as getIsFollowed and setIsFollowed above, so both
     * pairs always agree.
     */
    public int getisFollowed() {
        return isFollowed;
    }

    public void setisFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * A primitive int, so it reads 0 until set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * Overrides FavorableBean's version without calling super, so only this class's favorCount
     * changes.
     */
    @Override
    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }

    public long getPublishTimestamp() {
        return publishTimestamp;
    }

    public void setPublishTimestamp(long publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
    }

    public String getAuthorHeadImgUrl() {
        return authorHeadImgUrl;
    }

    public void setAuthorHeadImgUrl(String authorHeadImgUrl) {
        this.authorHeadImgUrl = authorHeadImgUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
