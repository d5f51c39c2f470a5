package com.quaderio.microcosmicnews.lknew.viewmodel.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.repository.DynamicRepository

/**
 * Paging source for the comments of one dynamic, from page 1, forward only, 15 per page (the
 * pager's page size). It stops at the first empty page.
 */
class DynamicCommentDataSource(
        private val dynamicRepository: DynamicRepository,
        private val dynamicId: String
) : PagingSource<Int, DynamicCommentData>() {
    override fun getRefreshKey(state: PagingState<Int, DynamicCommentData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DynamicCommentData> {
        return try {
            val page = params.key ?: 1
            val data = dynamicRepository.queryDynamicCommentList(page, 15, dynamicId)
            LoadResult.Page(data.content, null, if (data.content.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
