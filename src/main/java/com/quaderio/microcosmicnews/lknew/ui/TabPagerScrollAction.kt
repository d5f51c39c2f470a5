/*
 * A tab click handler that scrolls the pager to one fixed page. The scroll animation suspends, so
 * each call launches it as a coroutine on the given scope.
 */
package com.quaderio.microcosmicnews.lknew.ui

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabPagerScrollAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            pagerState.animateScrollToPage(index)
        }
    }

}
