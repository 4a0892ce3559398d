/*
 * Hosts a chat web page for one conversation and switches between a progress bar, the web view and
 * an error view with a retry action. init starts a WebViewInitializer on a main-thread scope.
 * loadPage then reads the SDK's auth token and asks the web view to load the conversation from the
 * portal URL. The view also serves as the web view's callback manager: page-finished, download,
 * redirect and email-button callbacks come back here, and outcomes are emitted on chatEvents.
 * Detaching releases the web view to a shared cache and cancels the scope.
 */
package com.brarotro.conversations.sdk.ui.chat

import android.content.ActivityNotFoundException
import android.content.Context
import timber.log.Timber
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.exceptions.InvalidTokenException
import com.brarotro.conversations.sdk.exceptions.MissingTokenException
import com.brarotro.conversations.sdk.models.environment.Env
import com.brarotro.conversations.sdk.models.environment.Environment
import com.brarotro.conversations.sdk.ui.chat.web.ChatWebView
import com.brarotro.conversations.sdk.ui.chat.web.ChatWebViewCache
import com.brarotro.conversations.sdk.ui.chat.web.ChatWebViewManager
import com.brarotro.conversations.sdk.ui.chat.web.WebViewCache
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatBinding
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import com.brarotro.conversations.sdk.ui.providers.PermissionProviderImpl
import com.brarotro.conversations.sdk.ui.utils.activity
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.show
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

public class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ChatWebViewManager {
    /**
     * Read without an initialization check by loadPage and checkIbssoToken, so calling them before
     * this is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var sdk: ConversationsMobile
    internal lateinit var conversationId: String

    /**
     * Falls back to Env.PROD until sdk is assigned, so the URL getters below can be read before
     * init has finished.
     */
    private val ibEnv: Environment get() {
        return if (this::sdk.isInitialized) sdk.auth().environment else Env.PROD
    }

    internal val baseApiUrl get() = ibEnv.apiBaseUrl

    internal val basePortalUrl get() = ibEnv.portalBaseUrl

    /**
     * Inflating with this view as the parent attaches the layout's progress bar and error view
     * when the view is constructed.
     */
    private var binding: WidgetChatBinding = WidgetChatBinding.inflate(LayoutInflater.from(context), this)
    /**
     * MainScope runs on Dispatchers.Main with a SupervisorJob, so one failed child does not cancel
     * the others. onDetachedFromWindow cancels the scope, and any launch after that is cancelled
     * straight away.
     */
    private val coroutineScope: CoroutineScope = MainScope() + CoroutineName("ChatViewScope")

    internal lateinit var webView: ChatWebView
    internal var token = ""
    /**
     * Counted loads pass while the count is 0 to 3, so four counted loads succeed and the fifth is
     * refused.
     */
    private var refreshCount = 0
    /**
     * Lazy, so the activity is looked up on first use and not during construction.
     */
    internal val permissionProvider: PermissionProvider by lazy { PermissionProviderImpl(activity) }

    internal val webViewCache: WebViewCache<ChatWebView> = ChatWebViewCache.getInstance(
        appContext = context.applicationContext
    )

    /**
     * With no replay and one extra slot that drops the oldest event, tryEmit never fails or
     * suspends. Events sent while nobody collects are lost, and a slow collector sees only the
     * newest pending event.
     */
    private val _chatEvents = MutableSharedFlow<ChatEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    public val chatEvents: Flow<ChatEvent> = _chatEvents

    public var emailMessagesHandler: EmailMessagesHandler? = null

    /**
     * Returns at once; the setup runs later on the main-thread scope.
     */
    public fun init(conversationsMobile: ConversationsMobile, conversationId: String) {
        coroutineScope.launch {
            WebViewInitializer(this@ChatView, conversationsMobile, conversationId).run()
        }
    }

    /**
     * Switches to the main thread because web views must be used on the UI thread.
     */
    internal suspend fun obtainWebViewFromCache(): ChatWebView = withContext(Dispatchers.Main) {
        WebViewCacheRetry(this@ChatView).run()
    }

