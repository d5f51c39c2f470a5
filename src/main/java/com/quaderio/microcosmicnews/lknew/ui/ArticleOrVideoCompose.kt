/*
 * Compose building blocks for news lists and the news details screen: several item layouts, a
 * title that marks a search hit in red, a sample video item for preview, a paged topic list and
 * the bottom comment, like and share bar. Each item composable makes its whole card clickable and
 * opens NewsDetailsActivity.forward with the item's id and menuId. Item titles all go through
 * SearchTextCompose, and most cards end with the avatar-and-name footer from ItemBottomCompose.
 * The bottom bar keeps its own like flag and count, seeded once from the details entity, and hands
 * clicks to handler factories that receive those states.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.ContentScale
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.activity.NewsDetailsActivity
import com.quaderio.microcosmicnews.lknew.data.NewsData
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor
import com.quaderio.microcosmicnews.lknew.theme.textMainColor
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel
import kotlinx.coroutines.flow.Flow

/**
 * List card with the title and footer stacked in a fixed 100dp column on the left and an optional
 * 120x100dp thumbnail on the right; only the first entry of newsInfoImgList is shown.
 */
@ExperimentalCoilApi
@Composable
fun ConsultItem1Compose(
    modifier: Modifier = Modifier,
    searchStr: String = "",
    newsData: NewsData
) {
    val context = LocalContext.current
    // The caller's modifier comes first in the chain, so anything it adds wraps the click area and
    // the padding.
    Row(
        modifier
            .fillMaxWidth()
            .clickable {
                NewsDetailsActivity.forward(
                    context, id = newsData.id, menuId = newsData.menuId
                )
            }
            .padding(ScreenContentLrSpacer),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column all the width the thumbnail leaves; with no images it
        // spans the full row.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchTextCompose(searchStr = searchStr, title = newsData.newsTitle, Modifier)
            // This weighted spacer takes whatever height the title leaves inside the 100dp column,
            // so the footer always sits at the bottom whether the title wraps to one line or
            // three.
            Spacer(Modifier.weight(1f))
            ItemBottomCompose(
                avatarImageUrl = newsData.headImgUrl, uName = newsData.publisherName
            )
        }

        // Guard before indexing [0]; an item with no images skips the thumbnail instead of
        // throwing.
        if (newsData.newsInfoImgList.isNotEmpty()) {
            val imgUrl = newsData.newsInfoImgList[0].imgUrl

            val painter = rememberImagePainter(
                request = ImageRequest.Builder(LocalContext.current)
                    .data(imgUrl)
                    .build()
            )
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .size(120.dp, 100.dp)
                    .clip(Shapes.large),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Card with the title above one full-width 180dp cropped image, taken from the first entry of
 * newsInfoImgList; it has no publisher footer.
 */
@Composable
@ExperimentalCoilApi
fun ConsultItem2Compose(
    searchStr: String = "",
    newsData: NewsData
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                NewsDetailsActivity.forward(
                    context, id = newsData.id, menuId = newsData.menuId
                )
            }
            .padding(ScreenContentLrSpacer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchTextCompose(searchStr = searchStr, newsData.newsTitle, Modifier)
        // Gap between the title and the image; the spacer at the end pads below the image the same
        // way, even when there is no image.
        Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
        if (newsData.newsInfoImgList.isNotEmpty()) {
            val imgUrl = newsData.newsInfoImgList[0].imgUrl

            val painter = rememberImagePainter(
                request = ImageRequest.Builder(LocalContext.current)
                    .data(imgUrl)
                    .build()
            )
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(Shapes.large),
                contentScale = ContentScale.Crop,
            )
        }

        Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
    }
}

/**
 * Search-result layout: title and a small 80x60dp thumbnail in a clickable row, with the footer
 * below it showing newsData.source instead of publisherName.
 */
@Composable
@ExperimentalCoilApi
fun SearchNewsItemCompose(
    searchStr: String = "",
    newsData: NewsData
) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this row carries the click, so tapping the footer under it does not open the
        // details screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    NewsDetailsActivity.forward(
                        context, id = newsData.id, menuId = newsData.menuId
                    )
                }
                .padding(ScreenContentLrSpacer),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Here the weight goes on the title itself, so the thumbnail keeps its fixed size and
            // the title wraps in the space that is left.
            SearchTextCompose(searchStr = searchStr, title = newsData.newsTitle, Modifier.weight(1f))
            Spacer(Modifier.width(ScreenContentLrSpacer))

            if (newsData.newsInfoImgList.isNotEmpty()) {
                val imgUrl = newsData.newsInfoImgList[0].imgUrl

                val painter = rememberImagePainter(
                    request = ImageRequest.Builder(LocalContext.current)
                        .data(imgUrl)
                        .build()
                )
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .width(80.dp)
                        .height(60.dp)
                        .clip(Shapes.large),
                    contentScale = ContentScale.Crop,
                )
            }
            Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
        }

        ItemBottomCompose(avatarImageUrl = newsData.headImgUrl, uName = newsData.source)

        Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
    }
}

