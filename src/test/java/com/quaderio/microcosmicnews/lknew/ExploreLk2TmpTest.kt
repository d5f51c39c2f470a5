package com.quaderio.microcosmicnews.lknew

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.microcosmicnews.R
import host.AppHost
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class ExploreLk2TmpTest : LkTestBase() {
    private fun show(a: Activity, name: String) {
        AppHost.save(a, File("/tmp/lknew/$name.png"))
        println("== $name ${a.javaClass.simpleName} texts=" + texts(a))
        println("== $name clickables:\n" + ComposeUi.dump(a))
        println("== $name all:\n" + ComposeUi.dumpAll(a))
    }

    private fun next(a: Activity): Activity? {
        val i = shadowOf(a).nextStartedActivity ?: shadowOf(a.application).nextStartedActivity ?: return null
        println("== next " + i + " " + i.extras)
        return try { AppHost.launch(i).also { ComposeUi.settle(2500) } } catch (e: ClassNotFoundException) { null }
    }

    private fun step(name: String, f: () -> Unit) {
        try { f() } catch (e: Throwable) { println("== $name FAILED: $e"); e.printStackTrace(System.out) }
    }

    @Test
    fun newsActions() {
        signIn("13800000001")
        val d = open("lknew.activity.NewsDetailsActivity", "id=1")
        ComposeUi.settle(1500)
        ComposeUi.waitText(d, "票价多少", 3000)
        show(d, "news-start")
        step("reply") {
            ComposeUi.clickBelow(d, "票价多少？", 2)
            ComposeUi.settle(300)
            ComposeUi.type(d, 0, "谢谢告知")
            ComposeUi.click(d, "发布")
            ComposeUi.settle(1500)
            show(d, "news-replied")
            println("== comments " + server.state().rows("comments").takeLast(2))
        }
        step("likes") {
            ComposeUi.click(d, "29")
            ComposeUi.settle(1000)
            ComposeUi.clickBelow(d, "票价多少？", 1)
            ComposeUi.settle(1000)
            ComposeUi.clickBelow(d, "票价多少？", 0)
            ComposeUi.settle(1000)
            show(d, "news-liked")
            println("== likes " + server.state().rows("likes"))
        }
        step("report") {
            ComposeUi.click(d, "举报")
            ComposeUi.settle(300)
            val dlg = ShadowDialog.getLatestDialog()
            dlg.findViewById<View>(R.id.check_1)!!.performClick()
            ComposeUi.settle(100)
            dlg.findViewById<View>(R.id.report_submit)!!.performClick()
            ComposeUi.settle(1500)
            println("== report texts " + texts(d))
            println("== reports " + server.state().rows("reports"))
        }
        step("share") {
            ComposeUi.clickBelow(d, "29", 0)
            ComposeUi.settle(300)
            show(d, "news-share")
            val dlg = ShadowDialog.getLatestDialog()
            dlg.findViewById<View>(R.id.wechat)!!.performClick()
            ComposeUi.settle(500)
            println("== share texts " + texts(d))
        }
    }

    @Test
    fun atlasAndVideo() {
        val d = open("lknew.activity.NewsDetailsActivity", "id=2")
        ComposeUi.settle(1500)
        show(d, "news-atlas")
        step("atlas") {
            val c = ComposeUi.clickables(d)
            c.first { ComposeUi.words(it).isEmpty() }.let { }
            println("== clicking first wordless under title")
            ComposeUi.clickBelow(d, "五大道历史街区完成新一轮修缮", 0)
            next(d)?.let { show(it, "atlas-check") }
        }
        val v = open("lknew.activity.NewsDetailsActivity", "id=4")
        ComposeUi.settle(1500)
        show(v, "news-video")
    }

    @Test
    fun topicFlow() {
        signIn("13800000001")
        val l = open("lknew.activity.TopicListActivity", "topicId=i:602")
        ComposeUi.settle(1500)
        step("image") {
            ComposeUi.clickBelow(l, "今天的早点：煎饼果子加一套 #早点打卡#", 0)
            next(l)?.let { show(it, "large-image") }
        }
        step("postlike") {
            ComposeUi.clickBelow(l, "今天的早点：煎饼果子加一套 #早点打卡#", 1)
            ComposeUi.settle(1000)
            show(l, "topic-list-liked")
            println("== likes " + server.state().rows("likes"))
        }
        step("join") {
            ComposeUi.click(l, "参加")
            next(l)?.let { r ->
                show(r, "release-from-topic")
                ComposeUi.type(r, 0, "豆浆油条也不错")
                ComposeUi.click(r, "发布")
                ComposeUi.settle(2500)
                println("== release texts " + texts(r) + " finishing=" + r.isFinishing)
                println("== dynamics " + server.state().rows("dynamics").takeLast(1))
            }
        }
    }

    @Test
    fun homeDynamic() {
        val main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8)
        val rv = find<RecyclerView>(main) { it is RecyclerView && it.adapter is com.quaderio.microcosmicnews.news.adapter.NewNewsAdapater }!!
        println("== feed items " + rv.adapter!!.itemCount)
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i); AppHost.idle(100)
            val dv = find<View>(rv) { it.id == R.id.dynamiView && it.visibility == View.VISIBLE && it.isShown }
            if (dv != null) { println("== dynamic at $i"); dv.performClick(); break }
        }
        AppHost.idle(300)
        next(main)?.let { t ->
            show(t, "topic-details")
            signIn("13800000001")
        }
    }

    private fun <T : View> find(v: View, p: (View) -> Boolean): T? {
        if (p(v)) @Suppress("UNCHECKED_CAST") return v as T
        if (v is ViewGroup) for (i in 0 until v.childCount) find<T>(v.getChildAt(i), p)?.let { return it }
        return null
    }
    private fun <T : View> find(a: Activity, p: (View) -> Boolean): T? = find(a.window.decorView, p)

    @Test
    fun searchFlow() {
        val s = open("lknew.activity.TopicSearchActivity", "")
        ComposeUi.settle(1000)
        ComposeUi.type(s, 0, "海河")
        ComposeUi.settle(1500)
        show(s, "search-typed")
        ComposeUi.click(s, "搜索")
        ComposeUi.settle(2000)
        show(s, "search-news")
        ComposeUi.click(s, "视频")
        ComposeUi.settle(2000)
        show(s, "search-video")
        ComposeUi.click(s, "话题")
        ComposeUi.settle(2000)
        show(s, "search-topic")
    }

    @Test
    fun largeVFlow() {
        signIn("13800000001")
        val a = open("lknew.activity.LargeVUserInfoActivity", "userId=9002")
        ComposeUi.settle(1500)
        ComposeUi.click(a, "关注")
        ComposeUi.settle(1500)
        show(a, "largev-followed")
        println("== follows " + server.state().rows("follows"))
        ComposeUi.click(a, "私信")
        ComposeUi.settle(500)
        show(a, "largev-message")
    }

    @Test
    fun reportFlow() {
        signIn("13800000001")
        val a = open("report.ReportActivity", "")
        a.findViewById<View>(R.id.btn_submit)!!.performClick()
        AppHost.idle(300)
        println("== empty content error " + a.findViewById<android.widget.EditText>(R.id.edt_content)!!.error)
        a.findViewById<android.widget.EditText>(R.id.edt_content)!!.setText("有人发布虚假信息")
        a.findViewById<View>(R.id.btn_submit)!!.performClick()
        AppHost.idle(300)
        println("== empty name error " + a.findViewById<android.widget.EditText>(R.id.edt_name)!!.error)
        a.findViewById<android.widget.EditText>(R.id.edt_name)!!.setText("张三")
        a.findViewById<android.widget.EditText>(R.id.edt_phone)!!.setText("13800000009")
        a.findViewById<View>(R.id.btn_submit)!!.performClick()
        AppHost.idle(3000)
        show(a, "report-submitted")
        println("== finishing " + a.isFinishing + " reports " + server.state().rows("reports"))
    }
}
