package com.quaderio.microcosmicnews.lknew.ui

/**
 * Turns a list index into a key by applying key to that item; an out-of-range index throws.
 */
private class NewsDetailsItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) :
    Function1<Int, Any> {
    override fun invoke(p1: Int)=key(items[p1])
}
