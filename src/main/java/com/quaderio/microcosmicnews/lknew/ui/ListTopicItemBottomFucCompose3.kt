package com.quaderio.microcosmicnews.lknew.ui

/**
 * No-op callback; invoking it does nothing.
 */
private object ListTopicItemBottomFucCompose3 : () -> Unit {

    override fun invoke() {

    }
}

/** The share icon of a dynamic's bottom bar does nothing. */
internal val shareIconAction: () -> Unit = ListTopicItemBottomFucCompose3
