/*
 * Renders one row of a paged topic list inside a lazy list. The row is a tappable column showing
 * the topic title between hash signs and its read and participation counts, followed by a
 * horizontal divider. Tapping the column opens the topic list screen for the topic's id. topicItem
 * builds a new PagerTopicItemContent on each call and exposes its invoke as item content with a
 * LazyItemScope receiver.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quaderio.microcosmicnews.lknew.activity.TopicListActivity
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor

class PagerTopicItemContent(
    private val context: Context
) {

    @Composable
    fun LazyItemScope.invoke(data: TopicData?) {
        // A null item renders nothing, not even the divider.
        if (null == data) {
            return
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    TopicListActivity.forward(context, data.id)
                })
                .padding(ScreenContentLrSpacer),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "#" + data.topicTitle + "#", fontSize = 16.sp)
            Spacer(modifier = Modifier.height(2.dp))
            // Both counts share one string. For example, readCount 12 and participateCount 3 show
            // as "12人阅读        3人参与".
            Text(
                text = "${data.readCount}人阅读        ${data.participateCount}人参与",
                color = MaterialTheme.colors.textLabelColor,
                fontSize = 12.sp
            )
        }
        // The divider is emitted after the column, so it sits outside the clickable area and its
        // padding.
        SpacerLineHorizontal()
    }
}

/** Row content for a paged topic list. */
internal fun topicItem(context: Context): @Composable LazyItemScope.(TopicData?) -> Unit = { data ->
    with(PagerTopicItemContent(context)) { invoke(data) }
}
