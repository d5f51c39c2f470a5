/*
 * Carries two long values, mlength and length, each with a plain getter and setter and no other
 * logic.
 */
package com.quaderio.microcosmicnews.main.bean;

public class download {
    private long mlength;
    private long length;
    public long getMlength() {
        return mlength;
    }

    public void setMlength(long mlength) {
        this.mlength = mlength;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }
}
