/*
 * Adapts one video record to BaseMediaBean, answering its media URL, title and id from its own
 * three fields and reporting itself as video, not audio or special.
 */
package com.quaderio.microcosmicnews.network.bean.video.rotation;

import com.quaderio.microcosmicnews.network.bean.media.BaseMediaBean;

public class VideoBean  extends BaseMediaBean{


    private String oss_url;

    private String title;

    private Long id;

    /**
     * Type 1 is the same value that VideoSpecialBean sets.
     */
    public VideoBean() {
        setType(1);
    }

    @Override
    public String getMediaUrl() {
        return oss_url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Long getId() {
        return id;
    }

    /**
     * With a null id, String.valueOf returns the text "null", not null.
     */
    @Override
    public String getStringId() {
        return String.valueOf(id);
    }

    @Override
    public String getTypeName() {
        return "视听";
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    @Override
    public boolean isSpecial() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return true;
    }
}
