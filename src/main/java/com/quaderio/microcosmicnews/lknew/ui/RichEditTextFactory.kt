package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quaderio.microcosmicnews.lknew.viewmodel.ReleaseDynamicViewModel
import com.quaderio.microcosmicnews.lknew.widget.RichEditText
import com.quaderio.microcosmicnews.news.model.HomePageListBean

internal class RichEditTextFactory constructor(
    private val contentDto: HomePageListBean.ContentDTO?,
    private val contentState: MutableState<ReleaseContentState>,
    private val releaseDynamicViewModel: ReleaseDynamicViewModel,
    private val isTopicState: MutableState<Boolean>,
    private val richEditTextState: MutableState<RichEditText?>
) : (Context) -> RichEditText {
    /**
     * AndroidView calls this to create the editor. It stores itself in richEditTextState so the
     * mention and topic click actions can rewrite its text.
     */
    override fun invoke(context: Context) = RichEditText(context).apply {
        hint = "请输入内容"
        this.setReleaseContentState(contentState.value)
        this.onContentLengthChange =
            ContentLengthChangeListener(
                releaseDynamicViewModel,
                isTopicState,
                contentState
            )
        richEditTextState.value = this
        // When an existing item is edited, its text (the stored str without its "&topics$users"
        // tail) is appended after the listener is attached. A null contentDto leaves the field empty.
        contentDto?.let { contentDto -> text?.append(contentDto.str?.substringBeforeLast("&")) }
    }
}
