/*
 * Opens the topic search screen in Compose, passing an activity-scoped TopicSearchViewModel and a
 * callback that finishes the activity to TopicSearchCompose.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme
import com.quaderio.microcosmicnews.lknew.ui.TopicSearchCompose
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicSearchViewModel

class TopicSearchActivity : BaseActivity() {


    private val topicSearchViewModel by viewModels<TopicSearchViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContent {

            MicrocosmicTheme {


                // The composable gets finish() only as a lambda, so it can close this screen
                // without holding a reference to the activity.
                TopicSearchCompose(topicSearchViewModel, { finish() })


            }

        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_blank
    }

    override fun setupView() {
    }
}
