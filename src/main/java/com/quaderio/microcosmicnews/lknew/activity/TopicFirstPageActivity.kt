/*
 * Hosts the topic home page by showing TopicFirstPageCompose inside MicrocosmicTheme. It hands
 * that composable the activity's TopicHomeViewModel.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme
import com.quaderio.microcosmicnews.lknew.ui.TopicFirstPageCompose
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicHomeViewModel

class TopicFirstPageActivity : BaseActivity() {
    /**
     * viewModels keeps this instance scoped to the activity, so it outlives configuration changes
     * and recompositions.
     */
    private val topicHomeViewModel by viewModels<TopicHomeViewModel>()

    override fun setLayout(): Int {
        return R.layout.activity_blank
    }

    override fun setupView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set after super.onCreate, so BaseActivity's setup runs first.
        setContent {
            MicrocosmicTheme {
                TopicFirstPageCompose(topicHomeViewModel)
            }
        }
    }

}
