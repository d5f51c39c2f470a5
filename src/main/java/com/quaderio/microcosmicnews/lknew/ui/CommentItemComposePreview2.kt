/*
 * Provides a second callback object that takes a DynamicCommentData and does nothing.
 */
package com.quaderio.microcosmicnews.lknew.ui

import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData

internal object CommentItemComposePreview2 : Function1<DynamicCommentData, Unit> {
    override fun invoke(it: DynamicCommentData) = Unit
}
