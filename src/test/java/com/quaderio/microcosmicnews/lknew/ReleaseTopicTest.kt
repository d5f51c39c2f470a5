/*
 * Drives the post composer in Robolectric through the ComposeUi helpers after signing in. It
 * checks both what the screen shows and the dynamics row that the test server stores. One test
 * builds a post from a followed user, a topic, two pictures and a place picked in the map
 * activity, whose result is handed back by hand. Another checks where the cursor sits after typing
 * in the middle of the text. A third checks that an empty post is refused and that no row is
 * stored.
 */
package com.quaderio.microcosmicnews.lknew

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.microcosmicnews.R
import host.AppHost
import newsserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Posting a dynamic with @mention, #topic, pictures and a place chosen on the map. */
class ReleaseTopicTest : LkTestBase() {

    /**
     * Searches the view tree depth first and returns the first EditText found, or null when there
     * is none.
     */
    private fun editor(v: View): EditText? {
        if (v is EditText) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) editor(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun release(): Activity {
        signIn("13800000001")
        // Opens the composer with the topicId extra set to -1.
        return open("lknew.activity.ReleaseTopicActivity", "topicId=i:-1")
    }

    @Test
    fun postsMentionTopicPicturesAndPlace() {
        val r = release()
        val text = editor(r.window.decorView)!!
        ComposeUi.clickBelow(r, "所在位置", 1)             // @: the users followed
        assertTrue(ComposeUi.waitText(r, "海河边的红姐", 5000))
        ComposeUi.click(r, "海河边的红姐")
        ComposeUi.clickBelow(r, "所在位置", 2)             // #: topics by the words typed after it
        // The letters typed after # narrow the topic suggestions until the expected topic shows.
        text.append("早点")
        assertTrue(ComposeUi.waitText(r, "#早点打卡#", 5000))
        ComposeUi.click(r, "#早点打卡#")
        // Choosing the user and then the topic writes both into the text, separated by a space.
        assertEquals("@海河边的红姐 #早点打卡#", text.text.toString())

        ComposeUi.clickBelow(r, "发布动态", 0)             // the add tile, then 图片
        ComposeUi.click(r, "图片")
        pick(r, picture(r, "a.png"), picture(r, "b.png"))

        ComposeUi.click(r, "所在位置")
        // Robolectric only records the started intent, so the test launches the map itself from
        // that request.
        val req = shadowOf(r).nextStartedActivityForResult
        val map = AppHost.launch(req.intent)
        AppHost.idle(1500)
        assertTrue(texts(map).containsAll(listOf("不显示地址", "和平路商业街", "天津市和平区和平路")))
        // Taps the row at adapter position 2; afterwards the composer must show 天津市和平区和平路.
        map.findViewById<RecyclerView>(R.id.mapSearchRcv)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppHost.idle(100)
        map.findViewById<View>(R.id.mapSubmit)!!.performClick()
        // The map's result code and intent are fed back to the composer as the answer to the
        // original request.
        shadowOf(r).receiveResult(req.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        assertTrue(ComposeUi.waitText(r, "天津市和平区和平路", 2000))

        ComposeUi.click(r, "发布")
        ComposeUi.settle(r, 3000)
        assertTrue(r.isFinishing)
        assertEquals("发布完成，审核中", ShadowToast.getTextOfLatestToast())
        // The post is found by its chosen address. Its stored text, author, two images and single
        // topic id are then checked.
        val post = row("dynamics", "address", "天津市和平区和平路")!!
        assertEquals("@海河边的红姐 #早点打卡#&602$2", State.s(post, "str"))
        assertEquals("1", State.s(post, "userId"))
        assertEquals(2, post.getAsJsonArray("images").size())
        assertEquals("[\"602\"]", post.get("topicIds").toString())
    }

    @Test
    fun typingInTheMiddleKeepsTheCursorThere() {
        val text = editor(release().window.decorView)!!
        text.append("你好")
        text.setSelection(0)
        text.text.insert(0, "哈")
        // Inserting 喽 at the selection proves the cursor moved to just after 哈, at index 1. A
        // cursor left at 0 would give 喽哈你好, and one sent to the end would give 哈你好喽.
        text.text.insert(text.selectionStart, "喽")
        assertEquals("哈喽你好", text.text.toString())
    }

    @Test
    fun emptyPostIsRefused() {
        val r = release()
        // The row count taken before the tap lets the test show that no dynamic was stored.
        val before = server.state().rows("dynamics").size
        ComposeUi.click(r, "发布")
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast())
        assertFalse(r.isFinishing)
        assertEquals(before, server.state().rows("dynamics").size)
    }
}
