/*
 * Shows a Compose grid for picking pictures and videos from paged media. It first asks for storage
 * read permission, then takes a paging flow from PictureVideoSelectorViewModel and lays its items
 * out three per row below a sticky title bar. Selection is kept in two places that the tap handler
 * updates together: each PVUris item's selected flag, which drives its border and checkbox, and
 * the chooseUris list in the shared PictureVideoSelectorState, which the title bar counts. The
 * state's chooseModel picks the tap rules, quantityLimit caps multi-picks, and the done button
 * returns through onCompleteClick with chooseUris still filled.
 */
package com.quaderio.microcosmicnews.lknew.imagechoose

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.house.video.view.ToastUtils
import com.quaderio.microcosmicnews.lknew.commons.AppContext
import com.quaderio.microcosmicnews.lknew.commons.DensityCommon
import com.quaderio.microcosmicnews.lknew.extension.getVideoFirstFrame
import com.quaderio.microcosmicnews.lknew.extension.millisecondToHms
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.viewmodel.PictureVideoSelectorViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Builds the selector state once for this composition position. remember has no keys here, so if
 * the caller later passes different type, quantityLimit or chooseModel values, the existing state
 * keeps its first values.
 */
@Composable
fun rememberPictureVideoSelectorState(
    type: Int = 0,
    quantityLimit: Int = 1,
    chooseModel: Int = 7,
) = remember {
    // apply copies the three arguments onto a fresh state, so the defaults (type 0, limit 1,
    // chooseModel 7) hold when nothing is passed.
    PictureVideoSelectorState().apply {
        this.type = type
        this.quantityLimit = quantityLimit
        this.chooseModel=chooseModel
    }
}

