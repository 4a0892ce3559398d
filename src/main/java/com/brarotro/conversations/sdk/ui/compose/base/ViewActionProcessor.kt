package com.brarotro.conversations.sdk.ui.compose.base

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

class ViewActionProcessor(
    private val scope: CoroutineScope,
    private val viewModel: BaseComposeViewModel
) : FlowCollector<ViewAction> {

    override suspend fun emit(value: ViewAction) = processAction(value)

    /**
     * Runs synchronously on the collecting coroutine; a failure is logged, so one bad action never
     * ends collection of later actions.
     */
    fun processAction(action: ViewAction) {
        kotlin.runCatching {
            viewModel.processViewAction(action)
        }.onFailure {
            Timber.tag(scope.javaClass.simpleName)
            Timber.log(6, "Failed to process action $it")
        }
    }

}
