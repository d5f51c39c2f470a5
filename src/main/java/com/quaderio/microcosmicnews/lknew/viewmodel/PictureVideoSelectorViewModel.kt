/*
 * Gives the media picker two ways to get picture and video URIs from the same repository instance.
 * One is a Paging flow built on PictureVideoPagingSource. The other is a manual page-by-page query
 * that pushes each page into LiveData.
 */
package com.quaderio.microcosmicnews.lknew.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.quaderio.microcosmicnews.lknew.imagechoose.PVUris
import com.quaderio.microcosmicnews.lknew.repository.PictureVideoRepository
import com.quaderio.microcosmicnews.lknew.viewmodel.datasource.PictureVideoPagingSource
import kotlinx.coroutines.launch

class PictureVideoSelectorViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Only queryVideoAndPicUris advances this and nothing resets it, so the first call asks for
     * page 1 and the next for page 2.
     */
    var curPage:Int = 0
    private val pictureVideoRepository: PictureVideoRepository = PictureVideoRepository()
    val queryVideoAndPicUrisLiveData = MutableLiveData<List<PVUris>>()

    /**
     * The first load asks for 1 item and later loads ask for 30; cachedIn keeps the loaded pages
     * for as long as the ViewModel lives.
     */
    val videoAndPicUriListPager = Pager(
        PagingConfig(
            initialLoadSize = 1,
            pageSize = 30,
            enablePlaceholders = true
        )
    ) {
        // Runs again on each invalidation, making a fresh source that shares the repository.
        PictureVideoPagingSource(pictureVideoRepository)
    }.flow.cachedIn(viewModelScope)

    fun queryVideoAndPicUris() {
        viewModelScope.launch {
            curPage += 1
            queryVideoAndPicUrisLiveData.value = pictureVideoRepository.queryVideoAndPicUriList(
                curPage, limit = 30
            )
        }
    }
}
