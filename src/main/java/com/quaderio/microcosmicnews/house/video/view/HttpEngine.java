package com.quaderio.microcosmicnews.house.video.view;

/**
 * Callback form of the short-video HTTP requests.
 */
public class HttpEngine {

    public interface HttpResponseResultCallback<T> {
        void onResponse(boolean success, String message, T data);
    }
}
