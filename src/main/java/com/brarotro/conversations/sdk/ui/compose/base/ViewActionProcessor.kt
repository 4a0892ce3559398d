/*
 * Handles each action collected from a view model's action stream by calling processViewAction
 * directly, and logs any failure under the scope's class name.
 */
package com.brarotro.conversations.sdk.ui.compose.base

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

class ViewActionProcessor<Action : ViewAction>(
    private val scope: CoroutineScope,
    private val viewModel: BaseComposeViewModel<*, *, Action>
) : FlowCollector<Action> {

    /**
     * Runs synchronously inside the collector, so actions are handled one at a time in arrival
     * order. A caught failure lets collection go on to the next action.
     */
    override suspend fun emit(value: Action) = processAction(value)

    fun processAction(action: Action) {
        kotlin.runCatching {
            viewModel.processViewAction(action)
        }.onFailure {
            Timber.tag(scope.javaClass.simpleName)
            Timber.log(6, "Failed to process action $it")
        }
    }

}
