/*
 * Tests the Compose news detail screen against the test server. Comments, replies, likes and
 * reports are checked through the server tables via row() and State.s, and UI outcomes through
 * texts and toasts. openNews starts the detail with an id extra and waits up to five seconds for a
 * given text. Controls without words are reached with clickBelow, which orders the clickable nodes
 * under a text by position. Screens opened from the detail are started with launchNext.
 */
package com.quaderio.microcosmicnews.lknew

import android.app.Activity
import android.view.View
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.activity.AtlasImageCheckActivity
import com.quaderio.microcosmicnews.lknew.activity.CheckLargeImageActivity
import com.quaderio.microcosmicnews.login.PassWordLoginActivity
import host.AppHost
import newsserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A news item with its related news and comments; comment, reply, like, report, share, image views. */
class NewsDetailsTest : LkTestBase() {

    /**
     * The caller chooses a text that only appears once the news has loaded, and the open fails if
     * it does not appear in time.
     */
    private fun openNews(id: String, shows: String): Activity {
        val d = open("lknew.activity.NewsDetailsActivity", "id=$id")
        assertTrue(ComposeUi.waitText(d, shows, 5000))
        return d
    }

    /**
     * Comment rows are matched by their text, which each test keeps unique.
     */
    private fun comment(text: String) = row("comments", "text", text)

    @Test
    fun homeFeedNewsItemShowsArticleRelatedNewsAndComments() {
        // hot1View is the first hot item on the launcher's home page, and its click only asks for
        // the detail activity. launchNext starts it.
        val main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8)
        main.findViewById<View>(R.id.hot1View)!!.performClick()
        val d = launchNext(main)

