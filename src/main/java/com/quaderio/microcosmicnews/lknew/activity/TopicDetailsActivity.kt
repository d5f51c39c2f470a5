/*
 * Opens the detail screen for one DynamicData item. A caller uses forward, which turns the item
 * into a JSON string extra. onCreate parses that extra back and passes the item, together with
 * three activity-scoped view models, to TopicDetailsCompose. The screen's close callback ends the
 * activity.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.lknew.commons.GsonCommon
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme
import com.quaderio.microcosmicnews.lknew.ui.TopicDetailsCompose
import com.quaderio.microcosmicnews.lknew.viewmodel.DynamicViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

class TopicDetailsActivity : BaseActivity() {

    private val dynamicViewModel by viewModels<DynamicViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private val newsDetailsViewModel by viewModels<NewsDetailsViewModel>()

    companion object {
        private const val KeyDynamicDataJson = "dynamicData"

        // The item travels as a Gson JSON string under KeyDynamicDataJson, so its fields must
        // round-trip through Gson.
        fun forward(context: Context, dynamicData: DynamicData) {
            val intent = Intent(context, TopicDetailsActivity::class.java)
            intent.putExtra(KeyDynamicDataJson, GsonCommon.gson.toJson(dynamicData))
            context.startActivity(intent)
        }
    }

    override fun setLayout() = R.layout.activity_blank

    override fun setupView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MicrocosmicTheme {
                // Reading and parsing happen inside the composable content, so they can run again
                // on recomposition.
                val topicStr = intent?.getStringExtra(KeyDynamicDataJson)
                // If the extra is absent, Gson returns null for the null string, and nothing is
                // drawn.
                val data = GsonCommon.gson.fromJson(topicStr, DynamicData::class.java)
                data?.let {
                    // The trailing lambda is the screen's exit action, and finish() closes this
                    // activity.
                    TopicDetailsCompose(data, dynamicViewModel, userViewModel, newsDetailsViewModel) {
                        finish()
                    }
                }
            }
        }
    }

}
