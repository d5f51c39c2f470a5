/*
 * A stateless zero-argument function object whose invocation does nothing.
 */
package com.quaderio.microcosmicnews.lknew.ui

internal object LVUCentUserInfoComposeAction4 :
    Function0<Unit> {
    override operator fun invoke() {
    }
}

internal fun noOpFollowClick() = LVUCentUserInfoComposeAction4()
