/*
 * Builds a topic search screen in Jetpack Compose: a top bar, then either a suggestion list or a
 * three-tab pager of news, video and topic results, each fed by a paged flow obtained through
 * TopicSearchViewModel. The query lives in a MutableState reached through LocalTSCSearchContent.
 * Typing writes the query and switches to suggestions, while submitting or tapping a suggestion
 * switches back to the pager. Only the pager's current page gets a derived flow state, so both the
 * suggestions and the pager show data for that one tab alone. Suggestion rows mark the first match
 * of the query in red.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.data.VideosData
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicSearchViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Holds the search text as shared mutable state. The screen writes it and the news page reads it
 * for item display, so both must resolve the same instance, whether it comes from a provider or
 * from this default.
 */
val LocalTSCSearchContent: ProvidableCompositionLocal<MutableState<String>> =
    compositionLocalOf { mutableStateOf("") }

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TopicSearchCompose(
    topicSearchViewModel: TopicSearchViewModel,
    onBackArrClick: () -> Unit,
) {
    Scaffold {
        // The query state is read once here and shared by the top bar callbacks and the derived
        // flow calculations below.
        LocalTSCSearchContent.current.let { searchContent ->
            val pagerState = rememberPagerState()
            // true shows the tab pager, false shows the search suggestions
            val dismiss = remember { mutableStateOf(true) }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopicSearchTopBarCompose(
                    isSearch = true,
                    onBackArrClick = onBackArrClick,
                    onInputValueChange = remember(dismiss, searchContent) {
                        {
                            // Typing records the query and hides the pager, so suggestions for the
                            // new text appear.
                            searchContent.value = it
                            dismiss.value = false
                        }
                    },
                    onSearchClick = remember(dismiss, searchContent) {
                        {
                            // Submitting keeps the submitted query and returns to the tab pager.
                            searchContent.value = it
                            dismiss.value = true
                        }
                    }
                )
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Exactly one of newsState, videosState and topicState is non-null, picked by
                    // the current page: page 0 gives news, page 1 gives videos and any other page
                    // gives topics. Because each remember sits in its own branch, a page's derived
                    // state is dropped when the page changes and built afresh on return.
                    when (pagerState.currentPage) {
                        0 -> remember {
                            // derivedStateOf reruns the calculation only when snapshot state read
                            // during it changes, so the same flow object survives unrelated
                            // recompositions.
                            derivedStateOf { newsFlowCalculation(topicSearchViewModel, searchContent) }
                        }
                        else -> null
                    }.let { newsState ->
                        when (pagerState.currentPage) {
                            1 -> remember {
                                derivedStateOf { videosFlowCalculation(topicSearchViewModel, searchContent) }
                            }
                            else -> null
                        }.let { videosState ->
                            when (pagerState.currentPage) {
                                !in (0..1) -> remember {
                                    derivedStateOf { topicFlowCalculation(topicSearchViewModel, searchContent) }
                                }
                                else -> null
                            }.let { topicState ->
                                if (!dismiss.value) {
                                    // Suggestions draw only on the current tab's state, since the
                                    // other two are null here. Tapping one sets dismiss back to
                                    // true and shows the pager.
                                    PreSearchCompose(
                                        searchText = searchContent.value,
                                        newsState = newsState,
                                        videosState = videosState,
                                        topicState = topicState,
                                        onItemClick = remember(dismiss) { { dismiss.value = true } },
                                    )
                                } else {
                                    // The pager gets the same three states, so pages other than
                                    // the current one receive null and render an empty list.
                                    TabPagerColumnCompose(
                                        pagerState = pagerState,
                                        newsState = newsState,
                                        videosState = videosState,
                                        topicState = topicState
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a tab row over a three-page HorizontalPager that share one PagerState. Tapping a tab
 * scrolls the pager, and the pager's current page drives the tab text colors and the indicator
 * offset.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun TabPagerColumnCompose(
    pagerState: PagerState,
    newsState: State<Flow<PagingData<NewsData>>>?,
    videosState: State<Flow<PagingData<VideosData>>>?,
    topicState: State<Flow<PagingData<TopicData>>>?,
) {
    val tabList = listOf("资讯", "视频", "话题")
    val index: MutableState<Int> = remember {
        mutableStateOf(value = 0)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // animateScrollToPage suspends, so tab clicks launch it in a scope tied to this
        // composition.
        val coroutineScope = rememberCoroutineScope()
        TabRow(
            selectedTabIndex = index.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 45.dp)
                .padding(bottom = 0.8.dp),
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.surface,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(
                        pagerState = pagerState,
                        tabPositions = tabPositions
                    ),
                    color = MaterialTheme.colors.surface
                )
            },
            tabs = {
                tabList.forEachIndexed { tabIndex, tabName ->
                    Tab(
                        selected = pagerState.currentPage == tabIndex,
                        onClick = {
                            coroutineScope.launch { pagerState.animateScrollToPage(tabIndex) }
                        }
                    ) {
                        Text(
                            text = tabName,
                            color = if (pagerState.currentPage == tabIndex) {
                                // The current page's label uses the primary color; the other
                                // labels use onSurface.
                                MaterialTheme.colors.primary
                            } else {
                                MaterialTheme.colors.onSurface
                            }
                        )
                    }
                }
            }
        )
        HorizontalPager(
            count = tabList.size,
            state = pagerState
        ) { page ->
            when (page) {
                // Each page unwraps its own state. A null state passes a null flow, which leaves
                // that page's list empty.
                0 -> PagerConsultCompose(flow = newsState?.value)
                1 -> PagerVideoCompose(flow = videosState?.value)
                2 -> PagerTopicCompose(topicFlow = topicState?.value)
            }
        }
    }
}

/**
 * Lists news results and passes the current query to each item. With a null flow,
 * collectAsLazyPagingItems is never called and the LazyColumn has no rows.
 */
@Composable
private fun PagerConsultCompose(flow: Flow<PagingData<NewsData>>?) {
    LocalTSCSearchContent.current.let { searchContentState ->
        flow?.collectAsLazyPagingItems().let { lazyItems: LazyPagingItems<NewsData>? ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.surface),
            ) {
                lazyItems?.let {
                    items(items = it) { newsData ->
                        NewsItemCompose(newsData = newsData, searchContent = searchContentState.value)
                    }
                }
            }
        }
    }
}

/**
 * Lists video results the same way; a null flow yields an empty list.
 */
@Composable
private fun PagerVideoCompose(flow: Flow<PagingData<VideosData>>?) {
    flow?.collectAsLazyPagingItems().let { lazyItems: LazyPagingItems<VideosData>? ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface),
        ) {
            lazyItems?.let {
                items(items = it) { videosData ->
                    VideoItemCompose(videosData = videosData)
                }
            }
        }
    }
}

/**
 * Stacks the rows from the three paged sources in one LazyColumn, in news, video and topic order.
 * Each row highlights searchText and runs onItemClick when tapped.
 */
@Composable
private fun PreSearchCompose(
    searchText: String,
    newsState: State<Flow<PagingData<NewsData>>>?,
    videosState: State<Flow<PagingData<VideosData>>>?,
    topicState: State<Flow<PagingData<TopicData>>>?,
    onItemClick: () -> Unit,
) {
    // A null state skips collection, so that section adds no rows.
    val newsItems = newsState?.value?.collectAsLazyPagingItems()
    val videosItems = videosState?.value?.collectAsLazyPagingItems()
    val topicItems = topicState?.value?.collectAsLazyPagingItems()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        newsItems?.let {
            // An item that has not loaded yet arrives as null and shows as an empty row.
            items(items = it) { newsData ->
                PreSearchItemCompose(
                    searchStr = searchText,
                    itemText = newsData?.newsTitle ?: "",
                    onItemClick = onItemClick
                )
            }
        }
        videosItems?.let {
            items(items = it) { videosData ->
                PreSearchItemCompose(
                    searchStr = searchText,
                    itemText = "",
                    onItemClick = onItemClick
                )
            }
        }
        topicItems?.let {
            // Topic titles are wrapped in '#' marks, so a title Kotlin shows as #Kotlin#.
            items(items = it) { topicData ->
                PreSearchItemCompose(
                    searchStr = searchText,
                    itemText = topicData?.let { "#" + it.topicTitle + "#" } ?: "",
                    onItemClick = onItemClick
                )
            }
        }
    }
}

