package com.quaderio.microcosmicnews.network.subscribers;

/**
 * Receives the result of a request, on the main thread.
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
