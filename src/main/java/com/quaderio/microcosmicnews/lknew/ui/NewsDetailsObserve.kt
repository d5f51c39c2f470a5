/*
 * Loads a news item's details: invoking it queries the view model with the stored id and menuId,
 * then observes the returned LiveData for owner's lifecycle. The observer comes from the mutable
 * state and must be set before invoke, or the non-null assertion throws.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel

private class NewsDetailsObserve(
    private val newsDetailsViewModel: NewsDetailsViewModel,
    private val id: String,
    private val menuId:String,
    private val owner: LifecycleOwner,
    private val queryNewsDetailsInfoDataObserver: MutableState<Observer<NewsDetailsEntity?>?>
) :
    Function0<Unit> {
    override fun invoke(  ) {
        val key = id
        newsDetailsViewModel.queryNewsDetailsInfoData(newsInfoId = key, menuId = menuId)
            .observe(owner, queryNewsDetailsInfoDataObserver.value!!)
    }

}
