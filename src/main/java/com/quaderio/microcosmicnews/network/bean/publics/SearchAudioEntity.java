package com.quaderio.microcosmicnews.network.bean.publics;

/**
 * An audio album found by search; updateDate is epoch milliseconds.
 */
public class SearchAudioEntity {

    private String id;
    private String name;
    private String frontCoverUrl;
    private long updateDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFrontCoverUrl() {
        return frontCoverUrl;
    }

    public long getUpdateDate() {
        return updateDate;
    }
}
