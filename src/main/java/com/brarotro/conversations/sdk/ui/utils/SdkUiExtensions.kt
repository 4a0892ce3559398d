/*
 * Collects small Android helpers for the chat UI: visibility, relative padding, the keyboard,
 * activity lookup, resources, dp conversion, initials, SMS segment counts, the clipboard, newline
 * filtering, attachment size checks and a dialog that suspends. It also turns view callbacks into
 * Flows: the listener builders make plain listeners, the flow builders register them inside
 * callbackFlow, offerCatching pushes into the channel, and awaitClose unregisters when collection
 * ends. launchIfNotActive ties the collection of such flows to a lifecycle and hands the job back
 * so a second start can be skipped. The JavaScript helpers run WebView evaluation from coroutines.
 */
package com.brarotro.conversations.sdk.ui.utils

import android.widget.Toast
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.chat.input.internal.InputUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

/** Minimum time between two clicks passed on by [clicksThrottled]. */
private const val CLICK_THROTTLE_MILLIS = 500L

// ---- visibility ----

/** VISIBLE when [isShown], GONE otherwise. */
fun View.show(isShown: Boolean = true) {
    // show and visible set the same values. Neither ever uses INVISIBLE.
    visibility = if (isShown) View.VISIBLE else View.GONE
}

/** GONE when [force] (the default), VISIBLE otherwise. */
fun View.hide(force: Boolean = true) {
    // The flag is inverted: hide(false) makes the view VISIBLE.
    visibility = if (force) View.GONE else View.VISIBLE
}

/** VISIBLE when [isVisible], GONE otherwise. */
fun View.visible(isVisible: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** INVISIBLE when [isInvisible], VISIBLE otherwise; the view keeps its place in the layout. */
fun View.invisible(isInvisible: Boolean = true) {
    // Unlike GONE, INVISIBLE still takes space and is still measured.
    visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Each padding setter keeps the other three sides. Start and end follow the layout direction, so
 * in RTL the start is the right edge.
 */
fun View.setStartPadding(padding: Int) {
    setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)
}

fun View.setEndPadding(padding: Int) {
    setPaddingRelative(paddingStart, paddingTop, padding, paddingBottom)
}

fun View.setTopPadding(padding: Int) {
    setPaddingRelative(paddingStart, padding, paddingEnd, paddingBottom)
}

fun View.setBottomPadding(padding: Int) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, padding)
}

// ---- keyboard ----

fun View.hideKeyboard() {
    // The safe cast gives null when the service is missing or of another type, and then nothing
    // happens.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Flag 0 asks for no special hide behaviour.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    // showSoftInput serves the view that has focus, so focus is requested first.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // SHOW_IMPLICIT marks this as a request that the user did not force, so the system may decline
    // to show the keyboard.
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

// ---- activity lookup ----

/** The activity this context wraps, unwrapping ContextWrappers; null when there is none. */
val Context.activity: AppCompatActivity?
    get() {
        // An Activity is itself a ContextWrapper, so it is tested before unwrapping. A plain
        // Activity that is not an AppCompatActivity is unwrapped like any other wrapper, so the
        // result for it is null.
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) return context
            context = context.baseContext
        }
        // This is reached when a base context is not a ContextWrapper, such as an application's
        // base context.
        return null
    }

/** The activity hosting this view, or null when the view is not in one. */
fun View.getActivity(): AppCompatActivity? = context.activity

/** Property form of [getActivity]. */
val View.activity: AppCompatActivity?
    @JvmName("getViewActivity") get() = context.activity

// ---- resources ----

@ColorInt
fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

fun Context.getColorStateListCompat(@ColorRes color: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, color)

/** A single-color state list, or null for a null color. */
fun Int?.toColorStateList(): ColorStateList? = this?.let { ColorStateList.valueOf(it) }

/**
 * Reads the styled attributes of this set and hands them to [block]; the TypedArray is recycled
 * afterwards.
 */
