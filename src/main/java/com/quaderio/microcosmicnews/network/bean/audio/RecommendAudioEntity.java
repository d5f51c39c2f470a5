/*
 * Read-only id, name, cover URL and creation date of a recommended album. createDate is an object,
 * so callers should expect null when it is missing.
 */
package com.quaderio.microcosmicnews.network.bean.audio;

import java.util.Date;

/**
 * A recommended album under the album details.
 */
public class RecommendAudioEntity {

    private String id;
    private String name;
    private String frontCoverUrl;
    private Date createDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public Date getCreateDate() {
        return createDate;
    }
}
