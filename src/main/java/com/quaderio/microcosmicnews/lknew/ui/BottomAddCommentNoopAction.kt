/*
 * A no-argument click handler that does nothing when invoked.
 */
package com.quaderio.microcosmicnews.lknew.ui

object BottomAddCommentNoopAction : Function0<Unit> {

    override fun invoke() {
        //do nothing
    }

}
