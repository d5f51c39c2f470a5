/*
 * Holds a single open flag that TextFragment receives over EventBus to toggle its edit bar.
 */
package com.quaderio.microcosmicnews.my.bean;

public class NewsEditEntity {
    boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
