/*
 * Builds JSON request bodies for the news detail screen and sends them through a Retrofit API, by
 * default one created by NetworkManager. The query, collection and comment methods switch to
 * Dispatchers.IO and block there until the response arrives, then return a ResultData. Any
 * exception is logged and turned into a ResultData that holds only the exception message, so
 * callers check that field instead of catching. The two like methods return nothing; their result
 * reaches the caller later through the MutableLiveData it passes in.
 */
package com.quaderio.microcosmicnews.lknew.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quaderio.microcosmicnews.CFLconfig
import com.quaderio.microcosmicnews.lknew.apis.NewsDetailsAip
import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.commons.GsonCommon
import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.extension.ApplicationJsonMediaType
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import com.quaderio.microcosmicnews.network.http.NetworkManager
import com.quaderio.microcosmicnews.network.http.NetworkResult
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class NewsDetailsRepository(private val newsDetailsAip: NewsDetailsAip = NetworkManager.getInstance().createRetrofitApi(NewsDetailsAip::class.java)) {

    /**
     * 查询新闻详情信息数据
     */
    suspend fun queryNewsDetailsInfoData(newsInfoId: String, menuId: String) = withContext(Dispatchers.IO) {
        try {
            var jsonO = JsonObject()
            // The three query fields are nested under a "parameterMap" key, unlike the flat bodies
            // of the other requests; areaCode is read from CFLconfig at call time.
            val parameterMap = JsonObject()
            parameterMap.addProperty("newsInfoId", newsInfoId)
            parameterMap.addProperty("areaCode", CFLconfig.cityCode)
            parameterMap.addProperty("menuId", menuId)
            jsonO.add("parameterMap", parameterMap)
            val content = jsonO.toString()
            val requestBody = content.toRequestBody(ApplicationJsonMediaType)
            // execute() runs the call synchronously on the IO thread, and the raw body text is
            // parsed by hand below instead of by a Retrofit converter.
            val result = newsDetailsAip.queryNewsDetailsInfoData(requestBody).execute().body()?.string()
            // The anonymous TypeToken subclass keeps both generic arguments at runtime, which a
            // plain class literal would lose.
            val resultEntity = GsonCommon.gson.fromJson<ResultData<TopicData, NewsDetailsEntity>>(result, object : TypeToken<ResultData<TopicData, NewsDetailsEntity>?>() {}.type)
            resultEntity
        } catch (e: Exception) {
            Timber.e(e)
            // If e.message is null, toString() yields the text "null".
            ResultData<TopicData, NewsDetailsEntity>(message = e.message.toString())
        }
    }


    /**
     * 获取直播列表
     */
    suspend fun queryLivingDataList(id: String, pageNum: Int) = withContext(Dispatchers.IO) {
        try {
            var jsonO = JsonObject()
            jsonO.addProperty("id", id)
            // type is always 1 and pageSize comes from Constants, so only id and pageNum change
            // between calls.
            jsonO.addProperty("type", 1)
            jsonO.addProperty("pageNum", pageNum)
            jsonO.addProperty("pageSize", Constants.PageSize)
            val content = jsonO.toString()
            val requestBody = content.toRequestBody(ApplicationJsonMediaType)
            // blockingFirst waits for the first emitted item, and an error from the stream is
            // rethrown into the catch below.
            newsDetailsAip.queryLivingDataList(requestBody).blockingFirst()
        } catch (e: Exception) {
            Timber.e(e)
            ResultData<DynamicCommentData, NewsDetailsEntity>(message = e.message.toString())
        }
    }

    /**
     * 新闻评论点赞,取消点赞
     */
    suspend fun newsCommentLike(context: Context, objectId: String, liveData: MutableLiveData<NetworkResult<LikeExeResult>>) {
        val listener = SubscriberOnNextListener<NetworkResult<LikeExeResult>> {
            // postValue can be called from any thread and schedules the update on the main thread,
            // so observers see the result after this method has returned.
            liveData.postValue(it)
        }
        val onError = SubscriberOnErrorListener { e ->
        }
        // This method neither switches dispatcher nor returns a value; the request runs through
        // NetworkManager, and its outcome reaches only the listeners above.
        NetworkManager.getInstance().newsMessageFavorExec(ProgressSubscriber(context, listener, onError, false, ""), objectId)
    }

    /**
     * 新闻点赞,取消点赞
     */
    suspend fun newsDetailsLike(context: Context, objectId: String, liveData: MutableLiveData<NetworkResult<LikeExeResult>>) {
        val listener = SubscriberOnNextListener<NetworkResult<LikeExeResult>> {
            liveData.postValue(it)
        }
        val onError = SubscriberOnErrorListener { e ->
        }
        NetworkManager.getInstance().newsFavorExec(ProgressSubscriber(context, listener, onError, false, ""), objectId)
    }

    /**
     * 新闻收藏
     * @param type 收藏操作类型
     */
    suspend fun collectionNews(contentId: String, type: Int) = withContext(Dispatchers.IO) {
        try {
            var jsonO = JsonObject()
            jsonO.addProperty("userInfoId", NetworkManager.getUserId())
            // The content id is sent as fabulousId, and the user id is read from NetworkManager at
            // call time.
            jsonO.addProperty("fabulousId", contentId)
            jsonO.addProperty("type", type)
            val content = jsonO.toString()
            val requestBody = content.toRequestBody(ApplicationJsonMediaType)
            newsDetailsAip.collectionNews(requestBody).blockingFirst()
        } catch (e: Exception) {
            Timber.e(e)
            ResultData<DynamicCommentData, NewsDetailsEntity>(message = e.message.toString())
        }
    }

    /**
     * 发布新闻评论
     */
    suspend fun newsAddComment(newsId: String, message: String, type: Int) = withContext(Dispatchers.IO) {
        try {
            var jsonO = JsonObject()
            // This body uses snake_case keys and takes the user id from Constants, while the token
            // goes to the API call as a separate argument.
            jsonO.addProperty("news_info_id", newsId)
            jsonO.addProperty("message", message)
            jsonO.addProperty("user_info_id", Constants.userId)
            jsonO.addProperty("type", type)
            val content = jsonO.toString()
            val requestBody = content.toRequestBody(ApplicationJsonMediaType)
            newsDetailsAip.newsAddComment(Constants.token, requestBody).blockingFirst()
        } catch (e: Exception) {
            Timber.e(e)
            ResultData<DynamicCommentData, NewsDetailsEntity>(message = e.message.toString())
        }
    }
}
