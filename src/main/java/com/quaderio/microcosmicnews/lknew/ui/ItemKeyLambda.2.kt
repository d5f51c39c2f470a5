package com.quaderio.microcosmicnews.lknew.ui

/**
 * Turns an (index, item) key function into an index-only one; index must be valid.
 */
internal class ItemKeyLambda(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
