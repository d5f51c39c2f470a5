package com.quaderio.microcosmicnews.network.bean.audio;

import java.io.Serializable;
import java.util.Date;

/**
 * An audio album in a type list or in the collections. Passed whole to the album screen.
 */
public class AudioChildEntity implements Serializable {

    private String id;
    private String name;
    private String frontCoverUrl;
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

    public String getProducer() {
        return producer;
    }

    public Date getCreateDate() {
        return createDate;
    }
}
