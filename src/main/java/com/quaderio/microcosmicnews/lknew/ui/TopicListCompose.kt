/*
 * Renders a topic detail screen: a pull-to-refresh list with a header showing the topic's
 * background, cover, title and counts, then the topic's posts, then a footer. A top bar overlays
 * the list and a floating button sits at the bottom. TopicListCompose owns the shared state (the
 * topic, the post list, the scroll state and the refresh state) and passes it to
 * TLContentListCompose and TopBarCompose. That state is filled by loadTopicDetail once on first
 * composition, by refreshTopic on a pull, and by queryTopicDetailsList when the footer is
 * composed. The top bar turns opaque only after the header item has scrolled fully out of view.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import coil.compose.rememberImagePainter
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.data.TopicEntity
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.viewmodel.DynamicViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicDetailsViewModel
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import com.quaderio.microcosmicnews.network.http.NetworkResult

/**
 * Holds all screen state in remember blocks inside the Scaffold content, so the state lives as
 * long as this composition. The view model calls fill that state in place, through the objects
 * passed to them, rather than returning values.
 */
@Composable
fun TopicListCompose(
    topicId: Int,
    topicDetailsViewModel: TopicDetailsViewModel,
    onArrowBackClick: () -> Unit,
    likeViewModel: DynamicViewModel
) {

    Scaffold(
        content = { paddingValues ->

            val systemUiController = rememberSystemUiController()
            val context = LocalContext.current
            val listState = rememberLazyListState()

            // 改变顶部状态栏颜色
            var topBarBackground by remember { mutableStateOf(Color.White) }

            val topAlphaState by remember {
                // Drives only the icon tint. Index 0 is the header, so while any part of the
                // header is still visible the value stays 0. For example, index 0 scrolled 300px
                // down still gives 0, and index 1 gives 1.
                derivedStateOf {
                    if (listState.firstVisibleItemIndex > 0) 1f else 0f
                }
            }
            val topBarAlpha by remember {
                // Uses the same rule as topAlphaState, but also sets the status bar to
                // topBarBackground at that alpha as a side effect. That side effect runs only when
                // the derived block is recomputed, which happens when firstVisibleItemIndex or
                // topBarBackground changes.
                derivedStateOf {
                    val alpha = if (listState.firstVisibleItemIndex > 0) 1f else 0f
                    systemUiController.setStatusBarColor(topBarBackground.copy(alpha = alpha))
                    alpha
                }
            }
            val owner = LocalLifecycleOwner.current
            val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
            val isShowInputCompose = remember { mutableStateOf(false) }
            val topicEntity: MutableState<TopicEntity?> = remember {
                // Null until loadTopicDetail sets it. The header placeholder, the empty title and
                // the footer guard all handle the null case.
                mutableStateOf(null)
            }
            val dynamicList: SnapshotStateList<DynamicData> = remember {
                // A remembered snapshot list that loadTopicDetail, refreshTopic and the paging
                // call change in place. Each change recomposes the rows and restarts the footer
                // effect keyed on its size.
                mutableStateListOf<DynamicData>()
            }
            LaunchedEffect(key1 = Unit, block = {
                loadTopicDetail(
                    topicDetailsViewModel = topicDetailsViewModel,
                    owner = owner,
                    topicId = topicId,
                    topicEntity = topicEntity,
                    dynamicList = dynamicList,
                    swipeRefreshState = swipeRefreshState
                )
            })

            val listPadding = Modifier.padding(paddingValues)
            Box(listPadding.fillMaxSize()) {
                // 主题统计 帖子列表
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = {
                        topicDetailsViewModel.refreshTopic(
                            swipeRefreshState,
                            dynamicList,
                            topicId
                        )
                    }
                ) {
                    // The list and top bar share one Box, and TopBarCompose is drawn last, so the
                    // bar sits over the list's top edge instead of pushing it down.
                    Box {
                        TLContentListCompose(
                            topicDetailsViewModel,
                            topicEntity,
                            isShowInputCompose,
                            dynamicList,
                            listState,
                            likeViewModel
                        )
                        // Icons are white over the header image and black once the bar turns
                        // opaque on the surface color. The title is empty until the topic loads.
                        TopBarCompose(
                            backgroundAlpha = topBarAlpha,
                            iconTintColor = if (topAlphaState > 0f) Color.Black else Color.White,
                            title = topicEntity.value?.topicTitle ?: "",
                            onArrowBackClick = onArrowBackClick
                        )
                    }
                }
                // Aligned to the bottom centre of the outer Box and kept above the navigation bar
                // plus 20dp, so it floats over the list and stays outside the pull-to-refresh
                // area.
                Box(
                    Modifier.align(Alignment.BottomCenter).navigationBarsPadding()
                        .padding(bottom = 20.dp)
                ) {
                    // The click handler is the value ReleaseTopicClickAction returns for this
                    // context and topicId. It is built again on each recomposition of this block.
                    Surface(
                        Modifier.size(123.dp, 40.dp).clip(CircleShape)
                            .clickable(onClick = ReleaseTopicClickAction(context, topicId)),
                        shape = CircleShape,
                        elevation = 4.dp
                    ) {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text("参加")
                        }
                    }
                }
            }
        }
    )
}

/**
 *  相关动态列表
 */
