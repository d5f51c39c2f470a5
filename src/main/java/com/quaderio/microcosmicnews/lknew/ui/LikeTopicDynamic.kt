/*
 * Asks the view model to like one dynamic item and links the returned result to likeResult through
 * a LikeResultObserver.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.viewmodel.DynamicViewModel
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import com.quaderio.microcosmicnews.network.http.NetworkResult
import kotlin.jvm.internal.Ref

internal suspend fun likeTopicDynamic(
    likeViewModel: DynamicViewModel,
    item: DynamicData,
    owner: LifecycleOwner,
    likeResult: Ref.ObjectRef<MutableLiveData<NetworkResult<LikeExeResult>>>
) {
    // The observer is bound to owner's lifecycle, and each call attaches one more observer to
    // whatever dynamicLike returns.
    likeViewModel.dynamicLike(item.id, 1).observe(owner, LikeResultObserver(likeResult))
}
