/*
 * Read-only album header. It holds the album id, name, description, cover and creation date, the
 * author's id, nickname and avatar URL, and three int flags for the reader.
 */
package com.quaderio.microcosmicnews.network.bean.audio;

import java.util.Date;

/**
 * The album and its author, with the reader's follow, like and collect flags (0 = no).
 */
public class AudioDetailsUser {

    private String id;
    private String name;
    private String description;
    private String frontCoverUrl;
    /**
     * An object field, so it is null when the value is absent.
     */
    private Date createDate;
    private String authorId;
    private String authorNickName;
    private String authorHeadImgUrl;
    /**
     * The three flags are ints, not booleans; an absent value reads as 0, the same as no.
     */
    private int isFollowed;
    private int isLike;
    private int isCollect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorNickName() {
        return authorNickName;
    }

    public String getAuthorHeadImgUrl() {
        return authorHeadImgUrl;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsCollect() {
        return isCollect;
    }
}
