package com.quaderio.microcosmicnews.lknew.viewmodel.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.repository.TopicSearchRepository

/**
 * Paging source for topic search results. It only pages forward, starting at page 1, with 30 items
 * per request.
 */
class TopicSearchTopicDataSource(
        private val topicSearchRepository: TopicSearchRepository,
        private val keyword: String
) : PagingSource<Int, TopicData>() {
    override fun getRefreshKey(state: PagingState<Int, TopicData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh from the page next to the anchor, worked out from that page's neighbour
            // keys.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TopicData> {
        return try {
            val page = params.key ?: 1
            val data = topicSearchRepository.searchTopicList(keyword, page, Constants.PageSize)
            // No previous key, so paging only goes forward. Paging stops once a requested page
            // comes back with no content; otherwise the next key is the requested page plus one.
            LoadResult.Page(data.content, null, if (data.content.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            // Any failure becomes an error state that Paging can show and retry, instead of
            // throwing.
            LoadResult.Error(e)
        }

    }
}
