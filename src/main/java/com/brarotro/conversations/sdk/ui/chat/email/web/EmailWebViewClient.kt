package com.brarotro.conversations.sdk.ui.chat.email.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat

// Every link is handed to the system with ACTION_VIEW instead of loading in the WebView
class EmailWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // With no view or context the link is silently dropped, yet true is still returned.
        view?.context?.let { context ->
            try {
                ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, request?.url), null)
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this link, so it is dropped.
            }
        }

        // Returning true stops the WebView from loading the URL itself.
        return true
    }
}
