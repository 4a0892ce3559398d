/*
 * Composable queue-selection content that wraps the paging list in a pull-to-refresh box and
 * passes padding, state, items, queue and selection callback on to that box's content.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.PullToRefreshBox

class SelectQueueContentLambda(
    val pagingItems: LazyPagingItems<Queue>,
    val isRefreshing: Boolean,
    val onRefresh: () -> Unit,
    val state: MutableState<Any>,
    val queue: Queue?,
    val onQueueSelected: (Queue) -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Shows refreshing while paging's own refresh loads or the caller reports one.
        val refreshing = pagingItems.loadState.refresh == LoadState.Loading || isRefreshing
        // Keyed on items and callback, so the same lambda survives recomposition until either
        // changes.
        val refresh = remember(pagingItems, onRefresh) { y30(pagingItems, onRefresh, 2) }
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = refresh,
            content = k81(padding, state, pagingItems, queue, onQueueSelected),
        )
    }
}
