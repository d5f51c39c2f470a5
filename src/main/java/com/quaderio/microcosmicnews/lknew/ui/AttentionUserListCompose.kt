/*
 * Shows the followed users from the view model's pager as a lazy list, with a footer row that
 * reflects the append load state. Tapping a row passes that user to onItemClick.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

/**
 *关注的人列表，点击条目回调 onItemClick
 */
@Composable
fun AttentionUserLazyColumnListCompose(
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel,
    onItemClick: (UserInfoData) -> Unit = {},
) {
    // The pager's pages are collected into lazy paging items, so the list recomposes as new pages
    // load.
    val lazyPagingItems = userViewModel.followUserListPager.collectAsLazyPagingItems();
    LazyColumn(modifier = modifier) {
        items(
            items = lazyPagingItems,
        ) { item ->
            item?.let {
                // Null slots (placeholders not yet loaded) render nothing.
                AtPeopleListCompose(it) {
                    //点击选中人物
                    onItemClick(it)
                }
            }
        }
        //底部加载更多
        item {
            // Append NotLoading shows the no-more-data footer and Loading shows the loading
            // footer. Error reaches the empty else branch, so the footer stays blank.
            when (lazyPagingItems.loadState.append) {
                is LoadState.NotLoading ->
                    BottomLoadMoreOrNotDataCompose(isLoading = false, isNotData = true)
                is LoadState.Loading ->
                    BottomLoadMoreOrNotDataCompose(isLoading = true, isNotData = false)
                else -> {
                }
            }
        }
    }
}
