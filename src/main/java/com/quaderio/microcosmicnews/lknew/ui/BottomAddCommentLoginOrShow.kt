/*
 * Handles taps on the comment input. When the stored token is empty, it opens password login.
 * Otherwise it sets the shared compose state so the input is shown.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.login.PassWordLoginActivity

class BottomAddCommentLoginOrShow(
    private val context: Context,
    private val isShowInputCompose: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        if (Constants.token == "") {
            context.startActivity(
                Intent(
                    context,
                    PassWordLoginActivity::class.java
                )
            )
        } else {
            // This class only sets the flag to true and never resets it.
            isShowInputCompose.value = true
        }
    }
}

/** Comment box tap: login first when logged out, else show the input. */
internal fun onCommentInputClick(context: Context, isShowInputCompose: MutableState<Boolean>): () -> Unit =
    BottomAddCommentLoginOrShow(context, isShowInputCompose)