@Composable
internal fun TLContentListCompose(
    topicDetailsViewModel: TopicDetailsViewModel,
    topicEntityState: MutableState<TopicEntity?>,
    isShowInputCompose: MutableState<Boolean>,
    dynamicDataStateList: SnapshotStateList<DynamicData>,
    lazyColumnState: LazyListState,
    likeViewModel: DynamicViewModel
) {
    // Context, coroutine scope and lifecycle owner are read once here and shared by every
    // DynamicItem row.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current

    // Item order is fixed: the header at index 0, then one row per post, then the footer. The top
    // bar's alpha rule in TopicListCompose relies on the header being index 0.
    LazyColumn(state = lazyColumnState) {

        // 头部 topic详情
        item {
            // The header item is emitted even while the topic is still null. It holds a blank
            // spacer then, so it keeps a height and holds index 0, and the alpha rule stays correct.
            topicEntityState.value?.let { ListTopBarCompose(topicEntity = it) }
                ?: Spacer(Modifier.fillMaxWidth().statusBarsPadding().height(53.dp))
        }
        // 相关列表 动态
        items(dynamicDataStateList) { dynamicData ->
            DynamicItem(
                dynamicData,
                context,
                // One result holder per row, so a like changes only its own row's icon.
                remember { MutableLiveData<NetworkResult<LikeExeResult>>() },
                coroutineScope,
                likeViewModel,
                owner
            )
        }
        // The footer is a lazy item, so it is composed only when it is scrolled into view or
        // prefetched.
        item {
            TopicFooter(topicDetailsViewModel)
            // The footer coming into view asks for the next page (after the first has arrived).
            LaunchedEffect(dynamicDataStateList.size) {
                // Read when the effect runs, not when it is created. This means a topic that
                // arrives after composition is still seen.
                val topic = topicEntityState.value
                // Both checks keep paging from starting before the first page and the topic exist.
                // When the list grows, for example from 20 to 40 rows, the key changes. If the
                // footer is still composed, the effect runs again and asks for another page.
                if (dynamicDataStateList.isNotEmpty() && topic != null) {
                    topicDetailsViewModel.queryTopicDetailsList(topic.id)
                }
            }
        }
    }
}

/**
 *  帖子详情主题头部
 */
@Composable
fun ListTopBarCompose(modifier: Modifier = Modifier, topicEntity: TopicEntity) {

    // Wraps its height, so the header's size comes from the Column below. The background image
    // uses matchParentSize and therefore never enlarges the Box.
    val topHeaderMod = modifier
        .fillMaxWidth()
        .wrapContentHeight()
    Box(
        modifier = topHeaderMod,
        contentAlignment = Alignment.TopStart,
    ) {
        // add image background
        val imageData = topicEntity.backgroundUrl
        // Loads the background from topicEntity.backgroundUrl. The painter is remembered for this
        // header composition.
        val urlPainter = rememberImagePainter(imageData)
        // Cropped to fill the whole header behind the text, whatever the image's own aspect ratio.
        Image(
            painter = urlPainter,
            contentDescription = "", modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // Placed after the image in the Box, so it draws on top. The status bar padding keeps the
        // content below the system bar.
        Column(
            Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = ScreenContentLrSpacer),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // top
            Spacer(modifier = Modifier.height(53.dp))
            // cover
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The cover is drawn as a 104.67dp square, cropped and clipped to Shapes.large.
                val coverUrlData = topicEntity.coverUrl
                val coverPainter = rememberImagePainter(coverUrlData)
                Image(
                    painter = coverPainter, contentDescription = "",
                    modifier = Modifier.size(104.67.dp).clip(Shapes.large),
                    contentScale = ContentScale.Crop
                )
                // Puts a 19dp gap between the cover and the text column.
                Spacer(modifier = Modifier.width(19.dp))

                Column(
                    Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The topic title is wrapped in '#' marks. The gray shadow sets the white text
                    // apart from the image behind it.
                    Text(
                        "#${topicEntity.topicTitle}#", color = Color.White, fontSize = 20.83.sp,
                        style = TextStyle(
                            shadow = Shadow(color = Color.Gray, blurRadius = 4f)
                        )
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // Shows the read count and participant count on one line, separated by spaces.
                    Text(
                        text = "${topicEntity.readCount}人阅读    " + "${topicEntity.participateCount}人参加",
                        color = Color.White,
                        fontSize = 15.28.sp,
                        style = TextStyle(
                            shadow = Shadow(color = Color.Gray, blurRadius = 4f)
                        )
                    )
                }
            }
            // bottom
            Spacer(modifier = Modifier.height(63.33.dp))
        }
    }
}

/**
 * Draws a 48dp bar under the status bar. Its surface-colored background and centred title fade
 * together with backgroundAlpha, while the two icons are always drawn at full opacity.
 */
@Composable
internal fun TopBarCompose(
    backgroundAlpha: Float = 0f,
    iconTintColor: Color,
    title: String,
    onArrowBackClick: () -> Unit
) {
    // The centre-aligned Box stacks the title over the icon row, so the title stays centred
    // regardless of the icon widths.
    Box(
        contentAlignment = Alignment.Center
    ) {
        // left right
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.horizontalGradient(listOf(MaterialTheme.colors.surface, MaterialTheme.colors.surface)),
                    alpha = backgroundAlpha
                )
                .statusBarsPadding()
                .height(48.dp)
        ) {
            // The back button uses a 48dp circular touch target that calls onArrowBackClick.
            Box(
                Modifier.size(48.dp).clip(CircleShape)
                    .clickable {
                        onArrowBackClick.invoke()
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Default.ArrowBack, "", tint = iconTintColor)
            }
            // The weighted spacer takes all free width and pushes the more icon to the right edge.
            Spacer(Modifier.weight(1f))
            Box(
                Modifier.size(48.dp).clip(CircleShape)
                    .clickable {
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Default.MoreVert, "", tint = iconTintColor)
            }
        }
        // center
        Box(
            Modifier.alpha(backgroundAlpha).statusBarsPadding().height(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // Shown only as far as backgroundAlpha allows, so the title appears with the bar once
            // the header has scrolled away.
            Text(
                title,
                fontSize = 16.sp
            )
        }
    }
}
