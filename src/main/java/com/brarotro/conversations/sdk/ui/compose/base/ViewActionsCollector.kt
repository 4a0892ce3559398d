package com.brarotro.conversations.sdk.ui.compose.base

import kotlinx.coroutines.CoroutineScope

class ViewActionsCollector(private val viewModel: BaseComposeViewModel) {

    /**
     * Suspends for as long as the view action flow stays active.
     */
    suspend fun collect(scope: CoroutineScope) = viewModel._viewActions.collect(
        ViewActionProcessor(scope, viewModel)
    )

}
