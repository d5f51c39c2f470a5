package com.quaderio.microcosmicnews.lknew.extension

import okhttp3.MediaType.Companion.toMediaType

/** form-data 类型 **/
val MultipartDataMediaType = "multipart/form-data".toMediaType()

/** json 类型 **/
val ApplicationJsonMediaType = "application/json; charset=utf-8".toMediaType()
