/*
 * A singleton callback that takes one String, ignores it and does nothing.
 */
package com.quaderio.microcosmicnews.lknew.ui

internal object BottomMoreBtnComposeLambda : Function1<String, Unit> {
    override fun invoke(text: String) {/*空实现*/}
}
