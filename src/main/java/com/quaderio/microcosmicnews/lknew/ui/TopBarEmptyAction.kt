/*
 * A shared no-argument action that does nothing when invoked.
 */
package com.quaderio.microcosmicnews.lknew.ui

private object TopBarEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
