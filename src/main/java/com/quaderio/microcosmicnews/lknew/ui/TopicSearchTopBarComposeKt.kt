/*
 * Draws the topic screen's top bar: a cropped background image with a title and a search row
 * stacked over it. The isSearch flag switches between two modes. When false, the white pill is
 * only a tappable entry that opens TopicSearchActivity and shows a placeholder. When true, it adds
 * a back arrow, an editable single-line field and a search button. Typed text lives in a
 * remembered local state; each edit is forwarded to onInputValueChange, and the button hands the
 * current text to onSearchClick.
 */
package com.quaderio.microcosmicnews.lknew.ui

import android.content.Intent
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.quaderio.microcosmicnews.R
import com.quaderio.microcosmicnews.lknew.activity.TopicSearchActivity
import com.quaderio.microcosmicnews.lknew.theme.MicrocosmicTheme
import com.quaderio.microcosmicnews.lknew.theme.ScreenContentLrSpacer
import com.quaderio.microcosmicnews.lknew.theme.Shapes
import com.quaderio.microcosmicnews.lknew.theme.textLabelColor

/**
 * Renders the default non-search mode with no-op callbacks, so the preview shows only the
 * placeholder pill with no arrow, field or button.
 */
@Preview
@Composable
fun TopicSearchTopBarComposePreview() {
    MicrocosmicTheme(false) {
        TopicSearchTopBarCompose()
    }
}

/**
 * The caller's modifier goes on the outer Box, which then always has fillMaxWidth added after it.
 * Every callback defaults to a no-op, so callers can pass only the ones their mode uses.
 */
@Composable
fun TopicSearchTopBarCompose(
    modifier: Modifier = Modifier,
    isSearch: Boolean = false,
    onBackArrClick: () -> Unit = {},
    onInputValueChange: (String) -> Unit = {},
    onSearchClick: (String) -> Unit = {}
) {
    // The context is read here because the clickable lambda further down is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current

    // With matchParentSize the image fills the Box without taking part in measuring it, so the
    // Column alone sets the bar's height and the image is cropped to fit.
    Box(modifier = modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(id = R.mipmap.title_bg),
            contentDescription = "",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                // status bar inset applied on top only
                .composed {
                    // The composed block is needed because reading LocalWindowInsets and
                    // remembering the padding values are composable calls that a plain modifier
                    // chain cannot make. The 8dp added after it sits below the status-bar inset.
                    padding(
                        rememberInsetsPaddingValues(
                            LocalWindowInsets.current.statusBars,
                            applyTop = true
                        )
                    )
                }
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "话题",
                color = Color.White,
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(ScreenContentLrSpacer))
            // The text is kept here rather than passed in, so callers cannot set or clear it. It
            // starts empty, which makes the placeholder show at first.
            var searchContent by remember { mutableStateOf("") }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 14dp before the arrow mirrors the 14dp after the search button, so both
                // edges of the search-mode row get the same margin.
                if (isSearch) {
                    Spacer(modifier = Modifier.width(14.dp))
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable { onBackArrClick() },
                        tint = Color.White
                    )
                }
                // Modifier order matters here. The weight gives the pill the width left over by
                // the arrow and the button. The padding before the background insets the white
                // shape. The clickable after the background keeps its ripple inside the shape, and
                // the last padding spaces the icon and text inside it.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .padding(horizontal = ScreenContentLrSpacer)
                        .background(Color.White, Shapes.large)
                        .clickable {
                            // The pill is clickable in both modes, but only non-search mode acts
                            // on a tap. In search mode a tap does nothing here, and input goes to
                            // the text field.
                            if (!isSearch) {
                                context.startActivity(
                                    Intent(
                                        context,
                                        TopicSearchActivity::class.java
                                    )
                                )
                            }
                        }
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = ""
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The placeholder and the field share the TopStart corner of this Box,
                        // with the field drawn on top. In non-search mode nothing ever changes the
                        // text, so the placeholder always stays.
                        if (searchContent == "") {
                            Text(
                                text = "大家都在搜",
                                color = MaterialTheme.colors.textLabelColor,
                                fontSize = 14.sp
                            )
                        }
                        if (isSearch) {
                            // The field's value is controlled, so the assignment is what makes
                            // typed text appear. The state is updated before the caller is
                            // notified of the new value.
                            BasicTextField(
                                value = searchContent,
                                onValueChange = {
                                    searchContent = it
                                    onInputValueChange(it)
                                },
                                modifier = Modifier
                                    .fillMaxWidth(),
                                textStyle = TextStyle(fontSize = 14.sp),
                                singleLine = true,
                                maxLines = 1
                            )
                        }
                    }

                }
                // The search button sends whatever the state holds at the time of the tap,
                // including an empty string, since no check is made before onSearchClick.
                if (isSearch) {
                    TextButton(onClick = {
                        onSearchClick(searchContent)
                    }) {
                        Text(text = "搜索", color = Color.White)
                    }
                    Spacer(modifier = Modifier.width(14.dp))
                }
            }
            // Leaves 14dp of background below the search row, which makes up the bar's bottom
            // edge.
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}
