/*
 * Logs a failed conversation subscription, including its throwable, through Timber at priority 2.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

import timber.log.Timber

internal class SubscriptionErrorLogger(
    private val error: Throwable
) {

    fun log() {
        Timber.log(2, error, "ConversationSubscription failed", null)
    }
}
