package com.quaderio.microcosmicnews.lknew.ui

/**
 * Zero-argument callback with no effect; calling it repeatedly changes nothing.
 */
object BottomAddCommentNoop : Function0<Unit> {

    override fun invoke() {
        //do nothing
    }
}
