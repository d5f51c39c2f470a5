/*
 * Declares a private no-op action object whose invoke returns immediately.
 */
package com.quaderio.microcosmicnews.lknew.ui

private object ListTopicItemBottomFucComposeIcons3 : () -> Unit {

    override fun invoke() {

    }
}
