/*
 * Wraps three keyword searches on TopicAip, for topics, news and videos, as suspend functions that
 * run on Dispatchers.IO. Each one passes the keyword and paging values straight to the API and
 * blocks for the first emitted result. On any exception it logs the error and returns a ResultData
 * with only the message set, so callers get a value instead of a throw. The three differ only in
 * the API method called and in the ResultData data type.
 */
package com.quaderio.microcosmicnews.lknew.repository

import com.quaderio.microcosmicnews.lknew.apis.TopicAip
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.data.TopicEntity
import com.quaderio.microcosmicnews.lknew.data.VideosData
import com.quaderio.microcosmicnews.network.http.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class TopicSearchRepository(
    private val topicAip: TopicAip = NetworkManager.getInstance().createRetrofitApi(TopicAip::class.java)
) {

    /**
     * Returns a ResultData typed with TopicData, the same data type as the home list query.
     */
    suspend fun searchTopicList(keyword: String, pageNum: Int, pageSize: Int) =
        withContext(Dispatchers.IO) {
            try {
                // blockingFirst blocks the IO thread. An empty stream throws
                // NoSuchElementException, which the catch below handles.
                return@withContext topicAip.searchTopicList(keyword, pageNum, pageSize)
                    .blockingFirst()
            } catch (e: Exception) {
                Timber.e(e)
                // e.message can be null, in which case toString yields "null".
                return@withContext ResultData<TopicData, TopicEntity>(message = e.message.toString())
            }
        }

    /**
     * Follows the same flow as searchTopicList, but the result is typed with NewsData.
     */
    suspend fun searchNewsInfo(
        keyword: String,
        pageNum: Int,
        pageSize: Int
    ) = withContext(Dispatchers.IO) {
        try {
            return@withContext topicAip.searchNewsInfo(
                keyword,
                pageNum,
                pageSize
            ).blockingFirst()
        } catch (e: Exception) {
            Timber.e(e)
            return@withContext ResultData<NewsData, TopicEntity>(message = e.message.toString())
        }
    }

    /**
     * Video search follows the identical flow, with results typed as VideosData.
     */
    suspend fun searchVideosInfo(
        keyword: String,
        pageNum: Int,
        pageSize: Int
    ) = withContext(Dispatchers.IO) {
        try {
            return@withContext topicAip.searchVideosInfo(
                keyword,
                pageNum,
                pageSize
            ).blockingFirst()
        } catch (e: Exception) {
            // The failure is logged before returning, so it shows up in logs even though callers
            // only see the message.
            Timber.e(e)
            return@withContext ResultData<VideosData, TopicEntity>(message = e.message.toString())
        }
    }
}
