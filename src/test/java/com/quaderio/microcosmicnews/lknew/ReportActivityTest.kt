/*
 * Fills in the report form in Robolectric and checks the toast, the finishing activity and the
 * reports row that the test server stores. Pictures go through the pick helper after the select
 * button is tapped, and the chosen file names then appear on screen. One test checks the order of
 * the field checks, and that the anonymous type hides the name and skips checking it. Another
 * checks that only five of seven pictures are kept.
 */
package com.quaderio.microcosmicnews.lknew

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.quaderio.microcosmicnews.R
import host.AppHost
import newsserver.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The report form (report.ReportActivity) with pictures. */
class ReportActivityTest : LkTestBase() {

    /**
     * Finds a form field by id; the !! fails the test at once when the layout lacks it.
     */
    private fun field(a: android.app.Activity, id: Int) = a.findViewById<EditText>(id)!!

    @Test
    fun submitsReportWithPictures() {
        signIn("13800000001")
        val a = open("report.ReportActivity", "")
        a.findViewById<View>(R.id.btn_select)!!.performClick()
        pick(a, picture(a, "r1.png"), picture(a, "r2.png"))
        // The picked file names are listed, and the select button's text becomes 重新选择.
        assertTrue(texts(a).containsAll(listOf("r1.png", "r2.png", "重新选择")))
        field(a, R.id.edt_content).setText("有人发布虚假信息")
        field(a, R.id.edt_name).setText("张三")
        field(a, R.id.edt_phone).setText("13800000009")
        a.findViewById<View>(R.id.btn_submit)!!.performClick()
        AppHost.idle(3000)

        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
        val report = row("reports", "reportContent", "有人发布虚假信息")!!
        assertEquals("张三", State.s(report, "realName"))
        assertEquals("13800000009", State.s(report, "telephone"))
        assertEquals(2, report.getAsJsonArray("imgList").size())
    }

    @Test
    fun realNameReportNeedsContentNameAndPhoneAnonymousOnlyContent() {
        val a = open("report.ReportActivity", "")
        val submit = a.findViewById<View>(R.id.btn_submit)!!
        submit.performClick()
        // Each tap sets an error on the first empty field, in the order content, name, phone, and
        // stores nothing.
        assertEquals("请输入内容", field(a, R.id.edt_content).error)
        field(a, R.id.edt_content).setText("内容")
        submit.performClick()
        assertEquals("请输入名称", field(a, R.id.edt_name).error)
        field(a, R.id.edt_name).setText("李四")
        submit.performClick()
        assertEquals("请输入手机号", field(a, R.id.edt_phone).error)
        assertNull(row("reports", "reportContent", "内容"))

        // The name is cleared so that the next submit shows the name is no longer required once
        // the anonymous type is chosen.
        field(a, R.id.edt_name).setText("")
        // Spinner position 1 hides the name block. The report sent from it needs only the content
        // and is stored with reportType 2.
        a.findViewById<Spinner>(R.id.spin_type)!!.setSelection(1)
        AppHost.idle(200)
        assertEquals(View.GONE, a.findViewById<View>(R.id.view_name)!!.visibility)
        submit.performClick()
        AppHost.idle(3000)
        assertEquals("2", State.s(row("reports", "reportContent", "内容"), "reportType"))
    }

    @Test
    fun sevenPicturesKeepTheFirstFive() {
        signIn("13800000001")
        val a = open("report.ReportActivity", "")
        a.findViewById<View>(R.id.btn_select)!!.performClick()
        pick(a, *(1..7).map { picture(a, "p$it.png") }.toTypedArray())
        assertTrue(texts(a).containsAll(listOf("p1.png", "p2.png", "p3.png", "p4.png", "p5.png")))
        // The last two picks are dropped, not just hidden: the stored imgList below holds only
        // five.
        assertTrue(texts(a).none { it == "p6.png" || it == "p7.png" })
        field(a, R.id.edt_content).setText("七张图")
        field(a, R.id.edt_name).setText("张三")
        field(a, R.id.edt_phone).setText("13800000009")
        a.findViewById<View>(R.id.btn_submit)!!.performClick()
        AppHost.idle(3000)
        assertEquals(5, row("reports", "reportContent", "七张图")!!.getAsJsonArray("imgList").size())
    }
}