/**
 * Renders the permission request, the sticky title bar and the three-column media grid. It routes
 * every tap through one handler whose rules depend on selectorState.chooseModel.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PictureAndVideoSelectorCompose(
    modifier: Modifier = Modifier,
    selectorState: PictureVideoSelectorState,
    pvsViewModel: PictureVideoSelectorViewModel,
    onCompleteClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    // Holds the paging flow and starts as null, so no media is collected until the permission
    // callback fills it in.
    val videoAndPicUriListPager = remember {
        mutableStateOf<Flow<PagingData<PVUris>>?>(null)
    }
    // Stays null while the flow is unset; once the flow is set, the paging items are collected and
    // the grid recomposes with them.
    val pagingItems = videoAndPicUriListPager.value?.collectAsLazyPagingItems()
    // The result callback copies the view model's pager flow into videoAndPicUriListPager. That
    // flow is what finally makes pagingItems non-null.
    val readStoragePermission =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
            videoAndPicUriListPager.value = pvsViewModel.videoAndPicUriListPager
        }
    // Keyed on selectorState.type, so the permission request runs on first composition and again
    // whenever type changes.
    LaunchedEffect(key1 = selectorState.type) {
        readStoragePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    // Rows are found with integer division plus one. For example, 7 items give 7 / 3 + 1 = 3 rows.
    // While pagingItems is null this is 0, so the items block below never runs and the !! on
    // pagingItems cannot meet null.
    val rows = (pagingItems?.run { itemCount / 3 + 1 }) ?: 0
    // Cell size in dp, found by integer division of the screen width after 2 dp are taken off. For
    // example, a 362 dp screen gives (362 - 2) / 3 = 120.
    val wh: Int = (DensityCommon.screenWidthDp - 2) / 3
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The title bar sticks to the top while the grid scrolls, and its surface background
            // keeps rows from showing through it.
            stickyHeader {
                PVSTitleBar(modifier = Modifier.background(
                    MaterialTheme.colors.surface,
                ),
                    state = selectorState, onCompleteClick = onCompleteClick,
                    onCloseClick = {
                        selectorState.chooseUris.clear()
                        onCloseClick()
                    })
            }
            // Each row places up to three cells. The flat item index is rIndex * 3 + cIndex, so
            // row 2, column 1 reads item 7.
            items(rows) { rIndex ->
                Row(
                    modifier = Modifier
                        .height(wh.dp)
                        .padding(2.dp),
                ) {
                    (0..2).forEach { cIndex ->
                        val index = rIndex * 3 + cIndex
                        // Indices past the loaded count get a weighted Spacer instead, so a
                        // part-filled last row keeps equal column widths.
                        if (index < pagingItems!!.itemCount) {
                            // Reading pagingItems[index] can return null for a placeholder, and
                            // such a cell draws nothing.
                            pagingItems[index]?.let { uris ->

                                PVSListItem(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(wh.dp),
                                    uris = uris,
                                    wh = wh,
                                    state = selectorState,
                                    onItemClick = {
                                        if (selectorState.chooseModel == 7){
                                            // In this mode a tap toggles the item while fewer than
                                            // quantityLimit are chosen. With limit 3 and 2 chosen,
                                            // tapping a new item selects it.
                                            if (selectorState.chooseUris.size < selectorState.quantityLimit) {
                                                uris.selected = !uris.selected
                                                if (uris.selected) selectorState.chooseUris.add(uris)
                                                else selectorState.chooseUris.remove(uris)
                                            } else {
                                                // At the limit, a tap can only deselect. With limit
                                                // 3 and 3 chosen, tapping an unselected item does
                                                // nothing, while tapping a chosen one removes it.
                                                if (uris.selected) {
                                                    uris.selected = false
                                                    selectorState.chooseUris.remove(uris)
                                                }
                                            }
                                        }else  if (selectorState.chooseModel == 8) {
                                            (0 until pagingItems.itemCount).forEach {
                                                // Clears the flag on every loaded item first, so
                                                // only the tapped one stays marked. Tapping the same
                                                // item again leaves it selected.
                                                pagingItems[it]?.selected=false
                                            }
                                          uris.selected=true
                                            // chooseUris is emptied and refilled with just the
                                            // tapped item, so it always holds exactly one entry
                                            // after a tap in this mode.
                                            selectorState.chooseUris.clear()
                                           selectorState.chooseUris.add(uris)
                                        } else if (selectorState.chooseModel == 5) {
                                            // In this mode pictures (type 0) follow the capped
                                            // multi-pick rules, and any other type is single-pick.
                                            // A toast blocks mixing the two kinds.
                                            if (uris.type == 0) {  // 图片
                                                // 检查是否已经选择了视频
                                                if (selectorState.chooseUris.any {it.type == 1 }) {
                                                    // The toast says videos and pictures cannot be
                                                    // chosen together. chooseUris and the flags stay
                                                    // unchanged.
                                                    ToastUtils.show(
                                                        AppContext.getApplication(),
                                                        "视频和图片不能同时选择"
                                                    )
                                                } else {
                                                    // Same capped toggle as the first mode, applied to
                                                    // pictures only.
                                                    if (selectorState.chooseUris.size < selectorState.quantityLimit) {
                                                        uris.selected = !uris.selected
                                                        if (uris.selected) selectorState.chooseUris.add(uris)
                                                        else selectorState.chooseUris.remove(uris)
                                                    } else {
                                                        if (uris.selected) {
                                                            uris.selected = false
                                                            selectorState.chooseUris.remove(uris)
                                                        }
                                                    }
                                                }
                                            } else {
                                                // 检查是否已经选择了图片
                                                if (selectorState.chooseUris.any {it.type == 0 }) {
                                                    ToastUtils.show(
                                                        AppContext.getApplication(),
                                                        "视频和图片不能同时选择"
                                                    )
                                                } else {
                                                    // The single-pick path toggles the tapped item, then
                                                    // empties chooseUris and re-adds the item only if it
                                                    // is now selected. Tapping the chosen item again
                                                    // leaves the list empty.
                                                    uris.selected = !uris.selected
                                                    selectorState.chooseUris.clear()
                                                    if (uris.selected) selectorState.chooseUris.add(uris)
                                                    else selectorState.chooseUris.remove(uris)



                                                    // 取消其他的已选择项
                                                    (0 until pagingItems.itemCount).forEach { index ->
                                                        val pagerItem = pagingItems[index]
                                                        // Clears the flags of the other loaded items so
                                                        // their borders match the one-entry chooseUris. The
                                                        // reference check spares the tapped item.
                                                        if (pagerItem != null && pagerItem != uris) {
                                                            pagerItem.selected = false
                                                        }
                                                    }
                                                }
                                            }
                                        }else  if (selectorState.chooseModel == 6) {
                                            // This mode mirrors the previous one: videos (type 1)
                                            // are the capped multi-pick kind, and other types are
                                            // single-pick.
                                            if (uris.type == 1) {  // 视频
                                                // 检查是否已经选择了图片
                                                if (selectorState.chooseUris.any {it.type ==0 }) {
                                                    // Blocks adding a video while any picture is in
                                                    // chooseUris.
                                                    ToastUtils.show(
                                                        AppContext.getApplication(),
                                                        "视频和图片不能同时选择"
                                                    )
                                                } else {
                                                    // Capped toggle for videos, with the same limit
                                                    // rules as above.
                                                    if (selectorState.chooseUris.size < selectorState.quantityLimit) {
                                                        uris.selected = !uris.selected
                                                        if (uris.selected) selectorState.chooseUris.add(uris)
                                                        else selectorState.chooseUris.remove(uris)
                                                    } else {
                                                        if (uris.selected) {
                                                            uris.selected = false
                                                            selectorState.chooseUris.remove(uris)
                                                        }
                                                    }
                                                }
                                            } else {
                                                // 检查是否已经选择了视频
                                                if (selectorState.chooseUris.any {it.type == 1 }) {
                                                    // Blocks this single pick while any video is already
                                                    // chosen.
                                                    ToastUtils.show(
                                                        AppContext.getApplication(),
                                                        "视频和图片不能同时选择"
                                                    )
                                                } else {
                                                    // Toggles and then rebuilds chooseUris around the
                                                    // tapped item, the same as the single-pick path in
                                                    // the previous mode.
                                                    uris.selected = !uris.selected
                                                    selectorState.chooseUris.clear()
                                                    if (uris.selected) selectorState.chooseUris.add(uris)
                                                    else selectorState.chooseUris.remove(uris)



                                                    // 取消其他的已选择项
                                                    (0 until pagingItems.itemCount).forEach { index ->
                                                        val pagerItem = pagingItems[index]
                                                        // Leaves only the tapped item flagged among the
                                                        // loaded items. A chooseModel outside 5 to 8 makes a
                                                        // tap do nothing.
                                                        if (pagerItem != null && pagerItem != uris) {
                                                            pagerItem.selected = false
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    })
                            }
                        } else {
                            // Weighted filler that takes an empty cell's share of the row width.
                            Spacer(Modifier.weight(1f, true))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the 50 dp bar with a back icon at the start, an optional count in the middle and the done
 * button at the end.
 */