/**
 * Shows the title with the first occurrence of searchStr drawn in red and the rest in the theme's
 * main text color. The match is exact and case-sensitive, and later occurrences stay plain.
 */
@Composable
fun SearchTextCompose(
    searchStr: String,
    title: String,
    modifier: Modifier
) {
    val buildAnnotatedString: AnnotatedString = buildAnnotatedString {
        // Example: title "Mars rover lands", searchStr "rover" gives index 5, so "Mars " stays
        // plain, "rover" turns red and " lands" stays plain; a search string not found gives -1
        // and the else branch.
        val matcherIndex: Int = title.indexOf(searchStr)
        if (matcherIndex >= 0) {
            val startString: String = title.substring(0, matcherIndex)
            append(startString)
            val matcherString: String = title.substring(matcherIndex, matcherIndex + searchStr.length)
            withStyle(
                style =  SpanStyle(
                    color = Color.Red
                )
            ) {
                append(matcherString)
            }
            // startString.length + matcherString.length equals matcherIndex + searchStr.length, so
            // this suffix starts right after the highlighted text (index 10 in the example above).
            val endString: String = title.substring(startString.length + matcherString.length)
            append(endString)
        } else {
            append(title)
        }
    }

    Text(
        text = buildAnnotatedString,
        modifier = modifier,
        color = MaterialTheme.colors.textMainColor,
        fontSize = 14.sp,
    )
}

/**
 * Card that shows every image in newsInfoImgList side by side under the title, followed by the
 * publisher footer.
 */
@Composable
@ExperimentalCoilApi
fun ConsultItem3Compose(
    searchStr: String = "",
    newsData: NewsData
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                NewsDetailsActivity.forward(
                    context, id = newsData.id, menuId = newsData.menuId
                )
            }
            .padding(ScreenContentLrSpacer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchTextCompose(searchStr = searchStr, title = newsData.newsTitle, Modifier)
        Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
        // The row has a fixed 110dp height, so it keeps that space even when the image list is
        // empty.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This leading 4dp plus each image's 4dp end padding leave equal gaps on both ends and
            // between images.
            Spacer(Modifier.width(4.dp))
            newsData.newsInfoImgList.forEach {
                val imgUrl = it.imgUrl

                val painter = rememberImagePainter(
                    request = ImageRequest.Builder(LocalContext.current)
                        .data(imgUrl)
                        .build()
                )
                // Every image has weight(1f), so n images split the width evenly; with three
                // images each gets about a third, less its 4dp padding.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(end = 4.dp)
                        .clip(Shapes.large),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
        ItemBottomCompose(
            avatarImageUrl = newsData.headImgUrl, uName = newsData.publisherName
        )
    }
}

/**
 * Preview-only video item built from fixed sample text, a bundled background image and a fixed
 * duration label; it takes no data and has no click action.
 */
@Preview(showBackground = true)
@Composable
fun PagerVideoItemCompose() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ScreenContentLrSpacer),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(100.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "建党百年 韶华往事",
                    color = MaterialTheme.colors.textMainColor,
                    fontSize = 16.sp,
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = "4天前",
                    color = MaterialTheme.colors.textLabelColor,
                    fontSize = 11.sp,
                )
            }
            // The Box stacks the duration pill on top of the thumbnail image.
            Box(
                modifier = Modifier.size(130.dp, 100.dp)
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.title_bg),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(Shapes.large),
                    contentScale = ContentScale.Crop,
                )

                // Pill in the bottom-right corner: an outer 4dp padding spaces it from the image
                // edge before the translucent black circle-shaped background is drawn, and the
                // inner padding sizes the pill around the icon and time.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(4.dp)
                        .background(Color.Black.copy(alpha = 0.125f), CircleShape)
                        .padding(horizontal = 8.dp, vertical = 1.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.PlayArrow,
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White,
                    )
                    Text(
                        text = "01:45",
                        color = Color.White,
                        fontSize = 10.sp,
                    )
                }

            }
        }
        SpacerLineHorizontal()
    }
}

/**
 * Paged list of topics. A null flow still draws an empty full-size list on the surface color.
 */
@Composable
fun PagerTopicCompose(topicFlow: Flow<PagingData<TopicData>>?) {
    // When topicFlow is null this stays null and the let below adds no items.
    val topicPagingItems: LazyPagingItems<TopicData>? = topicFlow?.collectAsLazyPagingItems()
    val context = LocalContext.current

    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        topicPagingItems?.let {
            // Each loaded topic is drawn by the item content that topicItem(context) returns.
            items(topicPagingItems, itemContent = topicItem(context))
        }
    }
}

/**
 * Bottom bar of the details screen: a rounded comment field, a comment-count entry, a like entry
 * and a share button. Comment input goes through isShowInputCompose and onShowCommentDialog; the
 * like click gets the view model, news id, lifecycle owner, refresh callback and both like states.
 */
