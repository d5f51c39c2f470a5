/*
 * Draws a topic's abstract as a card below a 220dp gap, followed by a thin full-width divider.
 * When topicEntityState holds null, the card is skipped and only the divider is shown.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.data.TopicEntity
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer

/**
 * 议题摘要
 */
internal class TopicAbstractItem(val topicEntityState: MutableState<TopicEntity?>) {
    /**
     * Reading topicEntityState.value subscribes this composable to the state, so it recomposes
     * when the entity is set or cleared.
     */
    @Composable
    operator fun invoke(
        boxScope: LazyItemScope
    ) {
        topicEntityState.value?.let {
            // Modifier order matters here. The top padding comes before the background, so the
            // 220dp area stays unpainted, and the later padding insets the content inside the
            // painted surface. The Float overload of RoundedCornerShape takes pixels, so only the
            // top two corners round, by 28px whatever the screen density.
            Column(
                modifier = Modifier
                    .padding(top = 220.dp)
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colors.surface,
                        RoundedCornerShape(28f, 28f, 0f, 0f)
                    )
                    .padding(ScreenContentLrSpacer),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painterResource(R.drawable.ic_topic_list_top),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.height(22.dp))
                // The abstract text gets 18dp on every side, added to the column's own padding.
                Text(modifier = Modifier.padding(18.dp), text = it.abstract)
            }
        }
        // 分隔线
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.8.dp)
                .background(MaterialTheme.colors.background)
        )
    }
}
