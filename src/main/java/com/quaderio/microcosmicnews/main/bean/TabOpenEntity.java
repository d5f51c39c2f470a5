/*
 * Holds one boolean flag, read through isShow and written through setShow.
 */
package com.quaderio.microcosmicnews.main.bean;

public class TabOpenEntity {
    boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
