/*
 * Shows one conversation in a shared web view and reports what happens there as ChatEvent values
 * on chatEvents. init takes the web view from WebViewStorage, registers the page client, download
 * listener and JavaScript bridge, then sets the auth cookie and loads the conversation; those
 * callbacks read the fields init sets. Once a conversation page loads, injected script polls for
 * the message list and calls JSInterface, which reveals the view and marks the conversation seen.
 * Every link the page follows is intercepted: auth callbacks reload the page, and other links are
 * probed, then opened in another app or downloaded.
 */
package com.brarotro.conversations.sdk.views.chat

import android.Manifest
import unnamed.AppLogger
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.R
import com.brarotro.conversations.sdk.exceptions.InvalidTokenException
import com.brarotro.conversations.sdk.utils.CustomScope
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.views.chat.web.ChatWebView
import com.brarotro.conversations.sdk.views.chat.web.WebViewStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatBinding
import com.brarotro.conversations.sdk.internal.api.communication.Communicator
import timber.log.Timber
import unnamed.PageCheckCallback
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider

/**
 * Chat view that displays a conversation in a web view.
 *
 * Initialize it by calling [init] with a [ConversationsMobile] instance, the conversation id
 * and a [PermissionProvider] that is used to request write access to storage
 * when a file is downloaded.
 *
 * The web view is taken from [WebViewStorage], removed from its previous parent
 * and attached to this view.
 */
class ChatView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : FrameLayout(context, attributes) {

    private val logTag = "ChatView"

    /**
     * Set by init before the first page load, and read by onPageFinished to decide whether a
     * finished URL is the conversation page.
     */
    private lateinit var conversationId: String
    private lateinit var sdk: ConversationsMobile
    private lateinit var permissionProvider: PermissionProvider

    /**
     * Inflated with this view as parent, so the progress bar and error view are children here
     * before the web view is added on top of them in init.
     */
    private val binding = WidgetChatBinding.inflate(LayoutInflater.from(context), this)
    private val jsInterfaceName = "JSInterface"
    private lateinit var webView: ChatWebView

    private val cookieName = "IbAuthCookie"

    private val downloadFolder = "Conversations"

    /**
     * Counts page loads, including the first one from init; setCookiesAndLoadPage refuses once it
     * exceeds 3, so at most four loads happen per view.
     */
    private var refreshCount = 0

    /**
     * Both base URLs are read once, when the view is constructed, and are used for cookie scoping
     * and for the backend URL check.
     */
    private val portalUrl = Communicator.environment.get().portalBaseUrl
    private val apiUrl = Communicator.environment.get().apiBaseUrl

    private val scope = CustomScope(Dispatchers.Default)

    /**
     * Empty until setCookiesAndLoadPage copies the auth token; link probes and downloads to
     * backend URLs send it as the auth cookie.
     */
    private var token = ""

    /**
     * Built on first use by a link probe; the short timeouts cap how long a tapped link waits
     * before falling back to opening as HTML.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build()
    }

    private val downloadListener: DownloadListener = DownloadListenerImpl()

    /**
     * Events or errors coming from web view
     */
    val chatEvents: SharedFlow<ChatEvent>
        get() = _events

    /**
     * replay = 1 lets a collector that subscribes late still receive the most recent event, such
     * as an error raised during init.
     */
    private val _events = MutableSharedFlow<ChatEvent>(replay = 1)

    private inner class ChatWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {

            // Runs only for URLs containing the conversation id. The script checks every 100 ms
            // and gives up after 300 checks, so onTimeout fires after about 30 seconds. It calls
            // onLoaded(false), which means the markAsSeen step in onLoaded is skipped on this
            // path.
            if (url.contains(conversationId)) {
                // Polls every 100 ms until the messages list appears, giving up after 300 attempts
                webView.evaluateJavascript("""
                    var counter = 0
                    var checkExist = setInterval(function() {
                       counter++;
                       if (document.getElementsByClassName('messages').length > 0) {
                          $jsInterfaceName.onLoaded(false);
                          clearInterval(checkExist);
                       }
                       if (counter >= 300) {
                          $jsInterfaceName.onTimeout();
                          clearInterval(checkExist);
                       }
                    }, 100);
                """.trimIndent(), null)
            }
        }

        // Always returns true, so the web view never navigates by itself. Auth callback URLs on
        // the portal reload the conversation through setCookiesAndLoadPage. Any other URL is
        // handled off the main thread, then opened in another app or passed to the download
        // listener.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            Timber.tag(ChatWebViewClient::class.java.simpleName)
            Timber.d("Redirect to URL: %s", url)

