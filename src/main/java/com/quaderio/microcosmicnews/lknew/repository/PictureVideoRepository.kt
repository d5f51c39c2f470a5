/*
 * Reads one page of the device's image and video entries from MediaStore's external Files
 * collection. Each row becomes a PVUris with a content URI, a title, a size and a video flag. The
 * filter, the newest-modified-first order and the paging are all passed to the ContentResolver in
 * a query Bundle, so the provider does the limiting. Errors are logged, not thrown, and the caller
 * gets whatever rows were read before a failure, which may be none.
 */
package com.quaderio.microcosmicnews.lknew.repository

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.quaderio.microcosmicnews.lknew.commons.AppContext
import com.quaderio.microcosmicnews.lknew.imagechoose.PVUris
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@SuppressLint("Recycle")
class PictureVideoRepository {

    /**
     * 获取视频和图片列表
     * @param page
     * @param limit
     * @return List<PVUris>
     */
    suspend fun queryVideoAndPicUriList(page: Int, limit: Int): List<PVUris> = withContext(Dispatchers.IO) {
        // 查询条件：视频或图片，按修改时间倒序分页
        val mediaTypeArgs = Bundle().also {
            it.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? or ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?")
                    .run {
                        it.putStringArray(
                            ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                            arrayOf(
                                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
                                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()
                            )
                        )
                        it.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                        it.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED))
                        it.putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                        // The offset is page times limit, so pages count from zero; page 2 with
                        // limit 20 skips 40 rows and returns rows 41 to 60.
                        it.putInt(ContentResolver.QUERY_ARG_OFFSET, page * limit)
                        return@run
                    }
        }

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE
        )

        val collection: Uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        var cursor: Cursor? = null

        val results = arrayListOf<PVUris>()

        try {
            cursor = AppContext.getApplication().contentResolver
                .query(
                    collection,
                    projection,
                    mediaTypeArgs,
                    null
                )

            cursor?.let {
                // Column indexes are looked up once before the loop; a missing column throws here,
                // and the catch then leaves the list empty.
                val mediaTypeCol = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                val idCol = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val titleCol = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)
                val sizeCol = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                while (it.moveToNext()) {
                    // 获取资源ID
                    val id: Long = it.getLong(idCol)
                    // A null title becomes an empty string, so PVUris always gets a non-null
                    // description.
                    val description: String = it.getString(titleCol) ?: ""
                    val fileSize = it.getInt(sizeCol)
                    val mediaType: Int = it.getInt(mediaTypeCol)
                    // 得到uri来加载图片或者是视频
                    val uri = ContentUris.withAppendedId(collection, id)
                    Timber.i(uri.path)
                    // Video rows get 1. Every other row gets 0, and the filter limits those rows
                    // to images.
                    results.add(PVUris(uri, description, fileSize, if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) 1 else 0, 0))
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Closing the cursor in finally releases it whether the loop finished or threw; a null
            // cursor leaves the list empty.
            cursor?.close()
        }
        return@withContext results
    }

}
