/*
 * Resolves named subdirectories under the app's cache and files directories, creating them as
 * needed, and deletes directory trees recursively.
 */
package com.quaderio.microcosmicnews.lknew.commons

import java.io.File

object DirCommon {
    private val cacheDir by lazy { AppContext.application.cacheDir }
    private val filesDir by lazy { AppContext.application.filesDir }
    fun getCacheDirFile(child: String): File {
        val file = File(cacheDir, child)
        if (!file.exists()) {
            // The path is always created as a directory, so a child meant as a file name still
            // becomes a folder.
            file.mkdirs()
        }
        return file
    }

    fun getFilesDirFile(child: String): File {
        val file = File(filesDir, child)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun deleteDir(dir: File): Boolean {
        if (dir.isDirectory) {
            // Deletion is depth-first. It stops at the first child that fails and returns false,
            // leaving the rest in place.
            dir.list()?.forEach { child -> if (!deleteDir(File(dir, child))) return false }
        }
        return dir.delete()
    }
}
