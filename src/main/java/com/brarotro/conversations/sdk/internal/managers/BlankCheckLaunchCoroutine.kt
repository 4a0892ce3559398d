/*
 * Starts a cookie sync for a path on the main dispatcher inside the mobile scope, and skips blank
 * paths.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.providers.ConversationsScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BlankCheckLaunchCoroutine(
    private val conversationRequestManager : ApiRequestManager,
    private val path : String
) {

    internal fun run() {
        // An empty or whitespace-only path launches nothing, and the cast below throws
        // ClassCastException for any other scope provider.
        if (path.isNotBlank()) {
            (conversationRequestManager.coroutineScopeProvider as ConversationsScopes).mobileScope.launch(Dispatchers.Main) { CookieSyncLambda(conversationRequestManager, path)(this) }
        }
    }
}