            if (url.contains(portalUrl) && url.contains("callback")) {
                scope.launch {
                    // An InvalidTokenException means the session has expired and is reported as
                    // TokenExpired. Success reloads the page on the main thread with the last
                    // conversation id reset, and any other failure is reported as a redirection
                    // error.
                    val result = kotlin.runCatching { sdk.agents().getMe() }
                    val exception = result.exceptionOrNull()
                    when {
                        exception is InvalidTokenException -> emitError(ChatEvent.TokenExpired)
                        exception == null -> withContext(Dispatchers.Main) {
                            setCookiesAndLoadPage(true)
                        }
                        else -> emitError(ChatEvent.Error("Redirection error"))
                    }
                }
            } else {
                // Finds out the content type and disposition to either open the link or download it
                scope.launch {
                    // Defaults to HTML with no file name. A failed request or a status other than
                    // 200 keeps this default, so the link is opened in another app rather than
                    // downloaded.
                    var typeAndName: Pair<String, String?> = "text/html" to null
                    // Portal links are fetched with GET and all other links with HEAD; only the
                    // headers are read in either case.
                    val method = if (url.contains(portalUrl)) "GET" else "HEAD"
                    try {
                        val request = Request.Builder().url(url)
                            .method(method, null)

                        if (isBackendUrl(url)) {
                            request.addHeader("Cookie", "$cookieName=$token")
                        }

                        val response = client.newCall(request.build()).execute()

                        val contentType = response.header("content-type") ?: typeAndName.first
                        val contentDisposition = response.header("content-disposition")
                        if (response.code == 200) {
                            val contentName = contentDisposition?.let {
                                // The header is URL-decoded before use, so percent-encoded file
                                // names reach parseContentDisposition in readable form.
                                URLDecoder.decode(it, StandardCharsets.UTF_8.name())
                            }
                            typeAndName = contentType to contentName
                        }
                    } catch (e: Exception) {
                        Timber.tag(logTag)
                        AppLogger.error(e.message ?: "")
                    }

                    if (typeAndName.first.contains("text/html")) {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            ContextCompat.startActivity(context, intent, null)
                        } catch (e: ActivityNotFoundException) {
                            AppLogger.error(e.message ?: "")
                        }
                    } else {
                        // The decoded header is passed as contentDisposition, with no user agent
                        // and a length of 0, which makes a probed link look like a download that
                        // the web view started itself.
                        downloadListener.onDownloadStart(
                            url,
                            null,
                            typeAndName.second,
                            typeAndName.first,
                            0
                        )
                    }
                }
            }

            return true
        }
    }

    /**
     * Its methods are called from page script on a thread other than the main thread, so UI work
     * is moved to Dispatchers.Main.
     */
    private inner class JSInterface : ChatWebView.StateListener {

        var creationTime = System.currentTimeMillis()

        @JavascriptInterface
        override fun onLoaded(sameConversation: Boolean) {
            scope.launch(Dispatchers.Main) {
                // The view is only revealed while attached to a window, but the page check below
                // runs either way.
                if (isAttachedToWindow) {
                    webView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }

                webView.evaluateJavascript(
                    "document.getElementsByClassName('message__item__wrapper').length + document.getElementsByClassName('event-log').length",
                    PageCheckCallback(this@JSInterface, this@ChatView)
                )
            }

            scope.launch {
                // The polling script passes false, so markAsSeen only runs when something else
                // calls onLoaded(true). A failure is logged and does not reach chatEvents.
                if (!sameConversation) return@launch

                val result = kotlin.runCatching { sdk.conversations().markAsSeen(conversationId) }
                result.exceptionOrNull()?.let {
                    Timber.tag(logTag)
                    AppLogger.error(it.message ?: "")
                }
            }
        }

        @JavascriptInterface
        override fun onTimeout() {
            emitError(ChatEvent.Error("Timeout error"))
        }
    }

    /**
     * Cancelling the scope's work stops pending network checks, downloads and error emissions once
     * the view leaves the window; the scope stays usable when the view is attached again.
     */
    override fun onDetachedFromWindow() {
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    private fun isBackendUrl(url: String): Boolean =
        matchesBaseUrl(url, portalUrl) || matchesBaseUrl(url, apiUrl)

    /**
     * The prefix test alone is not enough: a URL that starts with the base text but continues its
     * host name parses to a different host and fails. Ports are compared as parsed, so an explicit
     * default port does not match an omitted one, which Uri reports as -1.
     */
    private fun matchesBaseUrl(url: String, base: String): Boolean {
        if (!url.startsWith(base)) return false
        val target = Uri.parse(url)
        val baseUri = Uri.parse(base)
        return target.scheme.equals(baseUri.scheme, ignoreCase = true) &&
            target.host.equals(baseUri.host, ignoreCase = true) &&
            target.port == baseUri.port
    }

    /**
     * Clears every cookie before setting the token cookie for both base URLs, then clears history
     * so back navigation cannot return to pages from before the reload. A missing token shows the
     * not-initialized error and does not count as a refresh.
     */
    private fun setCookiesAndLoadPage(withResetLastConversationId: Boolean) {
        if (refreshCount > 3) {
            emitError(ChatEvent.Error("Redirection error, max refresh count reached."))
            return
        }

        token = sdk.auth().token
        if (token.isNotEmpty()) {
            val cookieManager = CookieManager.getInstance()

            cookieManager.removeAllCookie()
            cookieManager.setCookie(
                portalUrl,
                "$cookieName=$token"
            )
            cookieManager.setCookie(
                apiUrl,
                "$cookieName=$token"
            )

            webView.clearHistory()

            if (withResetLastConversationId) {
                webView.resetLastConversationId()
            }
            webView.loadConversation(conversationId, token)

            refreshCount++
        } else {
            emitError(ChatEvent.Error(context.getString(R.string.sdk_is_not_initialized_or_token_is_missing)))
        }
    }

    private inner class DownloadListenerImpl : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // Downloads are ignored until init has stored a permission provider.
            if (!::permissionProvider.isInitialized) return

            scope.launch {
                val hasPermissions =
                    permissionProvider.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))

                if (hasPermissions) {

                    val request = DownloadManager.Request(Uri.parse(url)).apply {
                        allowScanningByMediaScanner()
                        if (isBackendUrl(url)) {
                            addRequestHeader("Cookie", "$cookieName=$token")
                        }

                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                    }
                    // For example, a header naming report.pdf.pdf is rebuilt as report.pdf, and
                    // URLUtil.guessFileName then takes the file name from that rebuilt header.
                    val correctedName = parseContentDisposition(contentDisposition)

                    // Files are saved in a subfolder of the public Downloads directory. A null
                    // header gives an empty disposition, so the name is guessed from the URL and
                    // MIME type.
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "$downloadFolder/${
                            URLUtil.guessFileName(
                                url,
                                correctedName ?: "",
                                mimetype
                            )
                        }"
                    )

                    val downloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java)
                    downloadManager?.enqueue(request)
                } else {
                    _events.emit(ChatEvent.MissingStoragePermission)
                }
            }
        }

        /**
         * Rebuilds the content disposition from its file name, dropping the last
         * extension when it occurs more than once in the name.
         */
        private fun parseContentDisposition(contentDisposition: String?): String? {
            if (contentDisposition.isNullOrEmpty()) return null
            return try {
                // When the header has no filename= part, substringAfter returns the whole header,
                // which is then used as the name.
                val name = contentDisposition.substringAfter("filename=")
                    .substringBefore(";")
                    .removeSurrounding("\"")
                val type = name.substringAfterLast(".", name)
                // Counts every position where the extension text appears in the name, so for
                // a.pdf.pdf the window of 3 matches twice. An empty name gives a window size of 0,
                // which windowed rejects, and the catch below returns null.
                val occurrences = name.windowed(type.length) { if (it == type) 1 else 0 }
                "attachment; filename=${
                    if (occurrences.sum() > 1) {
                        name.removeSuffix(".$type")
                    } else {
                        name
                    }
                }"
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * The UI switch runs on the main thread before the event is emitted, so the error view is
     * already showing when collectors receive the event. The web view may not exist yet if init
     * failed before assigning it.
     */
    private fun emitError(event: ChatEvent) {
        scope.launch {
            withContext(Dispatchers.Main) {
                binding.progressBar.hide()
                if (::webView.isInitialized) webView.hide()
                binding.errorView.show()
                binding.errorView.setTitle(context.getString(R.string.messages_error))
                binding.errorView.setMessage(
                    when (event) {
                        is ChatEvent.Error -> event.message
                        else -> event::class.simpleName
                    } ?: ""
                )
            }
            _events.emit(event)
        }
    }

    fun init(
        conversationsMobile: ConversationsMobile,
        conversationId: String,
        permissionProvider: PermissionProvider
    ) {
        try {
            this.sdk = conversationsMobile

            // The instance is shared across views, and a view can have only one parent, so it is
            // detached from any earlier parent before addView.
            val webView = WebViewStorage.getWebViewInstance(context.applicationContext)
            if (webView.parent != null) (webView.parent as? ViewGroup)?.removeView(webView)

            webView.initWebView(
                chromeClient = WebChromeClientFactory.getWebChromeClient(),
                webViewClient = ChatWebViewClient(),
                downloadListener = downloadListener,
                jsInterfacePair = JSInterface() to jsInterfaceName
            )
            this.webView = webView
            addView(
                webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )

            this.conversationId = conversationId
            this.permissionProvider = permissionProvider

            // Runs last because the load and the callbacks it triggers read conversationId and
            // permissionProvider. Any Throwable during setup is reported as an inflate error
            // rather than thrown to the caller.
            setCookiesAndLoadPage(false)
        } catch (t: Throwable) {
            emitError(ChatEvent.Error("Inflate error"))
        }
    }

    companion object
}
