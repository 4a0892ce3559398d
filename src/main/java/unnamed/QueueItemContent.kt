/*
 * Draws one entry of a paged queue list inside a lazy list. The entry is the queue row, marked
 * selected when its id equals the selected queue's id, followed by a divider.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.brarotro.conversations.app.ui.compose.composables.queue.QueueItem
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal class QueueItemContent(
    val items: LazyPagingItems<Queue>,
    val onClick: (Queue) -> Unit,
    val selectedQueue: Queue?,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Indexing LazyPagingItems tells paging this position was accessed, which may load more
        // pages. It returns null for a placeholder.
        val item = items[index]

        // The click action is remembered with item and onClick as keys, so it is rebuilt only when
        // either changes.
        Column(
            modifier = Modifier.clickable(onClick = remember(item, onClick) { QueueClickAction(item, onClick) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            QueueItem(
                queue = item,
                isSelected = item?.id == selectedQueue?.id,
            )

            // With 3 items, indices 0 and 1 get a divider and index 2 does not.
            if (index < items.itemCount - 1) {
                HorizontalDivider(
                    color = BepoTheme.colors.borderPrimary,
                )
            }
        }
    }
}
