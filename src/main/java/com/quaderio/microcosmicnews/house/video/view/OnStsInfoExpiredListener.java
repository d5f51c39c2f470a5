package com.quaderio.microcosmicnews.house.video.view;

/**
 * Told by the player view when its STS credential has expired: onTimeExpired asks for a refresh in
 * the background, refreshSts for one at once.
 */
public interface OnStsInfoExpiredListener {
    void onTimeExpired();

    StsTokenInfo refreshSts();
}
