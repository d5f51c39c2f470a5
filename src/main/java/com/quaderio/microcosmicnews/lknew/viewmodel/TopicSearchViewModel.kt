/*
 * Exposes keyword searches for news, topics and videos as Paging 3 flows, each backed by its own
 * data source over one shared TopicSearchRepository. Every method builds a fresh Pager with 30
 * items per page, prefetch distance 1 and no placeholders. Each flow is cached in viewModelScope,
 * so collectors share the loaded pages while the ViewModel lives. A new keyword needs another
 * call, which yields a separate flow; earlier flows stay cached until the ViewModel is cleared.
 */
package com.quaderio.microcosmicnews.lknew.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.data.VideosData
import com.quaderio.microcosmicnews.lknew.repository.TopicSearchRepository
import com.quaderio.microcosmicnews.lknew.viewmodel.datasource.TopicSearchNewsDataSource
import com.quaderio.microcosmicnews.lknew.viewmodel.datasource.TopicSearchTopicDataSource
import com.quaderio.microcosmicnews.lknew.viewmodel.datasource.TopicSearchVideoDataSource

import kotlinx.coroutines.flow.Flow

class TopicSearchViewModel(application: Application) : AndroidViewModel(application) {
    private val topicSearchRepository = TopicSearchRepository()

    /**
     * The factory lambda runs again on every invalidation or refresh, so each load generation gets
     * a new TopicSearchNewsDataSource bound to the same keyword.
     */
    fun searchNews(keyword:String): Flow<PagingData<NewsData>> {
        return Pager(
            config = PagingConfig(
                //页面数据 30
                pageSize = 30,
                prefetchDistance = 1,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                TopicSearchNewsDataSource(topicSearchRepository,keyword)
            }
        )
            .flow
            .cachedIn(viewModelScope)
    }

    /**
     * 话题搜索
     */
    fun searchTopics(keyword:String): Flow<PagingData<TopicData>> {
        //页面配置
        val config = PagingConfig(
            //页面数据 30
            pageSize = 30,
            prefetchDistance = 1,
            enablePlaceholders = false
        )
        //映射的Paging
        val pager = Pager(config) {
            //要加载的数据源
            TopicSearchTopicDataSource(topicSearchRepository,keyword)
        }
        // Uses the same paging setup as searchNews, written with the trailing-lambda form where
        // the lambda is the paging source factory.
        return pager
            .flow
            .cachedIn(viewModelScope)
    }

    /**
     * 页面搜索视频
     */
    fun searchVideos(keyword:String): Flow<PagingData<VideosData>> {
        // prefetchDistance 1 asks for the next page only when the list comes within one item of
        // the loaded end.
        return Pager(
            config = PagingConfig(
                //页面数据 30
                pageSize = 30,
                prefetchDistance = 1,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                //视频搜索的数据源
                TopicSearchVideoDataSource(topicSearchRepository,keyword)
            }
        )
            .flow
            .cachedIn(viewModelScope)
    }

}
