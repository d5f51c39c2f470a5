package com.quaderio.microcosmicnews.lknew

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.microcosmicnews.R
import host.AppHost
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

class ExploreLk3TmpTest : LkTestBase() {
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

    private fun step(name: String, f: () -> Unit) {
        try { f() } catch (e: Throwable) { println("== $name FAILED: $e"); e.printStackTrace(System.out) }
    }

    private fun <T : View> find(v: View, p: (View) -> Boolean): T? {
        if (p(v)) @Suppress("UNCHECKED_CAST") return v as T
        if (v is ViewGroup) for (i in 0 until v.childCount) find<T>(v.getChildAt(i), p)?.let { return it }
        return null
    }

    private fun png(a: Activity, name: String): Uri {
        val f = File(a.cacheDir, name)
        FileOutputStream(f).use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(f)
    }

    private fun pick(a: Activity, vararg uris: Uri) {
        val req = shadowOf(a).nextStartedActivityForResult
        println("== picker " + req?.intent)
        val data = Intent()
        val clip = android.content.ClipData.newRawUri("", uris[0])
        for (u in uris.drop(1)) clip.addItem(android.content.ClipData.Item(u))
        data.clipData = clip
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data)
        ComposeUi.settle(300)
    }

    @Test
    fun newsShareAtlas() {
        val d = open("lknew.activity.NewsDetailsActivity", "id=2")
        ComposeUi.waitText(d, "评论(", 3000)
        step("share") {
            ComposeUi.clickBelow(d, "28", 0)
            ComposeUi.settle(300)
            val dlg = ShadowDialog.getLatestDialog()
            println("== share dialog " + dlg + " " + texts(d))
            dlg.findViewById<View>(R.id.wechat)!!.performClick()
            ComposeUi.settle(500)
            println("== share texts " + texts(d))
        }
        step("atlas") {
            val n = ComposeUi.clickables(d).first { ComposeUi.words(it).isEmpty() }
            n.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
            ComposeUi.settle(200)
            next(d)?.let { show(it, "atlas-check") }
        }
    }

    @Test
    fun topicFlow() {
        signIn("13800000001")
        val l = open("lknew.activity.TopicListActivity", "topicId=i:602")
        ComposeUi.waitText(l, "海河边的红姐", 3000)
        step("image") {
            ComposeUi.clickBelow(l, "海河边的红姐", 0)
            next(l)?.let { show(it, "large-image") }
        }
        step("postlike") {
            ComposeUi.clickBelow(l, "海河边的红姐", 1)
            ComposeUi.settle(1000)
            show(l, "topic-list-liked")
            println("== likes " + server.state().rows("likes"))
        }
        step("join") {
            ComposeUi.click(l, "参加")
            next(l)?.let { r ->
                show(r, "release-from-topic")
                ComposeUi.click(r, "发布")
                ComposeUi.settle(500)
                println("== empty release " + texts(r))
                find<EditText>(r.window.decorView) { it is EditText }!!.setText("豆浆油条也不错")
                ComposeUi.settle(200)
                ComposeUi.clickBelow(r, "发布动态", 0)
                ComposeUi.settle(300)
                println("== type dialog " + ComposeUi.dump(r))
                ComposeUi.click(r, "图片")
                pick(r, png(r, "a.png"), png(r, "b.png"))
                show(r, "release-picked")
                ComposeUi.click(r, "发布")
                ComposeUi.settle(4000)
                println("== release texts " + texts(r) + " finishing=" + r.isFinishing)
                println("== dynamics " + server.state().rows("dynamics").takeLast(1))
            }
        }
    }

    @Test
    fun homeDynamic() {
        val main = AppHost.settle(AppHost.start("main.IcLuacherActivity", ""), 8)
        val rv = main.findViewById<RecyclerView>(R.id.main_new_city)!!
        println("== feed items " + rv.adapter!!.itemCount)
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i); AppHost.idle(100)
            val dv = find<View>(rv) { it.id == R.id.dynamiView && it.isShown }
            if (dv != null) { println("== dynamic at $i"); dv.performClick(); break }
        }
        AppHost.idle(300)
        val t = next(main)!!
        show(t, "topic-details")
        step("comment-logged-out") {
            ComposeUi.clickBelow(t, "评论", 0)
            println("== logged-out " + shadowOf(t).nextStartedActivity)
        }
        signIn("13800000001")
        step("comment") {
            ComposeUi.clickBelow(t, "动态详情", 2)
            ComposeUi.settle(300)
            show(t, "topic-details-input")
        }
    }

    @Test
    fun largeVFlow() {
        signIn("13800000001")
        val a = open("lknew.activity.LargeVUserInfoActivity", "userId=9002")
        ComposeUi.waitText(a, "今晚报", 3000)
        ComposeUi.tap(a, "关注")
        ComposeUi.settle(1500)
        show(a, "largev-followed")
        println("== follows " + server.state().rows("follows"))
        ComposeUi.tap(a, "私信")
        ComposeUi.settle(500)
        show(a, "largev-message")
    }

    @Test
    fun reportWithPictures() {
        signIn("13800000001")
        val a = open("report.ReportActivity", "")
        a.findViewById<View>(R.id.btn_select)!!.performClick()
        pick(a, png(a, "r1.png"), png(a, "r2.png"))
        show(a, "report-picked")
        a.findViewById<EditText>(R.id.edt_content)!!.setText("有人发布虚假信息")
        a.findViewById<EditText>(R.id.edt_name)!!.setText("张三")
        a.findViewById<EditText>(R.id.edt_phone)!!.setText("13800000009")
        a.findViewById<View>(R.id.btn_submit)!!.performClick()
        AppHost.idle(3000)
        show(a, "report-submitted")
        println("== finishing " + a.isFinishing + " reports " + server.state().rows("reports"))
    }
}
