/*
 * Gson-mapped response envelope holding a page of items in content, an optional single entity, and
 * paging and status fields.
 */
package com.quaderio.microcosmicnews.lknew.data

import com.google.gson.annotations.SerializedName

data class ResultData<T,Entity>(
    @SerializedName("content")
    var content: List<T> = listOf(),
    @SerializedName("entity")
    var entity: Entity? = null,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("pageNum")
    var pageNum: Int = 0,
    @SerializedName("pageSize")
    var pageSize: Int = 0,
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("totalCount")
    var totalCount: Int = 0,
    @SerializedName("totalPages")
    var totalPages: Int = 0
){
    /**
     * True only on an exact match with one of two fixed message texts; other wording yields false,
     * whatever success is.
     */
    fun isLoginBeOverdue() : Boolean {
        return message == "登录已过期，请重新登录！" || message == "该功能需要登录，请先登录之后操作"
    }
}
