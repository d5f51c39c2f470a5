/*
 * Renders the main body of a news details page inside a lazy-list item. It picks the composable by
 * the entity's type string and passes the user view model along.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

class NewsDetailsItemContent(
    private val newsDetailsEntityState: MutableState<NewsDetailsEntity?>,
    private val userViewModel: UserViewModel
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        newsDetailsEntityState.value?.let {
            // with makes this the user view model, which each branch receives as its second
            // argument.
            with(userViewModel) {
                // Matching is on strings, so a type such as "4" or an empty string falls through
                // and renders nothing.
                when (it.type) {
                    "1" -> {
                        //文章类型详情
                        ArticleDetailsCompose(it, this)
                    }
                    "2" -> {
                        //视频类型详情
                        ItemVideoNewsDetailsCompose(it, this)
                    }
                    "3" -> {
                        //图集类型详情
                        AtlasInformationDetailsCompose(
                            it,
                            this
                        )
                    }
                }
            }
        }
    }

}
