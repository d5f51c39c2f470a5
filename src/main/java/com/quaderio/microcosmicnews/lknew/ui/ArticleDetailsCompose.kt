/*
 * Builds an article detail screen with Jetpack Compose: a title, an author row with a follow
 * button, promotions, and the HTML body in a WebView. ArticleDetailsCompose lays these out top to
 * bottom in one column. The author row observes the view model's followState LiveData while it is
 * in composition, and asks the view model for the current state when it first enters. Promotions
 * come from the entity's advertisementList and are split by location into one group above the body
 * and one group below it.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Intent
import android.webkit.WebView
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Observer
import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.commons.Constants
import com.quaderio.microcosmicnews.lknew.commons.DateTimeCommon
import com.quaderio.microcosmicnews.lknew.data.NewsDetailsEntity
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor
import com.quaderio.microcosmicnews.lknew.theme.textTitleColor
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.viewmodel.UserViewModel
import com.quaderio.microcosmicnews.login.PassWordLoginActivity

/**
 * Requires ExperimentalCoilApi because the author row it calls loads the avatar through Coil's
 * rememberImagePainter.
 */
@ExperimentalCoilApi
@Composable
fun ArticleDetailsCompose(
    newsDetailsEntity: NewsDetailsEntity,
    userViewModel: UserViewModel
) {
    Column(
        modifier = Modifier
            .padding(top = 0.8.dp)
            .background(MaterialTheme.colors.surface)
    ) {
        Spacer(modifier = Modifier.composed { this }.height(48.dp))
        Text(
            text = newsDetailsEntity.newsTitle,
            modifier = Modifier
                .padding(horizontal = ScreenContentLrSpacer, vertical = 0.dp),
            color = MaterialTheme.colors.textTitleColor,
            fontSize = 27.78.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(37.68.dp))
        ADUserInfoCompose(newsDetailsEntity = newsDetailsEntity, userViewModel = userViewModel)
        Spacer(modifier = Modifier.height(24.dp))
        // Promotions placed under the title
        newsDetailsEntity.advertisementList.forEach {
            // advertisementList is scanned twice, once for each location. Only entries with
            // location 1 or 2 are ever shown. Each shown entry is followed by a 20dp spacer, so an
            // empty list leaves only the fixed spacers.
            if (it.location == 1) {
                PromoteCompose(it)
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        ADArticleContent(html = newsDetailsEntity.newsContent)
        Spacer(modifier = Modifier.height(20.dp))
        // Promotions placed under the article body
        newsDetailsEntity.advertisementList.forEach {
            if (it.location == 2) {
                PromoteCompose(it)
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }


}

/**
 * Author row: avatar, nickname, publish time, and a follow button whose label comes from the view
 * model's followState.
 */
@ExperimentalCoilApi
@Composable
private fun ADUserInfoCompose(
    newsDetailsEntity: NewsDetailsEntity,
    userViewModel: UserViewModel
) {
    val context = LocalContext.current
    val userId = newsDetailsEntity.eId
    val lifecycleOwner = LocalLifecycleOwner.current
    // The label starts as "关注" and keeps that value until followState emits. Because it is held
    // with remember, later values survive recomposition.
    val followState = remember { mutableStateOf("关注") }
    // Runs once while this composable stays in composition. The observer is tied to
    // lifecycleOwner and is also removed when this composable leaves composition.
    DisposableEffect(key1 = true){
        val observer = Observer<String> {
            followState.value = it
        }
        // The observer is registered before the state request is sent, so the value produced for
        // this request updates followState.
        userViewModel.followState.observe(lifecycleOwner, observer)
        userViewModel.userFollowState(context, userId.toString())
        onDispose { userViewModel.followState.removeObserver(observer) }
    }
    Row(
        modifier = Modifier
            .padding(horizontal = ScreenContentLrSpacer, vertical = 0.dp)
    ){
        // takeIf keeps the URL only when it is null or empty, and let then swaps it for the
        // bundled placeholder. For a non-empty URL, takeIf yields null and the elvis falls through
        // to a Coil painter that loads that URL.
        var mPainter = newsDetailsEntity.photoUrl.takeIf { it.isNullOrEmpty() }?.let {
            painterResource(id = R.mipmap.user_photot)
        } ?: rememberImagePainter(data = newsDetailsEntity.photoUrl)
        Image(
            painter = mPainter,
            contentDescription = "",
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(15.dp))

        Column{
            Text(
                text = newsDetailsEntity.nickName,
                color = MaterialTheme.colors.textTitleColor,
                fontSize = 19.44.sp
            )
            Spacer(modifier = Modifier.height(9.dp))
            // createDate is turned into a string and read as epoch milliseconds. It is formatted
            // with FormatYMDHM, and the " 发布" suffix is added after it.
            Text(
                text = DateTimeCommon.epochMilliStrToString(
                    DateTimeCommon.FormatYMDHM,
                    newsDetailsEntity.createDate.toString()
                ) + " 发布",
                color = MaterialTheme.colors.textLabelColor,
                fontSize = 13.89.sp
            )
        }

        // The weighted spacer takes all leftover row width, which pushes the follow button to the
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        // The gradient background and the clip use the same Shapes.medium, so their corners match.
        // The box has its own empty click handler, so taps inside the box but outside the text do
        // nothing.
        val textModifier = Modifier
            .size(70.dp, 31.dp)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFFCB2725),
                        Color(0xFFEB6546)
                    )
                ),
                shape = Shapes.medium
            )
            .clip(Shapes.medium)
            .clickable { }
        Box(modifier = textModifier, contentAlignment = Alignment.Center) {
            ClickableText(
                text = AnnotatedString(followState.value),
                style = TextStyle(color = Color.White),
                onClick = {
                    if (Constants.token == "") {
                        // With an empty Constants.token, a tap opens the password login screen
                        // instead of sending a request.
                        context.startActivity(Intent(context, PassWordLoginActivity::class.java))
                    } else {
                        // The label does not change here. It changes only when followState emits a
                        // new value to the observer registered above.
                        userViewModel.userFollow(
                            context,
                            userId.toString(),
                            newsDetailsEntity.nickName,
                            "2"
                        )
                    }
                }
            )
        }

    }
}

@Composable
private fun ADArticleContent(html: String) {


    // The WebView is created once by the factory. The update lambda is remembered per html, so the
    // same instance is kept while html is unchanged. loadDataWithBaseURL with a null base URL
    // renders the string as UTF-8 text/html.
    AndroidView(factory = { context -> WebView(context) }, modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = ScreenContentLrSpacer, vertical = 0.dp), update = remember(html) {
            { webView: WebView ->
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            }
        }
    )
}
