/*
 * Draws the promotion entries of the current news details as one lazy-list item. It reads the
 * entity from shared Compose state, so the block recomposes when that state is replaced. Nothing
 * is drawn while the state is null or the entity has no advertisement list.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer

class NewsDetailsAdvertisementContent(
    private val newsDetailsEntityState: MutableState<NewsDetailsEntity?>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The item scope argument is not used; only the shared entity state drives the output.
        newsDetailsEntityState.value?.let { newsDetailsEntity ->
            //展示广告推广列表
            newsDetailsEntity.advertisementList?.let { advertisementList ->
                for (promote in advertisementList) {
                    if (promote.type == 1) {
                        // Only entries with type 1 and a location other than 1 or 2 are drawn
                        // here. For example, type 1 with location 3 is shown, while type 1 with
                        // location 2 is skipped.
                        if (promote.location != 1 && promote.location != 2) {
                            // Each shown entry stacks 20dp, its title, 8dp, the promotion body,
                            // 20dp and a divider, so the divider separates consecutive entries.
                            Spacer(
                                modifier = Modifier.height(
                                    20.dp
                                )
                            )
                            Text(
                                text = promote.title,
                                modifier = Modifier.padding(
                                    horizontal = ScreenContentLrSpacer
                                )
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            PromoteCompose(promote)
                            Spacer(
                                modifier = Modifier.height(
                                    20.dp
                                )
                            )
                            SpacerLineHorizontal()
                        }
                    }
                }
            }
        }
    }
}