        assertTrue(ComposeUi.waitText(d, "官网上可以查到。", 5000))
        val t = texts(d)
        assertTrue(t.contains("海河夜游新增三条航线 市民可预约体验"))
        // 评论(2) shows the count of the two seeded comments, and 写评论…… is the comment field's
        // placeholder.
        assertTrue(t.containsAll(listOf("天津日报", "相关展示", "评论(2)", "票价多少？", "夜游海河，必须安排！", "写评论……")))
    }

    @Test
    fun commentOnNewsAndReplyToComment() {
        signIn("13800000001")
        val d = openNews("1", "票价多少？")

        // 写评论 opens a text field that becomes field 0 on the screen.
        ComposeUi.click(d, "写评论")
        ComposeUi.type(d, 0, "好消息")
        ComposeUi.click(d, "发布")
        ComposeUi.settle(d, 1500)
        assertEquals("留言成功,等待后台审核...", ShadowToast.getTextOfLatestToast())
        // A new comment is tied to news 1 through targetId.
        assertEquals("1", State.s(comment("好消息"), "targetId"))

        // the reply icon under 票价多少？ answers that comment
        ComposeUi.clickBelow(d, "票价多少？", 2)
        // The reply reuses the same field 0 that the reply icon opened.
        ComposeUi.type(d, 0, "谢谢告知")
        ComposeUi.click(d, "发布")
        ComposeUi.settle(d, 1500)
        val reply = comment("谢谢告知")
        assertEquals("1", State.s(reply, "targetId"))
        // Reply rows keep the news as targetId and the answered comment 902 as parentId.
        assertEquals("902", State.s(reply, "parentId"))
    }

    @Test
    fun commentAsksForLoginThenForText() {
        val d = openNews("1", "票价多少？")
        ComposeUi.click(d, "写评论")
        // When signed out, the first comment click starts the login screen.
        assertEquals(PassWordLoginActivity::class.java.name, started(d))

        signIn("13800000002")
        // Posting empty text must be rejected before it reaches the server, so the comment count
        // must not change.
        val before = server.state().rows("comments").size
        ComposeUi.click(d, "写评论")
        ComposeUi.click(d, "发布")
        assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.state().rows("comments").size)
    }

    @Test
    fun likesNewsCommentAndReply() {
        val d = openNews("1", "票价多少？")
        // 29 is the news item's like count. The like raises it to 30.
        ComposeUi.click(d, "29")                    // the news, in the bottom bar
        ComposeUi.clickBelow(d, "票价多少？", 1)     // the comment
        ComposeUi.clickBelow(d, "票价多少？", 0)     // its reply
        ComposeUi.settle(d, 1500)

        assertTrue(texts(d).contains("30"))
        val likes = server.state().rows("likes").map { State.s(it, "kind") + ":" + State.s(it, "objectId") }
        // Each like row is keyed by kind and object, so the three taps give three distinct rows.
        assertEquals(setOf("news:1", "comment:902", "comment:903"), likes.toSet())
    }

    @Test
    fun reportsNewsWithReasonsAndOffersSharing() {
        signIn("13800000001")
        val d = openNews("1", "票价多少？")
        ComposeUi.click(d, "举报")
        val report = ShadowDialog.getLatestDialog()
        // Both reasons stay selected, and they are sent comma-joined in dialog order, for example
        // "广告,虚假新闻".
        report.findViewById<View>(R.id.check_1)!!.performClick()
        ComposeUi.settle(d, 50)
        report.findViewById<View>(R.id.check_2)!!.performClick()
        ComposeUi.settle(d, 50)
        report.findViewById<View>(R.id.report_submit)!!.performClick()
        ComposeUi.settle(d, 1500)
        assertEquals("举报成功，审核中！", ShadowToast.getTextOfLatestToast())
        val row = row("reports", "reportId", "1")
        assertEquals("广告,虚假新闻", State.s(row, "reportMessage"))
        // A report of a news item is stored with reportType "5".
        assertEquals("5", State.s(row, "reportType"))

        ComposeUi.clickBelow(d, "29", 0)            // the share icon of the bottom bar
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share.isShowing)
        assertTrue(texts(d).containsAll(listOf("分享到", "微信", "朋友圈", "海报")))
        share.findViewById<View>(R.id.wechat)!!.performClick()
        ComposeUi.settle(d, 300)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"))
    }

    @Test
    fun eachReportFromTheShareDialogGoesToTheNewsShown() {
        signIn("13800000001")
        // Each case gives the news id, a text that shows once it has loaded, and the like count
        // that sits above the share icon.
        for ((id, title, shareAbove) in listOf(Triple("2", "五大道历史街区完成新一轮修缮", "28"), Triple("1", "票价多少？", "29"))) {
            val d = openNews(id, title)
            ComposeUi.clickBelow(d, shareAbove, 0)     // the share icon of the bottom bar
            // 举报 here is tapped inside the share dialog, which then opens the report dialog.
            tap(dialog(), "举报")
            val report = ShadowDialog.getLatestDialog()
            report.findViewById<View>(R.id.check_3)!!.performClick()
            ComposeUi.settle(d, 50)
            report.findViewById<View>(R.id.report_submit)!!.performClick()
            ComposeUi.settle(d, 1500)
            d.finish()
        }
        // The order "2" then "1" shows each report carried the id of the news it was filed from,
        // not the first one opened.
        assertEquals(listOf("2", "1"), server.state().rows("reports").map { State.s(it, "reportId") })
    }

    @Test
    fun imageSetAndPostPicturesOpenFullScreen() {
        val d = openNews("2", "评论(0)")
        // Icon 0 is the first wordless control on news 2, its stacked image set.
        ComposeUi.clickIcon(d, 0)                   // the stacked image set
        val atlas = launchNext(d)
        assertTrue(atlas is AtlasImageCheckActivity)
        // The counter text reads image 1 of 3 of this news item's set.
        assertTrue(texts(atlas).contains("[第1张/共3张]五大道历史街区完成新一轮修缮（1）"))

        val list = open("lknew.activity.TopicListActivity", "topicId=i:602")
        assertTrue(ComposeUi.waitText(list, "海河边的红姐", 5000))
        ComposeUi.clickBelow(list, "海河边的红姐", 0) // the first post's picture
        val large = launchNext(list)
        assertTrue(large is CheckLargeImageActivity)
        // The full-screen viewer receives its pictures as the images extra, which must contain the
        // first post's file path.
        assertTrue(large.intent.getStringExtra("images")!!.contains("/files/news-8.png"))
    }
}
