package com.quaderio.microcosmicnews.network.http;

import java.util.List;

/**
 * Envelope whose content and entity are lists of two different types (videos and specials).
 */
public class NetworkResultV2<C, E> {

    private boolean success;
    private String message;
    private List<C> content;
    private List<E> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<C> getContent() {
        return content;
    }

    public List<E> getEntity() {
        return entity;
    }
}
