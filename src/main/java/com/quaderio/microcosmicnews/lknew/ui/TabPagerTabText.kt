/*
 * Draws a tab label whose colour follows the pager: red when the pager's current page equals this
 * tab's index, otherwise the theme's main text colour.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.quaderio.microcosmicnews.lknew.theme.textMainColor

@OptIn(ExperimentalPagerApi::class)
internal class TabPagerTabText(
    private val s: String,
    private val pagerState: PagerState,
    private val index: Int
) {

    @Composable
    fun invoke(tab: ColumnScope) {
        // Reading currentPage during composition subscribes the label to page changes, so a swipe
        // from page 0 to 1 turns tab 1 red and sets tab 0 back to the main colour.
        Text(text = s, color = if (pagerState.currentPage == index) {
            Color.Red
        } else {
            MaterialTheme.colors.textMainColor
        })
    }

}
