/*
 * Tells the email messages handler that email buttons were replaced.
 */
package com.brarotro.conversations.sdk.ui.chat

class ReplacedEmailButtonsTask(
    private val emailHandler: ChatView.EmailMessagesHandler,
) {
    fun run() {
        emailHandler.onReplacedEmailButtons()
    }
}
