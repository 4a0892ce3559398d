/*
 * Gives the shadowed WebView a working HtmlUnit browser. The first load builds one WebClient, and
 * Connection fetches pages over OkHttp with the CookieManager's cookies. show then sets page,
 * exposes the recorded JavaScript interfaces and adds reportValidity. Loading runs on the calling
 * thread, while WebViewClient callbacks and evaluateJavascript results are posted to the main
 * looper, so they arrive only once that looper runs. addJavascriptInterface must come before a
 * load for the page to see it. destroy drops browser and page, and the next load builds a new
 * browser.
 */
package com.brarotro.conversations.app

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.htmlunit.BrowserVersion
import org.htmlunit.WebClient
import org.htmlunit.WebConnection
import org.htmlunit.WebRequest
import org.htmlunit.WebResponse
import org.htmlunit.WebResponseData
import org.htmlunit.corejs.javascript.BaseFunction
import org.htmlunit.corejs.javascript.Context
import org.htmlunit.corejs.javascript.Scriptable
import org.htmlunit.corejs.javascript.ScriptableObject
import org.htmlunit.corejs.javascript.Undefined
import org.htmlunit.javascript.JavaScriptEngine
import org.htmlunit.html.HtmlPage
import org.htmlunit.util.NameValuePair
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * The device's web view (registered for every test in robolectric.properties): where Robolectric's web view
 * only records what the app asks of it, a device's browser engine loads the page with the cookies that the app
 * put into the CookieManager, runs its scripts, gives them the app's JavaScript interfaces, tells the WebViewClient
 * when the page has finished, and answers evaluateJavascript with the script's result as JSON. HtmlUnit is the
 * browser engine here; its requests go through OkHttp to the host names of stubs/server/hosts.
 */
@Implements(WebView::class)
class HostWebView : ShadowWebView() {

    @RealObject
    private lateinit var view: WebView

    /**
     * Built on the first load and kept until destroy.
     */
    private var browser: WebClient? = null

    /** The page that shows, if one has loaded. */
    var page: HtmlPage? = null
        private set

    /**
     * Callbacks are posted here, so the app's WebViewClient and value callbacks run on the main
     * looper.
     */
    private val main = Handler(Looper.getMainLooper())

    /** The app's JavaScript interfaces by name; a page sees those that were added before it loaded. */
    private val interfaces = LinkedHashMap<String, Any>()

    @Implementation
    override fun addJavascriptInterface(target: Any, name: String) {
        super.addJavascriptInterface(target, name)
        // Adding a name again replaces its target. The map keeps insertion order, so a page gets
        // the interfaces in the order they were first added.
        interfaces[name] = target
    }

    @Implementation
    override fun removeJavascriptInterface(name: String) {
        super.removeJavascriptInterface(name)
        interfaces.remove(name)
    }

