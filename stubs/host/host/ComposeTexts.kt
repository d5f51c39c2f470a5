package host

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Reads the texts that Compose content shows, through the semantics tree of each Compose root view. */
object ComposeTexts {
    @JvmStatic
    fun collect(view: View, out: MutableList<String>) {
        if (view !is ViewRootForTest) return
        walk(view.semanticsOwner.unmergedRootSemanticsNode, out)
    }

    private fun walk(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out.add(it.text.trim()) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) out.add(it.text.trim()) }
        node.children.forEach { walk(it, out) }
    }
}
