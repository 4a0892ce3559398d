/*
 * Sends one event into the view model's event stream and logs it once send has returned.
 */
package com.brarotro.conversations.sdk.ui.compose.base

import timber.log.Timber

class ViewEventSender<Event : ViewEvent>(private val viewModel: BaseComposeViewModel<*, Event, *>, private val event: Event) {

    suspend fun send() {
        viewModel._viewEvents.send(event)
        Timber.tag(viewModel.javaClass.simpleName)
        Timber.log(6, "Send Event: $event")
    }

}
