package com.quaderio.microcosmicnews.lknew

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Test helper: acts on Compose screens through their semantics tree (merged, as a user sees the controls). */
object ComposeUi {

    private fun roots(v: View, out: MutableList<ViewRootForTest>) {
        if (v is ViewRootForTest) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i), out)
    }

    private fun nodes(a: Activity): List<SemanticsNode> {
        val rs = mutableListOf<ViewRootForTest>()
        roots(a.window.decorView, rs)
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n); n.children.forEach { walk(it) }
        }
        rs.forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    /** The words a merged node shows: its texts, its field's text and its content descriptions. */
    @JvmStatic
    fun words(n: SemanticsNode): String {
        val c = n.config
        return ((c.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text) +
                (c.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())).joinToString("|")
    }

    @JvmStatic
    fun clickables(a: Activity): List<SemanticsNode> =
        nodes(a).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Clicks the control whose words contain the given text (the innermost such control). */
    @JvmStatic
    fun click(a: Activity, text: String) {
        val n = clickables(a).lastOrNull { words(it).contains(text) }
            ?: throw AssertionError("no control with '$text' in " + clickables(a).map { words(it) })
        n.config[SemanticsActions.OnClick].action!!.invoke()
        frames(100)
    }

    /** Clicks the control with the given content description, exactly. */
    @JvmStatic
    fun clickDesc(a: Activity, desc: String) {
        val n = clickables(a).lastOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(desc) == true }
            ?: throw AssertionError("no control described '$desc'")
        n.config[SemanticsActions.OnClick].action!!.invoke()
        frames(100)
    }

    /** Clicks the n-th control (in tree order) whose words equal the given text exactly. */
    @JvmStatic
    fun clickExact(a: Activity, text: String, index: Int) {
        val n = clickables(a).filter { words(it) == text }[index]
        n.config[SemanticsActions.OnClick].action!!.invoke()
        frames(100)
    }

    /** Types into the n-th text field of the screen. */
    @JvmStatic
    fun type(a: Activity, index: Int, text: String) {
        val n = nodes(a).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frames(100)
    }

    @JvmStatic
    fun dump(a: Activity): String = clickables(a).joinToString("\n") { "  [" + words(it) + "] " + it.boundsInRoot }

    /** Lets Compose frames and posted work run for the given looper time. */
    @JvmStatic
    fun frames(ms: Int) {
        var t = 0
        while (t < ms) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); t += 16
        }
    }

    /** Lets network answers arrive (real time) while frames run. */
    @JvmStatic
    fun settle(ms: Int) {
        val end = System.currentTimeMillis() + ms
        do {
            Thread.sleep(20); frames(32)
        } while (System.currentTimeMillis() < end)
    }
}
