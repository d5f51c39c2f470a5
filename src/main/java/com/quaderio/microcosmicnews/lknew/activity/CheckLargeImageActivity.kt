/*
 * A full-screen, swipeable viewer for a list of image sources. forward turns the list into a JSON
 * string with the shared Gson instance and passes it as the "images" extra. onCreate parses that
 * string back into a List<String> and hands it to CheckLargeImageCompose, which puts a
 * HorizontalPager of Coil-loaded images on a black background and draws a back bar over them. The
 * back action is passed down as a callback that finishes the activity.
 */
package com.quaderio.microcosmicnews.lknew.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.pager.HorizontalPager
import com.google.gson.reflect.TypeToken
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.base.BaseActivity
import com.quaderio.microcosmicnews.lknew.commons.GsonCommon
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme
import com.quaderio.microcosmicnews.lknew.theme.Shapes

class CheckLargeImageActivity : BaseActivity() {
    override fun setLayout(): Int = R.layout.activity_blank
    override fun setupView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = intent.getStringExtra("images") ?: ""
        // The anonymous TypeToken subclass keeps the generic List<String> type at runtime, so Gson
        // builds a list of strings instead of relying on the erased List type.
        val list =
            GsonCommon.gson.fromJson<List<String>>(images, object : TypeToken<List<String>>() {}.type)

        setContent {
            MicrocosmicTheme {
                CheckLargeImageCompose(list,onBackClick = {
                    finish()
                })
            }
        }
    }

    companion object {
        fun forward(context: Context,images:List<String>){
            val intent = Intent(context,CheckLargeImageActivity::class.java)
            // The list travels as one JSON string, not as an array extra, so the reader must parse
            // it with the same "images" key and a List<String> type.
            intent.putExtra("images",GsonCommon.gson.toJson(images))
            context.startActivity(intent)
        }
    }
}

@Composable
fun CheckLargeImageCompose(
  images: List<String>,
  onBackClick: () -> Unit
) {
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  Scaffold {
    Box(
      modifier = Modifier
        .fillMaxSize()
        .background(Color.Black),
      contentAlignment = Alignment.TopStart
    ) {
      // count is images.size, so the page index "it" runs from 0 to size-1 and images[it] stays in
      // range. An empty list gives no pages.
      HorizontalPager(
        count = images.size,
        modifier = Modifier.fillMaxSize()
      ) {
        Box(
          modifier = Modifier.fillMaxSize(),
          contentAlignment = Alignment.TopStart
        ) {
          Image(
            painter = rememberImagePainter(data = images[it]),
            contentDescription = "", modifier = Modifier.fillMaxSize()
          )
        }
      }
      // This is emitted after the pager in the same Box, so the back bar is drawn on top of the
      // images.
      TopBarCompose(onBackClick)
    }
  }
}

@Composable
private fun TopBarCompose(
  onBackClick: () -> Unit,
) {
  // statusBarsPadding adds the status-bar height as top padding, which keeps the 48dp row below
  // the status bar.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .statusBarsPadding()
      .height(48.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    // clip comes before clickable, so the press indication is confined to the Shapes.large outline
    // of the 48dp touch target.
    Box(
      modifier = Modifier
        .size(48.dp)
        .clip(Shapes.large)
        .clickable { onBackClick.invoke() },
      contentAlignment = Alignment.Center
    ) {
      // The white tint keeps the arrow visible against the black background behind the bar.
      Icon(Icons.Default.ArrowBack, contentDescription = "",tint = Color.White)
    }
  }
}
