package com.brarotro.conversations.sdk.ui.chat

/**
 * Delegates opening or downloading the URL to the chat view.
 */
class UrlOpenTask(
    private val view: ChatView,
    private val url: String,
) {
    suspend fun run() {
        view.openOrDownloadFromUrl(url)
    }
}
