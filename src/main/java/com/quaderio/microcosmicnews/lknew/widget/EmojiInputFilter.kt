package com.quaderio.microcosmicnews.lknew.widget

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Drops emoji (surrogate-pair symbols, dingbats and the like) from typed text.
 */
class EmojiInputFilter : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // null keeps the input as typed
        return if (emoji.matcher(source).find()) "" else null
    }

    companion object {
        @JvmField
        val emoji: Pattern = Pattern.compile(
            "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\u2600-\\u27ff]|[\\ufe0f\\u200d]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        )
    }
}
