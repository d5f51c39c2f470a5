/*
 * Retrofit declarations for user features: the followed-user list, a local user's profile with
 * their news, and file upload. The two queries return Observables of ResultData with different
 * type pairs. The upload returns a raw Call, which the caller runs itself.
 */
package com.quaderio.microcosmicnews.lknew.apis

import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.data.UserListData

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserApi {

    /**
     * 获取微媒体关注列表
     */
    @POST("follow/selFollowedByLoginId")
    fun queryFollowUserList(@Header("token") token: String, @Body body: RequestBody): Observable<ResultData<UserInfoData, UserListData>>

    /**
     * 获取本地大V信息
     */
    @POST("sysUser/getOneUserAndNewsInfoById")
    fun queryLargeVInfoData(@Body body: RequestBody): Observable<ResultData<NewsData, UserInfoData>>

    /**
     * 同步上传oss文件
     */
    @Multipart
    @POST("oss/upload/dynamic")
    fun uploadFile(@Part body: MultipartBody.Part): Call<ResponseBody>
}
