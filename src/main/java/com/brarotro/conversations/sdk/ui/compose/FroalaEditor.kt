/*
 * Hosts a Froala rich-text editor in a WebView for Compose and keeps it in step with the caller's
 * state. The factory builds the WebView once. It registers lifecycle handling and the
 * FroalaJsBridge listeners, then loads a generated page that pulls the editor scripts from app
 * assets. When the page finishes loading, FroalaEditorWebViewClient runs the configuration script,
 * which constructs the global froalaEditor. That editor's initialized event pushes the current
 * content in. After that, each AndroidView update rewrites the content and inserts any pending
 * inline image, while editor events flow back through the bridge to the caller's callbacks.
 */
package com.brarotro.conversations.sdk.ui.compose

import android.annotation.SuppressLint
import timber.log.Timber
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.ui.chat.web.WebChromeClientFactory
import com.brarotro.conversations.sdk.ui.utils.executeJavascript
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Tag for every Timber message logged by the scripts run from this file.
 */
private const val TAG = "FroalaEditor"

/**
 * The content HTML is pushed into the editor when it reports itself initialized and again on every
 * update pass, and each push also records an undo step.
 */
@Composable
fun FroalaEditor(
    modifier: Modifier = Modifier,
    languageId: Long,
    content: String = "",
    image: FroalaInlineImage? = null,
    onEditorContentUpdated: (String) -> Unit,
    onInlineImageAdded: (String) -> Unit,
    onInlineImageRemoved: (String) -> Unit,
) {
    // Callbacks captured once at WebView creation, such as the initialized listener, read the
    // newest content through this State rather than the value from the first composition.
    val currentContent = rememberUpdatedState(content)
    val ctx = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Computed only on the first composition, so later languageId values are not reread; the
    // locale is also fixed into the page and the configuration at creation.
    val froalaLocale = remember {
        getFroalaLocale(languageId)
    }
    // Mapped to the lowercase strings that the configuration script places in its direction
    // option.
    val froalaLayoutDirection =
        if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
            "rtl"
        } else {
            "ltr"
        }

    // factory runs once per view instance, so everything it captures is fixed for the editor's
    // life; update runs after it and again on recompositions.
    AndroidView(
        modifier = modifier,
        factory = {
            createWebView(
                context = ctx,
                lifecycle = lifecycle,
                onContentChanged = onEditorContentUpdated,
                onInlineImageRemoved = onInlineImageRemoved,
                froalaLocale = froalaLocale,
                coroutineScope = coroutineScope,
                currentContent = currentContent,
                layoutDirection = froalaLayoutDirection,
            )
        },
        update = {
            handleWebViewUpdate(
                coroutineScope,
                image,
                currentContent,
                onInlineImageAdded,
                it
            )
        }
    )
}

/**
 * Always resets the editor content first, then inserts the image only when one is given; both run
 * through executeJavascript on the same scope.
 */
private fun handleWebViewUpdate(
    coroutineScope: CoroutineScope,
    image: FroalaInlineImage?,
    currentContent: State<String>,
    onInlineImageAdded: (String) -> Unit,
    it: WebView
) {
    updateContentFromState(it, coroutineScope, currentContent)
    image?.let { img ->
        onInlineImageInserted(it, coroutineScope, img, onInlineImageAdded)
    }
}

/**
 * The editor object does not exist yet when this returns; it is created only after the page
 * finishes loading and FroalaEditorWebViewClient runs the configuration script.
 */
@SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
private fun createWebView(
    context: Context,
    lifecycle: Lifecycle,
    onContentChanged: (String) -> Unit,
    onInlineImageRemoved: (String) -> Unit,
    froalaLocale: String,
    coroutineScope: CoroutineScope,
    currentContent: State<String>,
    layoutDirection: String,
): WebView {
    return WebView(context).apply {
        // WebView timers pause and resume with the host lifecycle through this observer.
        lifecycle.addObserver(FroalaEditorLifecycleObserver(this))
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        // init js bridge
        val jsBridge = FroalaJsBridge
        // Set before the page loads so the page's initialized event finds it. It reads
        // currentContent at call time, giving the editor the content that is current once Froala
        // is ready rather than the creation-time value.
        FroalaJsBridge.initializedListener = {
            updateEditorContent(
                webView = this,
                coroutineScope = coroutineScope,
                content = currentContent.value,
            )
        }
        // Content and image-removal events from the page go straight to the caller's callbacks;
        // these assignments replace whatever listeners FroalaJsBridge held before.
        FroalaJsBridge.contentListener = onContentChanged
        FroalaJsBridge.imageRemovedListener = onInlineImageRemoved

        // The name must match FROALA_JS_INTERFACE, which the event handlers in the configuration
        // script call.
        addJavascriptInterface(jsBridge, "FROALA_JS_INTERFACE")

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        webViewClient = FroalaEditorWebViewClient(
            this,
            coroutineScope,
            froalaLocale,
            layoutDirection,
        )

        webChromeClient = WebChromeClientFactory.getWebChromeClient("FroalaEditor Console")

        // Zoom is turned off entirely, matching the page's viewport meta that disables user
        // scaling.
        settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            displayZoomControls = false
            setSupportZoom(false)
            builtInZoomControls = false
        }
        // The page carries the creation-time content only as escaped text; the real HTML is
        // applied later by html.set from the initialized listener.
        val html = createFroalaPage(emailContent = currentContent.value, froalaLocale = froalaLocale)

        // The page is loaded from the generated string under a fixed base URL; its stylesheet and
        // script tags point at the app's bundled froala assets.
        loadDataWithBaseURL(
            "https://localhost/",
            html,
            "text/html",
            "UTF-8",
            null,
        )
    }
}

/**
 * Pushes whatever the State holds at the moment the update pass runs.
 */
private fun updateContentFromState(
    it: WebView,
    coroutineScope: CoroutineScope,
    currentContent: State<String>,
) {
    updateEditorContent(
        webView = it,
        coroutineScope = coroutineScope,
        content = currentContent.value,
    )
}

private fun onInlineImageInserted(
    it: WebView,
    coroutineScope: CoroutineScope,
    img: FroalaInlineImage,
    onInlineImageAdded: (String) -> Unit,
) {
    addInlineImage(
        webView = it,
        coroutineScope = coroutineScope,
        url = img.url,
        id = img.id,
        onImageAdded = onInlineImageAdded,
    )
}

/**
 * Called when the page finishes loading. The script it runs declares the script-level froalaEditor
 * that every other script here expects. Failures are only logged.
 */
internal fun applyFroalaConfiguration(
    webView: WebView,
    coroutineScope: CoroutineScope,
    locale: String,
    layoutDirection: String,
) {
    executeJavascript(
        coroutineScope = coroutineScope,
        webView = webView,
        javascript = getFroalaConfigurationJs(
            froalaLocale = locale,
            froalaLayoutDirection = layoutDirection,
        ),
        onSuccess = {
            logNoNull(it)
        },
        onError = {
            Timber.tag(TAG).e(it, "Could not apply froala configuration")
        }
    )
}

/**
 * Replaces the whole editor HTML; output other than the "null" result is logged, and errors are
 * logged with the exception.
 */
private fun updateEditorContent(
    webView: WebView,
    coroutineScope: CoroutineScope,
    content: String,
) {
    executeJavascript(
        coroutineScope = coroutineScope,
        webView = webView,
        javascript = getContentUpdatedJs(content),
        onSuccess = {
            logNoNull(it)
        },
        onError = {
            Timber.tag(TAG).e(it, "Could not update froala content")
        }
    )
}

/**
 * onImageAdded is called only on success, with the same id that the script sets on the img
 * element. The image.removed handler later reports that id, so callers can pair added and removed
 * images.
 */
private fun addInlineImage(
    webView: WebView,
    coroutineScope: CoroutineScope,
    url: String,
    id: String,
    onImageAdded: (String) -> Unit,
) {
    executeJavascript(
        coroutineScope = coroutineScope,
        webView = webView,
        javascript = getAddInlineImageJs(url = url, id = id),
        onSuccess = {
            onImageAdded(id)
            logNoNull(it)
        },
        onError = {
            Timber.tag(TAG).e(it, "Could not insert inline image")
        }
    )
}

// JavaScript evaluation yields the text "null" when the script returns nothing
private fun logNoNull(text: String?) {
    if (text != "null") {
        Timber.tag(TAG).d(text)
    }
}

/**
 * JSONObject.quote turns the content into a quoted, escaped JavaScript string literal. For
 * example, Say "hi" becomes "Say \"hi\"", so quotes in the HTML cannot end the argument early.
 * saveStep then records the change for undo.
 */
private fun getContentUpdatedJs(content: String) = """              
            froalaEditor.html.set(${JSONObject.quote(content)});
            froalaEditor.undo.saveStep();                     
        """.trimIndent()

