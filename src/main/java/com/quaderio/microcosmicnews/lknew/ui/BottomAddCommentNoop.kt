package com.quaderio.microcosmicnews.lknew.ui

/**
 * Zero-argument callback with no effect; calling it repeatedly changes nothing.
 */
object BottomAddCommentNoop : Function0<Unit> {

    override fun invoke() {
        //do nothing
    }
}

/** The comment count icon does nothing on tap. */
internal fun onCommentMsgClick(): () -> Unit = BottomAddCommentNoop
