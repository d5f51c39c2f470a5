/*
 * Renders one row of the mention list in a lazy list. A non-null user becomes an entry whose click
 * runs AtPeopleClickAction with the shared content, editor and isAt states, followed by a
 * horizontal divider. A null user renders nothing. releaseUserItem is the entry point: it builds
 * the holder and calls its extension invoke.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.widget.RichEditText

internal class AtPeopleItemContent constructor(
    private val contentState: MutableState<ReleaseContentState>,
    private val richEditTextState: MutableState<RichEditText?>,
    private val isAt: MutableState<Boolean>,
) {

    @Composable
    fun LazyItemScope.invoke(data: UserInfoData?) {
        data?.let {
            AtPeopleListCompose(
                userInfoData = data,
                onItemClick = AtPeopleClickAction(
                    data, contentState,
                    richEditTextState, isAt
                )
            )
            SpacerLineHorizontal()
        }
    }
}

/** One followed user to mention. */
@Composable
internal fun LazyItemScope.releaseUserItem(
    data: UserInfoData?,
    contentState: MutableState<ReleaseContentState>,
    richEditTextState: MutableState<RichEditText?>,
    isAt: MutableState<Boolean>
) {
    // with puts the holder in scope so its member extension invoke can run on this LazyItemScope.
    with(AtPeopleItemContent(contentState, richEditTextState, isAt)) { invoke(data) }
}
