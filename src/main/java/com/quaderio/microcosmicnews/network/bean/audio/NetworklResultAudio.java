package com.quaderio.microcosmicnews.network.bean.audio;

import java.util.List;

/**
 * Envelope of an album: content holds the tracks, entity the album and its author.
 */
public class NetworklResultAudio<T> {

    private boolean success;
    private String message;
    private List<T> content;
    private AudioDetailsUser entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getContent() {
        return content;
    }

    public AudioDetailsUser getEntity() {
        return entity;
    }
}
