package com.quaderio.microcosmicnews.news.model;

import java.io.Serializable;

/**
 * A city in the picker (sortLetters is its capital letter) or a banner entry of the city feed.
 */
public class ContactSortModel implements Serializable {

    private String id;
    private String name;
    private String sortLetters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
