/*
 * Tells the email messages handler that replacing email buttons failed.
 */
package com.brarotro.conversations.sdk.ui.chat

class ReplacedEmailButtonsFailedTask(
    private val emailHandler: ChatView.EmailMessagesHandler,
) {
    fun run() {
        emailHandler.onReplacedEmailButtonsFailed()
    }
}
