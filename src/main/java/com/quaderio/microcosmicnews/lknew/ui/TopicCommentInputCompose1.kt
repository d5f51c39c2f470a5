/*
 * Declares a private no-op callback taking two strings and a flag.
 */
package com.quaderio.microcosmicnews.lknew.ui

private object TopicCommentInputCompose1 : (String, Boolean, String) -> Unit {

    override fun invoke(p1: String, p2: Boolean, p3: String) {

    }
}
