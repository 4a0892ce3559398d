/*
 * Clears the WebView cookie store, then sets the API token as an IbAuthCookie on the current
 * environment's portal and API URLs and on the production ones. This gives four setCookie calls in
 * all.
 */
package com.brarotro.conversations.sdk.internal.managers

import android.webkit.CookieManager
import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.models.environment.Env
import kotlinx.coroutines.CoroutineScope

internal class CookieSyncLambda(
    private val owner: ApiRequestManager,
    private val apiToken: String?
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        with(CookieManager.getInstance()) {
            // Removal finishes asynchronously, and its callback receives whether any cookies were
            // removed, which is only logged.
            removeAllCookies { value ->
                logCookiesRemoved(
                    value
                )
            }

            // When apiToken is null, string interpolation makes the cookie value the literal text
            // null.
            setCookie(owner.environment.portalBaseUrl, "IbAuthCookie=$apiToken")
            setCookie(owner.environment.apiBaseUrl, "IbAuthCookie=$apiToken")

            // Also set cookies for the production environment URLs
            setCookie(Env.PROD.portalBaseUrl, "IbAuthCookie=$apiToken")
            setCookie(Env.PROD.apiBaseUrl, "IbAuthCookie=$apiToken")
        }
    }

    companion object {
        /**
         * The callback's Boolean may arrive as null and is logged as given.
         */
        private fun logCookiesRemoved(value: Boolean?) {
            LogHelper.debug("Cookies removed: $value")
        }
    }
}
