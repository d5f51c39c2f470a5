/*
 * Builds the Compose screen for publishing a post, optionally pre-filled from an existing post
 * passed as contentDto. ReleaseTopicCompose holds one ReleaseContentState. It hands that state to
 * the media grid and location row below, and to helpers that build the list content and the click
 * handlers. The picked media kind lives in chooseUriType as "video", "image" or "" for nothing
 * chosen yet, and it decides both how the grid renders and how many items may be added. The bottom
 * bar and the @ and # panels share show flags created in the screen's Box, so toggling a flag in
 * one place changes what the list shows.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberImagePainter
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.activity.MapActivity
import com.quaderio.microcosmicnews.lknew.commons.DensityCommon
import com.quaderio.microcosmicnews.lknew.data.TopicData
import com.quaderio.microcosmicnews.lknew.data.UserInfoData
import com.quaderio.microcosmicnews.lknew.extension.getVideoFirstFrame
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor
import com.quaderio.microcosmicnews.lknew.theme.textMainColor
import com.quaderio.microcosmicnews.lknew.viewmodel.ReleaseDynamicViewModel
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import com.quaderio.microcosmicnews.lknew.widget.RichEditText
import com.quaderio.microcosmicnews.news.model.HomePageListBean
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

/**
 * 发布动态页面
 */
@Composable
fun ReleaseTopicCompose(
    contentDto: HomePageListBean.ContentDTO?,
    topicId: Int,
    releaseDynamicViewModel: ReleaseDynamicViewModel,
    userViewModel: UserViewModel,
    onBackClick: () -> Unit = {},
) {
    // Turns on dark status-bar icons while this screen is in composition, and onDispose switches
    // them back to light when it leaves.
    val uiController = rememberSystemUiController()
    DisposableEffect(Unit){
        //设置黑色状态栏文字
        uiController.statusBarDarkContentEnabled = true
        onDispose { uiController.statusBarDarkContentEnabled = false }
    }

    // Captured once here so the release handler and the topic effect below can observe data tied
    // to this screen's lifecycle.
    val owner = LocalLifecycleOwner.current

    //加载dialog
    val loadingDialogState = rememberLoadingDialogState(false)

    // The Android context is needed by the release handler it is passed to.
    val context = LocalContext.current

    // A single ReleaseContentState instance is kept for the screen's lifetime, and its fields are
    // changed in place rather than by replacing the value.
    val contentState = remember { mutableStateOf(ReleaseContentState()) }

    // This block runs during the first composition and again only if contentDto changes; with a
    // null contentDto it does nothing, so a new post starts empty.
    remember(contentDto) {
    // A null address becomes "", and an empty address makes the location row show its placeholder.
    if (contentDto != null){
        contentState.value.chooseLocationAddress = contentDto.address ?: ""

        // Posts with a null or empty media list leave the grid and chooseUriType untouched.
        if (contentDto.dynamicImgEntitys != null && contentDto.dynamicImgEntitys.size != 0){
            // Every entry sets the same type, because dynamicType belongs to the post. "2" marks
            // the media as video, and any other value marks it as images.
            contentDto.dynamicImgEntitys.forEachIndexed { index, imgsDTO ->
                val uri = Uri.parse(imgsDTO.url)
                // Each stored URL is parsed into a Uri so that edited posts share the same list as
                // newly picked local files.
                contentState.value.imgOrVideoUriStateList.add(uri)
                if (contentDto.dynamicType.equals("2")){
                    contentState.value.chooseUriType.value = "video"
                } else{
                    contentState.value.chooseUriType.value = "image"
                }
            }

        }
    }
    }

    // releaseClick is called during composition, and the function it returns becomes the release
    // button's click handler.
    Scaffold(topBar = {
        RTopBarCompose(
            onBackClick = onBackClick,
            onReleaseClick = releaseClick(
                context,
                loadingDialogState,
                userViewModel,
                owner,
                contentState,
                releaseDynamicViewModel,
                topicId,
                contentDto,
                onBackClick)
        )
    }) {
        // Starts null and holds the rich editor once the list content provides one; the # toggle
        // and emoji handler receive this same holder.
        val richEditText = remember { mutableStateOf<RichEditText?>(null) }
        // Holds TopicData items filled by releaseTopicEffect, not URIs, and is passed to the list
        // content for display.
        val uriList = remember { mutableStateListOf<TopicData>() }

        // Keyed on Unit, so the topic loading starts once when this content enters composition and
        // is cancelled when it leaves.
        LaunchedEffect(key1 = Unit) {
            releaseTopicEffect(releaseDynamicViewModel, owner, uriList)
        }

        // The Box stacks the bottom button bar over the scrolling list, with the bar aligned to
        // the bottom edge.
        Box(Modifier.fillMaxSize()) {
            //点击@的面板显示状态
            val isShowChoosePanel = remember { mutableStateOf(false) }
            //点击#的面板显示状态
            val isShowFollowPanel = remember { mutableStateOf(false) }

            // The followed-user pager is collected as lazy paging items, so the @ panel loads
            // users page by page as it scrolls.
            val userList = userViewModel.followUserListPager.collectAsLazyPagingItems()

            // All editor sections are emitted by lazyColumnContent, which gets the show flags and
            // shared state declared just above.
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface)
                .padding(vertical = ScreenContentLrSpacer)
                .padding(bottom = 46.8f.dp),
                content = lazyColumnContent(
                    userList,
                    uriList,
                    contentDto,
                    contentState,
                    releaseDynamicViewModel,
                    isShowFollowPanel,
                    richEditText,
                    isShowChoosePanel))

            // Each handler is built by a helper call made during composition; the @ and # handlers
            // flip the panel flags that the list reads.
            BottomMoreBtnCompose(modifier = Modifier.align(Alignment.BottomStart),
                onAtClick = panelVisibilityToggle(isShowChoosePanel),
                onTopicClick = followUserPanelToggle(isShowFollowPanel, richEditText),
                onEmojiClick = followUserTextChanged(richEditText))
        }
        //加载dialog
        LoadingDialogCompose(loadingDialogState = loadingDialogState)
    }
}

