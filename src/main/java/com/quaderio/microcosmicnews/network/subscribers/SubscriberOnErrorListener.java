package com.quaderio.microcosmicnews.network.subscribers;

/**
 * Receives the error of a request that got no answer it could read.
 */
public interface SubscriberOnErrorListener {
    void OnError(Throwable e);
}
