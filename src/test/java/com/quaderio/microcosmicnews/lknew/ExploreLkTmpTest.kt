package com.quaderio.microcosmicnews.lknew

import android.app.Activity

import com.quaderio.microcosmicnews.R
import host.AppHost
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class ExploreLkTmpTest : LkTestBase() {
    private fun show(a: Activity, name: String) {
        AppHost.save(a, File("/tmp/lknew/$name.png"))
        println("== $name ${a.javaClass.simpleName} texts=" + texts(a))
        println("== $name clickables:\n" + ComposeUi.dump(a))
    }

    private fun next(a: Activity): Activity? {
        val i = shadowOf(a).nextStartedActivity ?: shadowOf(a.application).nextStartedActivity ?: return null
        println("== next " + i + " " + i.extras)
        return try { AppHost.launch(i).also { ComposeUi.settle(2500) } } catch (e: ClassNotFoundException) { null }
    }

    @Test
    fun home() {
        val main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8)
        println("== main " + main.javaClass.name + " " + texts(main))
        main.findViewById<android.view.View>(R.id.hot1View)!!.performClick()
        AppHost.idle(300)
        val d = next(main)!!
        show(d, "home-news")
        ComposeUi.click(d, "写评论")
        next(d)?.let { show(it, "home-news-login") }
    }

    @Test
    fun newsComment() {
        signIn("13800000001")
        val d = open("lknew.activity.NewsDetailsActivity", "id=1")
        ComposeUi.settle(1500)
        ComposeUi.click(d, "写评论")
        ComposeUi.settle(500)
        show(d, "news-input")
        ComposeUi.type(d, 0, "好消息")
        ComposeUi.click(d, "发布")
        ComposeUi.settle(2000)
        show(d, "news-after")
        println("== comments " + server.state().rows("comments"))
    }

    @Test
    fun topicHome() {
        val a = open("lknew.activity.TopicFirstPageActivity", "")
        ComposeUi.settle(2000)
        show(a, "topic-home")
    }

    @Test
    fun topicList() {
        val a = open("lknew.activity.TopicListActivity", "topicId=i:602")
        ComposeUi.settle(2000)
        show(a, "topic-list")
    }

    @Test
    fun release() {
        signIn("13800000001")
        val a = open("lknew.activity.ReleaseTopicActivity", "topicId=i:-1")
        ComposeUi.settle(2000)
        show(a, "release")
    }

    @Test
    fun search() {
        val a = open("lknew.activity.TopicSearchActivity", "")
        ComposeUi.settle(2000)
        show(a, "search")
    }

    @Test
    fun largeV() {
        val a = open("lknew.activity.LargeVUserInfoActivity", "userId=9001")
        ComposeUi.settle(2000)
        show(a, "largev")
    }

    @Test
    fun report() {
        val a = open("report.ReportActivity", "")
        AppHost.idle(500)
        show(a, "report")
    }
}
