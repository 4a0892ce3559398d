/*
 * Clears all WebView cookies through CookieManager and logs the value its callback receives.
 */
package com.brarotro.conversations.sdk.internal.managers

import android.webkit.CookieManager
import com.brarotro.conversations.sdk.internal.LogHelper

internal class RemoveCookiesCoroutine {

    internal fun run() {
        // The removal is asynchronous, so run returns before the callback logs.
        CookieManager.getInstance().removeAllCookies { value ->
            LogHelper.debug("Cookies removed: $value")
        }
    }
}
