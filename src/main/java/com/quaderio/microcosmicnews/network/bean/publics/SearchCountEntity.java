package com.quaderio.microcosmicnews.network.bean.publics;

/**
 * A search suggestion; keywordWithMark is HTML with the match marked.
 */
public class SearchCountEntity {

    private String keyword;
    private String keywordWithMark;

    public String getKeyword() {
        return keyword;
    }

    public String getKeywordWithMark() {
        return keywordWithMark;
    }
}