/**
 * Renders one tappable, single-line suggestion row, ellipsized when too long, with the first match
 * of searchStr shown in red.
 */
@Composable
internal fun PreSearchItemCompose(
    searchStr: String,
    itemText: String,
    onItemClick: () -> Unit,
) {
    // Modifier order matters here. The bottom padding sits outside clickable and background,
    // leaving a 0.8dp strip below the 45dp row that neither takes taps nor gets the surface color.
    // The spacer padding is applied after background, so it insets the text inside the colored
    // area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 0.8.dp)
            .height(height = 45.dp)
            .clickable(onClick = remember(onItemClick) { { onItemClick() } })
            .background(MaterialTheme.colors.surface)
            .padding(all = ScreenContentLrSpacer),
        contentAlignment = Alignment.CenterStart
    ) {
        // highlights the first occurrence of the search text in red
        val itemStartIndex = itemText.indexOf(searchStr)
        Text(
            buildAnnotatedString {
                // indexOf is case-sensitive and returns -1 when there is no match, so the text is
                // appended without styling.
                if (itemStartIndex < 0) {
                    append(itemText)
                } else {
                    // For itemText "Kotlin news" and searchStr "news", the index is 7, which gives
                    // "Kotlin " in plain style, "news" in red and an empty tail. An empty
                    // searchStr gives index 0 and an empty red span, so the whole text shows
                    // plain.
                    val startStr = itemText.substring(0, itemStartIndex)
                    append(startStr)
                    val secondStr = itemText.substring(
                        startIndex = itemStartIndex,
                        endIndex = itemStartIndex + searchStr.length
                    )
                    withStyle(style = SpanStyle(color = Color.Red)) { append(secondStr) }
                    // The tail starts right after the match and runs to the end, so later
                    // occurrences of the query stay unhighlighted.
                    val endStr = itemText.substring(
                        startIndex = itemStartIndex + secondStr.length
                    )
                    append(endStr)
                }
            },
            fontSize = 16.44.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
