package com.brarotro.conversations.sdk.ui.compose.base

import unnamed.AppLogger

class ViewActionEmitter(private val viewModel: BaseComposeViewModel, private val action: ViewAction) {

    suspend fun emit() {
        // Suspends until collectors accept the action; logging happens only afterwards.
        viewModel._viewActions.emit(action)
        AppLogger.tag(viewModel.javaClass.simpleName)
        AppLogger.log(6, null, "Execute Action: $action", null)
    }

}
