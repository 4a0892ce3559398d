package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import unnamed.AppLogger

private class SubscriptionErrorLogger(
    private val error: Throwable
) {

    fun log() {
        // Only logs the error; it is not rethrown and the state is left unchanged.
        AppLogger.error(2, error, "ConversationSubscription failed", null)
    }
}