/***
 * 添加图片或者视频
 */
@Composable
internal fun RAddImageVideoCompose(
    contentState: ReleaseContentState
){
    // Controls whether the bottom sheet with the picture, video and cancel choices is shown.
    val isShowChooseTypeDialog = remember { mutableStateOf(false) }

    // Opens the system document picker and can return several URIs. A null result leaves the grid
    // unchanged.
    val launcherChoosePicOrVideo = rememberLauncherForActivityResult(contract =
    ActivityResultContracts.OpenMultipleDocuments()) { uriList ->
        uriList?.let {
            //如果是 视频类型为"video" 并且当前选择的uri的数量大于等于1 那么只能选一个
            if (contentState.chooseUriType.value == "video" ){
                // In video mode the list is cleared and only the first returned URI is kept. For
                // example, picking three files keeps just the first one, and an empty pick leaves
                // the grid empty.
                contentState.imgOrVideoUriStateList.clear()
                if (uriList.isNotEmpty()){
                    contentState.imgOrVideoUriStateList.add(uriList[0])
                }
            } else {
            // In image mode, a URI already in the list is skipped, so picking the same file twice
            // adds it only once.
            uriList.forEach { uri ->
                if (contentState.imgOrVideoUriStateList.contains(uri).not()){
                    // Reading a first frame is how a video is detected. Files that yield no frame
                    // are treated as images and added; files that yield one are rejected with a
                    // toast, and the frame is recycled.
                    val videoFirstFrame = uri.getVideoFirstFrame()
                    if (videoFirstFrame == null){
                        contentState.imgOrVideoUriStateList.add(uri)
                    } else{
                        ToastUtil.toastShortMessage("当前只能选择图片")
                        videoFirstFrame.recycle()
                    }
                }
            }
            }
        }
    }

    //清除选项 检查当前是否有选择的图片视频
    LaunchedEffect(key1 = contentState.imgOrVideoUriStateList.size){
        // This runs every time the item count changes. When the last item is removed, the type
        // resets to "" so the add tile shows again and either kind can be picked next.
        if (contentState.imgOrVideoUriStateList.size <= 0){
            contentState.chooseUriType.value = ""
        }
    }

    //每一张图片的宽高
    val imgWH = (DensityCommon.screenWidthDp - 56) / 3

    // Tiles are laid out three per row by FlowRow. On a screen 416 dp wide, each tile is (416 -
    // 56) / 3 = 120 dp square.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = ScreenContentLrSpacer),
    ) {
        //网格布局添加图片
        contentState.imgOrVideoUriStateList.forEachIndexed { index, uri ->
            Box() {
                // Image tiles load the URI directly, while video tiles show the first frame, which
                // is extracted again on each recomposition. Every third tile (index % 3 == 2, for
                // example index 5) drops its end padding so that three tiles and two gaps fit on
                // one row.
                Image(painter = rememberImagePainter(data = (if (contentState.chooseUriType.value == "image"){uri} else{uri.getVideoFirstFrame()})),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = if (index % 3 == 2) 0.dp else ScreenContentLrSpacer, bottom = ScreenContentLrSpacer)
                        .size(imgWH.dp)
                        .clip(Shapes.large),
                    contentScale = ContentScale.Crop)
                // The clear icon sits at the tile's top-right corner and removes only that tile's
                // URI; the count change then triggers the type reset above.
                Icon(imageVector = Icons.Default.Clear,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(vertical = 2.dp, horizontal = 12.dp)
                        .padding(end = 8.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .clickable {
                            removeImageOrVideo(contentState, uri)
                        },
                    tint = Color.White)
            }
        }

        //根据当前的uri类型进行加载 如果是视频 限制一张 如果是图片 限制9张
        if (contentState.chooseUriType.value == "video" && contentState.imgOrVideoUriStateList.size < 1
            || contentState.chooseUriType.value == "image" && contentState.imgOrVideoUriStateList.size < 9
            || contentState.chooseUriType.value == ""){
            // && binds tighter than ||, so the add tile shows when video mode has no item yet,
            // when image mode has fewer than 9, or when nothing is chosen yet. Its end padding
            // uses size % 3 because the tile takes the next free index.
            Image(painterResource(id = R.drawable.ic_release_add),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = if (contentState.imgOrVideoUriStateList.size % 3 == 2) 0.dp else ScreenContentLrSpacer, bottom = ScreenContentLrSpacer)
                    .size(imgWH.dp)
                    .clip(Shapes.large)
                    .clickable {
                        showChooseTypeDialog(isShowChooseTypeDialog)
                    },
                contentScale = ContentScale.Crop)
        }
    }
    // A dialog with three full-width choices; each choice's handler receives the show flag along
    // with the state and launcher.
    if (isShowChooseTypeDialog.value){
        Dialog(onDismissRequest = { isShowChooseTypeDialog.value = false}) {
            Column(modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The weighted spacer pushes the three choices to the bottom of the dialog, so
                // they appear like a bottom sheet.
                Spacer(Modifier.weight(1f))
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .background(MaterialTheme.colors.surface, Shapes.large)
                    .clip(Shapes.large)
                    .clickable {
                        chooseImageOrVideo(contentState, launcherChoosePicOrVideo, isShowChooseTypeDialog)
                    },
                    contentAlignment = Alignment.Center) {
                    Text(text = "图片")
                }
                Spacer(modifier = Modifier.height(8.dp))
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .background(MaterialTheme.colors.surface, Shapes.large)
                    .clip(Shapes.large)
                    .clickable {
                        chooseVideo(contentState, launcherChoosePicOrVideo, isShowChooseTypeDialog)
                    },
                    contentAlignment = Alignment.Center) {
                    Text(text = "视频")
                }
                Spacer(modifier = Modifier.height(8.dp))
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .background(MaterialTheme.colors.surface, Shapes.large)
                    .clip(Shapes.large)
                    .clickable {
                        dismissVideoChooser(isShowChooseTypeDialog)
                    },
                    contentAlignment = Alignment.Center) {
                    Text(text = "取消")
                }
            }
        }
    }
}

