package com.quaderio.microcosmicnews.lknew.viewmodel.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.repository.UserRepository

/**
 * Paging source for the users the logged-in user follows (for @mentions), from the page's content, 30 per page.
 * When the first page has no content, the entity's lists are used instead: the followed media
 * accounts (sysUserList), then the followed users (userList). Paging stops at the first empty page.
 */
class FollowUserDataSource(
        private val userRepository: UserRepository
) : PagingSource<Int, UserInfoData>() {
    override fun getRefreshKey(state: PagingState<Int, UserInfoData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserInfoData> {
        return try {
            val page = params.key ?: 1
            val data = userRepository.queryFollowUserList(page, Constants.PageSize)
            val entity = data.entity
            var items: List<UserInfoData> = data.content
            if (items.isEmpty() && page == 1) {
                items = (entity?.sysUserList ?: emptyList()) + (entity?.userList ?: emptyList())
            }
            LoadResult.Page(items, null, if (data.content.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
