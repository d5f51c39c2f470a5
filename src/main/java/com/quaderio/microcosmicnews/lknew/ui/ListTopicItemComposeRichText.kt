/*
 * Supplies, through dynamicRichTextFactory, a factory that builds a DynamicRichTextView for a
 * given Context and sizes it to wrap its content in both directions.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import android.view.ViewGroup

import com.quaderio.microcosmicnews.lknew.widget.DynamicRichTextView

private object ListTopicItemComposeRichText : (Context) -> DynamicRichTextView {

    override fun invoke(ctx: Context): DynamicRichTextView {
        // apply returns the same view once its params are set, so callers receive it ready to add.
        return DynamicRichTextView(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}

/** Builds the rich text view of a dynamic's text. */
internal val dynamicRichTextFactory: (Context) -> DynamicRichTextView = ListTopicItemComposeRichText
