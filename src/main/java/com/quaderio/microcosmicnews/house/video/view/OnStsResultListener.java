package com.quaderio.microcosmicnews.house.video.view;

/**
 * Answer of an asynchronous STS credential refresh.
 */
public interface OnStsResultListener {
    void onSuccess(StsTokenInfo stsToken);

    void onFail();
}
