/*
 * Builds the topic home screen in Compose: a search bar over a swipe-to-refresh area that holds
 * hot topics, promoted ad cards and rows of all topics. TopicFirstPageCompose owns three snapshot
 * lists that LiveData observers from TopicHomeViewModel fill. It passes those same lists to the
 * refresh callback and to the swipe content, which hand them on to HotTopicCompose,
 * PromoteItemCompose and AllTopicItemCompose. The observers append with addAll, so each delivery
 * adds to the items already held. Ad cards open their link in a custom tab, and topic rows open
 * TopicListActivity with the topic id.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.quaderio.microcosmicnews.CFLconfig
import com.quaderio.microcosmicnews.lknew.activity.TopicListActivity
import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.commons.DensityCommon
import com.quaderio.microcosmicnews.lknew.data.AdData
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor
import com.quaderio.microcosmicnews.lknew.viewmodel.TopicHomeViewModel
import kotlin.random.Random

@Composable
fun TopicFirstPageCompose(topicHomeViewModel: TopicHomeViewModel) {
    // The lists are remembered across recompositions, and the same instances go to the refresh
    // callback and the content, so a change made in either place recomposes every reader.
    val topicStateList = remember { mutableStateListOf<TopicData>() }
    val hotTopicStateList = remember { mutableStateListOf<TopicData>() }
    val adStateList = remember { mutableStateListOf<AdData>() }
    val owner = LocalLifecycleOwner.current
    val lazyListState = rememberLazyListState()
    // The spinner starts hidden and is cleared only when the topic list LiveData emits, so a
    // refresh stays visible until that list arrives, whatever happens with the hot topics or ads.
    val isRefreshing = rememberSwipeRefreshState(isRefreshing = false)

    // With Unit as the key, the block runs when the composable enters composition and is not rerun
    // on recomposition. Observers are tied to the lifecycle owner, and the query is issued only
    // after all three are registered.
    LaunchedEffect(key1 = Unit, block = {
        topicHomeViewModel.topicListLiveData.observe(owner) {
            // The new items are added after the current ones instead of replacing them.
            topicStateList.addAll(it)
            isRefreshing.isRefreshing = false
        }
        topicHomeViewModel.hotTopicLiveData.observe(owner) {
            hotTopicStateList.addAll(it)
        }
        topicHomeViewModel.adListLiveData.observe(owner) {
            adStateList.addAll(it)
        }
        topicHomeViewModel.queryTopicHomeList(CFLconfig.cityCode)
    })
    // The content padding supplied by Scaffold is ignored.
    Scaffold { _ ->
        Column {
            //搜索栏
            TopicSearchTopBarCompose()
            //刷新
            SwipeRefresh(state = isRefreshing, onRefresh = {
                topicFirstPageRefresh(isRefreshing, topicStateList, hotTopicStateList, adStateList, topicHomeViewModel)
            }) {
                //刷新内容
                topicFirstPageSwipeContent(lazyListState, topicStateList, hotTopicStateList, adStateList, topicHomeViewModel)
            }
        }
    }

}


@Composable
internal fun HotTopicCompose(hotTopicStateList: SnapshotStateList<TopicData>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = ScreenContentLrSpacer)
    ) {
        //间隔
        Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
        //标题
        Text(text = "热点话题", fontSize = 16.sp, fontWeight = FontWeight.Bold)
        //间隔
        Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
        //数据列表
        val context = LocalContext.current
        // FlowRow wraps its children onto new lines, so the fixed item width below yields two hot
        // topics per line.
        FlowRow {
            // Item width is (screenWidthDp - 28) / 2 dp; for a width of 360 that gives 166 dp, and
            // the end and bottom padding sit inside that width.
            hotTopicStateList.forEach { topicData ->
                Row(
                    modifier = Modifier
                        .width(((DensityCommon.screenWidthDp - 28) / 2).dp)
                        .padding(start = 0.dp, top = 0.dp, end = ScreenContentLrSpacer, bottom = ScreenContentLrSpacer)
                        .clip(Shapes.large)
                        .clickable {
                            // The context captured during composition is passed to the click
                            // handler along with the tapped topic.
                            hotTopicItemClick(context, topicData)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //封面
                    Image(painter = rememberImagePainter(topicData.coverUrl), contentDescription = "", modifier = Modifier
                        .size(50.dp)
                        .clip(Shapes.large), contentScale = ContentScale.Crop)
                    //间隔
                    Spacer(modifier = Modifier.width(8.dp))
                    //话题/围观人数
                    Column(modifier = Modifier.fillMaxWidth()) {
                        //话题
                        Text(text = "#${topicData.topicTitle}#", color = Color.Red, fontSize = 15.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                        //间隔
                        Spacer(modifier = Modifier.height(4.dp))
                        //围观人数
                        Text(text = "${topicData.readCount}人围观", color = MaterialTheme.colors.textLabelColor, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}

@Composable
internal fun PromoteItemCompose(adStateList: SnapshotStateList<AdData>) {
    // The derived value is recomputed whenever adStateList changes. It holds at most two ads: the
    // first ad with areaCode 0, then one ad picked at random from those with any other area code.
    // For area codes [0, 0, 5, 7] it yields the first 0 ad plus either the 5 or the 7 ad. Each
    // append to the list reruns the random pick.
    val adStateListFiler =
        remember {//推广广告列表
            derivedStateOf {
                val listOfNotNull: List<AdData> = adStateList.filter {data -> data.areaCode == 0 }.firstOrNull()?.let {
                    listOfNotNull(it)
                } ?: listOf<AdData>()
                listOfNotNull + adStateList.filter { data -> data.areaCode != 0 }.run {
                    var index: Int
                    if (isNotEmpty()){
                        // The list is non-empty at this point, so Random.nextInt(size) returns a
                        // value from 0 to size - 1; if it throws, index 0 is used.
                        index = try{
                            Random.nextInt(size)
                        }catch (e: Exception){
                            0
                        }
                        listOfNotNull(this[index])
                    }else{
                        listOf<AdData>()
                    }
                }
            }
        }
    // When neither kind of ad is present, nothing is drawn for this section, not even its
    // background.
    if (adStateListFiler.value.isNotEmpty()) {
        Column(modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = ScreenContentLrSpacer)) {
            //推广广告列表
            adStateListFiler.value.forEach {
                //间隔
                Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
                //推广广告项
                TFPPromoteItemCompose(adData = it)
            }
            //间隔
            Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
        }
    }
}

@Composable
private fun TFPPromoteItemCompose(adData: AdData) {
    val context = LocalContext.current
    // A 180 dp card: the cropped image fills the box, and a column drawn over it puts the title at
    // the top and the "推广" label at the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .height(180.dp)
            .clip(Shapes.large)
            .clickable {
                // Tapping anywhere on the card opens the ad's linkTo.
                Constants.CustomTabs.startChromeWebTabs(context, adData.linkTo)
            },
        contentAlignment = Alignment.TopStart) {
        //图片(全)
        Image(painter = rememberImagePainter(adData.imgUrl), contentDescription = "", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        //遮罩列
        Column(modifier = Modifier.fillMaxSize()) {
            //遮罩标题
            Text("${adData.title}",
                modifier = Modifier
                    .background(Color(0x60000000), Shapes.medium)
                    .padding(horizontal = 4.dp, vertical = 2.dp), color = Color.White, fontSize = 11.sp)
            //计算空间
            Spacer(modifier = Modifier.weight(1f))
            //推广标示
            Text("推广", modifier = Modifier
                .background(brush = Brush.horizontalGradient(listOf(Color(0xFFCB2E26), Color(0xFFE76243))), Shapes.medium)
                .padding(horizontal = 4.dp, vertical = 2.dp), color = Color.White, fontSize = 11.sp)
        }
    }
}

/**
 * The whole row and the "进入" button both forward to TopicListActivity with the same topic id.
 */