inline fun AttributeSet?.obtainStyledAttributes(
    context: Context,
    @StyleableRes attrs: IntArray,
    block: (TypedArray) -> Unit,
) {
    // The block is inline, so it may return from the caller. The finally still recycles the array
    // in that case and when the block throws.
    val typedArray = context.obtainStyledAttributes(this, attrs)
    try {
        block(typedArray)
    } finally {
        typedArray.recycle()
    }
}

/** Dp to whole pixels. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** Dp to pixels, unrounded. */
val Int.pxPrecise: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/** Pixels to scaled pixels (sp). */
fun pxToSp(px: Int): Float = px / Resources.getSystem().displayMetrics.scaledDensity

/**
 * This when has no else, so a new MessageChannel constant will not compile until it is given an
 * icon. A null channel shares the multichannel icon with the listed fallbacks.
 */
@DrawableRes
fun MessageChannel?.getColorIcon(): Int = when (this) {
    MessageChannel.SMS -> R.drawable.cm_sdk_ui_ic_sms_color_24
    MessageChannel.VIBER -> R.drawable.cm_sdk_ui_ic_viber_color_24
    MessageChannel.FACEBOOK_MESSENGER -> R.drawable.cm_sdk_ui_ic_messenger_color_24
    MessageChannel.WHATSAPP -> R.drawable.cm_sdk_ui_ic_whatsapp_color_24
    MessageChannel.RCS -> R.drawable.cm_sdk_ui_ic_rcs_color_24
    MessageChannel.EMAIL -> R.drawable.cm_sdk_ui_ic_email_color_24
    MessageChannel.LIVE_CHAT -> R.drawable.cm_sdk_ui_ic_livechat_color_24
    MessageChannel.APPLE_BUSINESS_CHAT -> R.drawable.cm_sdk_ui_ic_apple_business_chat_color_24
    MessageChannel.LINE -> R.drawable.cm_sdk_ui_ic_line_color_24
    MessageChannel.GOOGLE_BUSINESS_MESSAGES -> R.drawable.cm_sdk_ui_ic_google_business_chat_color_24
    MessageChannel.TELEGRAM -> R.drawable.cm_sdk_ui_ic_telegram_color_24
    MessageChannel.CALLS -> R.drawable.cm_sdk_ui_ic_calls_color_24
    MessageChannel.INTERNAL -> R.drawable.cm_sdk_ui_ic_internal_color_24
    MessageChannel.VIBER_BOT -> R.drawable.cm_sdk_ui_ic_viber_bot_color_24
    MessageChannel.FACEBOOK_POST -> R.drawable.cm_sdk_ui_ic_facebook_color_24
    // Instagram posts and Instagram messaging share one icon.
    MessageChannel.INSTAGRAM_POST,
    MessageChannel.INSTAGRAM_MESSAGING -> R.drawable.cm_sdk_ui_ic_instagram_color_24
    MessageChannel.TWITTER_POST -> R.drawable.cm_sdk_ui_ic_twitter_color_24
    MessageChannel.GOOGLE_PLAY -> R.drawable.cm_sdk_ui_ic_google_play_color_24
    MessageChannel.KAKAO_SANGDAM -> R.drawable.cm_sdk_ui_ic_kakao_color_24
    MessageChannel.UNKNOWN,
    MessageChannel.UNUSED,
    MessageChannel.VOICE,
    MessageChannel.VIDEO,
    MessageChannel.TWITTER_DM,
    null -> R.drawable.cm_sdk_ui_ic_multichannel_24
}

// ---- text ----

/** Up to two initials: the first letters of the first and the last word, upper-cased. */
fun String.initials(): String {
    // The text is split on runs of whitespace, and words with no letter or digit are dropped.
    // Example: "  anna de vries " gives "AV", "x" gives "X", "— 42" gives "4", and "-- ::" gives
    // "".
    val words = trim().split(Regex("\\s+")).filter { word -> word.any { it.isLetterOrDigit() } }
    if (words.isEmpty()) return ""
    // first never throws here, because the filter kept only words that hold a letter or digit.
    val first = words.first().first { it.isLetterOrDigit() }
    // Only the first and last words count, so middle names are ignored.
    val last = if (words.size > 1) words.last().first { it.isLetterOrDigit() } else null
    return listOfNotNull(first, last).joinToString("").uppercase()
}

