/*
 * A callback that does nothing when invoked.
 */
package com.quaderio.microcosmicnews.lknew.ui

internal object NoOpAction1 : Function0<Unit> {
    override fun invoke() {
    }
}
