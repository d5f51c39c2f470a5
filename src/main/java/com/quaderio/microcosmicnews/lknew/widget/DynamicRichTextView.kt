/*
 * Renders post text with inline emoji images, clickable #topic# links and clickable @mentions, and
 * opens a topic list or a user page when a link is tapped. Each setDynamicText overload splits an
 * optional trailing id section into topicIdList and atIdList. It then runs one emoji pass, one
 * topic pass and three mention passes over the remaining text, and each pass pairs its n-th match
 * with the n-th id. Spans are added only on API 23 and above. A failure inside one match is logged
 * and skipped, while a failure outside the passes falls back to showing the raw input as HTML.
 */
package com.quaderio.microcosmicnews.lknew.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quaderio.microcosmicnews.dynamic.PeopleDetailsActivity
import com.quaderio.microcosmicnews.lknew.activity.LargeVUserInfoActivity
import com.quaderio.microcosmicnews.lknew.activity.TopicListActivity
import com.quaderio.microcosmicnews.lknew.commons.DensityCommon
import com.quaderio.microcosmicnews.lknew.commons.emojiMap
import java.util.ArrayList
import java.util.regex.Pattern
import timber.log.Timber

class DynamicRichTextView : AppCompatTextView {

    /**
     * group(1) keeps the brackets, so a token such as "[smile]" is looked up in emojiMap with its
     * brackets, and the image span covers the whole bracketed token.
     */
    private val emojiMatcher = Pattern.compile("(\\[(.*?)])")
    /**
     * Non-greedy, so "#a# and #b#" yields "#a#" and "#b#" rather than one span across both; a lone
     * '#' with no partner gets no span.
     */
    private val topicMatcher = Pattern.compile("(\\#(.*?)#)")

    private val atMatcher = Pattern.compile("(\\@(.*?)\\#)")
    /**
     * Includes the first whitespace after the name in the match, so a mention at the very end of
     * the text never matches here.
     */
    private val atMatcher1 = Pattern.compile("(\\@(.*?)\\s)")
    /**
     * The lazy group can match nothing, so each '@' alone is one match; mentionEnd supplies the
     * real end of the span.
     */
    private val atMatcher2 = Pattern.compile("(\\@(.*?))")

    /**
     * Shared colour for every topic and mention span.
     */
    private val textColor = Color.parseColor("#3E79AA")

    /**
     * These lists are fields, cleared at the start of every setDynamicText call, so a text
     * without markers never reuses the IDs from the previous call.
     */
    private val topicIdList: ArrayList<String> = arrayListOf()
    private val atIdList: ArrayList<String> = arrayListOf()

    constructor(context: Context) : super(context)

