package com.brarotro.conversations.sdk.internal.managers

import android.webkit.CookieManager
import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.models.environment.Env
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears all cookies and sets the fresh auth cookie for the current
 * environment's portal and API base urls and for the PROD API base url.
 */
internal suspend fun ApiRequestManager.setAuthCookies(token: String) =
    withContext(Dispatchers.Main) {
        // CookieManager is touched on the main dispatcher, as required above.
        CookieManager.getInstance().run {
            // Removal is asynchronous; its callback only logs, and the new cookies are set without
            // waiting for it.
            removeAllCookies { removed -> LogHelper.debug("Cookies removed: $removed") }
            setCookie(environment.portalBaseUrl, "IbAuthCookie=$token")
            setCookie(environment.apiBaseUrl, "IbAuthCookie=$token")
            // The PROD API url always gets the cookie, even when another environment is active.
            setCookie(Env.PROD.apiBaseUrl, "IbAuthCookie=$token")
        }
    }
