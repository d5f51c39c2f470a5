/*
 * Renders a news detail screen for an image-set article: a stacked preview of up to three image
 * cards, a title, the publish time, the zhaiyao text and a user info row. The public composable
 * copies the entity's image list into a snapshot list and passes it to the private stack renderer.
 * That renderer repeats the images until there are at least three layers, then draws them with
 * shrinking sizes and offsets so they look stacked. Tapping any card opens the image viewer
 * activity with the unrepeated list.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.accompanist.insets.statusBarsPadding
import com.quaderio.microcosmicnews.lknew.activity.AtlasImageCheckActivity
import com.quaderio.microcosmicnews.lknew.commons.DateTimeCommon
import com.quaderio.microcosmicnews.lknew.commons.DensityCommon
import com.quaderio.microcosmicnews.lknew.data.Atlas
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor
import com.quaderio.microcosmicnews.lknew.theme.textTitleColor
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel

@Composable
fun AtlasInformationDetailsCompose(
    newsDetailsEntity: NewsDetailsEntity,
    userViewModel: UserViewModel,
) {
    Column(
        modifier =
        Modifier.statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(48.dp))
        // Copies the entity's images into a snapshot list, which is what the stack renderer and
        // its derived state read from.
        val listImage = mutableStateListOf<Atlas>()
        newsDetailsEntity.newsImgSubList.apply { listImage.addAll(this) }
        AIAtlasCompose(listImage)
        Spacer(Modifier.height(18.dp))
        // The title is the first image's caption when the entity has images, and falls back to the
        // news title when the list is empty.
        Text(
            text =
            if (newsDetailsEntity.newsImgSubList.isNotEmpty()) {
                newsDetailsEntity.newsImgSubList[0].imgText
            } else {
                newsDetailsEntity.newsTitle
            },
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer, vertical = 0.dp),
            color = MaterialTheme.colors.textTitleColor,
            fontSize = 27.78.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(13.dp))
        // createDate is turned into a string because the formatter takes epoch milliseconds as
        // text; a fixed publish label is appended after the formatted time.
        Text(
            text =
            DateTimeCommon.epochMilliStrToString(
                DateTimeCommon.FormatYMDHM,
                newsDetailsEntity.createDate.toString(),
            ) + " 发布",
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer, vertical = 0.dp),
            color = MaterialTheme.colors.textLabelColor,
            fontSize = 16.67.sp,
        )
        Spacer(Modifier.height(41.dp))
        Text(
            text = newsDetailsEntity.zhaiyao.toString(),
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer, vertical = 0.dp),
            color = MaterialTheme.colors.textLabelColor,
            fontSize = 16.67.sp,
        )

        Spacer(Modifier.height(20.dp))
        // The padding keeps the user info row aligned with the text blocks above it.
        VideoNewsDetailsUserInfoCompose(
            modifier = Modifier.padding(horizontal = ScreenContentLrSpacer, vertical = 0.dp),
            newsDetailsEntity = newsDetailsEntity,
            userViewModel = userViewModel,
        )
        Spacer(Modifier.height(20.dp))
    }
}

@Composable
private fun AIAtlasCompose(listImage: SnapshotStateList<Atlas>) {
    // Repeat the images until there are at least three layers to stack
    val list: List<Atlas> by
    remember(listImage) {
        // Reading listImage inside derivedStateOf makes the padded list recompute whenever the
        // source list's contents change.
        derivedStateOf {
            val list = mutableStateListOf<Atlas>()
            // The size check is required: with an empty source the do-while would never reach
            // three items and would loop forever. One image gives three copies [a,a,a], two give
            // [a,b,a,b], and five stay as five.
            if (listImage.size > 0) {
                do {
                    listImage.forEach {
                        list.add(it)
                    }
                } while (list.size < 3)
            }
            list
        }
    }
    val context = LocalContext.current
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .height(400.dp)
            .padding(horizontal = ScreenContentLrSpacer, vertical = 0.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box draws later children on top, so index 2 is the front card. With screenWidthDp 360,
        // the widths for indices 0, 1 and 2 are 318, 303 and 288 dp, the heights are 340, 370 and
        // 400 dp, and the y offsets are 30, 15 and 0 dp. Each card behind is wider but shorter and
        // shifted down.
        list.forEachIndexed { index, atlas ->
            if (index < 3) {
                val offsetY = 2 - index
                Surface(
                    modifier =
                    Modifier
                        .size(
                            (DensityCommon.screenWidthDp - 42 - index * 15).dp,
                            (400 - offsetY * (30)).dp,
                        )
                        .offset(x = 0.dp, y = (offsetY * (15)).dp),
                    shape = Shapes.medium,
                    elevation = 18.dp,
                ) {
                    // Coil loads each card's imgUrl through the ambient image loader; Crop fills
                    // the clipped card without distortion.
                    Image(
                        painter =
                        rememberImagePainter(
                            request = ImageRequest.Builder(context).data(atlas.imgUrl).build(),
                            imageLoader = LocalImageLoader.current,
                        ),
                        contentDescription = "",
                        modifier =
                        Modifier
                            .fillMaxSize()
                            .clip(Shapes.medium)
                            .clickable {
                                // Passes a copy of the original list, not the padded one, so the
                                // viewer shows each image once.
                                AtlasImageCheckActivity.forward(
                                    context,
                                    ArrayList(listImage),
                                )
                            },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}
