/*
 * Wraps a like request as a no-argument callback. Invoking it launches a coroutine in the given
 * scope that runs likeTopicDynamic, which relays the like outcome into the LiveData held by
 * likeResult.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.viewmodel.DynamicViewModel
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import com.quaderio.microcosmicnews.network.http.NetworkResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchLikeAction(
    val coroutineScope: CoroutineScope,
    val likeViewModel: DynamicViewModel,
    val item: DynamicData,
    val owner: LifecycleOwner,
    val likeResult: Ref.ObjectRef<MutableLiveData<NetworkResult<LikeExeResult>>>
) : Function0<Unit> {
    override fun invoke() {
        // Each call starts a fresh coroutine, so repeated invocations run likeTopicDynamic again
        // every time.
        coroutineScope.launch {
            likeTopicDynamic(
                likeViewModel, item, owner, likeResult
            )
        }
    }
}
