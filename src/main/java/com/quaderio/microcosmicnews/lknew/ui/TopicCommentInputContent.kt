/*
 * Lays out the comment entry area. At the top is a row that shows either a progress spinner or the
 * inner send controls, depending on isAdding. Below it is a fixed-height rounded box that holds
 * the comment text field and its placeholder hint. All state comes from the caller as MutableState
 * or MutableLiveData, and the class keeps only those references. Edits from the text field go
 * straight into the caller's contentState, and the placeholder check reads that same state back.
 * commentInputContent builds an instance and invokes it at once.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor

/**
 * The class owns none of the values it holds. Because invoke is an operator, an instance can be
 * called like a composable function.
 */
@OptIn(ExperimentalAnimationApi::class)
class TopicCommentInputContent(
    private val isAdding: MutableState<Boolean>, val context: Context,
    private val dynamicId: MutableLiveData<String>,
    private val onNextClick: (String, Boolean, String) -> Unit,
    private val contentState: MutableState<String>,
    private val isForward: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // imePadding lifts the whole column above the soft keyboard while the keyboard is open.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(ScreenContentLrSpacer)
            .imePadding()
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weighted spacer takes up the free width of the row, so the spinner or the
                // controls end up at its right end. They sit 8dp in from there because of the
                // fixed spacer that follows.
                Spacer(Modifier.weight(1f))
                Spacer(modifier = Modifier.width(8.dp))

                // This block and the next one use opposite isAdding conditions, so only one of
                // them stays shown once a change settles. While isAdding switches, both may be on
                // screen briefly as one animates out and the other animates in.
                AnimatedVisibility(
                    visible = isAdding.value,
                    content = { CircularProgressIndicator(Modifier.size(50.dp)) }

                )

                AnimatedVisibility(
                    visible = !isAdding.value,
                ) {
                    // Every piece of shared state is passed through unchanged, so the inner
                    // controls work on the same isAdding, contentState and isForward as this
                    // layout.
                    TopicCommentInputInnerContent(
                        context = context,
                        isAdding = isAdding,
                        dynamicId = dynamicId,
                        onNextClick = onNextClick,
                        contentState = contentState,
                        isForward = isForward
                    )
                }

            }
            // The first padding comes before background, so it leaves a gap above the rounded
            // fill. The padding after background insets the text inside the fill by 8dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(77.33f.dp)
                    .padding(top = ScreenContentLrSpacer)
                    .background(
                        color = MaterialTheme.colors.background,
                        shape = Shapes.large
                    )
                    .padding(8.dp), contentAlignment = Alignment.TopStart
            ) {


                // Placeholder hint shown while no comment has been typed
                if (contentState.value.isEmpty()) {
                    Text(
                        "优质评论会被优先展示…",
                        color = MaterialTheme.colors.textLabelColor,
                        fontSize = 18.06.sp,
                    )
                }

                // The field is drawn after the hint in the same Box, so it sits on top of it. The
                // hint goes away as soon as the field writes a non-empty value. The change
                // callback is remembered per contentState, which keeps the same lambda across
                // recompositions.
                BasicTextField(
                    value = contentState.value,
                    onValueChange = remember(contentState) { { value: String -> contentState.value = value } },
                    modifier = Modifier.fillMaxSize(),
                    textStyle = TextStyle(fontSize = 18.06.sp)
                )

            }


        }

    }

}

/** The comment input area: text field with the send button or the progress while sending. */
@Composable
internal fun commentInputContent(
    isAdding: MutableState<Boolean>,
    context: Context,
    dynamicId: MutableLiveData<String>,
    function: (String, Boolean, String) -> Unit,
    contentState: MutableState<String>,
    isForward: MutableState<Boolean>
) {
    // A new instance is constructed on every composition and invoked right away, so it holds no
    // state of its own between compositions.
    TopicCommentInputContent(isAdding, context, dynamicId, function, contentState, isForward)()
}
