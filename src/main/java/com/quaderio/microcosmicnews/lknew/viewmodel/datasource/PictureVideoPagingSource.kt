package com.quaderio.microcosmicnews.lknew.viewmodel.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.quaderio.microcosmicnews.lknew.imagechoose.PVUris
import com.quaderio.microcosmicnews.lknew.repository.PictureVideoRepository

/**
 * Paging source for the device's images and videos, newest first. Pages of 30 start at 0 (the
 * page number sets the offset, so every page has the same size); a short page is the last.
 */
class PictureVideoPagingSource(
        private val pictureVideoRepository: PictureVideoRepository
) : PagingSource<Int, PVUris>() {
    override fun getRefreshKey(state: PagingState<Int, PVUris>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PVUris> {
        return try {
            val page = params.key ?: 0
            val list = pictureVideoRepository.queryVideoAndPicUriList(page, PAGE_SIZE)
            LoadResult.Page(list, null, if (list.size < PAGE_SIZE) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
