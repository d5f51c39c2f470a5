package com.quaderio.microcosmicnews.network.http;

import java.util.List;

/**
 * The envelope of every answer: success flag and message, one entity for detail calls and the
 * content list for list calls. Gson fills the fields by name.
 */
public class NetworkResult<T> {

    private boolean success;
    private String message;
    private T entity;
    private List<T> content;
    private int totalCount;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getEntity() {
        return entity;
    }

    public List<T> getContent() {
        return content;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
