package com.quaderio.microcosmicnews.lknew.extension

import android.content.ContentResolver
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.quaderio.microcosmicnews.lknew.commons.AppContext
import com.quaderio.microcosmicnews.lknew.commons.DirCommon
import java.io.File

/**
 * The first frame of a video uri, or null when the uri is not a video (or can't be read).
 */
fun Uri.getVideoFirstFrame(): Bitmap? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(AppContext.getApplication(), this)
        if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) != "yes") {
            null
        } else {
            retriever.getFrameAtTime(0)
        }
    } catch (e: Exception) {
        null
    } finally {
        try {
            retriever.release()
        } catch (e: Exception) {
        }
    }
}

/**
 * Copies each local uri (content or file) into the app cache under "upload" and hands the copies
 * to success, on the calling thread. Remote uris (http) are not copied. Any failure goes to
 * failure instead.
 */
fun List<Uri>.saveUriFileToAppLocalStorage(
    success: (List<File>) -> Unit,
    failure: (Throwable) -> Unit
) {
    val files = arrayListOf<File>()
    try {
        val resolver = AppContext.getApplication().contentResolver
        val dir = DirCommon.getCacheDirFile("upload")
        forEachIndexed { index, uri ->
            if (uri.toString().startsWith("http")) return@forEachIndexed
            val file = File(dir, "${System.currentTimeMillis()}_${index}_${uri.fileName(resolver)}")
            resolver.openInputStream(uri).use { input ->
                requireNotNull(input) { "无法读取文件: $uri" }
                file.outputStream().use { output -> input.copyTo(output) }
            }
            files.add(file)
        }
    } catch (e: Exception) {
        failure(e)
        return
    }
    success(files)
}

/** The display name of the uri, with an extension from its MIME type when the name has none. */
private fun Uri.fileName(resolver: ContentResolver): String {
    var name: String? = null
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        try {
            resolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) name = it.getString(0)
            }
        } catch (e: Exception) {
        }
    }
    if (name.isNullOrEmpty()) name = lastPathSegment ?: "file"
    var result = name!!.replace('/', '_')
    if (!result.contains('.')) {
        val ext = resolver.getType(this)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        if (ext != null) result = "$result.$ext"
    }
    return result
}
