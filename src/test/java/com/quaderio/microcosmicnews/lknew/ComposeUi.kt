package com.quaderio.microcosmicnews.lknew

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import host.AppHost
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor

/** Test helper: acts on Compose screens through their semantics tree (merged, as a user sees the controls). */
object ComposeUi {

    /**
     * Compose keeps one main-thread dispatcher per JVM, holding the first test's Choreographer and, when a test ended
     * with a dispatch pending, a flag that stops it from ever dispatching again. Robolectric renews the Choreographer
     * and drops the queue between tests, so each test points the dispatcher at its own and clears the flags.
     */
    @JvmStatic
    fun resetDispatcher() {
        val d = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun set(o: Any, name: String, v: Any) =
            o.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(o, v)
        set(d, "choreographer", Choreographer.getInstance())
        set(d.frameClock, "choreographer", Choreographer.getInstance())
        set(d, "handler", Handler(Looper.getMainLooper()))
        set(d, "scheduledTrampolineDispatch", false)
        set(d, "scheduledFrameDispatch", false)
    }

    private fun roots(v: View, out: MutableList<ViewRootForTest>) {
        if (v is ViewRootForTest) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i), out)
    }

    /** The Compose roots of the screen and of its shown dialogs. */
    private fun roots(a: Activity): List<ViewRootForTest> {
        val rs = mutableListOf<ViewRootForTest>()
        roots(a.window.decorView, rs)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d -> d.window?.let { roots(it.decorView, rs) } }
        return rs
    }

    private fun nodes(a: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n); n.children.forEach { walk(it) }
        }
        roots(a).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    /** The words a merged node shows: its texts, its field's text and its content descriptions. */
    private fun words(n: SemanticsNode): String {
        val c = n.config
        return ((c.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text) +
                (c.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())).joinToString("|")
    }

    private fun clickables(a: Activity): List<SemanticsNode> =
        nodes(a).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun invoke(a: Activity, n: SemanticsNode) {
        n.config[SemanticsActions.OnClick].action!!.invoke()
        frames(a, 100)
    }

    /** Clicks the control whose words contain the given text (the last such control). */
    @JvmStatic
    fun click(a: Activity, text: String) =
        invoke(a, clickables(a).lastOrNull { words(it).contains(text) }
            ?: throw AssertionError("no control with '$text' in " + clickables(a).map { words(it) }))

    /** Clicks the n-th control without words (an icon or a picture), in the screen's order. */
    @JvmStatic
    fun clickIcon(a: Activity, index: Int) = invoke(a, clickables(a).filter { words(it).replace("|", "").isEmpty() }[index])

    /** Clicks the n-th control without words at or below the given text, in reading order. */
    @JvmStatic
    fun clickBelow(a: Activity, text: String, index: Int) {
        val top = nodes(a).first { words(it).split("|").contains(text) }.boundsInRoot.top
        invoke(a, clickables(a).filter { words(it).replace("|", "").isEmpty() && it.boundsInRoot.top >= top }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))[index])
    }

    /** Taps the shown text with a real touch (for texts that act on taps, not through a click action). */
    @JvmStatic
    fun tap(a: Activity, text: String) {
        for (r in roots(a)) {
            var hit: SemanticsNode? = null
            fun walk(n: SemanticsNode) {
                if (hit == null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) hit = n
                n.children.forEach { walk(it) }
            }
            walk(r.semanticsOwner.unmergedRootSemanticsNode)
            val c = hit?.boundsInRoot?.center ?: continue
            val t = SystemClock.uptimeMillis()
            r.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
            frames(a, 32)
            r.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, c.x, c.y, 0))
            frames(a, 100)
            return
        }
        throw AssertionError("no text '$text' to tap")
    }

    /** Types into the n-th text field of the screen. */
    @JvmStatic
    fun type(a: Activity, index: Int, text: String) {
        val n = nodes(a).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frames(a, 100)
    }

    /**
     * Lets Compose frames and posted work run for the given looper time. Compose lays out changed nodes while the
     * view draws, which Robolectric never does, so each step also lays out the screen's Compose roots.
     */
    @JvmStatic
    fun frames(a: Activity, ms: Int) {
        var t = 0
        while (t < ms) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); t += 16
            roots(a).forEach { if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest() }
        }
    }

    /** Lets network answers arrive (real time) while frames run. */
    @JvmStatic
    fun settle(a: Activity, ms: Int) {
        val end = System.currentTimeMillis() + ms
        do {
            Thread.sleep(20); frames(a, 32)
        } while (System.currentTimeMillis() < end)
    }

    /** Lets the app run until the screen shows the text (at most the given time); true when it does. */
    @JvmStatic
    fun waitText(a: Activity, text: String, ms: Int): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (AppHost.texts(a).any { it.contains(text) }) return true
            settle(a, 100)
        }
        return AppHost.texts(a).any { it.contains(text) }
    }
}
