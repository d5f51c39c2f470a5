/*
 * Holds a tab's id, display name and icon URL, exposed only through getters.
 */
package com.quaderio.microcosmicnews.network.bean.audio;

/**
 * An audio type tab.
 */
public class AudioTabEntity {

    private String id;
    private String name;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
