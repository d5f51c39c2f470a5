/*
 * Handles a tap on a user in the mention list by recording the user's follow type, nickname and id
 * in the shared release content state. It then rewrites the editor text so it ends with "@nickname
 * " and clears isAt. A user already recorded is ignored and leaves the text untouched.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.widget.RichEditText

internal class AtPeopleClickAction constructor(
    private val item: UserInfoData,
    private val contentState: MutableState<ReleaseContentState>,
    private val richEditTextState: MutableState<RichEditText?>,
    private val isAt: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val data = Triple(item.followType, item.nickName, item.id)
        if (contentState.value.coverPeopleStateList.contains(data))
            return
        contentState.value.coverPeopleStateList.add(data)

        val compareEt = richEditTextState.value?.text ?: ""
        var str = compareEt
        //获取最后一个字符是@
        val lastIndex = compareEt.length - 1
        // Takes the last character, or nothing when the text is empty (range 0..0), so only a
        // trailing "@" is dropped; e.g. "hi @" becomes "hi @Ann ".
        if (compareEt.subSequence(if (0 > lastIndex) 0 else lastIndex, compareEt.length)
                .toString() == "@"
        ) {
            str = compareEt.subSequence(0, (compareEt.length - 1)).toString()
        }
        richEditTextState.value?.setText("${str}@${item.nickName} ")
        isAt.value = false
    }
}
