/*
 * Renders one news entry in a lazy list. Null data draws nothing. Otherwise a surface-coloured
 * column shows one of three consult layouts, chosen by the string in `type`, followed by a
 * divider.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.MaterialTheme
import com.quaderio.microcosmicnews.lknew.data.NewsData

// LazyItemScope.largeVUserInfoItem
val largeVUserInfoItem: @Composable LazyItemScope.(NewsData?) -> Unit = { newsData ->

    newsData?.let { data ->
        Column(
            modifier = Modifier.background(MaterialTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Type "1" draws ConsultItem2Compose and "2" draws ConsultItem1Compose. Any other type
            // leaves the column empty, with no divider.
            when (data.type) {
                "1" -> {
                    ConsultItem2Compose(newsData = data)
                    SpacerLineHorizontal()//间隔
                }
                "2" -> {
                    ConsultItem1Compose(newsData = data)
                    SpacerLineHorizontal()//间隔
                }
                "3" -> {
                    ConsultItem3Compose(newsData = data)
                    SpacerLineHorizontal()//间隔
                }
                else -> {}
            }
        }
    }
}
