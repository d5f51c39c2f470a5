/*
 * Holds a single open flag that VideoFragment receives over EventBus to toggle its edit bar.
 */
package com.quaderio.microcosmicnews.my.bean;

public class VideoEditEntity {
    boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
