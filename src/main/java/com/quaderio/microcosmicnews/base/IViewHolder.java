/*
 * Lets a view holder report its adapter position.
 */
package com.quaderio.microcosmicnews.base;

public interface IViewHolder {
    int getAdpPosition();
}
