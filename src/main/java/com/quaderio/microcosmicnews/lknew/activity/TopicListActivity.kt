/*
 * Opens a Compose screen for one topic, using the topic id carried in the launching intent.
 * Callers go through forward, which stores the id under KeyTopicId; onCreate reads it back and
 * hands it, the two view models and a finish callback to TopicListCompose.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme
import com.quaderio.microcosmicnews.lknew.ui.TopicListCompose
import com.quaderio.microcosmicnews.lknew.viewmodel.DynamicViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicDetailsViewModel

class TopicListActivity : BaseActivity() {

    private val topicDetailsViewModel by viewModels<TopicDetailsViewModel>()
    private val dynamicViewModel by viewModels<DynamicViewModel>()


    companion object {

        fun forward(context: Context, topicId: Int) {
            val intent = Intent(context, TopicListActivity::class.java)
            intent.putExtra(KeyTopicId, topicId)
            context.startActivity(intent)
        }

        // The one key shared by forward and onCreate; changing it on only one side would make the
        // screen receive -1.
        private const val KeyTopicId = "topicId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MicrocosmicTheme {


                // A missing extra yields -1 rather than null, so TopicListCompose is still shown,
                // with topic id -1; only a null intent skips it.
                val topicId = intent?.getIntExtra(KeyTopicId, -1)

                topicId?.let {

                    TopicListCompose(
                        it,
                        topicDetailsViewModel,
                        { finish() }, dynamicViewModel
                    )
                }

            }

        }

    }

    override fun setLayout(): Int = R.layout.activity_blank

    override fun setupView() {
    }


}
