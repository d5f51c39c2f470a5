package com.quaderio.microcosmicnews.lknew.extension

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** form-data 类型 **/
val MultipartDataMediaType = "multipart/form-data".toMediaType()

/** json 类型 **/
val ApplicationJsonMediaType = "application/json; charset=utf-8".toMediaType()

/** The lower-case names the repositories use. */
val multipartDataMediaType: MediaType
    @JvmName("multipartDataMediaTypeValue") get() = MultipartDataMediaType

val applicationJsonMediaType: MediaType
    @JvmName("applicationJsonMediaTypeValue") get() = ApplicationJsonMediaType

@JvmName("applicationJsonMediaTypeOf")
fun getApplicationJsonMediaType(): MediaType = ApplicationJsonMediaType
