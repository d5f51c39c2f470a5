package com.quaderio.microcosmicnews.search;

import java.util.ArrayList;

/**
 * Search history as stored in the preferences (Gson): the keywords, newest first.
 */
public class LocalSearch {

    private ArrayList<String> key;

    public ArrayList<String> getKey() {
        return key;
    }

    public void setKey(ArrayList<String> key) {
        this.key = key;
    }
}
