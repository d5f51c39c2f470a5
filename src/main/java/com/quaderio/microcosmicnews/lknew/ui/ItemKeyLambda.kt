package com.quaderio.microcosmicnews.lknew.ui

/**
 * Maps a list index to that item's key. The index must lie within items.
 */
internal class ItemKeyLambda constructor(
    private val key: (item: Any) -> Any?,
    private val items: List<Any>
) : (index: Int) -> Any? {
    override fun invoke(index: Int) = key.invoke(items[index])
}
