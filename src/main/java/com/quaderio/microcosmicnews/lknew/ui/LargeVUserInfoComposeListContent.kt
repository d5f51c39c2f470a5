/*
 * Fills a lazy list with three parts, in this order. First comes one header item with the account
 * card and an 8 dp gap. Then there is one row per paged news item. Last is one footer item driven
 * by the paging load state. `largeVUserNewsList` builds the content object and applies it to its
 * receiver straight away.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

internal class LargeVUserInfoComposeListContent(
    private val largeVUserNewsListPagingItems: LazyPagingItems<NewsData>,
    private val userViewModel: UserViewModel,
    private val userInfoData: MutableState<UserInfoData?>,
    private val followState: MutableState<String>,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both states are read inside the item. When the observers in
                // `observeLargeVUserInfo` write new values, the header recomposes with the new
                // account data and follow state.
                LVUCentUserInfoCompose(userInfoData.value, followState.value, userViewModel)
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        // No key is given, so rows are tracked by position. `largeVUserInfoItem` renders each news
        // item, and rows load page by page as the list scrolls.
        lazyColumn.items(items = largeVUserNewsListPagingItems, key = null, itemContent = largeVUserInfoItem)
        // The footer always comes after every loaded row. It gets the combined refresh/append load
        // states so it can show the list's loading progress.
        lazyColumn.item {
            BottomLoadMoreStatusCompose(
                combinedLoadStates = largeVUserNewsListPagingItems.loadState
            )
        }
    }
}

/** Header with the account, its paged news, and the load footer. */
internal fun LazyListScope.largeVUserNewsList(
    largeVUserNewsListPagingItems: LazyPagingItems<NewsData>,
    userViewModel: UserViewModel,
    userInfoData: MutableState<UserInfoData?>,
    followState: MutableState<String>,
) = LargeVUserInfoComposeListContent(largeVUserNewsListPagingItems, userViewModel, userInfoData, followState)(this)
