package com.quaderio.microcosmicnews.lknew.viewmodel.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.repository.UserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Paging source for a media account's news, from page 1, forward only, 30 per page. Each page also carries the
 * account itself, handed to onUserInfo on the main thread. Paging stops at the first empty page.
 */
class LargeVUserInfoDataSource(
        private val userRepository: UserRepository,
        private val userId: Int,
        private val onUserInfo: (UserInfoData?) -> Unit
) : PagingSource<Int, NewsData>() {
    override fun getRefreshKey(state: PagingState<Int, NewsData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsData> {
        return try {
            val page = params.key ?: 1
            val data = userRepository.queryLargeVInfoData(page, Constants.PageSize, userId)
            withContext(Dispatchers.Main) { onUserInfo(data.entity) }
            LoadResult.Page(data.content, null, if (data.content.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
