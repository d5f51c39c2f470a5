/*
 * Adds the given user's nickName to the end of the comment text state. TopicCommentContentUpdater
 * just wraps that state in the appender and returns it as a plain function.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.MutableState
import com.quaderio.microcosmicnews.lknew.data.UserInfoData

class NickNameAppender(private val contentState: MutableState<String>) : (UserInfoData) -> Unit {
    override operator fun invoke(user:UserInfoData){
        contentState.value = contentState.value + user.nickName
    }
}

internal fun TopicCommentContentUpdater(contentState: MutableState<String>): (UserInfoData) -> Unit =
    NickNameAppender(contentState)
