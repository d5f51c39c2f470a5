/*
 * Groups two arrays, one of VideoSpecialBean and one of VideoBean, each set and returned by
 * reference with no copy, so both are null until set.
 */
package com.quaderio.microcosmicnews.network.bean.video.rotation;

public class RotationBean {


    public void setSpecialMap(VideoSpecialBean[] specialMap) {
        this.specialMap = specialMap;
    }

    public VideoSpecialBean[] getSpecialMap() {
        return specialMap;
    }

    public void setVideoMap(VideoBean[] videoMap) {
        this.videoMap = videoMap;
    }

    public VideoBean[] getVideoMap() {
        return videoMap;
    }

    private VideoSpecialBean[] specialMap;
    private VideoBean[] videoMap;

}
