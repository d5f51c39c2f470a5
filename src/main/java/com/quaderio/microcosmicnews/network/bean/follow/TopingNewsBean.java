package com.quaderio.microcosmicnews.network.bean.follow;

/**
 * Pinned news (its endpoint has no caller).
 */
public class TopingNewsBean {
}
