/*
 * Renders one news search result row in a lazy list, picking a layout by the item's type code and
 * handing it the current search text. The class holds that text as state, and invoke reads it
 * during composition, so a change to the state recomposes the row. Null data draws nothing.
 */
package com.quaderio.microcosmicnews.lknew.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.quaderio.microcosmicnews.lknew.data.NewsData

internal class PagerConsultItemContent(
    private val searchContentState: MutableState<String>
) {

    @Composable
    fun invoke(
        items: LazyItemScope,
        data: NewsData?
    ) {
        if (data == null) {
            return
        }
        // Type "2" uses ConsultItem1Compose, "1" uses ConsultItem2Compose and "3" uses
        // ConsultItem3Compose, each followed by a horizontal divider; any other code, such as "4",
        // matches no branch and draws nothing.
        when (data.type) {
            "2" -> {
                // The first parameter keeps its default value
                ConsultItem1Compose(searchStr = searchContentState.value, newsData = data)
                SpacerLineHorizontal()
            }
            "1" -> {
                ConsultItem2Compose(searchContentState.value, data)
                SpacerLineHorizontal()
            }
            "3" -> {
                ConsultItem3Compose(searchContentState.value, data)
                SpacerLineHorizontal()
            }
        }
    }

}

/** One news search result, laid out by the news type, with the search text in red. */
@Composable
internal fun LazyItemScope.NewsItemCompose(newsData: NewsData?, searchContent: String) {
    // Wraps the plain string in a new state on every call, so no other code can change it later.
    PagerConsultItemContent(mutableStateOf(searchContent)).invoke(this, newsData)
}
