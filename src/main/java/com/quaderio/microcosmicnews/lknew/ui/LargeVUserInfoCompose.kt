/*
 * Builds a profile screen as a scrollable LazyColumn fed by a paging flow, with a top bar drawn
 * over it in the same Box. LargeVUserInfoCompose holds the scroll state, loaded user info, follow
 * label and icon color as remembered state, starts loading once through LaunchedEffect, and hands
 * that state to the list builder. LVUCentUserInfoCompose draws the header (blurred banner, avatar,
 * badge, buttons, counts) from that user info and follow label. The top bar's background alpha and
 * icon tint come from the list's scroll state, so the bar tracks scrolling without its own
 * listener.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.transform.BlurTransformation
import com.google.accompanist.insets.statusBarsHeight
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor
import com.quaderio.microcosmicnews.lknew.theme.textMainColor
import com.quaderio.microcosmicnews.lknew.theme.textTitleColor
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

/**
 * 博主主页
 */
@Composable
fun LargeVUserInfoCompose(userViewModel: UserViewModel, userId: String, onBackClick: () -> Unit) {

    Scaffold {
        val mSystemUiController = rememberSystemUiController()
        val mLazyListState = rememberLazyListState()
        val mTopBarIconColor = remember { mutableStateOf(Color.White) }
        // derivedStateOf recomputes the alpha only when state read inside topBarBgAlpha changes,
        // such as mLazyListState. It receives the icon-color MutableState itself, not its value,
        // which the top bar reads at the end.
        val mTopBarBgAlpha = remember { derivedStateOf { topBarBgAlpha(mLazyListState, mSystemUiController, mTopBarIconColor) } }
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            val tabInfoList = listOf<String>("全部", "文章", "视频")
            val mRtListState = rememberLazyListState()
            val mCoroutineScope = rememberCoroutineScope()
            val mRelativeTabIndex = remember {
                mutableStateOf(0)
            }
            val mLifecycleOwner = LocalLifecycleOwner.current
            // Null until the effect below supplies data, so every reader must handle a missing
            // user.
            val mUserInfoData = remember { mutableStateOf<UserInfoData?>(null) }
            // Initial follow label shown before any loaded state replaces it; it is passed as a
            // MutableState so the effect can write to it.
            val mFollowState = remember { mutableStateOf("关注") }
            // key1 is the constant true, so the effect launches once on entering composition and
            // is cancelled on leaving; a later userId change does not relaunch it.
            LaunchedEffect(key1 = true) {
                largeVUserInfoEffect(userViewModel, mLifecycleOwner, mUserInfoData, mFollowState)
            }
            // remember has no key, so the paging source built from the first userId is kept across
            // recompositions, even if userId changes.
            val newsList = remember {
                derivedStateOf {
                    largeVUserNewsListPaging(userId,userViewModel)
                }
            }
            //新闻列表
            val lazyPagingItems = newsList.value.collectAsLazyPagingItems()
            // Uses mLazyListState, the same state the alpha derivation reads, so scrolling this
            // list is what drives the top bar.
            LazyColumn(
                modifier = Modifier,
                state = mLazyListState
            ) {
                largeVUserNewsList(lazyPagingItems, userViewModel, mUserInfoData, mFollowState)
            }
            // Declared after the LazyColumn in a TopStart Box, so it is drawn on top of the list's
            // first items.
            LVUTopBarCompose(mTopBarBgAlpha.value,mTopBarIconColor.value,onBackClick)
        }
    }
}

