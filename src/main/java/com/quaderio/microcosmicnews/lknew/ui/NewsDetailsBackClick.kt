/*
 * Adapts a back-click callback into a Function0 that forwards each call.
 */
package com.quaderio.microcosmicnews.lknew.ui

private class NewsDetailsBackClick(private val onBackClick: () -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        onBackClick()
    }
}
