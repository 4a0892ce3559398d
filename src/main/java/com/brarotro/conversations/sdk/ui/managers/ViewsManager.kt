/*
 * Declares one operation that clears the chat web view's cache.
 */
package com.brarotro.conversations.sdk.ui.managers

interface ViewsManager {

    fun clearChatWebViewCache()
}
