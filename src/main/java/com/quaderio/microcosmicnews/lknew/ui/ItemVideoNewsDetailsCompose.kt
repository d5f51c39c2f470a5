/*
 * Builds the details screen for a video news item: a black video player kept below the status bar,
 * then the title, a publish-time line, the summary and an author row with a follow button. The
 * author row works with UserViewModel through shared LiveData. It observes followState, asks for
 * the current follow status once when it enters composition, and sends a follow request when the
 * button text is tapped. The button label is only ever changed by values that followState emits.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Observer
import coil.compose.rememberImagePainter
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.commons.DateTimeCommon
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor
import com.quaderio.microcosmicnews.lknew.theme.textTitleColor
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

@Composable
fun ItemVideoNewsDetailsCompose(newsDetailsEntity: NewsDetailsEntity, userViewModel: UserViewModel) {
    Column() {
        Box(modifier = Modifier
            .background(Color.Black)
            .composed {
                // keep the player below the status bar
                padding(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.statusBars,
                        applyTop = true
                    )
                )
            }) {
            // AndroidView calls factory only once, when the view is first created, so the player
            // is set up a single time and recompositions with a different newsDetailsEntity do not
            // reconfigure it.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black),
                factory = { context ->
                    JCVideoPlayerStandard(context).apply {
                        // Only the first entry's videoUrl is used; with an empty list setUp is
                        // skipped and the player is created with no source.
                        newsDetailsEntity.newsVideoSubList.takeIf { it.isNotEmpty() }?.let {
                            setUp(it[0].videoUrl, 0, "")
                        }
                    }
                }
            )
        }
        Spacer(Modifier.height(24.dp)) // 拉开距离
        Text(
            newsDetailsEntity.newsTitle,
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer),
            color = MaterialTheme.colors.textTitleColor,
            fontSize = 27.78.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(13.dp)) // 拉开距离

        // createDate is turned into a string and handed to DateTimeCommon as epoch milliseconds to
        // format as year-month-day hour-minute, and a fixed suffix is then appended.
        val sub = DateTimeCommon.epochMilliStrToString(
            DateTimeCommon.FormatYMDHM,
            newsDetailsEntity.createDate.toString()
        ) + " 发布"

        Text(
            sub,
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer),
            color = MaterialTheme.colors.textLabelColor,
            fontSize = 16.67.sp
        )
        Spacer(Modifier.height(41.dp)) // 拉开距离
        Text(
            newsDetailsEntity.zhaiyao.toString(),
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer),
            color = MaterialTheme.colors.textLabelColor,
            fontSize = 16.67.sp
        )
        Spacer(Modifier.height(20.dp)) // 拉开距离
        // The caller's horizontal padding is applied outside the row's background, and the row
        // then adds its own inner padding.
        VideoNewsDetailsUserInfoCompose(Modifier.padding(horizontal = ScreenContentLrSpacer), newsDetailsEntity,userViewModel)
        Spacer(Modifier.height(20.dp)) // 拉开距离
    }
}

@Composable
fun VideoNewsDetailsUserInfoCompose(modifier: Modifier = Modifier, newsDetailsEntity: NewsDetailsEntity,userViewModel:UserViewModel) {
    val context = LocalContext.current
    // The same eId is sent both to the status request and to the follow request, so the two calls
    // refer to the same user.
    val userId = newsDetailsEntity.eId
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the button label and starts with a default label until the view model replies;
    // remember keeps it across recompositions but not after this composable leaves composition.
    val followState = remember { mutableStateOf("关注") }
    // The observer is removed when the composable leaves the composition. It is registered before
    // the status request so the reply reaches followState.
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<String> { followState.value = it }
        userViewModel.followState.observe(lifecycleOwner, observer)
        onDispose { userViewModel.followState.removeObserver(observer) }
    }
    // The key is a constant, so the status request runs once each time this composable enters
    // composition; a later change to newsDetailsEntity does not send a new request.
    LaunchedEffect(true) {
        userViewModel.userFollowState(context, userId.toString())
    }
    Row(modifier = modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.background, MaterialTheme.shapes.large)
        .padding(horizontal = ScreenContentLrSpacer, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .clip(Shapes.medium)
                .clickable { },
            contentAlignment = Alignment.CenterStart
        ) {
            // Coil loads photoUrl asynchronously, and the painter redraws the avatar once the
            // image arrives.
            val painter = rememberImagePainter(
                data = newsDetailsEntity.photoUrl
            )
            Image(painter = painter, contentDescription = "", modifier = Modifier
                .size(54.dp)
                .clip(CircleShape))
            // The badge is declared after the avatar, so it is drawn on top of it and pinned to
            // the box's bottom-right corner.
            Image(painter = painterResource(R.drawable.ic_lv), contentDescription = "", modifier = Modifier.align(Alignment.BottomEnd))
        }
        Spacer(modifier = Modifier.width(20.dp)) // 拉开距离
        Column() {
            Text(newsDetailsEntity.nickName, color = MaterialTheme.colors.textTitleColor, fontSize = 17.44.sp, fontWeight = FontWeight.Bold)
        }
        // The weighted spacer takes all leftover width, which pushes the follow button to the
        // right edge of the row.
        Spacer(modifier = Modifier.weight(1.0f))
        // Background and clip use the same shape, so the gradient and the click ripple both stay
        // within the rounded outline.
        Box(
            Modifier
                .size(98.dp, 31.dp)
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFFCB2725), Color(0xFFEB6546))),
                    Shapes.medium
                )
                .clip(Shapes.medium)
                .clickable {

                }, Alignment.Center
        ) {

            // Tapping the text sends the follow request; the label changes only if
            // userViewModel.followState later emits a new value to the observer above.
            ClickableText(
                text = AnnotatedString(followState.value), style = TextStyle(color = Color.White), onClick = {
                userViewModel.userFollow(context, newsDetailsEntity.eId.toString(), newsDetailsEntity.nickName, "2")
            })

        }
    }
}
