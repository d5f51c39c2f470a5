/*
 * Builds the like-tap handler for the news details bottom bar. Each call launches a coroutine in
 * the given scope that asks the view model to like the news item, then observes the returned
 * result with the lifecycle owner. A successful result with an entity writes the like flag and
 * like count into the two compose states. Any other result calls the refresh callback instead.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BottomAddCommentFavorAction(
    private val coroutineScope: CoroutineScope,
    private val newsDetailsViewModel: NewsDetailsViewModel,
    private val newsId: String,
    private val owner: LifecycleOwner,
    private val onRefreshData: () -> Unit,
    private val isFablove: MutableState<Boolean>,
    private val favorCount: MutableState<Int>
) : Function0<Job> {

    override fun invoke(): Job {
        return coroutineScope.launch {
            val newsDetailsLike =
                newsDetailsViewModel.newsDetailsLike(
                    newsId,
                    1
                )
            // Each tap registers a new observer on the returned result, tied to the owner's
            // lifecycle.
            newsDetailsLike.observe(
                owner, { result ->
                    if (result != null && result.isSuccess && result.entity != null) {
                        isFablove.value = result.entity.isLike
                        favorCount.value = result.entity.fabulousCount
                    } else {
                        onRefreshData()
                    }
                }
            )
        }
    }
}

/** Like tap on the news item; the launched job is not needed by the bar. */
internal fun onFabulousClick(
    coroutineScope: CoroutineScope,
    newsDetailsViewModel: NewsDetailsViewModel,
    newsId: String,
    owner: LifecycleOwner,
    onRefreshData: () -> Unit,
    isFablove: MutableState<Boolean>,
    favorCount: MutableState<Int>
): () -> Unit {
    val action = BottomAddCommentFavorAction(
        coroutineScope, newsDetailsViewModel, newsId, owner, onRefreshData, isFablove, favorCount
    )
    // Wrapping the call in a lambda drops the returned Job, so the handler fits the () -> Unit
    // type.
    return { action() }
}