@Composable
internal fun LVUCentUserInfoCompose(
    userInfoData: UserInfoData?,
    followState: String,
    userModel: UserViewModel
) {
    // Null while user info has not loaded, which leaves the private-message and follow-state calls
    // without an id.
    val userId = userInfoData?.id
    val mContext = LocalContext.current
    // Runs in the composable body, so it repeats on every recomposition of this function while an
    // id is present.
    userId?.let { userModel.userFollowState(mContext, it) }
    // Header is laid out top to bottom in this order: banner, avatar row, name and counts,
    // signature, then bottom spacing.
    Column(
        modifier = Modifier.background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        //图
        Image(
            painter = rememberImagePainter(
                data = userInfoData?.headImgUrl,
                imageLoader = LocalImageLoader.current,
                builder = {
                    transformations(BlurTransformation(mContext, 10f))
                }
            ),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsHeight(150.dp),
            contentScale = ContentScale.Crop
        )
        // Avatar on the left, both buttons pushed to the right end by the weighted Spacer.
        Row(
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The negative offset lifts the avatar 18dp so it overlaps the bottom of the banner.
            // BottomEnd places the badge at the avatar's lower-right corner.
            Box(
                modifier = Modifier.offset(y = -(18.dp)),
                contentAlignment = Alignment.BottomEnd
            ) {
                Image(
                    painter = rememberImagePainter(
                        data = userInfoData?.headImgUrl,
                        imageLoader = LocalImageLoader.current,
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(74.33.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop

                )
                // userType 3 picks the yellow badge; any other value, including null data, picks
                // the blue one.
                Image(
                    painter = painterResource(id = if (userInfoData?.userType == 3) R.drawable.ic_large_yellow else R.drawable.ic_large_blue),
                    contentDescription = "",
                    modifier = Modifier.size(17.dp)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The button's own onClick goes to noOpClick. Taps on the label are handled by
            // ClickableText with the handler privateMessageClick returns, built during composition
            // and possibly with a null userId.
            TextButton(
                onClick = { noOpClick() },
                modifier = Modifier,
                shape = Shapes.medium,
                border = BorderStroke(0.8f.dp, MaterialTheme.colors.background),
            ) {
                ClickableText(
                    text = AnnotatedString(text = "私信"),
                    style = TextStyle(color = MaterialTheme.colors.textMainColor, fontSize = 14.5f.sp),
                    onClick = privateMessageClick(mContext, userId)
                )
            }
            Spacer(modifier = Modifier.width(7.dp))
            // The gradient is painted with the same Shapes.medium as the button, so its corners
            // match the button outline.
            TextButton(
                onClick = { noOpFollowClick() },
                modifier = Modifier
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0xFFCB2E26),
                                Color(0xFFE76243)
                            )
                        ),
                        shape = Shapes.medium
                    ),
                shape = Shapes.medium,
            ) {
                // followClick is called during composition to build the handler, using the current
                // user info and view model.
                ClickableText(
                    text = AnnotatedString(text = followState),
                    style = TextStyle(color = Color.White, fontSize = 14.5f.sp),
                    onClick = followClick(userInfoData, userModel, mContext)
                )
            }
        }
        // Name and counts share one Text. With no data it renders an empty name and "0粉丝
        // 0关注" on the second line.
        Text(
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontSize = 20.83f.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(userInfoData?.nickname.orEmpty())
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = 13.89f.sp
                    )
                ) {
                    // The leading newline moves the counts below the bold name, and the smaller
                    // span style applies to both counts.
                    append("\n" + (userInfoData?.fansCount ?: 0) + "粉丝")
                    append("        " + (userInfoData?.followCount ?: 0) + "关注")
                }
            },
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer),
            color = MaterialTheme.colors.textTitleColor
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "个性签名用户自定",
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer),
            color = MaterialTheme.colors.textLabelColor,
            fontSize = 13.89f.sp
        )
        // Reuses the horizontal content spacing as the header's bottom gap.
        Spacer(modifier = Modifier.height(ScreenContentLrSpacer))

    }
}

/**
 * Draws a 48dp top bar whose background opacity and icon tint come from the caller, holding a back
 * button on the left and an overflow icon on the right.
 */
@Composable
private fun LVUTopBarCompose(
    topBarBgAlpha: Float,// 透明度
    iconTintColor: Color,// 图标颜色
    onBackClick: () -> Unit
) {
    // Both gradient colors are the surface color, so alpha alone controls visibility. The
    // background comes before statusBarsPadding so it also fills behind the status bar, and
    // height(48.dp) then applies to the area below that padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            //bar 背景颜色
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(MaterialTheme.colors.surface, MaterialTheme.colors.surface),
                ),
                alpha = topBarBgAlpha
            )
            .composed { statusBarsPadding() }
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clipping before clickable keeps the ripple circular inside the 48dp touch target.
        Box(modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable { onBackClick.invoke() }
            , contentAlignment = Alignment.Center) {
            Icon(Icons.Default.ArrowBack,"", tint = iconTintColor)
        }
        Spacer(modifier = Modifier.weight(1f))
        // The overflow icon has no click handler, so it is display only.
        Box(modifier = Modifier.size(48.dp),contentAlignment = Alignment.Center){
            Icon(Icons.Default.MoreVert,"", tint = iconTintColor)
        }
    }
}
