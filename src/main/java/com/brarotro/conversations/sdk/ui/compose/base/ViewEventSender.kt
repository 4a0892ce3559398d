package com.brarotro.conversations.sdk.ui.compose.base

import unnamed.AppLogger

class ViewEventSender(private val viewModel: BaseComposeViewModel, private val event: ViewEvent) {

    suspend fun send() {
        // May suspend while the channel buffer is full; logging follows delivery.
        viewModel._viewEvents.send(event)
        AppLogger.tag(viewModel.javaClass.simpleName)
        AppLogger.log(6, null, "Send Event: $event", null)
    }

}
