/*
 * Loads a topic's posts one page at a time and fetches the topic header from the first page.
 * Compose state records whether more data remains. queryTopicDetailsList continues from the
 * current page, or with isRefresh resets the paging flags first. Each call asks for the next page
 * of PageSize items. Calls stop once pageNum reaches totalPages.
 */
package com.quaderio.microcosmicnews.lknew.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.data.TopicEntity
import com.quaderio.microcosmicnews.lknew.repository.TopicDetailsRepository
import kotlinx.coroutines.launch

class TopicDetailsViewModel(application: Application) : AndroidViewModel(application) {
    internal val topicDetailsRepository = TopicDetailsRepository()
    val topicEntityLiveData = MutableLiveData<TopicEntity>()
    val topicDataListLiveData = MutableLiveData<List<DynamicData>>()

    internal val PageSize = 30
    /**
     * Gate for further loads; it turns false after the last page and only a refresh sets it back
     * to true.
     */
    internal var isLoadMore = true
    /**
     * These two UI states flip together when the last page arrives, and a refresh restores them.
     */
    var isNotDataState:MutableState<Boolean> = mutableStateOf(false)
    var isLoadDataState:MutableState<Boolean> = mutableStateOf(true)

    /**
     * Last page requested; starting at 0, ++page makes the first request page 1.
     */
    internal var page = 0

    fun queryTopicDetailsList(topicId: Int, isRefresh: Boolean = false) {
        viewModelScope.launch {
            if (isRefresh) {
                page = 0
                isLoadMore = true
                isNotDataState.value = false
                isLoadDataState.value = true
            }

            // After the last page, calls without refresh return without asking the repository.
            if (!isLoadMore) return@launch

            val topicDetailsDataList =
                topicDetailsRepository.queryTopicDetailsList(++page, PageSize, topicId)

            // Header info is taken only from page 1, so later pages never overwrite it.
            if (topicDetailsDataList.pageNum == 1) {
                // 第一页获取话题信息
                topicDetailsDataList.entity?.let {
                    topicEntityLiveData.value = it

                }
            }

            // 获取话题详情列表
            topicDetailsDataList.content?.let {
                // The value is just this page, not a running list, so the observer must append; an
                // empty page leaves the value unchanged.
                if (it.isNotEmpty()) topicDataListLiveData.value = it
            }

            // 是否加载更多
            (topicDetailsDataList.pageNum >= topicDetailsDataList.totalPages).let {
                if (it) {
                    isNotDataState.value  = true
                    isLoadDataState.value = false
                    isLoadMore = false
                }
            }
        }
    }
}
