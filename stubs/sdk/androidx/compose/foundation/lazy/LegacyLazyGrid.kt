// Shim, not a library copy: Compose foundation 1.2+ keeps GridCells and LazyVerticalGrid only in
// androidx.compose.foundation.lazy.grid, while EmojiPanelCompose.kt still uses the 1.1 names in
// androidx.compose.foundation.lazy (LazyVerticalGrid(GridCells.Fixed(n), modifier, content = {
// items(list) { ... } })). These hand on to the served lazy.grid functions.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.grid.GridCells as GridGridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid as GridLazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items as gridItems

object GridCells {
    fun Fixed(count: Int): GridGridCells = GridGridCells.Fixed(count)
}

@Composable
fun LazyVerticalGrid(
    cells: GridGridCells,
    modifier: Modifier = Modifier,
    content: LazyGridScope.() -> Unit
) {
    GridLazyVerticalGrid(columns = cells, modifier = modifier, content = content)
}

fun <T> LazyGridScope.items(
    items: List<T>,
    itemContent: @Composable LazyGridItemScope.(item: T) -> Unit
) {
    gridItems(items = items, itemContent = itemContent)
}
