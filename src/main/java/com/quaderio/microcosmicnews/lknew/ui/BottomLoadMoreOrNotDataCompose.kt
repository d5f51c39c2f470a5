package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * 底部加载底部组合
 * @param modifier
 * @param isLoading 是否正在加载中
 * @param isNotData 是否暂无更多
 */
@Composable
fun BottomLoadMoreOrNotDataCompose(
    modifier: Modifier = Modifier,
    isLoading:Boolean = false,
    isNotData:Boolean = false,
){
    Box(
        modifier = modifier
            .fillMaxSize()
            .height(48.dp),
        contentAlignment = Alignment.Center
    ) {
        // The no-more text takes precedence over the loading text. When both flags are false, the
        // box stays empty but still takes its space.
        if (isNotData) {
            Text("暂无更多")
        }else{
            if (isLoading) {
                Text("加载中...")
            }
        }
    }
}

@Composable
fun BottomLoadMoreStatusCompose(
    modifier: Modifier = Modifier,
    combinedLoadStates: CombinedLoadStates
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        contentAlignment = Alignment.Center
    ) {
        // A NotLoading append state shows the no-more text only once the end was reached.
        // Loading shows the loading text and Error shows the failure text.
        when (val append = combinedLoadStates.append) {
            is LoadState.NotLoading -> if (append.endOfPaginationReached) Text("暂无更多")
            is LoadState.Loading -> Text("加载中...")
            is LoadState.Error -> Text("加载失败")
        }
    }
}
