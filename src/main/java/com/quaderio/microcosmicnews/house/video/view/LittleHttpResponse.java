package com.quaderio.microcosmicnews.house.video.view;

/**
 * Answers of the short-video service: a code and message, and for the video list a page of
 * videos in data.
 */
public class LittleHttpResponse {
    public int code;
    public String message;

    public static class LittleMyVideoListResponse extends LittleHttpResponse {
        public LittleMineVideoInfo data;
    }
}
