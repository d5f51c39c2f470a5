/*
 * Queries the news details for an id and a menu id and attaches the observer held in shared state
 * to the result, under the given lifecycle owner. The two top-level helpers below build an
 * instance from the same arguments and call it at once. They therefore behave the same and differ
 * only in where they are called.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel

class NewsDetailsInfoObserve(
    private val newsDetailsViewModel: NewsDetailsViewModel,
    private val id: String,
    private val menuId: String,
    private val owner: LifecycleOwner,
    private val observerState: MutableState<Observer<NewsDetailsEntity>>
) {

    /**
     * The observer is read from the state at call time, so a replaced observer is used by later
     * calls. Each call subscribes again to whatever the query returns.
     */
    operator fun invoke() {
        //用已保存的观察者观察新闻详情数据
        newsDetailsViewModel.queryNewsDetailsInfoData(
            id, menuId
        ).observe(owner, observerState.value)
    }

}

/** First load of the details. */
internal fun newsDetailsLaunchedEffect(
    newsDetailsViewModel: NewsDetailsViewModel,
    id: String,
    menuId: String,
    owner: LifecycleOwner,
    observerState: MutableState<Observer<NewsDetailsEntity>>
) = NewsDetailsInfoObserve(newsDetailsViewModel, id, menuId, owner, observerState)()

/** Reload of the details, e.g. after a like could not be read back. */
internal fun newsDetailsCommentSend(
    newsDetailsViewModel: NewsDetailsViewModel,
    id: String,
    menuId: String,
    owner: LifecycleOwner,
    observerState: MutableState<Observer<NewsDetailsEntity>>
) = NewsDetailsInfoObserve(newsDetailsViewModel, id, menuId, owner, observerState)()
