package com.quaderio.microcosmicnews.network.api.publics;

/**
 * 评论点赞
 */
public interface UserfabulousApi {
}
