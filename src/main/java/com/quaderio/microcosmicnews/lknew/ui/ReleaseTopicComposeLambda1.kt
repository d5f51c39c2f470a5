/*
 * A singleton no-argument callback whose invoke does nothing.
 */
package com.quaderio.microcosmicnews.lknew.ui

internal object ReleaseTopicComposeLambda1 : () -> Unit {
    override fun invoke() {/*空实现*/
    }

}
