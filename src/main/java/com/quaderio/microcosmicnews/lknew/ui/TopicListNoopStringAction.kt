/*
 * A shared three-argument callback that ignores its name, like state and id.
 */
package com.quaderio.microcosmicnews.lknew.ui

private object TopicListNoopStringAction : (String, Boolean, String) -> Unit {
    override fun invoke(name: String, likeState: Boolean, id: String) = Unit
}
