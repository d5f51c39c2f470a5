/*
 * Loads the topic home feed page by page from TopicHomeRepository and publishes the results
 * through LiveData for hot topics, ads and the topic list. It also sets two Compose states for the
 * list footer. queryTopicHomeList is the only entry point: a refresh resets the page counter and
 * flags, then each call requests the next page. Once the server reports the last page, further
 * calls do nothing until the next refresh. page and isLoadMore carry over between calls, so they
 * decide which page the next call fetches.
 */
package com.quaderio.microcosmicnews.lknew.viewmodel

import android.app.Application

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quaderio.microcosmicnews.lknew.data.AdData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.repository.TopicHomeRepository

import kotlinx.coroutines.launch

class TopicHomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Number of the last page requested, where 0 means none yet, so the first request after
     * construction or refresh asks for page 1.
     */
    private var page = 0

    private val topicHomeRepository = TopicHomeRepository()

    val hotTopicLiveData = MutableLiveData<List<TopicData>>()

    val adListLiveData = MutableLiveData<List<AdData>>()

    val topicListLiveData = MutableLiveData<List<TopicData>>()

    private val PageSize = 30

    /**
     * 是否可以加载更多数据状态
     */
    private var isLoadMore = true

    /**
     * 无数据Compose状态
     */
    var isNotDataState = mutableStateOf(false)

    /**
     * 加载更多Compose状态
     */
    var isLoadDataState = mutableStateOf(true)

    /**
     * 首页话题列表
     */
    fun queryTopicHomeList(areaCode: Int, isRefresh: Boolean = false) {
        viewModelScope.launch {
            if (isRefresh) {
                //下拉刷新，恢复开始页和是否可以加载更多状态
                page = 0
                isLoadMore = true
                isNotDataState.value = false
                isLoadDataState.value = true
            }
            //不能加载更多
            if (!isLoadMore) return@launch
            //页面累加
            val result = topicHomeRepository.queryTopicHomeList(++page, PageSize, areaCode)
            result?.let {
                if (result.success) {
                    // Hot topics and ads are read only from the first page, so later pages leave
                    // those LiveData values untouched.
                    if (result.pageNum == 1) {
                        result.entity?.isHotTopicList?.let { data -> hotTopicLiveData.value = data }
                        result.entity?.adList?.let { adData -> adListLiveData.value = adData }
                    }
                    // Holds only this page's items, not the accumulated list, so any appending is
                    // up to the observer.
                    topicListLiveData.value = result.content
                }
                // This check also runs when success is false. Example: with totalPages 3, the
                // third call sets isLoadMore to false, and a fourth call returns before requesting
                // unless isRefresh is true.
                if (result.pageNum >= result.totalPages) {
                    //最后一页，显示无数据状态
                    isNotDataState.value = true
                    isLoadDataState.value = false
                    //不能在加载更多
                    isLoadMore = false
                }
            }
        }
    }


}
