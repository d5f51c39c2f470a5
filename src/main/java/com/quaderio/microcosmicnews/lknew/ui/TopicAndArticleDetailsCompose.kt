/*
 * Draws one comment card for either a news article or a dynamic post: an author header, the
 * comment body, any nested replies, and a footer with the time, the like control and the reply
 * control. CommentItemCompose reads a DynamicCommentData and a like Triple, both held in
 * MutableState owned by the caller. It reports like and reply taps only through its two callbacks
 * and never changes that state itself. Nested replies go to TAACommentReplyCompose, which keeps a
 * separate like state for each reply and hands it, with the lifecycle owner, to the replyLike
 * method of whichever view model type was passed in.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.text.TextUtils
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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import coil.compose.rememberImagePainter
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.commons.DateTimeCommon
import com.quaderio.microcosmicnews.lknew.data.DynamicCommentData
import com.quaderio.microcosmicnews.lknew.data.DynamicMessageEntity
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor
import com.quaderio.microcosmicnews.lknew.theme.textTitleColor
import com.quaderio.microcosmicnews.lknew.viewmodel.DynamicViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.NewsDetailsViewModel
import kotlinx.coroutines.launch

/** 动态详情 评论item */
@Preview
@Composable
fun CommentItemComposePreview() {
    // Three default reply entities make the reply list non-empty, so the preview also draws the
    // reply block.
    val state = remember {
        mutableStateOf(DynamicCommentData(listOf(DynamicMessageEntity(), DynamicMessageEntity(), DynamicMessageEntity()), message = "评论"))
    }
    val likeData = remember {
        // As read below, the first element picks the red or plain like icon and the second element
        // is the count shown.
        mutableStateOf(Triple(true, 0, 0))
    }
    // With isDynamic false the card uses the messageSender fields, and with a null view model any
    // reply like tap in the preview does nothing.
    CommentItemCompose(false,likeData,state,{},{},null)
}

/** 资讯、动态评论item */
@Composable
fun CommentItemCompose(
    isDynamic: Boolean = false,
    likeData: MutableState<Triple<Boolean, Int, Int>>,
    dynamicCommentData: MutableState<DynamicCommentData>,
    onDynamicCCommentClick: (DynamicCommentData) -> Unit,
    onDynamicCommentLikeClick: (DynamicCommentData) -> Unit,
    likeViewModel: ViewModel?
) {
    // isDynamic selects which fields supply the avatar and name: dynamic comments use headImgUrl
    // and nickname, while news comments use messageSenderHeadImgUrl and messageSenderName.
    val headUrl = if(isDynamic) {
        dynamicCommentData.value.headImgUrl
    } else {
        dynamicCommentData.value.messageSenderHeadImgUrl
    }
    Column(
        Modifier
            .background(MaterialTheme.colors.surface)
            .padding(ScreenContentLrSpacer)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or empty URL falls back to the bundled placeholder image; any other URL is
            // loaded through Coil and cropped to a 45dp circle.
            Image(
                if (null == headUrl || "" == headUrl) painterResource(R.mipmap.user_photot) else rememberImagePainter(headUrl),
                "", Modifier
                    .size(45.dp)
                    .clip(CircleShape), contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(26.33.dp))
            Column {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = if(isDynamic) {
                            // Only an exact empty string gets the fallback name here, whereas the
                            // location and signature lines below use TextUtils.isEmpty, which also
                            // treats null as empty.
                            if (dynamicCommentData.value.nickname == "") "微观用户" else dynamicCommentData.value.nickname
                        } else {
                            if (dynamicCommentData.value.messageSenderName == "") "微观用户" else dynamicCommentData.value.messageSenderName
                        },
                        color = MaterialTheme.colors.textTitleColor,
                        fontSize = 15.sp
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "来着:" + if (TextUtils.isEmpty(dynamicCommentData.value.send_ip)) "未知" else dynamicCommentData.value.send_ip,
                        color = MaterialTheme.colors.textLabelColor,
                        fontSize = 13.sp
                    )
                }
                Spacer(Modifier.height(2.dp))
                Text(
                    text = if (TextUtils.isEmpty(dynamicCommentData.value.introduce)) "用户未填写签名" else dynamicCommentData.value.introduce,
                    color = MaterialTheme.colors.textLabelColor,
                    fontSize = 13.sp
                )
            }
        }
        Spacer(Modifier.height(5.dp))
        // The 71.33dp start padding equals the 45dp avatar plus the 26.33dp spacer, so the body,
        // replies and footer line up with the name column above.
        Text(text = dynamicCommentData.value.message, modifier = Modifier.padding(start = 71.33f.dp), color = MaterialTheme.colors.textTitleColor, fontSize = 14.sp)
        Spacer(Modifier.height(5.dp))
        // The view model is passed down only for reply likes; a like on the top-level comment goes
        // through onDynamicCommentLikeClick instead.
        TAACommentReplyCompose(
            Modifier.padding(start = 71.33f.dp),
            dynamicCommentData.value.messageChildrenEntitys, newsDetailsViewModel = likeViewModel
        )
        Spacer(Modifier.height(5.dp))
        Row(Modifier.fillMaxWidth().padding(start = 71.33f.dp), verticalAlignment = Alignment.CenterVertically) {
            // createDate is an epoch-millisecond string, shown here with the year, month, day,
            // hour and minute format.
            Text(
                text = DateTimeCommon.epochMilliStrToString(DateTimeCommon.FormatYMDHM, dynamicCommentData.value.createDate),
                color = Color.Gray, fontSize = 12.sp
            )
            // The weighted spacer takes up all free width and pushes the like and reply controls
            // to the right edge.
            Spacer(Modifier.weight(1f))
            // A tap only calls the callback; the icon and count are read from likeData, so they
            // change only when the caller updates that state.
            Row(Modifier.clickable {
                onDynamicCommentLikeClick(dynamicCommentData.value)
            }, verticalAlignment = Alignment.Top) {
                Box(contentAlignment = Alignment.Center) {
                    Image(
                        if (likeData.value.first) painterResource(R.mipmap.zan_red) else painterResource(R.mipmap.zan),
                        "", Modifier.size(18.dp)
                    )
                }
            }
            Text(
                text = likeData.value.second.toString(),
                color = MaterialTheme.colors.textTitleColor,
                fontSize = 13.sp,
                modifier = Modifier.padding(start = 10.dp)
            )
            Spacer(modifier = Modifier.width(18.dp))
            Box(Modifier.clickable {
                onDynamicCCommentClick(dynamicCommentData.value)
            }, contentAlignment = Alignment.Center) {
                Icon(painterResource(R.drawable.ic_dynamic_comment), "", Modifier.size(18.dp))
            }
        }
    }
}

