/*
 * Renders a news detail screen and the row pieces it shows. The top composable keeps all screen
 * state in remembered holders: the detail entity, the title, and lists of ads, recommended news
 * and comments. One remembered LiveData Observer fills that state and is handed both to the
 * launch-time loader and to the comment bar's refresh callback. The first delivery also starts a
 * title search for recommendations and a comment query. The smaller composables draw a comment
 * header, a recommendation row chosen by type, and a tappable ad card.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.quaderio.microcosmicnews.lknew.data.Advertisement
import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.theme.textTitleColor
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import com.quaderio.microcosmicnews.lknew.commons.Constants

@Composable
fun NewsDetailsCompose(
    id: String,
    menuId: String,
    newsDetailsViewModel: NewsDetailsViewModel,
    userViewModel: UserViewModel,
    onBackClick: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val uiController = rememberSystemUiController()
    // Keyed on Unit, so it runs once when the screen enters composition. It turns on dark
    // status-bar icons and sets them to false when the screen leaves.
    DisposableEffect(Unit) {
        uiController.statusBarDarkContentEnabled = true
        onDispose {
            uiController.statusBarDarkContentEnabled = false
        }
    }
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // Visibility flag for the comment input. The lazy content, the bottom comment bar and the
    // input overlay all read or write this same state, which is how the input is opened and
    // closed.
    val isShowInputCompose = remember { mutableStateOf(false) }
    // Remembered, so the list content, the comment bar click and the input overlay share one
    // holder across recompositions.
    val dynamicId = remember { MutableLiveData<String>() }
    // Stays empty until the first entity arrives, so the top bar starts with a blank title.
    val newTitleState = remember { mutableStateOf("") }
    //标记首次加载数据与非首次加载数据
    val isFirstIn = remember { mutableStateOf(true) }
    Scaffold { paddingValues ->
        val newsDetailsEntityState = remember { mutableStateOf<NewsDetailsEntity?>(null) }
        // Snapshot-state lists, so adding or removing items recomposes the lazy content that reads
        // them.
        val advertisementStateList = remember { mutableStateListOf<Advertisement>() }
        val moreRecommendNewsDataStateList = remember { mutableStateListOf<NewsData>() }
        val dynamicCommentListStateList = remember { mutableStateListOf<DynamicCommentData>() }
        // Wrapping the Observer in remember keeps a single instance across recompositions. Each
        // delivery first stores the entity, even when it is null.
        val obs = remember {
            mutableStateOf(
                Observer<NewsDetailsEntity> { newsDetailsEntity ->
                    newsDetailsEntityState.value = newsDetailsEntity
                    // A null delivery stops here: the bottom bar hides, but the title and ads keep
                    // their last values.
                    newsDetailsEntity?.apply {
                        newTitleState.value = this.newsTitle
                        // Cleared before refilling, so each delivery replaces the ads instead of
                        // piling them up.
                        advertisementStateList.apply {
                            clear()
                            addAll(advertisementList)
                        }
                        if (isFirstIn.value) {
                            isFirstIn.value = false
                            // The searched title feeds recommendations. Each emission is appended,
                            // not replaced, and a null result is skipped. Both subscriptions
                            // follow the lifecycle owner taken from the composition.
                            newsDetailsViewModel.searchNews(this.newsTitle)
                                .observe(owner) { searchNewsES ->
                                    searchNewsES?.apply { moreRecommendNewsDataStateList.addAll(this) }
                                }
                            //首次获取评论列表
                            newsDetailsViewModel.queryLivingDataList(id)
                                .observe(owner) { dynamicCommentList ->
                                    dynamicCommentListStateList.addAll(dynamicCommentList)
                                }
                        }
                    }
                }
            )
        }
        // A constant key means the loader starts once per entry into composition. Recomposition
        // does not restart it.
        LaunchedEffect(true) {
            newsDetailsLaunchedEffect(newsDetailsViewModel, id, menuId, owner, obs)
        }
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            //全局 LazyColumn 状态
            val lazyListState = rememberLazyListState()
            //LazyColumn 滚动过程中对标题栏透明度变化处理
            val alpha by remember { derivedStateOf { newsDetailsBackgroundAlpha(lazyListState) } }
            // The 55dp bottom padding keeps the last items clear of the comment bar drawn at
            // BottomStart in the same Box. The navigation-bar insets keep content off the system
            // bars.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(
                    start = true,
                    end = true,
                    bottom = true
                ).padding(bottom = 55.dp)
                    .background(MaterialTheme.colors.surface),
                state = lazyListState,
                content = NewsDetailsLazyContent(
                    moreRecommendNewsDataStateList = moreRecommendNewsDataStateList,
                    dynamicCommentListStateList = dynamicCommentListStateList,
                    newsDetailsEntityState = newsDetailsEntityState,
                    userViewModel = userViewModel,
                    newsDetailsViewModel = newsDetailsViewModel,
                    isShowInputCompose = isShowInputCompose,
                    dynamicId = dynamicId,
                    coroutineScope = coroutineScope,
                    localLifecycleOwner = owner
                )
            )
            // Placed after the list in the Box, so it draws over the content. Its transparency
            // follows the scroll-derived alpha.
            UnionTopBarCompose(newTitleState.value, alpha,
                actionContent = {
                    NewsDetailsTopBarActions(
                        context = context, id = id
                    )
                }, onBackClick = { onBackClick() }
            )
            // Passed to the input as isAdding and to the send handler, which can change it while a
            // comment is being posted.
            val handleCommentShowOrHideInputTopic = remember { mutableStateOf(false) }
            val coroutineScopeCommentInput = rememberCoroutineScope()
            //详情数据加载后，在底部展示评论栏
            newsDetailsEntityState.value?.apply {
                // Shown only once an entity has loaded, pinned to the bottom above the navigation
                // bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding(start = true, end = true, bottom = true)
                        .align(alignment = Alignment.BottomStart),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The count is the size of the loaded comment list, so it reflects only what
                    // has been fetched here. The refresh callback reuses the same observer, so
                    // refreshed details go through the same state updates.
                    BottomAddCommentCompose(
                        newsId = id,
                        commentNums = dynamicCommentListStateList.size.toString(),
                        onShowCommentDialog = newsDetailsInputClick(dynamicId, isShowInputCompose),
                        isShowInputCompose = isShowInputCompose,
                        newsDetailsEntityState = this@apply,
                        newsDetailsViewModel = newsDetailsViewModel,
                        onRefreshData = {
                            newsDetailsCommentSend(
                                newsDetailsViewModel, id, menuId, owner, obs
                            )
                        },
                    )
                }
            }
            // Drawn last in the Box, so it sits above the list, top bar and comment bar. It shares
            // dynamicId with the list and the comment bar, and each submission is handed to
            // newsDetailsTopicInput together with the input's flags.
            TopicCommentInputCompose(
                isShow = isShowInputCompose, isAdding = handleCommentShowOrHideInputTopic,
                userViewModel = null, onNextClick = { text, isForward, commentDynamicId ->
                    newsDetailsTopicInput(
                        coroutineScopeCommentInput,
                        newsDetailsViewModel,
                        owner,
                        handleCommentShowOrHideInputTopic,
                        context,
                        isShowInputCompose,
                        text,
                        isForward,
                        commentDynamicId
                    )
                }, dynamicId = dynamicId,
            )
        }
    }
}

/**
 * Comment section header. It stacks an 8dp background-colored band, a title with the comment count
 * (for example num = 12 gives "评论(12)"), and a 1dp divider.
 */
