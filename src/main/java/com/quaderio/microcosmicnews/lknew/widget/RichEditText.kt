/*
 * An edit text that, once it has a ReleaseContentState, restyles its content after each edit that
 * changes the length. Bracketed emoji names become 20dp images, and topics (#title#) and mentions
 * (@name plus a space) held in the state are coloured. The watcher added in each constructor calls
 * onContentLengthChange and then processText. processText rebuilds the text with spans, drops
 * topics and people no longer found, and restores the cursor range saved by onTextChanged and
 * onSelectionChanged. Nothing is styled until setReleaseContentState is called.
 */
package com.quaderio.microcosmicnews.lknew.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatEditText

import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.commons.DensityCommon
import com.quaderio.microcosmicnews.lknew.commons.emojiMap
import com.quaderio.microcosmicnews.lknew.ui.ReleaseContentState

import java.util.regex.Pattern

import timber.log.Timber

/**
 * 用于富文本输入
 * 可以识别表情、话题和@用户
 */
class RichEditText : AppCompatEditText {
    /**
     * Group 1 captures the whole bracketed token, brackets included (e.g. "[smile]"), and that
     * full token is the key looked up in emojiMap.
     */
    private val emojiPattern = Pattern.compile("(\\[(.*?)])")
    private var releaseContentState: ReleaseContentState? = null
    /**
     * Text length at the last styling pass, compared in afterTextChanged to decide whether
     * anything needs to run.
     */
    private var contentLength = 0
    /**
     * Start and end of the cursor range that processText puts back after replacing the text.
     */
    private var pointerStart=0
    private var pointerEnd=0
    /**
     * Receives the full text whenever its length differs from contentLength, before styling runs;
     * an edit that keeps the length, such as swapping one character for another, does not call it.
     */
    var onContentLengthChange: (content: String) -> Unit = {}

    constructor(context: Context) : super(context) {
        // This watcher is repeated unchanged in all three constructors, so any change to it has to
        // be made in each.
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (contentLength != (s?.toString()?.length ?: 0)) {
                    onContentLengthChange(s?.toString() ?: "")
                    processText()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // start + count is the position just past the inserted text: typing two characters at
            // index 5 gives 7.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pointerStart = start + count
                pointerEnd = start + count
            }
        })
        background = null
        gravity = Gravity.TOP
        setTextSize(14f)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (contentLength != (s?.toString()?.length ?: 0)) {
                    onContentLengthChange(s?.toString() ?: "")
                    processText()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pointerStart = start + count
                pointerEnd = start + count
            }
        })
        background = null
        gravity = Gravity.TOP
        setTextSize(14f)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (contentLength != (s?.toString()?.length ?: 0)) {
                    onContentLengthChange(s?.toString() ?: "")
                    processText()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pointerStart = start + count
                pointerEnd = start + count
            }
        })
        background = null
        gravity = Gravity.TOP
        setTextSize(14f)
    }

    /**
     * Supplies the shared topic and people lists that processText reads and prunes.
     */
    fun setReleaseContentState(releaseContentState: ReleaseContentState) {
        this.releaseContentState = releaseContentState
    }

    /**
     * Tracks cursor moves and selections so a rebuild restores them rather than only the last edit
     * point.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        pointerStart=selStart
        pointerEnd=selEnd
    }

    /**
     * 用于对emoji、话题、@用户的显示处理
     */

    private fun processText() {
        // Without a state nothing is styled and contentLength stays unchanged, so every length
        // change still reaches onContentLengthChange.
        this.releaseContentState?.let {
            // Set before setText below, so the afterTextChanged it triggers sees an equal length
            // and does not call processText again.
            contentLength = text.toString().length
            val content = text.toString()
            // The builder starts from the plain string, so each pass discards all earlier spans
            // and rebuilds them from the current text.
            val builder = SpannableStringBuilder.valueOf(content)
            val matcher = emojiPattern.matcher(content)
            var find = 0
            while (matcher.find()) {
                try {
                    val emojiName = matcher.group(1) ?: ""
                    // The position comes from the match itself, so repeated emoji land on
                    // later occurrences, not the first one again.
                    find = matcher.start(1)
                    // If the token has no entry in emojiMap or no matching drawable, this lookup
                    // or getDrawable fails; the error is logged and the token stays as plain text.
                    val emojiKey = emojiMap[emojiName]
                    val drawable = context.resources.getDrawable(
                            context.resources.getIdentifier(emojiKey, "drawable", context.packageName)
                            , null
                    )
                    drawable.setBounds(0, 0, DensityCommon.dip2px(20f), DensityCommon.dip2px(20f))
                    val imageSpan = ImageSpan(drawable)
                    // The image covers exactly the bracketed token, from its opening to its
                    // closing bracket.
                    builder.setSpan(imageSpan, find, find + emojiName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    find++
                }catch (e:Exception){
                    Timber.e(e)
                }
            }
            // iterate over copies, entries may be removed from the lists inside the loops
            it.topicDataStateList.toList().forEach {topicName->
                val topicPatter = Pattern.compile(Pattern.quote("#${topicName.topicTitle}#"))
                val topicMatcher = topicPatter.matcher(content)
                // Only the first occurrence of each topic is coloured; indexOf below searches from
                // 0, so later copies of the same #title# stay plain.
                if (topicMatcher.find()){
                    val result = topicMatcher.group()
                    val topicIndex = content.indexOf(result,0,false)
                    // Below API 23 no colour span is created, so topics stay uncoloured but are
                    // still kept in the list.
                    val colorSpan = if (Build.VERSION.SDK_INT>=23)ForegroundColorSpan(context.getColor(R.color.textColor2)) else null
                    if (colorSpan != null) {
                        builder.setSpan(colorSpan, topicIndex, topicIndex + result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }else{
                    // A topic whose #title# no longer appears, for example after one character of
                    // it is deleted, is removed from the shared state.
                    it.topicDataStateList.remove(topicName)
                }
            }
            it.coverPeopleStateList.toList().forEach { people->
                val peoplePatter = Pattern.compile(Pattern.quote("@${people.second} "))
                val peopleMatcher = peoplePatter.matcher(content)
                if (peopleMatcher.find()){
                    val result = peopleMatcher.group()
                    val peopleIndex = content.indexOf(result,0,false)
                    val colorSpan = if (Build.VERSION.SDK_INT>=23)ForegroundColorSpan(context.getColor(R.color.textColor2)) else null
                    if (colorSpan != null) {
                        builder.setSpan(colorSpan, peopleIndex, peopleIndex + result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }else{
                    // The match needs the trailing space, so deleting just the space after @name
                    // is enough to drop that person from the state.
                    it.coverPeopleStateList.remove(people)
                }
            }
            // Clamped to 0..length so that setSelection never gets an index past the end of the
            // rebuilt text.
            val selStart = pointerStart.coerceIn(0, content.length)
            val selEnd = pointerEnd.coerceIn(0, content.length)
            setText(builder)
            // Rebuilding the text resets the cursor, so it is put back after the changed text
            // (onTextChanged), or at the end when the whole text was set.
            setSelection(selStart, selEnd)
        }
    }
}
