/*
 * A text-change handler that ignores every string it receives.
 */
package com.quaderio.microcosmicnews.lknew.ui

object BottomAddCommentTextChanged : Function1<String, Unit> {

    override fun invoke(p1: String) {
        //do nothing
    }

}