@Composable
internal fun ADCommentListCompose(num: Int) {
    //评论列表
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
        )
        Text(
            modifier = Modifier.padding(
                vertical = 16.dp
            ).padding(horizontal = ScreenContentLrSpacer),
            text = "评论($num)",
            fontSize = 15.sp,
            color = MaterialTheme.colors.textTitleColor,
        )
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
        )
    }
}

/**
 * Picks a row layout from the news type string. For example, "2" uses ConsultItem1Compose, while
 * any value other than "1", "2" or "3" falls back to the search-style row. Every branch ends with
 * a horizontal divider.
 */
@Composable
internal fun ADRelatedSuggestionCompose(
    searchStr: String,
    newsData: NewsData
) {
    //相关推荐
    when (newsData.type) {
        "1" -> {
            // Besides the fallback row, only this layout also receives the search string.
            ConsultItem2Compose(searchStr, newsData)
            SpacerLineHorizontal()
        }
        "2" -> {
            ConsultItem1Compose(newsData = newsData)
            SpacerLineHorizontal()
        }
        "3" -> {
            ConsultItem3Compose(newsData = newsData)
            SpacerLineHorizontal()
        }
        else -> {
            SearchNewsItemCompose(searchStr, newsData)
            SpacerLineHorizontal()
        }
    }
}

/**
 * 要在主体界面展示的广告
 */
@Composable
fun PromoteCompose(advertisement: Advertisement) {
    // Only ads of type 1 draw anything. Any other type produces no UI.
    if (advertisement.type == 1) {
        val context = LocalContext.current
        // The height of 140dp limits the box inside fillMaxSize, so the card fills the width minus
        // side padding and is 140dp tall. Clipping before clickable keeps the click ripple inside
        // the rounded shape.
        Box(
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer)
                .fillMaxSize()
                .height(140.dp)
                .clip(Shapes.large)
                //点击广告打开网页
                .clickable {
                    // Opens the ad's link through the project's custom-tab helper, using the
                    // screen's context.
                    Constants.CustomTabs.startChromeWebTabs(context, advertisement.linkTo)
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Loaded through the shared image loader and cropped to cover the whole card. The
            // empty content description gives it no spoken label.
            Image(
                painter = rememberImagePainter(
                    data = advertisement.imgUrl, imageLoader = LocalImageLoader.current
                ),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weighted spacer takes all free height, pushing the label to the bottom-left
                // corner over the image.
                Spacer(modifier = Modifier.weight(1f))
                // The background with the medium shape and a red horizontal gradient is applied
                // before the padding, so the color also covers the padded area around the small
                // white text.
                Text(
                    modifier = Modifier.background(
                        shape = Shapes.medium,
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0XFFCB2E26), Color(0XFFE76243)
                            )
                        )
                    ).padding(horizontal = 4.dp, vertical = 2.dp),
                    text = "推广", fontSize = 11.sp, color = Color.White
                )
            }
        }
    }
}
