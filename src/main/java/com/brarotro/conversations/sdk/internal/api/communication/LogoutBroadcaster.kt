/*
 * Broadcasts a logout to the host app with a single Intent, scoped to the app's own package and
 * carrying a flag derived from the current AuthManager token.
 */
package com.brarotro.conversations.sdk.internal.api.communication

import android.content.Context
import android.content.Intent
import com.brarotro.conversations.sdk.managers.AuthManager

class LogoutBroadcaster(
    private val context: Context,
    private val authManager: () -> AuthManager,
) : Communicator {

    private val logoutIntent = Intent("com.brarotro.conversations.common.Constants.LOGOUT_INTENT")

    override fun sendLogoutBroadcast() {
        // The same Intent instance is modified on every call, so the extra is overwritten each
        // time. Setting the package limits delivery to receivers inside this app.
        logoutIntent.apply {
            `package` = context.packageName
            // true while a token is still present
            putExtra(
                "com.brarotro.conversations.common.Constants.TOKEN_EXPIRED_EXTRA",
                authManager().token.isNotEmpty()
            )
        }
        context.sendBroadcast(logoutIntent)
    }
}
