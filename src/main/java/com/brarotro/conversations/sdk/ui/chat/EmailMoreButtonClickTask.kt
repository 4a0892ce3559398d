/*
 * Forwards an email more-button click to the email messages handler with the email, message and
 * button ids unchanged.
 */
package com.brarotro.conversations.sdk.ui.chat

class EmailMoreButtonClickTask(
    private val emailHandler: ChatView.EmailMessagesHandler,
    private val emailId: String,
    private val messageId: String,
    private val buttonId: String,
) {
    fun run() {
        emailHandler.onEmailMoreButtonClicked(emailId, messageId, buttonId)
    }
}
