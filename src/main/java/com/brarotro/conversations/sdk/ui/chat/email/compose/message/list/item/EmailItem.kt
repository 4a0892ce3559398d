/*
 * Renders one email message in a conversation list as a bordered Compose card, with a send-failure
 * label under it when the message carries non-zero error codes. EmailItem picks background and
 * border colors from the EmailState flags and keeps the expansion state and a list of selected
 * attachments. It hands these to EmailItemColumn, whose renderColumn draws the content inside
 * BordersBox. Message HTML passes through hideableHistory, which hides quoted reply history behind
 * a toggle button and adds a script. toHtmlPage then wraps it in a full page whose
 * Content-Security-Policy limits scripts to the one matching historyToggleScriptHash.
 * ScrollableWebView turns Compose vertical drags into changes of the WebView's own scroll offset.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import android.Manifest
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.sdk.models.environment.Env
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.web.EmailWebViewClient
import com.brarotro.conversations.sdk.ui.chat.web.WebChromeClientFactory
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import java.security.MessageDigest
import java.time.OffsetDateTime
import kotlin.math.roundToInt
import unnamed.FileDownloader

@Composable
private fun BordersBox(
    state: EmailState,
    background: Color,
    borderColor: Color,
    colors: EmailColors,
    content: @Composable ColumnScope.() -> Unit
) {
    // The outer column stacks the bordered card and the error label, so the label sits below the
    // border rather than inside it.
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // Padding comes before background and border in the chain, so both are drawn inside the
        // 16dp/8dp margin.
        Column(modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .background(background)
            .border(width = 1.dp, borderColor)
        ) {
            content()
        }

        // isError is true only for a non-null, non-empty list with at least one non-zero code, so
        // a list of [0] shows no label.
        if (state.errorCodes.isError()) {
            // Zero codes are dropped, so [0, 1, 5] is shown as "1, 5".
            val errorCodes = state.errorCodes?.filter { it != 0 } ?: emptyList()
            ErrorLabel(
                errorCodes = errorCodes,
                colors = colors,
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 8.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DraftPreview() {
    val odt = OffsetDateTime.parse("2023-08-29T10:03:56.105580+01:00")
    val emailHeaderState = EmailHeaderState("harry.potter@hoghwarts.com", "Harry Potter", "Hoghwarts Invitation Letter", odt)
    EmailItem(EmailState(emailHeaderState, isDraft = true))
}

@Composable
fun EmailContent(
    html: String?,
    encoding: String?,
    textColor: Color,
    backgroundColor: Color,
    onImageLongClick: (String) -> Unit
) {
    // A null body renders nothing, and a null encoding falls back to UTF-8.
    html?.let {
        ScrollableWebView(
            html = html.hideableHistory(),
            encoding = encoding ?: "UTF-8",
            textColor = textColor,
            backgroundColor = backgroundColor,
            onImageLongClick = onImageLongClick
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EmailErrorPreview() {
    val odt = OffsetDateTime.parse("2023-12-05T10:03:56.105580+01:00")
    val attachments = setOf(
        "asdfsd@asdfg.com",
        "asdfasgd@adfgadgf.com",
        "asdfasgd@adfsgadgf.com",
        "asdasdasdgf@dfsfd.com"
    )
    val emailHeaderState = EmailHeaderState("harry.potter@hoghwarts.com",
        "Harry Potter",
        "Hoghwarts Invitation Letter",
        odt,
        attachments)

    EmailItem(EmailState(emailHeaderState, errorCodes = listOf(1)))
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EmailItem(
    state: EmailState,
    colors: EmailColors = EmailDefaults.colors(),
    onHeaderClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {}
) {
    // Starts from headerState.isContentExpanded and survives configuration changes; later changes
    // to that flag do not reset it, because the remember has no key.
    val expanded = rememberSaveable { mutableStateOf(state.headerState.isContentExpanded) }

    // Draft is checked first, so a message that is both draft and new gets the draft background.
    val background = when {
        state.isDraft -> colors.backgroundDraft
        state.isNew -> colors.backgroundNew
        else -> colors.background
    }
    // Errors take precedence, so a draft with errorCodes [1] gets the error border, not the draft
    // border.
    val borderColor = when {
        state.errorCodes.isError() -> colors.error
        state.isDraft -> colors.borderDraft
        state.direction == Direction.OUTBOUND -> colors.borderOutbound
        else -> colors.borderInbound
    }

    val context = LocalContext.current
    // A plain list, not snapshot state, so changing it does not recompose. It is shared with
    // EmailItemColumn, and the permission callback downloads whatever it holds when the result
    // arrives.
    val selectedAttachments = remember {
        mutableListOf<AttachmentState>()
    }

    // A denied result does nothing; the selected files are downloaded only on a grant.
    val permissionState = rememberPermissionState(
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        onPermissionResult = { granted ->
                if (granted) {
                    selectedAttachments.forEach {
                        FileDownloader.download(context, it.fileUrl, it.fileName)
                    }
                }
            }
    )

    BordersBox(state,
        background,
        borderColor,
        colors
    ) {
        // The border color is reused as the divider color, so dividers follow the same error,
        // draft and direction rules.
        with(
            EmailItemColumn(
                emailState = state,
                expanded = expanded,
                onHeaderClick = onHeaderClick,
                dividerColor = borderColor,
                colors = colors,
                backgroundColor = background,
                onLinkClick = onLinkClick,
                selectedAttachments = selectedAttachments,
                permissionState = permissionState,
                context = context
            )
        ) { renderColumn() }
    }
}

@Composable
private fun ErrorLabel(errorCodes: List<Int>, colors: EmailColors, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.cm_sdk_ui_ic_danger),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(colors.error)
        )
        // weight(1f) gives the text the width left after the 20dp icon; the argument reads as the
        // error string, a space and the joined codes.
        Text(
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            text = stringResource(CommonR.string.failed_to_send,
                stringResource(CommonR.string.error) + " " + errorCodes.joinToString()
            ) ,
            color = colors.error,
            style = BepoTheme.typography.labelSmRegular
        )
    }
}

@Composable
private fun ScrollableWebView(
    html: String,
    encoding: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    configure: (WebView) -> Unit = {},
    onImageLongClick: (String) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on context, so a new WebView is built only if the context changes; configure runs once
    // at creation.
    val webView = remember(context) {
        ScrollableWebView(context).also(configure)
    }
    // Stops loading and destroys the WebView when it leaves composition, releasing its native
    // resources.
    DisposableEffect(webView) {
        onDispose {
            webView.stopLoading()
            webView.destroy()
        }
    }

    // Returns the distance actually scrolled, so any leftover delta can go to a parent. Example:
    // scrollY 0 and delta 30 give newOffset -30, coerced to 0, so 0 is consumed. With scrollY 100,
    // a max of 300 and delta -50, the view moves to 150 and -50 is consumed.
    val state = rememberScrollableState { delta ->
        val oldOffset = webView.scrollY
        val newOffset = oldOffset - delta
        val coercedOffset = newOffset.coerceIn(0f, webView.maxScrollOffset().toFloat())
        webView.scrollTo(webView.scrollX, coercedOffset.roundToInt())

        (oldOffset - webView.scrollY).toFloat()
    }

    // Height is capped at 500dp, and the inner scroll handles longer bodies. The update block
    // reloads the whole page whenever it runs with new html or colors.
    AndroidView(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .heightIn(min = 0.dp, max = 500.dp)
            .scrollable(state, Orientation.Vertical),
        factory = {
            webView.apply {
                webViewClient = EmailWebViewClient()

                webChromeClient = WebChromeClientFactory.getWebChromeClient("EmailItem Console")

                setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                with(webView.settings) {
                    // LOAD_NO_CACHE makes the WebView skip its cache when loading resources.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    displayZoomControls = false
                    setSupportZoom(false)
                    builtInZoomControls = false
                    // JavaScript is needed for the history toggle script; the page's
                    // Content-Security-Policy limits scripts to the one whose hash it lists.
                    javaScriptEnabled = true
                }

                // The base URL is what relative links and resources in the email resolve against.
                loadDataWithBaseURL(
                    Env.PROD.portalBaseUrl,
                    html.toHtmlPage(textColor.toArgb(), backgroundColor.toArgb(), encoding),
                    "text/html",
                    encoding,
                    null
                )

                // Only long clicks on images with a web URL are forwarded
                setOnLongClickListener { view ->
                    (view as? WebView)?.hitTestResult?.let { result ->
                        if (result.type == WebView.HitTestResult.IMAGE_TYPE ||
                            result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                        ) {
                            // For image hits, extra holds the image URL. Only values that match
                            // Patterns.WEB_URL in full are passed on, and a null extra becomes an
                            // empty string that fails the match.
                            if (Patterns.WEB_URL.matcher(result.extra ?: "").matches()) {
                                onImageLongClick(result.extra ?: "")
                            }
                        }
                    }
                    // Every long click is reported as handled, not only the ones on images.
                    true
                }
            }
        },
        update = {
            it.loadDataWithBaseURL(
                Env.PROD.portalBaseUrl,
                html.toHtmlPage(textColor.toArgb(), backgroundColor.toArgb(), encoding),
                "text/html",
                encoding,
                null
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun EmailPreview() {
    val odt = OffsetDateTime.parse("2023-12-05T10:03:56.105580+01:00")
    val attachments = setOf(
        "asdfsd@asdfg.com",
        "asdfasgd@adfgadgf.com",
        "asdfasgd@adfsgadgf.com",
        "asdasdasdgf@dfsfd.com"
    )
    val emailHeaderState = EmailHeaderState("harry.potter@hoghwarts.com",
        "Harry Potter",
        "Hoghwarts Invitation Letter",
        odt,
        attachments)

    val filesAttachments = listOf(
        AttachmentState("File #1", "1", 1023, ""),
        AttachmentState("File #2", "2", 1023, ""),
        AttachmentState("File #3", "3", 1023, ""),
        AttachmentState("File #3", "3", 1023, ""),
    )
    EmailItem(EmailState(emailHeaderState, attachments = filesAttachments))
}

@Preview(showBackground = true)
@Composable
private fun UnreadPreview() {
    val sentOn = OffsetDateTime.parse("2023-11-29T10:03:56.105580+01:00")
    val emailHeaderState = EmailHeaderState("harry.potter@hoghwarts.com", "Harry Potter", "Hoghwarts Invitation Letter", sentOn)
    EmailItem(EmailState(emailHeaderState, isNew = true))
}

@OptIn(ExperimentalPermissionsApi::class)
internal fun onDownload(permissionState: PermissionState, onGranted: () -> Unit) {
    // The grant status is read once, at the moment this is called.
    FileDownloader.runWithPermission(
        { permissionState.launchPermissionRequest() },
        onGranted,
        permissionState.status.isGranted
    )
}

/**
 * Adds a click handler to each element with the mobCCAAScollapsible class. The handler reveals the
 * element after it, which is the hidden history container, and hides the button itself.
 */
