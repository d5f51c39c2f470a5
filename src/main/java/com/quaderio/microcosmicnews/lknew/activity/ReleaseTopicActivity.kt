/*
 * Hosts a Compose screen for publishing a new topic post or editing existing content. Callers
 * start it through the companion helpers: forward passes a topic id, and edit passes the content
 * and uses request code 100. onCreate reads these extras and hands them, with two view models, to
 * ReleaseTopicCompose. Its completion callback sets RESULT_OK and closes the activity.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme
import com.quaderio.microcosmicnews.lknew.ui.ReleaseTopicCompose
import com.quaderio.microcosmicnews.lknew.viewmodel.PictureVideoSelectorViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.ReleaseDynamicViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import com.quaderio.microcosmicnews.news.model.HomePageListBean

class ReleaseTopicActivity : BaseActivity() {
    private val releaseDynamicViewModel: ReleaseDynamicViewModel by viewModels()

    private val userViewModel: UserViewModel by viewModels()

    private val pvsViewModel: PictureVideoSelectorViewModel by viewModels()

    override fun setupView() = Unit

    override fun setLayout(): Int {
        return R.layout.activity_blank
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentDto =
            intent.getSerializableExtra("contentDTO") as HomePageListBean.ContentDTO?

        // The topic id is only read when no existing content is being edited
        val topicId = if (contentDto == null) {
            // Falls back to -1 when no topic id was supplied, which is the same value used in edit
            // mode.
            intent.getIntExtra("topicId", -1)
        } else -1

        setContent {
            MicrocosmicTheme {
                ReleaseTopicCompose(contentDto, topicId, releaseDynamicViewModel, userViewModel) {
                    // This result reaches the activity that called edit, because edit starts this
                    // screen with startActivityForResult.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    companion object {
        fun forward(context: Context, topicId: Int) {
            val intent = Intent(context, ReleaseTopicActivity::class.java)
            // No contentDTO extra is set, so onCreate treats this as a new post and reads the
            // topic id.
            intent.putExtra("topicId", topicId)
            context.startActivity(intent)
        }

        fun edit(context: Activity, contentDto: HomePageListBean.ContentDTO) {
            val intent = Intent(context, ReleaseTopicActivity::class.java)
            // onCreate reads this back with getSerializableExtra, so the edit path depends on
            // ContentDTO being stored as a Serializable extra.
            intent.putExtra("contentDTO", contentDto)
            context.startActivityForResult(intent, 100)
        }
    }
}
