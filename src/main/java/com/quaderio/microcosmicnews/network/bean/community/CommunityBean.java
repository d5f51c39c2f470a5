/*
 * Holds one post's id, author details, text, creation date, favour count and attached media. Each
 * media URL is wrapped in an OssListBean. The nested type is Serializable as well, so serializing
 * a post also covers its media entries.
 */
package com.quaderio.microcosmicnews.network.bean.community;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One community post with its author. isFollowed and islike are 0 or 1; the list sets them
 * itself after a follow or like.
 */
public class CommunityBean implements Serializable {

    private int id;
    private String authorId;
    private String nickName;
    private String headImgUrl;
    private String introduce;
    private String content;
    private Date createDate;
    private int favorCount;
    private int isFollowed;
    private int islike;
    private List<OssListBean> ossList;

    public int getId() {
        return id;
    }

    public String getAuthorId() {
        return authorId;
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

    public String getContent() {
        return content;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public int getFavorCount() {
        return favorCount;
    }

    /**
     * favorCount and the two flags are the only mutable fields; everything else stays as received.
     */
    public void setFavorCount(int favorCount) {
        this.favorCount = favorCount;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    /**
     * An object field with no initializer, so it is null when absent rather than an empty list.
     */
    public List<OssListBean> getOssList() {
        return ossList;
    }

    /**
     * Static nested, so it serializes without holding a reference to an enclosing CommunityBean.
     */
    public static class OssListBean implements Serializable {

        private String ossUrl;

        public String getOssUrl() {
            return ossUrl;
        }
    }
}
