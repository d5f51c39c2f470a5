/*
 * Runs user-related network calls as suspend functions on the IO dispatcher. Each query builds a
 * JSON body of paging fields plus a nested "parameterMap", blocks for the API's first emitted
 * result, and turns any exception into a ResultData holding only the message. uploadFile copies
 * URIs to local storage, compresses images, posts each file as multipart and returns a Triple of
 * overall success, last failure message and collected URLs. The two queries share the userApi
 * field, while uploadFile builds its own UserApi from NetworkManager's Retrofit.
 */
package com.quaderio.microcosmicnews.lknew.repository

import android.net.Uri
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quaderio.microcosmicnews.lknew.apis.UserApi
import com.quaderio.microcosmicnews.lknew.commons.AppContext
import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.commons.GsonCommon
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.data.UserListData
import com.quaderio.microcosmicnews.lknew.extension.ApplicationJsonMediaType
import com.quaderio.microcosmicnews.lknew.extension.MultipartDataMediaType
import com.quaderio.microcosmicnews.lknew.extension.saveUriFileToAppLocalStorage
import com.quaderio.microcosmicnews.log.LogUtils
import com.quaderio.microcosmicnews.network.http.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import timber.log.Timber
import top.zibin.luban.Luban
import java.util.regex.Pattern

/**
 * The default UserApi comes from NetworkManager's singleton; passing another one affects only the
 * two query methods, because uploadFile creates its own.
 */
class UserRepository constructor(
    private val userApi: UserApi = NetworkManager.getInstance().createRetrofitApi(
        UserApi::class.java)) {


    /**
     * Reads the login id and token from Constants at call time, so they must be set first; page 1
     * and pageSize 10 send {"pageNum":1,"pageSize":10,"parameterMap":{"loginId":...}}.
     */
    suspend fun queryFollowUserList(page : Int,pageSize: Int) : ResultData<UserInfoData, UserListData> = withContext(Dispatchers.IO) {
        try {
            val loginId = Constants.userId
            val token =  Constants.token

            val jsonO = JsonObject()
            jsonO.addProperty("pageNum", page)
            jsonO.addProperty("pageSize", pageSize)
            val parameterMap = JsonObject()
            parameterMap.addProperty("loginId", loginId)
            jsonO.add("parameterMap", parameterMap)
            val jsonParam = jsonO.toString()
            val requestBody: RequestBody = jsonParam.toRequestBody(ApplicationJsonMediaType)
            // blockingFirst holds the IO thread until the first emission, and an error it rethrows
            // lands in the catch below.
            userApi.queryFollowUserList(token,requestBody).blockingFirst()
        } catch (e: Exception) {
            Timber.e(e)
            // The failure result carries only the message text; a null exception message becomes
            // the string "null".
            ResultData(message = e.message.toString())
        }
    }

    suspend fun uploadFile(uriList: List<Uri>): Triple<Boolean,String,ArrayList<String>> = withContext(Dispatchers.IO) {
        var message = ""
        var hasSuccess = true
        val successUrlList = arrayListOf<String>()
        try {
            val retrofit = getRetrofit()
            val userApi = retrofit.create(UserApi::class.java)
            // URIs that already start with "http" go straight into the result list, so remote
            // addresses are returned without being uploaded.
            uriList.forEach {
                val uri = it.toString()
                if (uri.startsWith("http")){
                    successUrlList.add(uri)
                }
            }
            LogUtils.d("需要上传的数量 :" + uriList.size)
            //需要上传的文件
            uriList.saveUriFileToAppLocalStorage(success = { oldFileList ->
                oldFileList.forEach { file ->
                    val fileUrl = file.toString()
                    // Files still starting with "http" after the local copy are skipped here,
                    // since they were already added above.
                    if (!fileUrl.startsWith("http")) {
                        val lastIndex = file.path.lastIndexOf(".")
                        // The suffix is whatever follows the last dot; with no dot, lastIndex is
                        // -1 and the whole path is used.
                        val suffix = file.path.substring(lastIndex + 1)
                        var newFile = file
                        // Images are compressed before upload
                        if (Pattern.compile("(gif|png|jpg|jpeg|webp|svg|psd|bmp|tif|jfif)")
                                .matcher(suffix.lowercase()).matches()) {
                            // Luban leaves files under the ignoreBy threshold uncompressed, and
                            // only the first returned file is uploaded.
                            val newFileList = Luban.with(AppContext.application).ignoreBy(1024).load(file)
                                .get()
                            newFile = newFileList[0]
                        }
                        //上传
                        val imageBody = newFile.asRequestBody(MultipartDataMediaType)
                        val filePart = MultipartBody.Part.createFormData("file",
                            newFile.name,
                            imageBody)
                        // execute runs synchronously, so files upload one after another in list
                        // order.
                        val responseBody = userApi.uploadFile(filePart).execute().body()
                        val dataInfoJson = responseBody?.string() ?: ""
                        val tempUserData = GsonCommon.gson.fromJson<ResultData<UserInfoData,String>>(dataInfoJson,object : TypeToken<ResultData<UserInfoData,String>>(){}.type)
                        // An upload that reports failure sets hasSuccess to false and keeps its message.
                        if (tempUserData.success){
                            // A success without an entity adds an empty string rather than
                            // skipping the entry.
                            successUrlList.add(tempUserData.entity ?: "")
                        } else {
                            hasSuccess = false
                            // A later failure overwrites the message, so only the last failure's
                            // text is returned.
                            message = tempUserData.message.toString()
                        }
                    }
                }
            }, failure = {
                hasSuccess = false
                message = it.message.toString()
            })
        } catch (e: Exception) {
            Timber.e(e)
            // An exception discards any URLs collected so far and reports an empty list.
            return@withContext Triple(false, e.message.toString(), arrayListOf())
        }
        // The URL list holds the pass-through "http" URIs first, then uploaded URLs in file order.
        return@withContext Triple(hasSuccess,message,successUrlList)
    }


    private suspend fun getRetrofit(): Retrofit {
        return NetworkManager.getInstance().getRetrofit()
    }



    suspend fun queryLargeVInfoData(pageNum : Int,pageSize: Int,sysUserId : Int) : ResultData<NewsData, UserInfoData> = withContext(Dispatchers.IO) {
        try {
            val jsonO = JsonObject()
            jsonO.addProperty("pageNum", pageNum)
            jsonO.addProperty("pageSize", pageSize)
            val parameterMap = JsonObject()
            parameterMap.addProperty("sysUserId", sysUserId)
            jsonO.add("parameterMap", parameterMap)
            val jsonParam = jsonO.toString()
            val requestBody: RequestBody = jsonParam.toRequestBody(ApplicationJsonMediaType)
            // Unlike queryFollowUserList, no token is sent; the target user comes only from
            // sysUserId.
            userApi.queryLargeVInfoData(requestBody).blockingFirst()
        } catch (e: Exception) {
            Timber.e(e)
            ResultData(message = e.message.toString())
        }
    }

}
