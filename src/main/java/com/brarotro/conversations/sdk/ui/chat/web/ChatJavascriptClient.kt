package com.brarotro.conversations.sdk.ui.chat.web

interface ChatJavascriptClient {
    /**
     * Returns the script result as a string, not a number, because the WebView reports results as
     * text.
     */
    suspend fun getChatMessagesCount(): String?
    fun openConversation(conversationId: String, onSuccess: (String?) -> Unit, onError: (Throwable) -> Unit)

    /**
     * Injects JavaScript that hides the action buttons of email messages and drafts, clears email footers
     * and adds a custom options button that reports clicks to the native interface.
     */
    fun replaceEmailButtons(onSuccess: (String?) -> Unit, onError: (Throwable) -> Unit)
}
