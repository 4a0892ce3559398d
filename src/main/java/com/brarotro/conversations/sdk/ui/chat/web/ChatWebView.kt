/*
 * Hosts the chat page in a WebView and connects its page events, downloads and JavaScript bridge
 * to a ChatWebViewManager in setup(). onDetachedFromWindow removes those connections again.
 * loadOrOpenConversation uses lastConversationId to choose between a full URL load, switching
 * conversations inside the running page through the JavaScript client, or reporting the
 * conversation already shown as loaded. onPageLoaded polls the page for a message count on a
 * main-thread coroutine and reports success or failure to the manager. While no manager is set,
 * every manager callback is silently skipped.
 */
package com.brarotro.conversations.sdk.ui.chat.web

import android.content.Context
import timber.log.Timber
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class ChatWebView : WebView {
    val client: ChatJavascriptClient
    /**
     * MainScope runs the polling on the main thread, where WebView calls belong; detaching cancels
     * only its children, so the scope can still launch after the view is attached again.
     */
    private val coroutineScope = MainScope() + CoroutineName("ChatWebViewScope")

    var chatWebViewManager: ChatWebViewManager? = null
    /**
     * Empty means no chat page is known to be loaded, so the next request does a full loadUrl; it
     * is set only after polling confirms that the page rendered.
     */
    var lastConversationId = ""

    constructor(context: Context) : super(context) {
        client = ChatJavascriptClientImpl(this, coroutineScope)
    }

    override fun onDetachedFromWindow() {
        coroutineScope.coroutineContext.cancelChildren()
        chatWebViewManager = null
        webChromeClient = null
        // A bare WebViewClient replaces ChatWebViewClient so later page events no longer reach the
        // released manager.
        webViewClient = WebViewClient()
        removeJavascriptInterface(CONVERSATIONS_MOBILE_INTERFACE)
        setDownloadListener(null)

        onPause()
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one; setup resumes both the view and the timers.
        pauseTimers()

        super.onDetachedFromWindow()
    }

    fun onPageLoaded(conversationId: String) {
        coroutineScope.launch {
            // Poll every 100 ms, up to 300 attempts, until the page reports a message count
            var attempts = 0
            var count: String? = "0"

            try {
                while (true) {
                    // count starts at "0", so the first pass always queries the page; the loop
                    // ends on any other value, including null or empty, or after 300 tries (about
                    // 30 s of delays). Example: "0", "0", "5" ends after 3 attempts.
                    if (count != "0" || attempts >= 300) break

                    count = client.getChatMessagesCount()
                    attempts += 1
                    delay(100L)
                }

                // The timeout is thrown inside the try block, so it reaches onChatLoadError like
                // any other failure.
                if (attempts == 300) {
                    throw IllegalStateException("Timeout error.")
                } else if (count != "") {
                    lastConversationId = conversationId
                    chatWebViewManager?.onChatLoaded()
                }
            } catch (e: Throwable) {
                chatWebViewManager?.onChatLoadError(throwable = e)
            }
        }
    }

    fun setup(chatWebViewManager: ChatWebViewManager) {
        this.chatWebViewManager = chatWebViewManager
        webChromeClient = WebChromeClientFactory.getWebChromeClient(tag = "ChatWebView Console")
        webViewClient = ChatWebViewClient(chatWebViewManager = chatWebViewManager)

        setDownloadListener(ChatDownloadListener(chatWebViewManager = chatWebViewManager))
        // The page reaches the manager through the object registered under
        // CONVERSATIONS_MOBILE_INTERFACE; WebView exposes such an object only to pages loaded
        // after it is added.
        addJavascriptInterface(
            ChatJavascriptInterface.get(manager = chatWebViewManager),
            CONVERSATIONS_MOBILE_INTERFACE
        )

        onResume()
        resumeTimers()
    }

    fun loadOrOpenConversation(
        baseUrl: String,
        conversationId: String,
        token: String,
        forceLoad: Boolean = false
    ) {
        // conversationId is inserted into the query string without URL encoding.
        val conversationUrl = "$baseUrl/conversations/mobile?conversationId=$conversationId"
        // Clearing the id forces the full loadUrl branch, even for the conversation already shown.
        if (forceLoad) {
            lastConversationId = ""
        }
        if (lastConversationId != conversationId) {
            // Example: last "" loads the URL; last "a" with request "b" switches in the page and
            // then polls; last "a" with request "a" reports loaded at once.
            if (lastConversationId.isEmpty()) {
                loadUrl(conversationUrl)
                Timber.tag(TAG).d(
                    "Load conversation URL: %s",
                    conversationUrl
                )
            } else {
                client.openConversation(
                    conversationId = conversationId,
                    onSuccess = { result ->
                        onPageLoaded(conversationId = conversationId)
                        Timber.tag(TAG).d(
                            "Open conversation: %s%s",
                            conversationUrl,
                            conversationId
                        )
                    },
                    onError = { error ->
                        chatWebViewManager?.onChatLoadError(throwable = error)
                        Timber.tag(TAG).e(
                            "Failed to open conversation: %s%s",
                            conversationUrl,
                            conversationId
                        )
                    }
                )
            }
        } else {
            Timber.tag(TAG).d(
                "Show cached conversation: %s%s",
                conversationUrl,
                conversationId
            )
            chatWebViewManager?.onChatLoaded()
        }
    }

    companion object {
        private const val TAG = "ChatWebView"
        const val CONVERSATIONS_MOBILE_INTERFACE = "ConversationsMobileInterface"
    }
}