/** Copies text under the given label; a copiedMessage, when given, is shown as a short toast after the copy. */
fun Context.saveToClipboard(text: String, @StringRes label: Int, @StringRes copiedMessage: Int? = null) {
    // The method returns without copying or toasting when no ClipboardManager is available.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    // The label is resolved from resources, and the text is copied as it is.
    clipboard.setPrimaryClip(ClipData.newPlainText(getString(label), text))
    copiedMessage?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
}

/** Number of SMS segments a text takes and the characters each segment holds. */
data class SmsCount(val count: Int, val charsPerMessage: Int)

/** GSM 03.38 basic characters (one septet each). */
private const val GSM_BASIC =
    "@£\$¥èéùìòÇ\nØø\rÅåΔ_ΦΓΛΩΠΨΣΘΞÆæßÉ !\"#¤%&'()*+,-./0123456789:;<=>?¡ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÑÜ§¿abcdefghijklmnopqrstuvwxyzäöñüà"

/** GSM 03.38 extension characters (escape + septet, two each). */
private const val GSM_EXTENDED = "^{}\\[~]|€\u000C"

/**
 * SMS segments for this text: GSM-7 texts take 160 characters in one message and 153 per part
 * when split; any other character switches to UCS-2 with 70 and 67. Null for an empty text.
 */
fun String.smsCount(): SmsCount? {
    // Empty text returns null rather than a count of zero.
    if (isEmpty()) return null
    // A single character outside both tables sends the whole text to UCS-2.
    val isGsm = all { it in GSM_BASIC || it in GSM_EXTENDED }
    // In GSM each extended character counts as two. In UCS-2 the length is in UTF-16 units, so an
    // emoji made of a surrogate pair counts as two.
    val length = if (isGsm) sumOf { if (it in GSM_EXTENDED) 2L else 1L }.toInt() else length
    val single = if (isGsm) 160 else 70
    val multi = if (isGsm) 153 else 67
    // Examples: 80 "€" characters count 160 and fit one message. 161 basic characters give
    // (161+152)/153 = 2 parts of 153. 71 UCS-2 characters give (71+66)/67 = 2 parts of 67.
    return if (length <= single) {
        SmsCount(1, single)
    } else {
        // (length + multi - 1) / multi is ceiling division in whole numbers.
        SmsCount((length + multi - 1) / multi, multi)
    }
}

/** File size in megabytes, with two decimals. */
fun File.getSizeMB(): String = String.format("%.2f", length().toFloat() / 1024 / 1024)

/**
 * With a nullable T, a null receiver gives a set holding null, unlike singletonSetOrDefault, which
 * gives an empty set.
 */
fun <T> T.singletonSet(): Set<T> = setOf(this)

/** A one-element set, or an empty set for null. */
fun <T> singletonSetOrDefault(value: T?): Set<T> = if (value != null) setOf(value) else emptySet()

/**
 * Wraps a text field's value callback: line breaks are taken out of the typed text (the caret and
 * selection move with it) and [onValueChange] learns whether there were any.
 */
fun filterNewLines(onValueChange: (value: TextFieldValue, hasNewLine: Boolean) -> Unit): (TextFieldValue) -> Unit =
    { value ->
        val text = value.text
        val hasNewLine = text.any { it == '\n' || it == '\r' }
        if (hasNewLine) {
            // A caret index moves left by the number of line breaks before it. Example: in
            // "ab\ncd" with the caret at 5, the caret moves to 4, the end of "abcd". "\r\n" counts
            // as two removed characters.
            fun offset(index: Int) = index - text.take(index).count { it == '\n' || it == '\r' }
            // The composition is dropped because its range indexes the old text.
            onValueChange(
                value.copy(
                    text = text.filterNot { it == '\n' || it == '\r' },
                    selection = TextRange(offset(value.selection.start), offset(value.selection.end)),
                    composition = null,
                ),
                true,
            )
        } else {
            // Text with no line break is passed through untouched, with its composition kept.
            onValueChange(value, false)
        }
    }

