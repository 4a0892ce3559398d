/*
 * Launches ChatEventsErrorHandler on the given scope, so the caller does not wait out its
 * three-second delay.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class MainCommentHandler(
    private val listState: LazyListState,
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch { ChatEventsErrorHandler(listState).invoke() }
    }
}
