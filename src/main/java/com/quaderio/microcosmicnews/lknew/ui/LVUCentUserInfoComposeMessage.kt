/*
 * Click handler that ignores its Int argument and opens a private message dialog for the given
 * user id. A null id is passed on as an empty string.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context

import com.quaderio.microcosmicnews.dialog.PrivateMessageDialog

internal class LVUCentUserInfoComposeMessage(
    private val context: Context,
    private val userId: String,
) : Function1<Int, Unit> {
    override operator fun invoke(it: Int) {
        // The send listener is empty, so a sent message triggers nothing further here.
        PrivateMessageDialog(context, userId, PrivateMessageDialog.IMessageSendListener { }).show()
    }
}

/** "私信": a private message dialog to the account. */
internal fun privateMessageClick(context: Context, userId: String?): (Int) -> Unit =
    LVUCentUserInfoComposeMessage(context, userId ?: "")