/** 动态详情 评论 -- 评论回复 */
@Composable
private fun TAACommentReplyCompose(modifier: Modifier = Modifier, replyList: List<DynamicMessageEntity>, newsDetailsViewModel: ViewModel?) {
    // An empty reply list draws nothing at all, not even the rounded background box.
    if (replyList.isNotEmpty()) Column(
        modifier.background(MaterialTheme.colors.background, Shapes.medium).padding(ScreenContentLrSpacer)
    ) {
        replyList.forEach { replyData ->
            val coroutineScope = rememberCoroutineScope()
            val owner = LocalLifecycleOwner.current
            // The state is seeded once from the reply, where likeStatus "1" means liked and
            // fabulous_count is the count. After that it is passed to replyLike, so the icon and
            // count follow that state rather than replyData.
            val likeStatus = remember {
                mutableStateOf(Triple(replyData.likeStatus == "1", replyData.fabulous_count, 0))
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Unlike the top-level avatar, this one has no placeholder fallback for a null or
                // empty URL.
                Image(
                    rememberImagePainter(replyData.messageSenderHeadImgUrl), "",
                    Modifier.size(22.dp).clip(CircleShape), contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(8.dp))
                Text(replyData.messageSenderName, color = Color(0xFF3E79A9), fontSize = 13.sp)
                Spacer(Modifier.width(8.dp))
                Text(
                    text = "来自:" + if (TextUtils.isEmpty(replyData.send_ip)) "未知" else replyData.send_ip,
                    color = MaterialTheme.colors.textLabelColor,
                    fontSize = 13.sp
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(replyData.message, color = MaterialTheme.colors.textTitleColor, fontSize = 15.sp)
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Replies show the time without a year, while top-level comments use FormatYMDHM.
                Text(DateTimeCommon.epochMilliStrToString(DateTimeCommon.FormatMDHM, replyData.leaDate), color = Color.Gray, fontSize = 12.sp)
                Spacer(Modifier.weight(1f))
                Image(if (likeStatus.value.first) painterResource(R.mipmap.zan_red) else painterResource(R.mipmap.zan), "",
                    Modifier.size(13.dp).clickable {
                        // A null view model, or any type other than the two checked here, makes
                        // the tap do nothing. Each branch smart-casts to reach its own type's
                        // replyLike.
                        newsDetailsViewModel?.let { viewModel ->
                            if (viewModel is NewsDetailsViewModel) {
                                coroutineScope.launch {
                                    viewModel.replyLike(replyData, owner, likeStatus)
                                }
                            } else if (viewModel is DynamicViewModel) {
                                coroutineScope.launch {
                                    viewModel.replyLike(replyData, owner, likeStatus)
                                }
                            }
                        }
                    })
                Spacer(Modifier.width(8.dp))
                // The count comes from this reply's own like state, so an update from replyLike
                // redraws it here.
                Text(likeStatus.value.second.toString(), fontSize = 12.sp, color = MaterialTheme.colors.textTitleColor)
            }
            // A 1dp gap separates one reply from the next inside the shared background.
            Spacer(Modifier.height(1.dp))
        }
    }
}
