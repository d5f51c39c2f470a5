package com.quaderio.microcosmicnews.lknew

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.quaderio.microcosmicnews.AppTestBase
import com.google.gson.JsonObject
import host.AppHost
import newsserver.State
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream

/**
 * Base of this area's tests: a window as large as the host's screenshots (so long Compose lists compose the rows a
 * test reads), the Compose dispatcher renewed per test, and the steps several tests share.
 */
@Config(qualifiers = "w1080dp-h1920dp")
abstract class LkTestBase : AppTestBase() {
    @Before
    fun renewComposeDispatcher() = ComposeUi.resetDispatcher()

    /** Starts the Activity the screen asked for, as the host would, and lets it load. */
    protected fun launchNext(a: Activity): Activity {
        val i = shadowOf(a).nextStartedActivity ?: shadowOf(a.application).nextStartedActivity
        return AppHost.launch(i!!).also { ComposeUi.settle(it, 1500) }
    }

    /** A small picture in the app's cache, as a document picker would hand it over. */
    protected fun picture(a: Activity, name: String): Uri {
        val f = File(a.cacheDir, name)
        FileOutputStream(f).use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(f)
    }

    /** Answers the document picker the screen opened with the given files. */
    protected fun pick(a: Activity, vararg uris: Uri) {
        val req = shadowOf(a).nextStartedActivityForResult
        val clip = ClipData.newRawUri("", uris[0])
        uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        ComposeUi.settle(a, 300)
    }

    protected fun row(table: String, field: String, value: String): JsonObject? =
        server.state().find(table) { value == State.s(it, field) }
}
