// Shim, not a library copy: paging-compose 3.x dropped LazyListScope.items(LazyPagingItems, ...),
// which the app's Kotlin code still calls (as items(pagingItems, key, content), with the parameter
// named items = or lazyItems =). These hand on to the served LazyListScope.items(count, key) and
// LazyPagingItems.get(index), so items load as they are shown.
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun <T : Any> LazyListScope.items(
    items: LazyPagingItems<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(value: T?) -> Unit
) {
    items(
        count = items.itemCount,
        key = if (key == null) null else items.itemKey(key)
    ) { index ->
        itemContent(items[index])
    }
}

fun <T : Any> LazyListScope.items(
    lazyItems: LazyPagingItems<T>,
    itemContent: @Composable LazyItemScope.(value: T?) -> Unit
) {
    items(items = lazyItems, key = null, itemContent = itemContent)
}
