/*
 * Wraps TopicSearchRepository.searchNewsInfo as a Paging 3 source keyed by page number. The
 * keyword is fixed for each instance, so searching for a different keyword needs a new source.
 */
package com.quaderio.microcosmicnews.lknew.viewmodel.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.repository.TopicSearchRepository

/**
 * Paging source for news search results. It only pages forward, starting at page 1, with 30 items
 * per request, and stops at the first empty page.
 */
class TopicSearchNewsDataSource(
        private val topicSearchRepository: TopicSearchRepository,
        private val keyword: String
) : PagingSource<Int, NewsData>() {
    /**
     * Takes the page closest to the anchor and returns its prevKey + 1, or else its nextKey - 1.
     * Since load never sets prevKey, a closest page with nextKey 4 gives 3. The result is null
     * when nothing has been shown yet.
     */
    override fun getRefreshKey(state: PagingState<Int, NewsData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsData> {
        // Any exception from the repository becomes LoadResult.Error, so Paging shows an error
        // state and can retry the same key.
        return try {
            val page = params.key ?: 1
            val data = topicSearchRepository.searchNewsInfo(keyword, page, Constants.PageSize)
            // For example, a non-empty page 2 sets nextKey to 3.
            LoadResult.Page(data.content, null, if (data.content.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
