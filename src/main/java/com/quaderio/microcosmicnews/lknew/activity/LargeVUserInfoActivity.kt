/*
 * Hosts a Compose user-info screen for the user id passed as the "userId" intent extra. It hands
 * that id and an activity-scoped UserViewModel to LargeVUserInfoCompose, whose close callback
 * finishes the activity.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.house.video.view.ToastUtils
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme
import com.quaderio.microcosmicnews.lknew.ui.LargeVUserInfoCompose
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

class LargeVUserInfoActivity : BaseActivity() {
    /**
     * Created lazily and scoped to this activity, so the same instance survives configuration
     * changes and is what the composable receives.
     */
    internal val userViewModel: UserViewModel by viewModels()

    override fun setupView() {
    }

    override fun setLayout(): Int {
        return R.layout.activity_blank
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string; a toast is then shown, but execution continues
        // and the screen is still composed with the empty id.
        val userId = intent.getStringExtra("userId") ?: ""
        if (userId == "") {
            ToastUtils.show(this, "参数错误！")
        }
        setContent {
            MicrocosmicTheme {
                LargeVUserInfoCompose(userViewModel, userId) {
                    finish()
                }
            }
        }
    }


    companion object {
        fun forward(context: Context, userId: String) {
            val intent = Intent(context, LargeVUserInfoActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }

    }
}