/***
 * 选择地点
 */
@Composable
internal fun RChooseLocationCompose(
    contentState: ReleaseContentState
){
    val context = LocalContext.current
    // Only an OK result changes the address. A cancel leaves the previous address in place, and a
    // missing "address_str" extra becomes "", which brings back the placeholder.
    val launcherChooseLocation = rememberLauncherForActivityResult(contract =
    ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult? ->
        if (activityResult?.resultCode == Activity.RESULT_OK){
            val addressStr = activityResult.data?.getStringExtra("address_str") ?: ""
            contentState.chooseLocationAddress = addressStr
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(Shapes.large)
            .clickable {
                // Opens the map screen; its result comes back through the launcher above.
                val intent = Intent(context, MapActivity::class.java)
                launcherChooseLocation.launch(intent)
            }
            .padding(horizontal = ScreenContentLrSpacer)) {
        Image(painter = painterResource(id = R.drawable.ic_release_location),
            contentDescription = "")
        Spacer(Modifier.width(8.dp))
        // An empty address shows the "所在位置" placeholder instead of a blank label.
        Text(text = if (contentState.chooseLocationAddress == "") "所在位置" else contentState.chooseLocationAddress,)
        Spacer(Modifier.weight(1f))
        Icon(painter = painterResource(id = R.drawable.ic_release_to_right),
            contentDescription = "")
    }
}

/***
 * 点击@后 显示的关注用户列表项
 * userInfoData 用户信息
 * onItemClick 某一个item被点击
 */
@Composable
fun AtPeopleListCompose(
    userInfoData: UserInfoData,
    onItemClick: () -> Unit = {}
){
    // The whole row is clickable, and the padding comes after clickable so the touch ripple covers
    // the padded area too.
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick() }
            .padding(ScreenContentLrSpacer)) {
        // The avatar is loaded from a URL, cropped to a 35 dp circle, and followed by the
        // nickname.
        Image(painter = rememberImagePainter(data = userInfoData.headImgUrl),
            contentDescription = "",
            modifier = Modifier
                .size(35.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = userInfoData.nickName,
            fontSize = 15.sp)
    }
}