    internal suspend fun openOrDownloadFromUrl(url: String) {
        coroutineScope {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val starter = activity
            try {
                if (starter != null) {
                    starter.startActivity(intent)
                } else {
                    // A non-activity context can only start an activity with
                    // FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            } catch (e: ActivityNotFoundException) {
                // A missing handler app is logged and not rethrown, so the URL is silently not
                // opened.
                Timber.tag(TAG).log(Log.ERROR, e, "No activity found to open URL")
            }
        }
    }

    // Builds an attachment header, dropping the extension when it is repeated in the file name
    internal fun parseContentDisposition(contentDisposition: String?): String? {
        // For example, filename="report.pdf.pdf" gives the extension "pdf", which matches two
        // three-character windows, so the result is "attachment; filename=report.pdf". A single
        // match leaves the name unchanged. An empty file name makes windowed(0) throw, which the
        // catch turns into null.
        if (contentDisposition.isNullOrEmpty()) return null
        return try {
            val fileName = contentDisposition
                .substringAfter("filename=")
                .substringBefore(";")
                .removeSurrounding("\"")
            val extension = fileName.substringAfterLast(".")
            "attachment; filename=" + if (fileName.windowed(extension.length) { if (it == extension) 1 else 0 }.sum() > 1) {
                fileName.removeSuffix(".$extension")
            } else {
                fileName
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onPageFinished(url: String?) {
        // Other URLs, such as redirects, do not trigger onPageLoaded.
        if (url != null && url.contains(conversationId)) {
            webView.onPageLoaded(conversationId)
        }
    }

    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Only the URL is used: the download is handed to whatever app handles ACTION_VIEW.
        coroutineScope.launch { openOrDownloadFromUrl(url) }
    }

    /**
     * Always returns true, so the web view never navigates by itself. Portal callback URLs trigger
     * a token check, any other URL is opened externally, and a null request is simply swallowed.
     */
    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        request?.url?.toString()?.let { url ->
            Timber.tag(TAG).log(Log.INFO, "Redirect to URL: %s", url)
            if (url.contains(basePortalUrl) && url.contains("callback")) {
                return checkIbssoToken()
            } else {
                coroutineScope.launch { openOrDownloadFromUrl(url) }
            }
        }
        return true
    }

    override fun onEmailMoreButtonClicked(messageId: String, type: String, direction: String) {
        // With no handler set, the click is dropped.
        val handler = emailMessagesHandler?: return
        coroutineScope.launch(Dispatchers.Main) {
            handler.onEmailMoreButtonClicked(messageId, type, direction)
        }
    }

    override fun onChatLoaded() {
        emailMessagesHandler?.let { handler ->
            withWebView {
                // The replacement is only requested here; showContent below runs without waiting
                // for either callback.
                it.client.replaceEmailButtons(
                    { coroutineScope.launch(Dispatchers.Main) { handler.onReplacedEmailButtons() } },
                    { exception ->
                        Timber.tag(TAG).log(Log.VERBOSE, exception, "Failed to replace email more buttons")
                        coroutineScope.launch(Dispatchers.Main) { handler.onReplacedEmailButtonsFailed() }
                    }
                )
            }
        }
        showContent()
    }

    override fun onChatLoadError(throwable: Throwable) {
        showError(ChatEvent.Error(throwable))
    }

    // Verifies the token after an SSO callback before reloading the chat
    private fun checkIbssoToken(): Boolean {
        coroutineScope.launch {
            // The call's result is discarded and only success or failure is used. Success reloads
            // without the cache and counts toward the refresh limit. An InvalidTokenException is
            // shown as is, and any other failure becomes a generic redirection error.
            runCatching { sdk.agents().isTransferToAnyNumberEnabled() }.fold(
                onSuccess = { loadPage(ignoreCache = true) },
                onFailure = {
                    if (it is InvalidTokenException) {
                        showError(ChatEvent.Error(it))
                    } else {
                        showError(ChatEvent.Error(IllegalStateException("Redirection error")))
                    }
                }
            )
        }
        return true
    }

    internal fun loadPage(ignoreCache: Boolean = false, ignoreRefreshCount: Boolean = false) {
        // The retry action passes ignoreRefreshCount, which skips both this limit and the
        // increment below.
        if (!ignoreRefreshCount && refreshCount > MAX_REFRESH_COUNT) {
            showError(ChatEvent.Error(IllegalStateException("Redirection error, max refresh count reached.")))
            return
        }
        // The token is re-read on every load, so a refreshed token is picked up.
        token = sdk.auth().token
        if (token.isNotEmpty()) {
            showLoading()
            withWebView {
                // Clearing history keeps back navigation from returning to a page loaded earlier
                // in this web view.
                it.clearHistory()
                it.loadOrOpenConversation(basePortalUrl, conversationId, token, ignoreCache)
            }
            if (!ignoreRefreshCount) {
                refreshCount++
            }
        } else {
            showError(ChatEvent.Error(MissingTokenException()))
        }
    }

    private fun showLoading() {
        binding.run {
            withWebView { it.hide() }
            progressBar.show()
            errorView.hide()
        }
    }

    internal fun showError(error: ChatEvent.Error) {
        // The event is emitted before the views change; tryEmit cannot block here.
        _chatEvents.tryEmit(error)
        binding.run {
            progressBar.hide()
            withWebView { it.hide() }
            errorView.clear()
            errorView.show()
            errorView.setTitle(context.getString(R.string.messages_error))
            errorView.setMessage(error.throwable.message.orEmpty())
            errorView.setActionText(R.string.retry)
            // Retrying bypasses both the cache and the refresh limit, so the user can retry any
            // number of times.
            errorView.setAction { loadPage(ignoreCache = true, ignoreRefreshCount = true) }
        }
    }

    private fun showContent() {
        // The view state changes only while attached, but ChatLoaded is emitted either way.
        if (isAttachedToWindow) {
            binding.run {
                withWebView { it.show() }
                progressBar.hide()
                errorView.hide()
            }
        }
        _chatEvents.tryEmit(ChatEvent.ChatLoaded)
    }

    override fun onDetachedFromWindow() {
        // The web view is returned to the cache before the scope is cancelled and the handler
        // cleared, so a later attach needs a new init.
        releaseWebView()
        coroutineScope.cancel()
        emailMessagesHandler = null
        super.onDetachedFromWindow()
    }

    public fun releaseWebView() {
        runCatching {
            withWebView { webView ->
                removeView(webView)
                // Uses the activity when one is available and falls back to the view's context.
                webViewCache.release(webView, activity ?: context)
            }
        }.onFailure {
            // Failures are logged, not rethrown, so detaching always continues.
            Timber.tag(TAG).log(Log.ERROR, "Could not update remove and release cached WebView.")
        }
    }

    private fun withWebView(block: (webView: ChatWebView) -> Unit) {
        // Guards every web view access, because webView is lateinit and set only once setup
        // completes.
        if (this::webView.isInitialized) block(webView)
        else Timber.tag(TAG).log(Log.ERROR, "WebView not initialized! Cannot execute action.")
    }

    /**
     * Callbacks from ChatView reach this handler on the main dispatcher; the handler is cleared
     * when the view detaches.
     */
    public interface EmailMessagesHandler {
        public fun onReplacedEmailButtonsFailed()

        public fun onReplacedEmailButtons()

        public fun onEmailMoreButtonClicked(
            messageId: String,
            type: String,
            direction: String
        )
    }

    public companion object {
        private const val MAX_REFRESH_COUNT = 3
        private const val MAX_WEB_VIEW_CACHE_ATTEMPTS = 5
        private const val TAG = "ChatView"
    }
}
