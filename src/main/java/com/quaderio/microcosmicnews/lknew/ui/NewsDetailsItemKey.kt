/*
 * Maps a list index to key(items[index]), so invoke(1) on [a, b] returns key(b).
 */
package com.quaderio.microcosmicnews.lknew.ui

class NewsDetailsItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(item: Int): Any {
        return key(items.get(item))
    }

}
