package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref

private class NewsDetailsInputHandler(
    private val dynamicId: Ref.ObjectRef<MutableLiveData<String>>,
    private val isShowInputCompose: MutableState<Boolean>
) :
    Function1<String, Unit> {
    /**
     * The id is stored before the input is shown, so the input opens already bound to it.
     */
    override fun invoke(id: String) {
        dynamicId.element.value = id
        isShowInputCompose.value = true
    }

}

/** Opens the comment input bound to the given id (a news item or the comment replied to). */
internal fun newsDetailsInputClick(
    dynamicId: MutableLiveData<String>,
    isShowInputCompose: MutableState<Boolean>
): (String) -> Unit =
    NewsDetailsInputHandler(Ref.ObjectRef<MutableLiveData<String>>().apply { element = dynamicId }, isShowInputCompose)
