/*
 * Tests a media account's Compose page. Following and private messages are checked through the
 * rows the test server stores, and the signed-out follow is checked through its toast. ComposeUi
 * waits on the text, and its tap() sends real touches because these labels react to taps.
 */
package com.quaderio.microcosmicnews.lknew

import android.view.View
import android.widget.EditText
import com.quaderio.microcosmicnews.R
import newsserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A media account's page with its news; follow and private message. */
class LargeVUserInfoTest : LkTestBase() {

    @Test
    fun followsAccountAndSendsPrivateMessage() {
        // The account signed in here is the user the follow row records as "1".
        signIn("13800000001")
        val a = open("lknew.activity.LargeVUserInfoActivity", "userId=9002")
        assertTrue(ComposeUi.waitText(a, "五大道历史街区完成新一轮修缮", 5000))
        assertTrue(texts(a).any { it.startsWith("今晚报") })

        // A real touch is needed because 关注 is handled as a tap on text, not as a click action.
        ComposeUi.tap(a, "关注")
        assertTrue(ComposeUi.waitText(a, "已关注", 3000))
        val follow = row("follows", "objectId", "9002")
        assertEquals("1", State.s(follow, "userId"))
        // A follow of this kind of account is stored with type "2", and objectId holds the
        // followed account 9002.
        assertEquals("2", State.s(follow, "type"))

        ComposeUi.tap(a, "私信")
        val dialog = ShadowDialog.getLatestDialog()
        // The message dialog is a classic view dialog, so its field and button are reached by id
        // rather than through Compose.
        dialog.findViewById<EditText>(R.id.message_ed)!!.setText("你好，想投稿")
        dialog.findViewById<View>(R.id.message_send)!!.performClick()
        ComposeUi.settle(a, 1500)
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        // The message row is found by its content, and its receiverId must be the page's account.
        assertEquals("9002", State.s(row("messages", "content", "你好，想投稿"), "receiverId"))
    }

    @Test
    fun followAsksForLogin() {
        val a = open("lknew.activity.LargeVUserInfoActivity", "userId=9002")
        assertTrue(ComposeUi.waitText(a, "今晚报", 5000))
        ComposeUi.tap(a, "关注")
        ComposeUi.settle(a, 500)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // When signed out, following leaves no row in the follows table.
        assertNull(row("follows", "objectId", "9002"))
    }
}
