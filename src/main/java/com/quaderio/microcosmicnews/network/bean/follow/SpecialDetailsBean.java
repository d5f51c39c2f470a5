package com.quaderio.microcosmicnews.network.bean.follow;

/**
 * Special details by id (its endpoint has no caller).
 */
public class SpecialDetailsBean {
}