private val historyToggleScript = """
    var coll = document.getElementsByClassName("mobCCAAScollapsible");
    var i;
    for (i = 0; i < coll.length; i++) {
      coll[i].addEventListener("click", function() {
        this.classList.toggle("active");
        var content = this.nextElementSibling;
        if (content.style.display == "block") {
          content.style.display = "none";
        } else {
          content.style.display = "block";
          this.style.display = "none";
        }
      });
    }
""".trimIndent()

/**
 * Computed once, as a CSP source expression in the form 'sha256-<base64>'. It must hash exactly
 * the text placed in the script tag, and both this hash and the tag in hideableHistory use
 * historyToggleScript.
 */
private val historyToggleScriptHash: String by lazy {
    val digest = MessageDigest.getInstance("SHA-256")
        .digest(historyToggleScript.toByteArray(Charsets.UTF_8))
    "'sha256-" + Base64.encodeToString(digest, Base64.NO_WRAP) + "'"
}

// Collapses quoted reply history behind a toggle button
private fun String.hideableHistory(): String {
    // The match is a literal substring search, so a tag whose attributes are ordered, spaced or
    // quoted differently is not detected.
    val detectors = listOf(
        "<div class=\"gmail_quote\">",
        "<div class=\"yahoo_quoted\">",
        "<div id=\"mail-editor-reference-message-container\">",
        "<div id=\"divRplyFwdMsg\">",
        "<div class=\"outbound-thread\">"
    )

    var editedHtml = this
    var hasHistory = false
    // String.replace changes every occurrence of a detected tag, and several detectors can match
    // the same body.
    detectors.filter { contains(it) }.forEach {
        val buttonStart = "<button type=\"button\" class=\"mobCCAAScollapsible\">...</button>"
        // Puts a display: none style attribute in place of the tag's closing bracket, so the
        // quoted history starts hidden.
        val containerStart = it.replace(">", "style=\"display: none\">")
        // The button is placed directly before the container, which is the sibling the script's
        // nextElementSibling expects.
        val newDiv = """$buttonStart$containerStart """.trimIndent()
        editedHtml = editedHtml.replace(it, newDiv)
        hasHistory = true
    }

    // The script is added only when some history was hidden, so messages without history carry no
    // script.
    if (hasHistory) {
        val script = "<script>$historyToggleScript</script>"

        editedHtml = when {
            // The script goes before the body close tag if there is one, so it runs after the
            // buttons exist; otherwise it is appended at the end.
            editedHtml.contains("</body>") -> editedHtml.replace("</body>", "$script</body>")
            else -> editedHtml + script
        }
    }
    return editedHtml
}

/**
 * A null or empty list is not an error, and neither is a list of only zeros.
 */
private fun List<Int>?.isError(): Boolean {
    return !isNullOrEmpty() && any { it != 0 }
}

/**
 * Colors are ARGB ints split into red, green and blue, so alpha is dropped. The meta charset uses
 * the same encoding that is passed to loadDataWithBaseURL.
 */
private fun String.toHtmlPage(textColor: Int, backgroundColor: Int, encoding: String) =
"""<!DOCTYPE html>
                <html>
                <head>
                    <meta charset="$encoding">
                    <meta http-equiv="Content-Security-Policy" content="script-src $historyToggleScriptHash">
                    <meta name="viewport" content="width=device-width, initial-scale=1">
                    <style>
                        body {
                            background-color: rgb(${backgroundColor.red}, ${backgroundColor.green}, ${backgroundColor.blue});
                            color: rgb(${textColor.red}, ${textColor.green}, ${textColor.blue});
                        }
                    </style>
                </head>
                <body>
                  $this
                </body>
              </html>""".trimIndent()