/**
 * Constructs the editor on div#froala-editor and keeps it in froalaEditor. The editor height is
 * the document height minus 66; for example, an 800px page gives 734, with minHeight 200 as the
 * lower bound. addStylesToTableElements runs after paste and table insertion. It fills in border,
 * collapse, header background and alignment only where they are missing, always sets table width
 * to 100%, and copies the final style into fr-original-style. Events send html.get(true), removed
 * image ids and initialization to FROALA_JS_INTERFACE.
 */
private fun getFroalaConfigurationJs(
    froalaLocale: String,
    froalaLayoutDirection: String,
) = """
    function addStylesToTableElements() {
        const elements = Array.from(
            document.querySelectorAll('table, td, th')
        );
        for (const element of elements) {
            if (!element.style.border) {
                // All froala table elements have this border color
                element.style.border = '1px solid #ddd';
            }

            if (element.tagName === 'TABLE') {
                if (!element.style.borderCollapse) element.style.borderCollapse = 'collapse';
                // All tables pasted inside froala editor should have width="100%"
                element.style.width = '100%';
            }

            if (element.tagName === 'TH') {
                // Froala table header elements have this background color
                element.style.background = element.style.background || '#ececec';
                // Froala displays th elements with align left, but the content itself is centered
                element.style.textAlign = element.style.textAlign || 'left';
            }

            const elementStyle = element.getAttribute('style');
            if (elementStyle) element.setAttribute('fr-original-style', elementStyle);
        }
    }
    
    var body = document.body, html = document.documentElement;
    var height = Math.max(body.scrollHeight, body.offsetHeight, html.clientHeight, html.scrollHeight, html.offsetHeight);
    var froalaMargins = 66; //it is constant investigated from froala sources
    var editorHeight = height - froalaMargins 
        
    let froalaEditor = new FroalaEditor('div#froala-editor',  {
        toolbarBottom: true,     
        language: '$froalaLocale',
        direction: '$froalaLayoutDirection',
        key: "YOUR_FROALA_LICENSE_KEY",    
        height: editorHeight,
        minHeight: 200, // just to ensure height is at least 200
        events: {
            'contentChanged': function () {
                froalaEditor.selection.save();
                FROALA_JS_INTERFACE.onContentChanged(froalaEditor.html.get(true));
            },
            'image.removed': function (img) {
                FROALA_JS_INTERFACE.onImageRemoved(img[0].id);              
            },
            'paste.after': function () {
                addStylesToTableElements();
            },
            'table.inserted': function () {
                addStylesToTableElements();
            },
            'initialized': function () {
                FROALA_JS_INTERFACE.onInitialized()
            }
        },
        attribution: false,
        shortcutsEnabled: [
            'bold',
            'italic',
            'underline',
            'insertTable',
            'send-note',
            'undo',
            'redo',
            'strikeThrough',
            'indent',
            'outdent',
        ],
        useClasses: false,
        htmlAllowedTags: [
            'span',
            'b',
            'strong',
            'i',
            'u',
            'img',
            'em',
            'sub',
            'sup',
            'ul',
            'ol',
            'li',
            'h1',
            'h2',
            'h3',
            'h4',
            'h5',
            'p',
            's',
            'hr',
            'br',
            'a',
            'table',
            'tbody',
            'thead',
            'tfoot',
            'tr',
            'td',
            'th',
            'iframe',
            'div',
            'blockquote',        
        ],
        htmlAllowedStyleProps: [
            'font-family',
            'font-size',
            'background',
            'color',
            'width',
            'height',
            'text-align',
            'vertical-align',
            'background-color',
            'display',
            'margin',
            'margin-left',
            'float',
            'list-style-type',
            'border',
            'border-collapse',
            'border-left',
            'padding-left',
        ],
        pluginsEnabled: [
            'align',
            'table',
            'wordPaste',
            'fontFamily',
            'fontSize',
            'lists',
            'colors',
            'quote',
            'image',
            'emoticons',
            'link',
        ],
        imageEditButtons: [
            'imageAlign',
            // 'imageCaption', - nice feature, but is broken when you try to resize image with caption... maybe in nex versions it will be fixed
            'imageRemove',
            '|',      
            'linkOpen',        
            'linkRemove',
            '-',       
            'imageDisplay',
            'imageAlt',
            'imageSize',
        ],
        imageDefaultMargin: 0,
        imageInsertButtons: ['imageUpload'],
        pasteAllowedStyleProps: ['font-size', 'color', 'text-decoration'],
        tableStyles: {},
        tableInsertHelper: false,
        tableEditButtons: [
            'tableHeader',
            'tableRemove',
            '|',
            'tableRows',
            'tableColumns',
            '-',
            'tableCells',
            'tableCellBackground',
            'tableCellVerticalAlign',
            'tableCellHorizontalAlign',
        ],
        wordPasteModal: false,
        wordPasteKeepFormatting: true,
        wordAllowedStyleProps: [
            'background',
            'color',
            'width',
            'text-align',
            'vertical-align',
            'background-color',
            'height',
            'text-decoration',
            'font-weight',
            'font-style',
        ],
        wordDeniedTags: ['img'],
        colorsHEXInput: true,
        listAdvancedTypes: true,
        codeViewKeepActiveButtons: ['fullscreen'],
        toolbarButtons: {
            moreText: {
                buttons: [
                    'fontSize',
                    'italic',
                    'strikeThrough',
                    'bold',
                    'underline',
                    'insertLink',
                    'align',
                    'formatOL',
                    'formatUL',
                    'textColor',               
                    'undo',
                    'redo',                 
                ],
                // Alignment of the group in the toolbar.
                align: 'left',
                // By default, 3 buttons are shown in the main toolbar. The rest of them are available when using the more button.
                buttonsVisible: 3,
            },
            otherButtons: {
                buttons: ['insertTable', 'emoticons'],
                align: 'left',
                buttonsVisible: 3,
            },
        },
        toolbarBottom: true,
        attribution: false,
        linkAlwaysBlank: true,
        linkInsertButtons: [],
        emoticonsButtons: ['emoticonsBack', '|'],
        emoticonsUseImage: false,
        fontFamilySelection: true,
        fontFamilyDefaultSelection: 'Arial'
    });
    """.trimIndent()