@Composable
internal fun AllTopicItemCompose(topicData: TopicData) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { TopicListActivity.forward(context, topicData.id) }
            .background(MaterialTheme.colors.surface)
            .padding(ScreenContentLrSpacer),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = rememberImagePainter(topicData.coverUrl), contentDescription = "", modifier = Modifier
            .size(50.dp)
            .clip(Shapes.large), contentScale = ContentScale.Crop)
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text column the width left over after the cover and the button, so
        // a long title is cut to one line with an ellipsis instead of pushing the button off
        // screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = "#${topicData.topicTitle}#", fontSize = 15.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(modifier = Modifier.height(4.dp))
            // Eight spaces inside the template separate the read count from the participant count.
            Text(text = "${topicData.readCount}人阅读${"        "}${topicData.participateCount}人参与", color = MaterialTheme.colors.textLabelColor, fontSize = 12.sp)
        }
        Text(
            "进入", modifier = Modifier
                .background(brush = Brush.horizontalGradient(listOf(Color(0xFFCB2E26), Color(0xFFE76243))), Shapes.large)
                .clip(Shapes.large)
                .clickable { TopicListActivity.forward(context, topicData.id) }
                .padding(horizontal = 8.dp, vertical = 4.dp), color = Color.White
        )
    }
}
