/*
 * Adapts a per-item key function to the index-based key lambda a lazy list expects, reading
 * items[index] on each call; the second form also passes the index.
 */
package com.quaderio.microcosmicnews.lknew.ui

internal class ItemKeyLambda private constructor(
    private val keyAt: (Int) -> Any?
) : (Int) -> Any? {
    constructor(
        key: (item: Any) -> Any?,
        items: List<Any>
    ) : this({ index: Int -> key.invoke(items[index]) })

    constructor(
        key: (index: Int, item: Any?) -> Any,
        items: List<Any?>,
    ) : this({ index: Int -> key(index, items[index]) })

    override fun invoke(index: Int) = keyAt(index)
}
