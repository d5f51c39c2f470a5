/*
 * A clickable text span that draws its text in the given colour with no underline. When tapped, it
 * logs the view and passes its stored id to onClick.
 */
package com.quaderio.microcosmicnews.lknew.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import timber.log.Timber

class DynamicRichClickableSpan(private val color: Int, private val id: String,val onClick:(id: String)->Unit) :
        ClickableSpan() {
    override fun onClick(widget: View) {
        Timber.d(widget.toString())
        onClick(id)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }

}
