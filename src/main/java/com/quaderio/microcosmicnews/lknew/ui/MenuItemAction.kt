/*
 * Wraps a menu triple as a click handler that runs its third element and discards the result.
 */
package com.quaderio.microcosmicnews.lknew.ui

internal class MenuItemAction(
    private val item: Triple<Int, String, () -> Any>
) : Function0<Unit> {

    override fun invoke() {
        item.third.invoke()
    }
}

internal fun onTripleClick(item: Triple<Int, String, () -> Unit>): () -> Unit = MenuItemAction(item)
