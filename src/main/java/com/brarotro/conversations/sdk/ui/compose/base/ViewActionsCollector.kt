/*
 * Connects a view model's action stream to a ViewActionProcessor, so collected actions reach
 * processViewAction.
 */
package com.brarotro.conversations.sdk.ui.compose.base

import kotlinx.coroutines.CoroutineScope

class ViewActionsCollector<Action : ViewAction>(private val viewModel: BaseComposeViewModel<*, *, Action>) {

    /**
     * The Nothing return type means this call never returns normally; it ends only by cancellation
     * or an exception.
     */
    suspend fun collect(scope: CoroutineScope): Nothing = viewModel._viewActions.collect(
        ViewActionProcessor(scope, viewModel)
    )

}
