package com.quaderio.microcosmicnews.network.bean.follow;

/**
 * A dictionary item: its display name and its numeric code. The pop-ups also build their own.
 */
public class CacheEntity {

    private String name;
    private int enumeration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEnumeration() {
        return enumeration;
    }

    public void setEnumeration(int enumeration) {
        this.enumeration = enumeration;
    }
}
