/*
 * Draws the comment input's send button, a gradient-backed rounded TextButton, inside an
 * AnimatedVisibilityScope; its click handler reads contentState, isForward and dynamicId only at
 * tap time, then either warns or hands them to onNextClick.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import android.text.TextUtils

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData

import com.quaderio.microcosmicnews.house.video.view.ToastUtils

/**
 * Send button ("发布") for the comment input; it reads the shared states only when clicked.
 */
private class TopicCommentInputComposeContent(
    private val context: Context,
    private val isAdding: MutableState<Boolean>,
    private val dynamicId: MutableLiveData<String>,
    private val onNextClick: (String, Boolean, String) -> Unit,
    private val contentState: MutableState<String>,
    private val isForward: MutableState<Boolean>,
) {

    @Composable
    fun AnimatedVisibilityScope.invoke() {
        TextButton(
            onClick = {
                when {
                    // Only an exactly empty string is refused; whitespace such as " " still
                    // reaches the send branch.
                    contentState.value.isEmpty() -> {
                        ToastUtils.show(context, "请输入评论内容!")
                    }
                    else -> {
                        // Set before onNextClick so the flag already reads true while the callback
                        // runs; nothing here sets it back.
                        isAdding.value = true
                        // Arguments go out as content, forward flag, dynamic id; a null or empty
                        // dynamicId is sent as "", so "42" passes through while null becomes "".
                        onNextClick(
                            contentState.value,
                            isForward.value,
                            if (TextUtils.isEmpty(dynamicId.value)) "" else dynamicId.value!!
                        )
                    }
                }
            },
            modifier = Modifier
                .height(30.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(Color(0xFFCB2E26), Color(0xFFE76243))
                    ),
                    shape = CircleShape,
                ),
            contentPadding = PaddingValues(horizontal = 18.dp),
        ) {
            topicUnionButton()
        }
    }
}

/** The send button of the comment input. */
@Composable
internal fun AnimatedVisibilityScope.TopicCommentInputInnerContent(
    context: Context,
    isAdding: MutableState<Boolean>,
    dynamicId: MutableLiveData<String>,
    onNextClick: (String, Boolean, String) -> Unit,
    contentState: MutableState<String>,
    isForward: MutableState<Boolean>,
) {
    // A new helper is built on each call; with() makes it the receiver so its
    // AnimatedVisibilityScope.invoke resolves against this function's own scope.
    with(TopicCommentInputComposeContent(context, isAdding, dynamicId, onNextClick, contentState, isForward)) {
        invoke()
    }
}
