/*
 * Forwards every like result it observes into whichever MutableLiveData likeResult holds at that
 * moment.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import com.quaderio.microcosmicnews.network.http.NetworkResult
import kotlin.jvm.internal.Ref

internal class LikeResultObserver(val likeResult: Ref.ObjectRef<MutableLiveData<NetworkResult<LikeExeResult>>>) :
    Observer<NetworkResult<LikeExeResult>> {
    override fun onChanged(value: NetworkResult<LikeExeResult>) {
        // postValue may be called off the main thread, and values posted in quick succession can
        // collapse to the last one.
        likeResult.element.postValue(value)
    }
}