// ---- files and permissions ----

fun Context.hasPermissionInManifest(permission: String): Boolean = runCatching {
    // GET_PERMISSIONS is needed for requestedPermissions to be filled in. runCatching turns any
    // failure, such as a missing package, into false.
    val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
    // requestedPermissions is null when the manifest requests nothing, and that gives false.
    info.requestedPermissions?.contains(permission) == true
}.getOrDefault(false)

/** Checks the size of the content behind this uri against the channel's limit for its type. */
fun Uri.sizeCheck(context: Context, channel: MessageChannel): SizeCheckResult {
    val resolver = context.contentResolver
    val size = runCatching {
        // A failed query, a null cursor or an empty cursor all lead to FileNotFound.
        resolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.SIZE)
            // getColumnIndex returns -1 when the provider has no size column. A null size also
            // counts as not found, so a provider that hides sizes gives FileNotFound.
            if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) cursor.getLong(index) else null
        }
    }.getOrNull() ?: return SizeCheckResult.FileNotFound
    // getType may return null for an unknown type; the result is passed on as it is.
    val contentType = InputUtils.mimeTypeToContentType(resolver.getType(this), channel)
    val limit = InputUtils.maxFileSize(channel, contentType)
    // The comparison is strict, so content exactly at the limit passes.
    return if (size > limit) SizeCheckResult.Failed(limit) else SizeCheckResult.Passed
}

// ---- dialogs ----

/** Shows a two-button dialog and resumes with true when the positive button is chosen. */
suspend fun Context.showDialogForResult(
    title: String,
    message: String,
    negativeText: String,
    positiveText: String,
): Boolean = suspendCancellableCoroutine { continuation ->
    val dialog = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(negativeText) { _, _ -> if (continuation.isActive) continuation.resume(false) }
        .setPositiveButton(positiveText) { _, _ -> if (continuation.isActive) continuation.resume(true) }
        .setOnCancelListener { if (continuation.isActive) continuation.resume(false) }
        .show()
    // When the coroutine is cancelled the dialog is dismissed. The isActive checks stop a second
    // resume from a button or the cancel listener.
    continuation.invokeOnCancellation { dialog.dismiss() }
}

// ---- flows of view events ----

internal fun listenerClicks(onClick: () -> Unit): View.OnClickListener =
    View.OnClickListener { onClick() }

/**
 * Only onTextChanged forwards, so each change is reported with the full new text. A null text
 * becomes "".
 */
internal fun listenerTextChanges(onTextChanged: (CharSequence) -> Unit): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged(s ?: "")
    }

    override fun afterTextChanged(s: Editable?) = Unit
}

internal fun listenerEditorActions(
    handled: (Int) -> Boolean,
    onAction: (Int) -> Unit,
): TextView.OnEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
    if (handled(actionId)) {
        // Returning true consumes the action. Returning false for an unhandled id leaves it to the
        // default editor behaviour.
        onAction(actionId)
        true
    } else {
        false
    }
}

/** Offers an element without suspending; a closed channel drops it instead of throwing. */
internal fun <E> ProducerScope<E>.offerCatching(element: E): Boolean =
    runCatching { trySend(element).isSuccess }.getOrDefault(false)

/**
 * conflate keeps only the latest undelivered click, so a slow collector sees one click for a
 * burst.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    with(ClicksProducer(this@clicks)) { emitClicks() }
}.conflate()

/** Clicks with those coming sooner than [CLICK_THROTTLE_MILLIS] after the last passed one dropped. */
fun View.clicksThrottled(): Flow<Unit> = callbackFlow {
    // lastClick starts at 0, so the first click always passes. Example: clicks at t, t+300 and
    // t+600 pass t and t+600, because only a passed click moves lastClick.
    var lastClick = 0L
    val listener = listenerClicks {
        val now = System.currentTimeMillis()
        if (now - lastClick >= CLICK_THROTTLE_MILLIS) {
            lastClick = now
            offerCatching(Unit)
        }
    }
    // This replaces any click listener already set. On close the listener is cleared to null,
    // which also removes any listener set after this one.
    setOnClickListener(listener)
    awaitClose { setOnClickListener(null) }
}

