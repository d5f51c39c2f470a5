/*
 * Opens a Compose news-detail screen for an article id and a menu id passed as intent extras, with
 * activity-scoped NewsDetailsViewModel and UserViewModel. Callers go through forward, which sets
 * both extras. onCreate rejects an empty id before composing, and the composable's close callback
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
import com.quaderio.microcosmicnews.lknew.ui.NewsDetailsCompose
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

class NewsDetailsActivity : BaseActivity() {

    /**
     * Both view models are created lazily on first access and belong to this activity, so they
     * outlive configuration changes.
     */
    internal val newsDetailsViewModel: NewsDetailsViewModel by viewModels()
    internal val userViewModel: UserViewModel by viewModels()


    override fun setupView() {

    }

    override fun setLayout(): Int {
        return R.layout.activity_blank
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent?.getStringExtra("id") ?:""
        // Without a menuId extra, "1" is used; id has no such default.
        val menuId = intent?.getStringExtra("menuId") ?:"1"
        if (id == "") {
            ToastUtils.show(this, "参数错误")
            // finish() does not return from onCreate, so return here to skip setContent below
            // with the empty id.
            finish()
            return
        }
        setContent {
            MicrocosmicTheme {
                NewsDetailsCompose(id,menuId, newsDetailsViewModel, userViewModel) {
                    finish()
                }
            }
        }
    }


    companion object {
        /**
         * The extra keys set here must match the ones onCreate reads.
         */
        fun forward(context: Context, id: String, menuId: String) {
            val intent = Intent(context, NewsDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("menuId", menuId)
            context.startActivity(intent)
        }

    }
}
