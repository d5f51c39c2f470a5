package com.quaderio.microcosmicnews.favor.bean;

/**
 * Subclasses must accept a new favor count. How they store it is up to them.
 */
public abstract class FavorableBean {
    public abstract void setFavorCount(int favorCount);
}