/**
 * Conflated, so a slow collector sees the latest text and skips intermediate edits.
 */
fun TextView.textChanges(): Flow<CharSequence> = callbackFlow {
    with(TextChangesProducer(this@textChanges)) { emitTextChanges() }
}.conflate()

/**
 * This flow is not conflated, so every handled action is kept in the channel's buffer until
 * collected.
 */
fun TextView.editorActions(handled: (Int) -> Boolean = AlwaysTrue): Flow<Int> = callbackFlow {
    with(EditorActionsProducer(this@editorActions, handled)) { emitEditorActions() }
}

/**
 * Collects this flow in the owner's scope unless [job] is still active; [doOnInit] receives
 * the new job so the caller can keep it. With [repeatOnStarted] the collection runs only while
 * the owner is at least STARTED and restarts after each stop.
 */
fun <T> Flow<T>.launchIfNotActive(
    job: Job?,
    lifecycleOwner: LifecycleOwner,
    repeatOnStarted: Boolean = true,
    doOnInit: (Job) -> Unit,
) {
    // When the job is still active, nothing is launched and doOnInit is not called, so the caller
    // keeps its old reference.
    if (job?.isActive == true) return
    val newJob = if (repeatOnStarted) {
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the owner drops below STARTED and runs it
            // again on the next start. It returns only once the owner is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The values are dropped, so the work must sit in operators such as onEach
                // upstream, as the callers here do.
                this@launchIfNotActive.collect {}
            }
        }
    } else {
        // Without repeating, the collection runs until the lifecycle scope is cancelled, even
        // while the owner is stopped.
        launchIn(lifecycleOwner.lifecycleScope)
    }
    // The new job is returned through the callback, which lets the caller store it in its own
    // field.
    doOnInit(newJob)
}

// ---- javascript ----

/** Evaluates [javascript] in [webView] from [coroutineScope]; the result goes to [onSuccess]. */
fun executeJavascript(
    coroutineScope: CoroutineScope,
    webView: WebView,
    javascript: String,
    onSuccess: (String?) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // The coroutine belongs to the given scope, so cancelling that scope stops the evaluation's
    // coroutine.
    coroutineScope.launch {
        with(EvaluateJavascriptCoroutine(onError, webView, javascript, onSuccess)) { evaluate() }
    }
}

/** Evaluates [javascript] and returns its result; a failure goes to [onError] and gives "". */
suspend fun WebView.executeJavascriptSuspend(javascript: String, onError: (Throwable) -> Unit): String =
    kotlinx.coroutines.coroutineScope {
        // coroutineScope returns only after its child coroutines finish.
        with(EvaluateJavascriptResultCoroutine(onError, this@executeJavascriptSuspend, javascript)) { evaluate() }
    }

/**
 * WebView.evaluateJavascript must be called on the WebView's thread, so callers suspend here from
 * that thread. A null result resumes with "", and after cancellation no resume happens.
 */
suspend fun WebView.evaluateJavascriptSuspend(script: String): String = suspendCancellableCoroutine { continuation ->
    evaluateJavascript(script) { result ->
        if (continuation.isActive) continuation.resume(result ?: "")
    }
}

/** Longest text kept by [truncate]; the usual limit for a file name. */
private const val TRUNCATE_LENGTH = 255

/** This text cut to [maxLength] characters, ending in an ellipsis when it was cut. */
fun String.truncate(maxLength: Int = TRUNCATE_LENGTH): String =
    if (length <= maxLength) this else take(maxLength - 1) + "…"

/** True when this conversation is assigned to [agent]; false for no conversation or no agent id. */
fun com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql?.isAssignedTo(
    agent: com.brarotro.conversations.sdk.models.agent.Agent,
): Boolean = this?.agentId != null && this.agentId == agent.id
