/*
 * Reports a failure by sending the view model an Error event that wraps the throwable.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

fun EmailMessagesViewModel.messageListFailure(e: Throwable) {
    sendEvent { toErrorEvent(e) }
}

private fun toErrorEvent(e: Throwable): EmailMessagesContract.Event {
    return EmailMessagesContract.Event.Error(e)
}
