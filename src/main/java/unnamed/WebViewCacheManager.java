/*
 * Implements ViewsManager by resetting the shared ChatWebViewCache through its companion when the
 * chat web view cache is cleared.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.web.ChatWebViewCache;
import com.brarotro.conversations.sdk.ui.managers.ViewsManager;

public final class WebViewCacheManager implements ViewsManager {
    @Override // com.brarotro.conversations.sdk.ui.managers.ViewsManager
    public final void clearChatWebViewCache() {
        ChatWebViewCache.Companion.reset();
    }
}
