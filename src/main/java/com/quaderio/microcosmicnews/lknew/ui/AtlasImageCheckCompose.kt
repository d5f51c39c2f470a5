/*
 * Shows a full-screen black viewer that pages horizontally through a list of Atlas items, one
 * image per page with a counter and caption at the bottom. A circular back button is layered over
 * the pager's top-left corner, and tapping it calls onArrowBackClick.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.pager.HorizontalPager
import com.quaderio.microcosmicnews.lknew.data.Atlas
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer

import java.util.ArrayList

/**
 * 图集图片查看
 */
@Composable
fun AtlasImageCheckCompose(array: ArrayList<Atlas>, onArrowBackClick: () -> Unit) {
    Scaffold {
        // The status and navigation bar paddings keep the pager and the back button out from under
        // the system bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .statusBarsPadding()
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // The page count comes from the list size, so an empty list gives no pages and only
            // the back button appears.
            HorizontalPager(
                count = array.size,
            ) { page ->
                val atlas = array[page]
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    // Coil loads each page's imgUrl through a request built with the current
                    // Compose context.
                    Image(
                        painter = rememberImagePainter(request = ImageRequest.Builder(LocalContext.current).data(atlas.imgUrl).build()),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize()
                    )
                    // The page index starts at zero, hence the +1. For example, the second of five
                    // items reads "[第2张/共5张]" followed by its imgText.
                    Text(
                        "[第${page + 1}张/共${array.size}张]${atlas.imgText}",
                        modifier = Modifier
                            .padding(horizontal = ScreenContentLrSpacer, vertical = 0.dp)
                            .padding(bottom = ScreenContentLrSpacer),
                        color = Color.White
                    )
                }

            }
            // This box is declared after the pager inside the same Box, so it is drawn on top and
            // sits at the TopStart position. Clipping comes before clickable, so the touch area
            // and ripple are circular.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .clickable {
                        onArrowBackClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Default.ArrowBack, contentDescription = "", tint = Color.White)
            }
        }
    }
}
