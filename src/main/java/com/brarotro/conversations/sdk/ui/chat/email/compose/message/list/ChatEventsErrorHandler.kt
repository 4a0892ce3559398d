/*
 * Waits three seconds, then animates the list back to item 0 only if it has scrolled away from it.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.delay

internal class ChatEventsErrorHandler(
    private val listState: LazyListState,
) {
    suspend fun invoke() {
        delay(3000L)
        if (listState.firstVisibleItemIndex > 0) {
            listState.animateScrollToItem(0)
        }
    }
}
