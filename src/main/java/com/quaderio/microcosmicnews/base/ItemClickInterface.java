/*
 * Callback receiving a clicked item and its position.
 */
package com.quaderio.microcosmicnews.base;

public interface ItemClickInterface<M> {

    void onItemClick(M model, int position);
}
