/*
 * Composables that render one post in a feed, the like, comment and share bar beneath it, and a
 * comment-input overlay. ListTopicItemCompose stacks an avatar header, rich text hosted in an
 * Android view, a media grid sized by the number of attachments, an optional address chip and a
 * divider. ListTopicItemBottomFucCompose keeps the like icon in remembered state and changes it
 * whenever the supplied LiveData emits a result, through an observer that is added and removed by
 * a DisposableEffect. TopicCommentInputCompose fades a dimmed overlay in and out according to
 * isShow, and its input, send button and emoji panel all share one remembered text state.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.accompanist.flowlayout.FlowRow
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.commons.DensityCommon
import com.quaderio.microcosmicnews.lknew.data.DynamicData
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor
import com.quaderio.microcosmicnews.lknew.theme.textTitleColor
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import com.quaderio.microcosmicnews.network.bean.like.LikeExeResult
import com.quaderio.microcosmicnews.network.http.NetworkResult
import java.util.regex.Pattern

@Composable
fun ListTopicItemCompose(
    dynamicData: DynamicData,
    clickable: Boolean = true,
    onItemClick: () -> Unit = {}
) {
    val context = LocalContext.current
    Column(
        Modifier
            .background(Color.White)
            .run {
                // The click handler is attached only when clickable is true; otherwise the
                // receiver is returned unchanged, so the item gets no click handling or ripple.
                if (clickable) {
                    clickable {
                        onItemClick()
                    }
                } else {
                    this
                }
            }
            .padding(horizontal = ScreenContentLrSpacer)
            .padding(top = ScreenContentLrSpacer)
    ) {
        //头像和昵称
        Row(
            modifier = Modifier.clip(Shapes.large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or empty headImgUrl uses the bundled default avatar; any other value is
            // loaded from the network through Coil.
            val painter =
                if (dynamicData.headImgUrl != "" && dynamicData.headImgUrl != null)
                    rememberImagePainter(
                        ImageRequest.Builder(context).data(dynamicData.headImgUrl).build()
                    )
                else painterResource(id = R.mipmap.user_photot)
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .size(58.67.dp)
                    .clip(
                        CircleShape
                    ),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.33.dp))
            Column {
                Text(
                    text = dynamicData.nickName,
                    color = MaterialTheme.colors.textTitleColor,
                    fontSize = 19.44.sp
                )
                Spacer(modifier = Modifier.height(10.67.dp))
                Text(
                    text = dynamicData.introduce,
                    color = MaterialTheme.colors.textLabelColor,
                    fontSize = 15.sp
                )
            }
        }
        Spacer(modifier = Modifier.height(23.67.dp))
        // The factory builds the view once, and update runs again on recomposition, so a changed
        // dynamicData.str is pushed into the existing view.
        AndroidView(
            factory = dynamicRichTextFactory ,
            update = {
                it.setDynamicText(dynamicData.str)
            }
        )
        Spacer(modifier = Modifier.height(15.33.dp + 5.dp))

        // The width available to the grid is the screen width minus the side padding on both
        // edges; with a 360dp screen and 16dp padding it would be 328dp.
        val containerWidth = DensityCommon.screenWidthDp.dp- ScreenContentLrSpacer - ScreenContentLrSpacer
        containerWidth.javaClass.name
        FlowRow() {
            dynamicData.dynamicImgEntitys.forEachIndexed{
                    index, it ->

                val size = dynamicData.dynamicImgEntitys.size
                // Each attachment is classified by the text after the last dot in its URL; a URL
                // with no dot renders nothing at all.
                val dotIndex = it.url.lastIndexOf('.')
                if(dotIndex!=-1){
                    val suffix = it.url.substring(dotIndex+1)
                    var isImg = false
                    // matches() needs the whole suffix to equal one of the listed extensions, in
                    // lower case, so "JPG" or "png?x=1" falls through to the file branch.
                    val p = Pattern.compile("(gif|png|jpg|jpeg|webp|svg|psd|bmp|tif|jfif)")
                    val matcher = p.matcher(suffix)
                    if(matcher.matches()) isImg = true

                    if(isImg){
                        val flowRowPerItemWidth: Dp
                        val flowRowPerItemHeight: Dp
                        //根据图片数量计算每张图片的宽高
                        if(size == 1&&index == 0){
                            flowRowPerItemWidth = containerWidth/2f
                            flowRowPerItemHeight = flowRowPerItemWidth*1.25f
                        }else if(size %3 ==0){
                            flowRowPerItemWidth = containerWidth/3f
                            flowRowPerItemHeight= flowRowPerItemWidth
                        }else if(size ==2 || size == 4){
                            flowRowPerItemWidth = containerWidth/2f
                            flowRowPerItemHeight= flowRowPerItemWidth
                        }else if(size==5 || size == 8){
                            if(index<2){
                                flowRowPerItemWidth = containerWidth/2f
                                flowRowPerItemHeight= flowRowPerItemWidth
                            }else{
                                flowRowPerItemWidth = containerWidth/3f
                                flowRowPerItemHeight= flowRowPerItemWidth
                            }
                        }else if(size==7){
                            if(index<4){
                                flowRowPerItemWidth = containerWidth/2f
                                flowRowPerItemHeight= flowRowPerItemWidth
                            }else{
                                flowRowPerItemWidth = containerWidth/3f
                                flowRowPerItemHeight= flowRowPerItemWidth
                            }
                        }else{
                            // Any other count, such as 10 or 11, gives a zero size, so those
                            // images take no space.
                            flowRowPerItemWidth = 0.dp
                            flowRowPerItemHeight = 0.dp
                        }

                        // The padding sits inside the fixed width, so each visible image is 10dp
                        // narrower and shorter than its slot. Every image gets the same
                        // imageClickAction(context, dynamicData) handler, whatever its index.
                        Image(
                            painter = rememberImagePainter(ImageRequest.Builder(context).data(it.url).build()),
                            contentDescription = "",
                            modifier = Modifier
                                .width(flowRowPerItemWidth)
                                .height(flowRowPerItemHeight)
                                .padding(horizontal = 5.dp)
                                .padding(vertical = 5.dp)
                                .clip(Shapes.medium)
                                .clickable(onClick = imageClickAction(context,dynamicData)),
                            contentScale = ContentScale.Crop
                        )
                    }else{
                        // Attachments that are not images are rendered by the view from
                        // dynamicFileViewFactory, which receives the current lifecycle owner.
                        val lifecycleOwner = LocalLifecycleOwner.current
                        Box (Modifier.padding(bottom = 8.dp)){
                            AndroidView(factory = dynamicFileViewFactory(
                                dynamicImgEntity = it ,
                                lifecycleOwner
                            ))
                        }

                    }

                }
            }

        }

        Spacer(modifier = Modifier.height(8.dp))
        // The address chip appears only when address is non-empty. Otherwise an empty Row with the
        // same padding still takes 8dp of height (4dp top and bottom).
        if (!TextUtils.isEmpty(dynamicData.address)) {
            Row(
                modifier = Modifier
                    .border(0.8.dp, MaterialTheme.colors.textLabelColor, CircleShape)
                    .padding(horizontal = 5.dp+7.dp, vertical = 3.dp+1.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_release_location),
                    contentDescription = "",
                    modifier = Modifier.size(13.dp),
                    tint = MaterialTheme.colors.textLabelColor
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = dynamicData.address,
                    color = MaterialTheme.colors.textLabelColor,
                    fontSize = 15.28.sp
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .padding(horizontal = 5.dp+7.dp, vertical = 3.dp+1.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
            }
        }
        Spacer(modifier = Modifier.height(15.33.dp + 5.dp))
        // A full-width 0.8dp line in the theme background colour separates this item from the next
        // one.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(0.8.dp)
                .background(MaterialTheme.colors.background)
        )

    }

}

@Composable
fun ListTopicItemBottomFucCompose(
    likeResult:MutableLiveData<NetworkResult<LikeExeResult>>,
    dynamicData: DynamicData,
    clickable: Boolean = true,
    onAddCommentClick: () -> Unit = {},
    onClickLikeClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    shareEnable: Boolean = true,
){
    val owner = LocalLifecycleOwner.current
    // The initial icon comes from likeStatus: 0 shows the plain icon and any other value shows the
    // red one. The remember has no key, so after this the icon changes only through the observer.
    val likeId = remember {
        mutableStateOf(
            if(dynamicData.likeStatus ==0) R.mipmap.zan else R.mipmap.zan_red
        )
    }
    // The effect is keyed on likeResult and owner, so the observer is registered again only when
    // one of them changes. onDispose removes it, so recompositions never stack up observers.
    DisposableEffect(likeResult, owner) {
        val observer = Observer<NetworkResult<LikeExeResult>> {
                it->
            if(it!= null&&it.entity != null){
                if(!it.entity.isLike()) likeId.value =  R.mipmap.zan
                else  likeId.value = R.mipmap.zan_red
            }}
        likeResult.observe(owner, observer)
        onDispose { likeResult.removeObserver(observer) }
    }

    // shareEnable picks three buttons (like, comment, share) or two (like, comment), always in
    // that order.
    val telescopeViews = if (shareEnable) {
        listOf(
            painterResource(id = likeId.value) to {
                onClickLikeClick()
            },
            painterResource(id = R.drawable.ic_dynamic_comment) to {
                onAddCommentClick()
            },
            painterResource(id = R.drawable.ic_dynamic_share) to shareIconAction
        )
    } else {
        listOf(
            painterResource(id = likeId.value) to {
                onClickLikeClick()
            },
            painterResource(id = R.drawable.ic_dynamic_comment) to {
                onAddCommentClick()
            }
        )
    }





    Row(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .height(48.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // Every button has weight 1f, so the buttons split the 48dp-high row into equal widths. A
        // tap calls the second element of the pair.
        telescopeViews.forEach {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .run {
                        // When clickable is false, the icons are still drawn but taps do nothing.
                        if (clickable)
                            clickable {
                                it.second()
                            }
                        else
                            this
                    },
                contentAlignment = Alignment.Center
            ) {
                // Unspecified tint keeps the drawable's own colours, so the red liked icon stays
                // red.
                Icon(
                    painter = it.first,
                    contentDescription = "",
                    modifier = Modifier.size(18.33.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

@Composable
fun TopicCommentInputCompose(
    isShow: MutableState<Boolean>,
    isAdding: MutableState<Boolean> = mutableStateOf(false),
    userViewModel: UserViewModel? = null,
    onNextClick:(String,Boolean,String) -> Unit = {str,isForward,dynamicId->

    },
    dynamicId:MutableLiveData<String>){
    // The whole overlay, both the scrim and the input, fades in and out with isShow.value.
    AnimatedVisibility(visible =isShow.value,enter= fadeIn(), exit = fadeOut() , ) {
        // The 0x30000000 colour is translucent black, so the screen behind the overlay dims but
        // stays visible.
        Column(Modifier.fillMaxSize().background(Color(0x30000000))) {
            // This weighted Box fills all the space above the input. Tapping it runs the handler
            // built by commentBoxClick(isShow).
            Box(Modifier.weight(1f).fillMaxWidth().clickable(onClick = commentBoxClick(isShow))){

            }
            val context = LocalContext.current
            // These states are remembered inside the AnimatedVisibility content. When the overlay
            // is hidden and that content leaves composition, the typed text and flags reset.
            val textFieldValueState = remember { mutableStateOf("") }
            val isInputStatus = remember { mutableStateOf(false) }
            // The send button and the emoji panel both start hidden and appear only while their
            // flags are true.
            val isShowSend = remember { mutableStateOf(false) }
            val isShowEmoji = remember { mutableStateOf(false) }

            Column {
                Surface(color = MaterialTheme.colors.surface) {
                   // The same textFieldValueState is passed to the input, the send button and the
                   // emoji panel, so an inserted emoji and the sent text act on one value.
                   // onNextClick is passed on as the submit callback, together with dynamicId.
                   commentInputContent(isAdding,context,dynamicId,function = onNextClick,textFieldValueState,isInputStatus)
                }
                AnimatedVisibility(visible = isShowSend.value){
                    commentSendButton(textFieldValueState)
                }
                AnimatedVisibility(visible = isShowEmoji.value) {
                    commentEmojiPanel(userViewModel,textFieldValueState)
                }
            }
        }


    }
}