/***
 * 添话题
 */
@Composable
internal fun ReleaseTopicListCompose(
    topicData: TopicData,
    onItemClick: () -> Unit){
    // The topic title is wrapped in # characters, and the weighted spacer pushes the read count to
    // the far end of the row.
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick() }
            .padding(ScreenContentLrSpacer)) {
        Text(text = "#${topicData.topicTitle}#",
            fontSize = 15.sp)
        Spacer(modifier = Modifier.weight(1f))
        Text(text = "${topicData.readCount}人阅读",
            color = MaterialTheme.colors.textLabelColor,
            fontSize = 12.sp)
    }
}




/***
 * 显示表情和@的按钮
 */
@Composable
private fun BottomMoreBtnCompose(
    modifier: Modifier = Modifier,
    onAtClick: () -> Unit,
    onTopicClick: () -> Unit,
    onEmojiClick: (String) -> Unit = {}
){
    // Together with the index below, this tracks whether the panel above the icon row is open and
    // which icon opened it.
    val isShowPanel = remember { mutableStateOf(false) }
    val clickIconIndex = remember { mutableStateOf(0) }

    Column(
        modifier = modifier.background(MaterialTheme.colors.surface),
        horizontalAlignment = Alignment.Start
    ) {
        // The panel has content only when index 0 (emoji) is active. After the topic icon sets
        // index 2, the panel is already closed and renders nothing until the emoji icon resets the
        // index.
        AnimatedVisibility(visible = isShowPanel.value) {
            if (clickIconIndex.value == 0) {
                EmojiPanelCompose(onEmojiClick = onEmojiClick)
            }
        }
        // The first background shows through the 0.8 dp top padding before the surface colour is
        // drawn, which leaves a thin divider line above the 60 dp icon row.
        Row(verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(top = 0.8f.dp)
                .background(MaterialTheme.colors.surface)
                .height(60.dp)
                .padding(horizontal = ScreenContentLrSpacer)
        ) {
            // Tapping emoji opens the panel when closed and closes it when open, always switching
            // it to emoji content.
            Icon(
                painter = painterResource(id = R.drawable.ic_comment_emoji),
                contentDescription = "",
                modifier = Modifier.clickable {
                    clickIconIndex.value = 0
                    isShowPanel.value = !isShowPanel.value
                })
            Spacer(modifier = Modifier.width(60.dp))
            // The @ icon closes any open emoji panel before calling the handler, so the two panels
            // never show together.
            Icon(
                painter = painterResource(id = R.drawable.ic_release_at),
                contentDescription = "",
                modifier = Modifier.clickable {
                    isShowPanel.value = false
                    onAtClick()
                })
            Spacer(modifier = Modifier.width(60.dp))
            // Index 2 is recorded and the panel closed before the # handler runs, which keeps the
            // emoji panel hidden while the topic list is in use.
            Icon(painter = painterResource(id = R.drawable.ic_release_topic),
                contentDescription = "",
                modifier = Modifier.clickable {
                    clickIconIndex.value = 2
                    isShowPanel.value = false
                    onTopicClick()
                })
        }
    }
}


/**
 * 发布页顶部栏
 */
@Composable
private fun RTopBarCompose(
    onBackClick: () -> Unit,
    onReleaseClick: () -> Unit
){
    // statusBarsPadding comes before height, so the surface background fills in behind the status
    // bar and the 50 dp bar sits below the inset.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface)
        .statusBarsPadding()
        .height(50.dp),
        contentAlignment = Alignment.CenterStart) {
        // A circular 50 dp touch target for the back icon, aligned to the start by the outer Box.
        Box(modifier = Modifier
            .size(50.dp)
            .clip(CircleShape)
            .clickable { onBackClick() },
            contentAlignment = Alignment.Center) {
            Icon(imageVector = Icons.Default.ArrowBack,
                contentDescription = "")
        }
        Text(text = "发布动态",
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colors.textMainColor,
            fontSize = 16.sp)
        // With zero content padding and a 28 dp height, the grey pill is sized mostly by the label
        // that releaseTopicLabel draws; the click is forwarded to onReleaseClick.
        TextButton(onClick = { onReleaseClick() },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .height(28.dp)
                .padding(end = ScreenContentLrSpacer),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF1F1F1)),
            contentPadding = PaddingValues(0.dp),) {
            releaseTopicLabel()
        }
    }
}

/**
 * Shows the top bar with no-op handlers in the IDE preview only.
 */
@Preview(showBackground = true)
@Composable
private fun RTopBarComposePreview(){
    RTopBarCompose({},{})
}
