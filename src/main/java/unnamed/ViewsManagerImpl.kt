/*
 * Implements the SDK's ViewsManager with no state of its own. Each call delegates to
 * ChatWebViewCache.reset(), so every instance acts on the same cache.
 */
package unnamed

import com.brarotro.conversations.sdk.ui.chat.web.ChatWebViewCache
import com.brarotro.conversations.sdk.ui.managers.ViewsManager

/**
 * Views manager of the UI SDK: clearing the chat web-view cache drops the cached chat WebView, so
 * the next chat builds a fresh one.
 */
class ViewsManagerImpl : ViewsManager {
    override fun clearChatWebViewCache() {
        ChatWebViewCache.reset()
    }
}
