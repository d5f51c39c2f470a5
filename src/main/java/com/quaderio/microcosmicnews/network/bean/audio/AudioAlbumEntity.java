package com.quaderio.microcosmicnews.network.bean.audio;

import java.io.Serializable;
import java.util.Date;

/**
 * A hot audio album. It is passed whole to the album screen, so it is Serializable.
 */
public class AudioAlbumEntity implements Serializable {

    private String id;
    private String name;
    private String frontCoverUrl;
    private String description;
    private String producer;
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

    public String getDescription() {
        return description;
    }

    public String getProducer() {
        return producer;
    }

    public Date getCreateDate() {
        return createDate;
    }
}
