/*
 * Feeds the view model's paged data into the view's adapter while the lifecycle is at least
 * STARTED.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

internal object PagedDataCollector {
    suspend fun collect(viewModel: SocialChatViewModel, lifecycle: Lifecycle, view: SocialChatView) {
        // collectLatest cancels an unfinished submit when newer data arrives; because onCompletion
        // sits before flowWithLifecycle, pagingDataJob is also cleared each time the lifecycle
        // drops below STARTED and upstream collection stops.
        viewModel.pagedDataFlow
            .onCompletion { viewModel.pagingDataJob = null }
            .flowWithLifecycle(lifecycle)
            .collectLatest { view.submitAdapterData(it) }
    }
}