@Composable
fun BottomAddCommentCompose(
    newsId: String,
    commentNums: String,
    onShowCommentDialog: (msgId: String) -> Unit = {},
    isShowInputCompose: MutableState<Boolean>,
    newsDetailsEntityState: NewsDetailsEntity,
    newsDetailsViewModel: NewsDetailsViewModel,
    onRefreshData: () -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    // remember has no key, so the like flag (isFabulous == 1) and favorCount come from the entity
    // only on first composition; a different entity passed in later does not reset them while this
    // bar stays composed.
    val isFabulous: MutableState<Boolean> = remember { mutableStateOf(newsDetailsEntityState.isFabulous == 1) }
    val favorCount: MutableState<Int> = remember { mutableStateOf(newsDetailsEntityState.favorCount) }

    Surface(  //以实现底部消息发送区的阴影
        color = MaterialTheme.colors.surface,
        elevation = 4.dp
    ) {
        var text by remember { mutableStateOf("") }

        Row(
            Modifier
                .height(55.dp)
                .padding(
                    horizontal = ScreenContentLrSpacer,
                    vertical = 0.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1F)
                    .background(MaterialTheme.colors.background, CircleShape)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_news_edit_msg),
                    contentDescription = "",
                    modifier = Modifier.size(19.dp),
                )

                // The whole space next to the edit icon is the click target for opening the
                // comment input.
                Box(
                    modifier = Modifier
                        .weight(1F)
                        .padding(start = 8.dp)
                        .clickable(onClick = {
                            onCommentInputClick(context, isShowInputCompose)()
                            // Logged in: the input opens on this news item, not on a comment
                            // replied to before.
                            if (isShowInputCompose.value) onShowCommentDialog(newsId)
                        }),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The placeholder shows only while text is empty.
                    if (text.isEmpty()) {
                        androidx.compose.material.Text(
                            text = "写评论……",
                            color = MaterialTheme.colors.textLabelColor,
                            fontSize = 18.06.sp
                        )
                    }
                }
            }

            // Each Triple holds an icon resource, the label under it and its click action; the
            // same Column layout below draws both entries.
            listOf<Triple<Int, String, () -> Unit>>(
                Triple(R.drawable.ic_news_msg, commentNums, onCommentMsgClick()),
                Triple(
                    if (isFabulous.value) R.mipmap.zan_red else R.mipmap.zan,
                    favorCount.value.toString(),
                    onFabulousClick(
                        coroutineScope,
                        newsDetailsViewModel,
                        newsId,
                        lifecycleOwner,
                        onRefreshData,
                        isFabulous,
                        favorCount
                    )
                )
            ).forEach { triple ->

                Spacer(modifier = Modifier.width(20.dp))

                Column(
                    modifier = Modifier
                        .clip(Shapes.medium)
                        .clickable(
                            enabled = triple.first != R.drawable.ic_news_msg,
                            onClick = remember(triple) { onTripleClick(triple) }
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(id = triple.first),
                        contentDescription = "",
                        modifier = Modifier.size(20.67.dp),
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = triple.second,
                        color = MaterialTheme.colors.textLabelColor,
                        fontSize = 14.sp,
                    )
                }
            }
            Spacer(modifier = Modifier.width(20.dp))
            // Share entry: its click handler is built from the details entity and the context.
            Column(
                modifier = Modifier
                    .clip(Shapes.medium)
                    .clickable(onClick = onShareClick(newsDetailsEntityState, context)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_news_share),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(20.67.dp),
                )

                Spacer(modifier = Modifier.height(2.dp))

                // This empty label gives the share column the same text row as the other two
                // entries, so all three icons line up.
                Text(
                    text = "",
                    color = MaterialTheme.colors.textLabelColor,
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * Thin 0.8dp full-width divider painted in the theme background color.
 */
@Composable
fun SpacerLineHorizontal() {
    Spacer(
        modifier = Modifier
            .height(0.8.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
    )
}

/**
 * Footer row with a 15dp round avatar and a name in label color.
 */
@Composable
@ExperimentalCoilApi
private fun ItemBottomCompose(avatarImageUrl: String, uName: String) {
    val context = LocalContext.current
    // TextUtils.isEmpty covers both null and "", so a missing avatar URL falls back to the bundled
    // user_photot image and Coil is not called.
    val painter =
        if (TextUtils.isEmpty(avatarImageUrl)) painterResource(id = R.mipmap.user_photot)
        else rememberImagePainter(
            ImageRequest.Builder(context)
                .data(avatarImageUrl)
                .build()
        )

    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(8.dp))
        // clip comes before border, so the image is cut to a circle first and the 1dp ring is then
        // drawn around the same circle.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .size(15.dp)
                .clip(CircleShape)
                .border(1.dp, MaterialTheme.colors.background, CircleShape),
            contentScale = ContentScale.Crop,
        )

        Spacer(Modifier.width(8.dp))

        Text(
            text = uName,
            color = MaterialTheme.colors.textLabelColor,
            fontSize = 11.sp
        )
    }
}