    /** Puts [target] into the page's window as [name]: its @JavascriptInterface methods, called with the script's arguments. */
    private fun expose(browser: WebClient, page: HtmlPage, name: String, target: Any) {
        val window = page.enclosingWindow.getScriptableObject<Scriptable>()
        // Runs within a script context of the page's engine, which creating script objects needs.
        browser.javaScriptEngine.let { it as JavaScriptEngine }.contextFactory.call<Any?> { cx ->
            val holder = cx.newObject(window)
            // Only public methods, inherited ones included, that carry JavascriptInterface become
            // functions of the holder, each under its method name.
            target.javaClass.methods.filter { it.isAnnotationPresent(JavascriptInterface::class.java) }.forEach { method ->
                ScriptableObject.putProperty(holder, method.name, object : BaseFunction() {
                    override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<out Any?>): Any? {
                        // Arguments match by position. For example, 3.7 for an Int parameter
                        // becomes 3, 5 for a String becomes "5", and null or undefined for a
                        // String stays null. A missing argument gives 0 for number parameters and
                        // false for Boolean.
                        val values = method.parameterTypes.mapIndexed { i, type ->
                            val arg = args.getOrNull(i)
                            when (type) {
                                Int::class.javaPrimitiveType -> Context.toNumber(arg).toInt()
                                Long::class.javaPrimitiveType -> Context.toNumber(arg).toLong()
                                Double::class.javaPrimitiveType -> Context.toNumber(arg)
                                Boolean::class.javaPrimitiveType -> Context.toBoolean(arg)
                                else -> if (arg == null || arg is Undefined) null else Context.toString(arg)
                            }
                        }
                        // A null or void result reaches the script as undefined.
                        return method.invoke(target, *values.toTypedArray()) ?: Undefined.instance
                    }
                })
            }
            // The holder appears in the window only after all its functions are attached.
            ScriptableObject.putProperty(window, name, holder)
        }
    }

    @Implementation
    override fun loadUrl(url: String) = loadUrl(url, emptyMap())

    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        // onPageStarted is posted before loading and onPageFinished after getPage returns. On the
        // main looper both arrive in that order, after the page is already in place.
        super.loadUrl(url, additionalHttpHeaders)
        main.post { webViewClient?.onPageStarted(view, url, null) }
        val browser = browser()
        // The extra headers go on this request only; requests the page makes later carry just
        // their own.
        val request = WebRequest(java.net.URL(url)).apply { additionalHttpHeaders.forEach { (name, value) -> setAdditionalHeader(name, value) } }
        show(browser, browser.getPage<org.htmlunit.Page>(request))
        main.post { webViewClient?.onPageFinished(view, url) }
    }

    /** Shows the page that [data] holds (base64 or plain text), as loadData does on a device. */
    @Implementation
    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        super.loadData(data, mimeType, encoding)
        // Only the literal "base64" decodes, using the platform's default charset. Any other
        // encoding leaves the text as given.
        val text = if (encoding == "base64") String(android.util.Base64.decode(data, android.util.Base64.DEFAULT)) else data
        val browser = browser()
        // The page gets a localhost base address, so relative links in it resolve against that.
        val response = org.htmlunit.StringWebResponse(text, java.net.URL("http://localhost/"))
        show(browser, browser.loadWebResponseInto(response, browser.currentWindow).let { browser.currentWindow.enclosedPage })
        // Loading data posts no onPageStarted, only onPageFinished with "data:" as its url.
        main.post { webViewClient?.onPageFinished(view, "data:") }
    }

    /**
     * These settings apply only when the browser is first built. HtmlUnit's own cookies are off
     * because Connection takes them from the CookieManager. Script errors and failing statuses do
     * not throw, so a broken page still loads.
     */
    private fun browser(): WebClient = browser ?: WebClient(BrowserVersion.CHROME).also { browser = it }.apply {
        webConnection = Connection()
        cookieManager.isCookiesEnabled = false
        options.isCssEnabled = false
        options.isThrowExceptionOnScriptError = false
        options.isThrowExceptionOnFailingStatusCode = false
        options.isPrintContentOnFailingStatusCode = false
    }

    private fun show(browser: WebClient, loaded: org.htmlunit.Page?) {
        // A result that is not HTML, such as plain text or an image, leaves page null.
        page = (loaded as? HtmlPage)?.also { page ->
            interfaces.forEach { (name, target) -> expose(browser, page, name, target) }
            // A device's engine has reportValidity (checkValidity that also shows the message); HtmlUnit has only checkValidity.
            page.executeJavaScript(
                "[HTMLInputElement, HTMLSelectElement, HTMLTextAreaElement].forEach(function (type) {" +
                    " if (!type.prototype.reportValidity) type.prototype.reportValidity = function () { return this.checkValidity() } })"
            )
        }
    }

    /** Runs [script] in the page, as a device's engine does, and gives the callback its result as JSON ("null" without a page). */
    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        val result = page?.let {
            runCatching {
                // JSONObject.quote turns the script into a JavaScript string literal, and the
                // indirect (0, eval) runs it in the global scope. For example, "1 + 1" yields "2",
                // "'a'" yields "\"a\"", and a script whose value is undefined yields "null".
                val wrapped = "(function(){ var r = (0, eval)(${JSONObject.quote(script)}); return r === undefined ? 'null' : JSON.stringify(r); })()"
                // A script that throws also ends as "null", through runCatching.
                it.executeJavaScript(wrapped).javaScriptResult?.toString()
            }.getOrNull()
        } ?: "null"
        // The callback runs on the main looper, after this call has returned.
        if (callback != null) main.post { callback.onReceiveValue(result) }
    }

    @Implementation
    override fun destroy() {
        super.destroy()
        // The next load builds a new browser with the settings above.
        browser?.close()
        browser = null
        page = null
    }

    /** The engine's network: OkHttp with the web view's cookies from (and to) the CookieManager. */
    private class Connection : WebConnection {
        /**
         * Redirects are not followed here, so the engine receives the 3xx response itself.
         */
        private val client = OkHttpClient.Builder().followRedirects(false).build()

        override fun getResponse(request: WebRequest): WebResponse {
            val url = request.url.toString()
            val started = System.currentTimeMillis()
            // The request's extra headers, plus the CookieManager's cookies for the URL as one
            // Cookie header.
            val headers = request.additionalHeaders.toMutableMap()
            CookieManager.getInstance().getCookie(url)?.let { headers["Cookie"] = it }
            val body = request.requestBody?.toRequestBody(headers["Content-Type"]?.toMediaTypeOrNull())
            // OkHttp refuses a POST, PUT or PATCH without a body, so an empty one is sent when the
            // request has none.
            val call = Request.Builder().url(url).headers(headers.toHeaders())
                .method(request.httpMethod.name, body ?: if (request.httpMethod.name in setOf("POST", "PUT", "PATCH")) ByteArray(0).toRequestBody() else null)
                .build()
            // Each Set-Cookie header is stored in the CookieManager on its own, so later requests
            // and the app see it.
            client.newCall(call).execute().use { response ->
                response.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(url, it) }
                // The whole body is read into memory before use closes the response.
                val data = WebResponseData(
                    response.body!!.bytes(), response.code, response.message,
                    response.headers.map { NameValuePair(it.first, it.second) },
                )
                // Elapsed milliseconds from before the cookie lookup to the end of reading the
                // body.
                return WebResponse(data, request, System.currentTimeMillis() - started)
            }
        }

        override fun close() {}
    }
}
