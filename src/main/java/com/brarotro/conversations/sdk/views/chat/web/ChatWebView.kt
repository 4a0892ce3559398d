/*
 * A WebView that shows a portal conversation page and switches between conversations without
 * rebuilding itself. initWebView must run first: it attaches the clients and download listener,
 * and registers a JavaScript bridge under the given name. The same StateListener object takes
 * onLoaded and onTimeout calls from page script and is also called directly by loadConversation.
 * The first load fetches the full URL, and later loads ask the already loaded page to switch
 * through window.openConversation. onDetachedFromWindow undoes this wiring and pauses the view.
 */
package com.brarotro.conversations.sdk.views.chat.web

import android.annotation.SuppressLint
import timber.log.Timber
import unnamed.AppLogger
import android.content.Context
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import com.brarotro.conversations.sdk.internal.api.communication.Communicator

@SuppressLint("ViewConstructor")
internal class ChatWebView(context: Context): WebView(context) {

    /**
     * Empty means no page is loaded yet, so the next loadConversation fetches the full URL;
     * resetLastConversationId restores this state.
     */
    private var conversationId: String = DEFAULT_STATE
    private val baseConversationUrl =
        "${Communicator.instance().portalBaseUrl}/conversations/mobile?conversationId="
    /**
     * Kept so that onDetachedFromWindow removes the same bridge name that initWebView added.
     */
    private var jsInterfaceName = DEFAULT_STATE
    var listener: StateListener? = null

    companion object {
        const val DEFAULT_STATE = ""
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initWebView(
        chromeClient: WebChromeClient,
        viewClient: WebViewClient,
        downloadListener: DownloadListener,
        jsInterface: Pair<StateListener, String>
    ) {
        jsInterfaceName = jsInterface.second
        listener = jsInterface.first
        webChromeClient = chromeClient
        webViewClient = viewClient
        isHorizontalScrollBarEnabled = false
        setDownloadListener(downloadListener)
        addJavascriptInterface(jsInterface.first, jsInterface.second)
        // Undoes the onPause and pauseTimers calls from onDetachedFromWindow; the WebView timers
        // are process-wide.
        onResume()
        resumeTimers()
    }

    fun loadConversation(conversationId: String, token: String) {
        if (this.conversationId != conversationId) {
            if (this.conversationId.isEmpty()) {
                val url = baseConversationUrl + conversationId
                loadUrl(url)
                Timber.tag(javaClass.simpleName).d("Load conversation URL: %s", url)
            } else {
                // JSONObject.quote turns the id into an escaped JavaScript string literal, so
                // quotes in the id cannot break the script.
                evaluateJavascript("window.openConversation(${JSONObject.quote(conversationId)})") { }
                Logger.setTag(javaClass.simpleName).log(
                    "Open conversation: %s%s",
                    baseConversationUrl,
                    conversationId)
            }
            // Recorded on both paths, so a repeat call with this id reaches the onLoaded(true)
            // branch.
            this.conversationId = conversationId
        } else {
            listener?.onLoaded(true)
        }
    }

    override fun onDetachedFromWindow() {
        listener = null
        webChromeClient = null
        setDownloadListener(null)
        removeJavascriptInterface(jsInterfaceName)
        onPause()
        pauseTimers()
        super.onDetachedFromWindow()
    }

    fun resetLastConversationId() {
        conversationId = DEFAULT_STATE
    }

    interface StateListener {
        @JavascriptInterface
        fun onLoaded(sameConversation: Boolean)

        @JavascriptInterface
        fun onTimeout()
    }
}
