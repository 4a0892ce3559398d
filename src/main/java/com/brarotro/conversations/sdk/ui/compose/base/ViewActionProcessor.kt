package com.brarotro.conversations.sdk.ui.compose.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppLogger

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
            AppLogger.tag(scope.javaClass.simpleName)
            AppLogger.log(6, null, "Failed to process action $it", null)
        }
    }

}