/**
 * The URL and the id are both quoted with JSONObject.quote; the id becomes the inserted img
 * element's id attribute.
 */
private fun getAddInlineImageJs(
    url: String,
    id: String,
) = """
            froalaEditor.image.insert(${JSONObject.quote(url)}, false, {'id': ${JSONObject.quote(id)}});
        """.trimIndent()

/**
 * The result names both the editor's language option and the languages file the page loads.
 * Simplified Chinese and English are fixed as zh_cn and en_gb. Brazilian Portuguese and
 * Traditional Chinese lowercase their locale and swap hyphens for underscores, so a locale like
 * pt-BR becomes pt_br. Every other language uses its lowercased code.
 */
private fun getFroalaLocale(languageId: Long): String {
    return when (val language = Language.getById(languageId)) {
        Language.Chinese_Simplified -> "zh_cn"
        Language.Portuguese_Brasil, Language.Chinese_Traditional -> language.locale.toLowerCase(Locale.current).replace("-", "_")
        Language.English -> "en_gb"
        else -> language.code.toLowerCase(Locale.current)
    }
}

/**
 * The viewport fixes the scale at 1 with user scaling off. The asset scripts load the editor,
 * CodeMirror, XML and PDF export support, plus the language file for froalaLocale. The content is
 * placed HTML-escaped inside div#froala-editor, so its tags appear as text rather than as
 * elements.
 */
private fun createFroalaPage(
    emailContent: String = "",
    froalaLocale: String,
): String = """<!DOCTYPE html>
                <html>
                <head>   
                    <meta
                        name="viewport"
                        charset="UTF-8"
                        content="width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">    
                        
                    <!-- Include all Editor plugins CSS and JS files. -->
                    <link href="file:///android_asset/froala/froala_editor.pkgd.min.css" rel="stylesheet" type="text/css" />
                    <script type="text/javascript" src="file:///android_asset/froala/froala_editor.pkgd.min.js"></script>

                    <!-- Include all Code Mirror CSS and JS files. -->
                    <link rel="stylesheet" href="file:///android_asset/froala/codemirror.min.css">
                    <script type="text/javascript" src="file:///android_asset/froala/codemirror.min.js"></script>
                    
                    <!-- Include XML min JS. -->
                    <script type="text/javascript" src="file:///android_asset/froala/xml.min.js"></script>

                    <!-- Include PDF export JS lib. -->
                    <script type="text/javascript" src="file:///android_asset/froala/html2pdf.bundle.js"></script>
                                 
                    <!-- Include language JS lib. -->
                    <script type="text/javascript" src="file:///android_asset/froala/languages/$froalaLocale.js"></script>  
                    
                </head>      
                <body>
                    <div id="froala-editor">
                        <div class="fr-view">
                             ${TextUtils.htmlEncode(emailContent)}
                        </div>
                    </div>
                </body>
              </html>""".trimIndent()
