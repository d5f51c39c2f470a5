package com.quaderio.microcosmicnews.network.bean.audio;

/**
 * Audio banner item (its endpoint has no caller).
 */
public class AudioBannerEntity {
}