    /**
     * Passing textViewStyle as the default style keeps the platform TextView styling for instances
     * inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        android.R.attr.textViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // Expected format: "content&topicId1,topicId2$userId1,userId2"
    fun setDynamicText(text: String) {

        // Blank input returns early and leaves whatever the view already shows.
        if (text.isBlank()) return

        try {

            var strText = text
            topicIdList.clear()
            atIdList.clear()

            // Uses the last '&' and the last '$', so earlier occurrences stay in the content. If
            // the last '$' comes before the last '&', substring throws and the outer catch shows
            // the raw text as HTML. Example: "hi #a# @bob#&12,13$7" gives topic ids ["12","13"].
            if (text.lastIndexOf("&") != -1 && text.lastIndexOf("$") != -1) {
                val idStr = text.substring(text.lastIndexOf("&") + 1, text.lastIndexOf("$"))
                topicIdList.clear()
                idStr.apply {
                    // An empty id section still adds one empty entry, because splitting "" on ','
                    // returns [""].
                    idStr.split(",").forEach {
                        topicIdList.add(it)
                    }
                }
            }

            // Runs even without '&'. For example, "hey @x$5" gives atIdList ["5"], but with no '&'
            // to cut at, "$5" stays in the displayed text.
            if (text.lastIndexOf("$") != -1) {
                val userStr = text.substring(text.lastIndexOf("$") + 1)
                atIdList.clear()
                userStr.apply {
                    userStr.split(",").forEach {
                        atIdList.add(it)
                    }
                }
            }

            // For the example above, strText becomes "hi #a# @bob#". Every match offset below is
            // relative to strText, and build starts as a copy of it, so those offsets index build
            // directly.
            if (text.lastIndexOf("&") != -1) {
                strText = text.substring(0, text.lastIndexOf("&"))
            }

            val build = SpannableStringBuilder.valueOf(strText)

            val emojiMatcher = emojiMatcher.matcher(strText)
            var fromIndex = 0
            while (emojiMatcher.find()) {
                try {
                    var group = emojiMatcher.group(1) ?: ""
                    // The position comes from the match itself, so repeated identical emoji map to
                    // successive occurrences.
                    fromIndex = emojiMatcher.start(1)
                    // An unmapped token throws at !!, and an unknown drawable name makes
                    // getIdentifier return 0, which getDrawable rejects. Both errors land in the
                    // catch below, so that token stays plain text.
                    val drawableName: String = emojiMap[group]!!
                    val drawable =
                        context.resources.getDrawable(
                            context.resources.getIdentifier(
                                drawableName,
                                "drawable",
                                context.packageName
                            ), null
                        )
                    // ImageSpan draws the drawable within its bounds, so each emoji is drawn as a
                    // 20dp square.
                    drawable.setBounds(
                        0,
                        0,
                        DensityCommon.dip2px(20.0f),
                        DensityCommon.dip2px(20.0f)
                    )
                    build.setSpan(ImageSpan(drawable), fromIndex, fromIndex + group.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    fromIndex++
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            var index = 0
            val matcher = topicMatcher.matcher(strText)

            // index starts at 0 and advances only after a successful setSpan, so the n-th topic
            // match takes the n-th topic id. A match beyond the end of the list throws in the
            // inner catch without advancing index, so it and every later topic match get no span.
            while (matcher.find()) {
                try {

                    val topicText = matcher.group()

                    val indexOf = matcher.start()
                    // Below API 23 no span is set but index still advances, so topics show as
                    // plain, unclickable text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        build.setSpan(
                            DynamicRichClickableSpan(
                                textColor,
                                topicIdList[index]
                            ) {
                                // A non-numeric topic id is passed on as -1.
                                TopicListActivity.forward(
                                    context, it.toIntOrNull()
                                        ?: -1
                                )
                            }, indexOf, indexOf + topicText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    index++

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // Each of the three mention passes pairs its matches with atIdList from index 0, so
            // one mention can carry overlapping spans. For example, "@bob# hi" gets spans over
            // "@bob#", "@bob# " and "@bob", all using atIdList[0]. Passes can also count
            // differently: "@a @b#" is one match here but two matches in the last pass, so the id
            // pairing can differ by pass.
            index = 0
            var matcher1 = atMatcher.matcher(strText)

            while (matcher1.find()) {
                try {

                    val atText = matcher1.group()
                    val indexOf = matcher1.start()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        build.setSpan(
                            DynamicRichClickableSpan(
                                textColor,
                                atIdList[index]
                            ) { forwardUserInfoActivity(it) }, indexOf, indexOf + atText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    }
                    index++

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            index = 0
            matcher1 = atMatcher1.matcher(strText)

            while (matcher1.find()) {
                try {

                    val atText = matcher1.group()
                    val indexOf = matcher1.start()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        build.setSpan(
                            DynamicRichClickableSpan(
                                textColor,
                                atIdList[index]
                            ) { forwardUserInfoActivity(it) }, indexOf, indexOf + atText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    index++

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            index = 0
            matcher1 = atMatcher2.matcher(strText)

            while (matcher1.find()) {
                try {

                    val atText = matcher1.group()
                    val indexOf = matcher1.start()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The span runs from this '@' to the next whitespace or '#', or to the end
                        // of strText, and may overlap spans set by the earlier @ passes.
                        build.setSpan(
                            DynamicRichClickableSpan(
                                textColor,
                                atIdList[index]
                            ) { forwardUserInfoActivity(it) }, indexOf, mentionEnd(strText, indexOf),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    index++

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // The view receives the builder only after all passes have run, and LinkMovementMethod
            // routes taps to the clickable spans.
            setText(build)
            movementMethod = LinkMovementMethod.getInstance()

        } catch (e: Exception) {
            // Shows the unsplit input, including the id section, parsed as HTML.
            setText(Html.fromHtml(text))
        }

    }

    /**
     * Runs the same pipeline as the String overload, but it sets spans on the caller's builder.
     * Spans the builder already carries are kept, and the builder stays modified after the call.
     */
    fun setDynamicText(build: SpannableStringBuilder) {

        val text = build.toString()

        if (text.isBlank()) return

        try {


            topicIdList.clear()
            atIdList.clear()
            // This overload needs both markers before it parses either list; otherwise the whole
            // text is scanned and both lists stay empty.
            val strText = if (text.indexOf("&") != -1 && text.indexOf("$") != -1) {
                // The presence test above uses indexOf, but positions come from lastIndexOf, so an
                // '&' or '$' earlier in the content stays part of strText.
                val idStr = text.substring(text.lastIndexOf("&") + 1, text.lastIndexOf("$"))
                topicIdList.clear()
                idStr.apply {
                    idStr.split(",").forEach {
                        topicIdList.add(it)
                    }
                }

                val userStr = text.substring(text.lastIndexOf("$") + 1)
                atIdList.clear()
                userStr.apply {
                    userStr.split(",").forEach {
                        atIdList.add(it)
                    }
                }
                // strText is a prefix of build's text, so offsets found in strText are valid
                // positions in build.
                text.substring(0, text.lastIndexOf("&"))
            } else {
                text
            }


            val emojiMatcher = emojiMatcher.matcher(strText)
            var fromIndex = 0
            while (emojiMatcher.find()) {
                try {
                    var group = emojiMatcher.group(1) ?: ""
                    fromIndex = emojiMatcher.start(1)
                    // Lookup and failure handling are the same as in the String overload: an
                    // unknown token or drawable is logged and left as text.
                    val drawableName: String = emojiMap[group]!!
                    val drawable =
                        context.resources.getDrawable(
                            context.resources.getIdentifier(
                                drawableName,
                                "drawable",
                                context.packageName
                            ), null
                        )
                    drawable.setBounds(
                        0,
                        0,
                        DensityCommon.dip2px(20.0f),
                        DensityCommon.dip2px(20.0f)
                    )
                    build.setSpan(ImageSpan(drawable), fromIndex, fromIndex + group.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    fromIndex++
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            var index = 0
            val matcher = topicMatcher.matcher(strText)
            while (matcher.find()) {
                try {

                    val topicText = matcher.group()

                    val indexOf = matcher.start()
                    // Below API 23 the topic stays plain text while index still advances.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        build.setSpan(
                            DynamicRichClickableSpan(
                                textColor,
                                topicIdList[index]
                            ) {
                                TopicListActivity.forward(
                                    context, it.toIntOrNull()
                                        ?: -1
                                )
                            }, indexOf, indexOf + topicText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    index++

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // Mention passes follow the same per-pass pairing from index 0 as in the String
            // overload, so overlapping spans can occur here too.
            index = 0
            var matcher1 = atMatcher.matcher(strText)

            while (matcher1.find()) {
                try {

                    val atText = matcher1.group()
                    val indexOf = matcher1.start()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        build.setSpan(
                            DynamicRichClickableSpan(
                                textColor,
                                atIdList[index]
                            ) { forwardUserInfoActivity(it) }, indexOf, indexOf + atText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    index++

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            index = 0
            matcher1 = atMatcher1.matcher(strText)

            while (matcher1.find()) {
                try {

                    val atText = matcher1.group()
                    val indexOf = matcher1.start()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        build.setSpan(
                            DynamicRichClickableSpan(
                                textColor,
                                atIdList[index]
                            ) { forwardUserInfoActivity(it) }, indexOf, indexOf + atText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    index++

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            index = 0
            // Every '@' starts a match here, including one already covered by the '#' or
            // whitespace passes.
            matcher1 = atMatcher2.matcher(strText)

            while (matcher1.find()) {
                try {

                    val atText = matcher1.group()
                    val indexOf = matcher1.start()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        build.setSpan(
                            DynamicRichClickableSpan(
                                textColor,
                                atIdList[index]
                            ) { forwardUserInfoActivity(it) },
                            indexOf,
                            mentionEnd(strText, indexOf),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    index++

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // Spans were set on the whole builder, id section included. Taking a subsequence of
            // strText's length drops that section from display, and spans inside the prefix are
            // kept.
            setText(build.subSequence(0, strText.length))
            movementMethod = LinkMovementMethod.getInstance()

        } catch (e: Exception) {
            // Falls back to the full original text as HTML, which drops the spans of the passed-in
            // builder.
            setText(Html.fromHtml(text))
        }

    }

    private fun mentionEnd(text: String, start: Int): Int {
        var end = start + 1
        while (end < text.length && !text[end].isWhitespace() && text[end] != '#') end++
        return end
    }

    /**
     * An empty id does nothing. An id made only of digits, such as "123", opens
     * PeopleDetailsActivity; any other id, such as "u12" or "-5", opens LargeVUserInfoActivity.
     */
    private fun forwardUserInfoActivity(userId: String) {
        if (!TextUtils.isEmpty(userId)) {
            // The \$ escapes Kotlin string templating, so the pattern is ^\d{1,}$ and requires the
            // whole id to be one or more digits.
            val regex = "^\\d{1,}\$"
            val pattern = Pattern.compile(regex)
            val flag = pattern.matcher(userId).matches()
            if (flag) {
                PeopleDetailsActivity.showUserInfo(
                    context, userId
                )
            } else {
                LargeVUserInfoActivity.forward(
                    context,
                    userId
                )
            }
        }
    }
}
