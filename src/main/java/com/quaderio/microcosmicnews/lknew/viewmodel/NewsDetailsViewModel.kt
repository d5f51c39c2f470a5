/*
 * Holds the news-detail screen's network calls: details, keyword search, comments, likes,
 * collecting and posting a comment. Each public method creates its own MutableLiveData, launches a
 * coroutine in viewModelScope that calls one of two repositories, and returns the LiveData at
 * once. The value arrives later, once the request ends, so callers must observe the returned
 * object. Failures are shown as a toast from here, and the result is still delivered.
 */
package com.quaderio.microcosmicnews.lknew.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaderio.microcosmicnews.house.video.view.ToastUtils
import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.data.ResultData
import com.quaderio.microcosmicnews.lknew.repository.NewsDetailsRepository
import com.quaderio.microcosmicnews.lknew.repository.TopicSearchRepository
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import com.quaderio.microcosmicnews.network.http.NetworkResult
import kotlinx.coroutines.launch

class NewsDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Used by every method except searchNews, which goes through topicSearchRepository.
     */
    private val pictureVideoRepository: NewsDetailsRepository = NewsDetailsRepository()
    private val topicSearchRepository: TopicSearchRepository = TopicSearchRepository()


    // 查詢新闻詳情
    fun queryNewsDetailsInfoData(newsInfoId: String, menuId: String): LiveData<NewsDetailsEntity> {
        // A new LiveData per call, so calling twice starts two requests whose results reach
        // separate observers.
        val data = MutableLiveData<NewsDetailsEntity>()
        // viewModelScope runs on the main dispatcher, which lets the plain value setter below be
        // used, and cancels the request when the ViewModel is cleared.
        viewModelScope.launch {
            val response = pictureVideoRepository.queryNewsDetailsInfoData(newsInfoId, menuId)
            if (!response.success) {
                ToastUtils.show(getApplication(), response.message)
            }
            // Set even when success is false, after the toast, so observers also get the failed
            // response's entity.
            data.value = response.entity
        }
        return data
    }

    // 按关键字查询新闻
    fun searchNews(keyword: String): LiveData<List<NewsData>> {
        val data = MutableLiveData<List<NewsData>>()
        viewModelScope.launch {
            // Only the first page is fetched, sized by Constants.PageSize; there is no paging
            // here.
            val response = topicSearchRepository.searchNewsInfo(keyword, 1, Constants.PageSize)
            data.value = response.content
        }
        return data
    }

    // 信息留言
    fun queryLivingDataList(id: String): LiveData<List<DynamicCommentData>> {
        val data = MutableLiveData<List<DynamicCommentData>>()
        viewModelScope.launch {
            // Only the first page of comments is loaded.
            val response = pictureVideoRepository.queryLivingDataList(id, 1)
            data.value = response.content
        }
        return data
    }

    // 对留言点赞
    suspend fun newsMeesageLike(contentId: String): LiveData<NetworkResult<LikeExeResult>> {
        val data = MutableLiveData<NetworkResult<LikeExeResult>>()
        viewModelScope.launch {
            // The repository gets the LiveData and fills it itself; this method never sets a
            // value.
            pictureVideoRepository.newsCommentLike(getApplication(), contentId, data)
        }
        return data
    }

    // 对新闻进行点赞
    suspend fun newsDetailsLike(contentId: String, type: Int): LiveData<NetworkResult<LikeExeResult>> {
        val data = MutableLiveData<NetworkResult<LikeExeResult>>()
        viewModelScope.launch {
            pictureVideoRepository.newsDetailsLike(getApplication(), contentId, data)
        }
        return data
    }

    // 收藏内容
    suspend fun collectionNews(contentId: String, type: Int): LiveData<ResultData<DynamicCommentData, NewsDetailsEntity>> {
        val data = MutableLiveData<ResultData<DynamicCommentData, NewsDetailsEntity>>()
        viewModelScope.launch {
            val response = pictureVideoRepository.collectionNews(contentId, type)
            if (!response.success) {
                ToastUtils.show(getApplication(), response.message)
            }
            // The whole ResultData is passed on so the observer can check success itself.
            data.value = response
        }
        return data
    }

    // 对新闻进行留言
    suspend fun newsAddComment(newsId: String, message: String, type: Int): LiveData<ResultData<DynamicCommentData, NewsDetailsEntity>> {
        val data = MutableLiveData<ResultData<DynamicCommentData, NewsDetailsEntity>>()
        viewModelScope.launch {
            val response = pictureVideoRepository.newsAddComment(newsId, message, type)
            if (response.success) {
                // Fixed texts are shown here, not the server message, and the response is still
                // published below.
                ToastUtils.show(getApplication(), "留言成功,等待后台审核...")
            } else {
                ToastUtils.show(getApplication(), "留言失败")
            }
            data.value = response
        }
        return data
    }

}
