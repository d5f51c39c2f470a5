/*
 * Shares two lazily created Gson instances: a default one, and one that reads and writes only
 * fields marked @Expose.
 */
package com.quaderio.microcosmicnews.lknew.commons

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonCommon {
    val gson:Gson by lazy {
        Gson()
    }

    val gsonExpose by lazy {
        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    }
}
