/*
 * Adapts one special record to BaseMediaBean, exposing its image URL as the media URL and its name
 * as the title. Its string id is returned both raw and parsed to a Long.
 */
package com.quaderio.microcosmicnews.network.bean.video.rotation;

import com.quaderio.microcosmicnews.network.bean.media.BaseMediaBean;

public class VideoSpecialBean extends BaseMediaBean{


    private String special_name;

    private String id;

    private String img_url;

    private int special_type;

    public VideoSpecialBean() {
        setType(1);
    }

    @Override
    public String getMediaUrl() {
        return img_url;
    }

    @Override
    public String getTitle() {
        return special_name;
    }

    @Override
    public Long getId() {
        // ids that are missing or not numeric map to 0
        try {
            // For example, "00123" returns 123, while "12a", null, or a value past the Long range
            // returns 0.
            return Long.parseLong(id);
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public String getStringId() {
        return id;
    }

    public int getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(int special_type) {
        this.special_type = special_type;
    }

    @Override
    public String getTypeName() {
        return "专题";
    }

    @Override
    public boolean isAudio() {
        return false;
    }

    /**
     * Both isSpecial and isVideo are true, so checks on isVideo alone also match these entries.
     */
    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public boolean isVideo() {
        return true;
    }
}
