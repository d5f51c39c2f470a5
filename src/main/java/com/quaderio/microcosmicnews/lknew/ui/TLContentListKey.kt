/*
 * Maps a list index to a key by passing items[index] to key.
 */
package com.quaderio.microcosmicnews.lknew.ui

internal class TLContentListKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