@Composable
private fun PVSTitleBar(
    modifier: Modifier = Modifier,
    state: PictureVideoSelectorState,
    onCompleteClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The back icon runs onCloseClick. The caller's lambda clears chooseUris before calling
        // the outer close callback.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "",
            modifier = Modifier
                .padding(start = 8.dp)
                .size(28.dp)
                .align(Alignment.CenterStart)
                .clip(Shapes.large)
                .clickable(onClick = onCloseClick),
        )
        // The count shows only for multi-pick limits, for example "2/9" when two of nine are
        // chosen. With a limit of 1 it is hidden.
        if (state.quantityLimit > 1) {
            Text(
                text = "${state.chooseUris.size}/${state.quantityLimit}",
                modifier = Modifier.align(Alignment.Center)
            )
        }
        Row(modifier = Modifier.align(Alignment.CenterEnd)) {
            // The done button calls onCompleteClick whatever the number chosen, including none.
            Button(
                onClick = onCompleteClick,
                modifier = Modifier.height(32.dp),
                shape = Shapes.large,
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(text = "完成")
            }
            // Keeps the button 8 dp from the right edge.
            Spacer(Modifier.width(8.dp))
        }
    }
}


/**
 * Draws one grid cell: a thumbnail, a border while selected, an optional checkbox and, for videos,
 * a play icon and duration overlay. Taps on the cell and on the checkbox both go to onItemClick,
 * so they follow the same selection rules.
 */
@Composable
private fun PVSListItem(
    modifier: Modifier = Modifier,
    uris: PVUris,
    wh: Int,
    state: PictureVideoSelectorState,
    onItemClick: () -> Unit
) {
    // The border colour comes from the item's selected flag, so it matches what the tap handler
    // last set.
    val borderColor = if (uris.selected) {
        MaterialTheme.colors.secondary
    } else {
        Color.Transparent
    }
    Box(
        modifier = modifier
            .padding(2.dp)
            .clickable(onClick = onItemClick)
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val context = LocalContext.current
        // Pictures load straight from their uri, and videos load the frame returned by
        // getVideoFirstFrame. Any other type passes null data to the image request.
        val data = when (uris.type) {
            0 -> uris.uri
            1 -> uris.uri.getVideoFirstFrame()
            else -> null
        }
        // The request uses the image loader from the composition, so this cell shares its loading
        // setup with the rest of the screen.
        val painter = rememberImagePainter(
            request = ImageRequest.Builder(context).data(data).build(),
            LocalImageLoader.current
        )
        // Crop scaling fills the square cell without distorting the image, and the clip rounds its
        // corners to match the border.
        Image(
            painter = painter, contentDescription = "",
            modifier = Modifier
                .size(wh.dp)
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )
        // Checkboxes appear only when more than one item may be chosen. They appear only for the
        // kind that is multi-pick in the current mode: pictures in mode 5, videos in mode 6.
        if (state.quantityLimit > 1) {

            if (uris.type == 0 && state.chooseModel == 5) {
                // The new checked value is ignored. onItemClick decides the result, so the limit
                // and mixing checks still apply.
                Checkbox(checked = uris.selected, onCheckedChange = {
                    onItemClick()
                }, modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(30.dp))
            }else if ( uris.type == 1 && state.chooseModel == 6 ){
                Checkbox(checked = uris.selected, onCheckedChange = {
                    onItemClick()
                }, modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(30.dp))
            }
        }
        // Video cells get a centred play icon and their duration in the bottom corner, formatted
        // by millisecondToHms.
        if (uris.type == 1) {
            Icon(
                painter = painterResource(id = R.drawable.video_icon),
                contentDescription = "ic_cf_video",
                modifier = Modifier
                    .align(Alignment.Center),
                tint = Color.White
            )
            Text(
                text = uris.duration.millisecondToHms(),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 4.dp, bottom = 2.dp),
                color = Color.White,
                fontSize = 10.sp
            )
        }
    }
}
