package com.brarotro.conversations.common.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.GraphqlEnum

import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.enums.EnumEntries

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Copies the content behind this URI into the app cache under its display name; an existing file
 * with that name is overwritten.
 */
fun Uri.getFile(context: Context): File {
    val file = fileInDirectory(context.cacheDir, getDisplayName(this, context))
    FileOutputStream(file).use { out ->
        try {
            // A failed read is logged and rethrown, so the caller never takes an empty or partial
            // file for the content; a null stream leaves the file empty.
            context.contentResolver.openInputStream(this)?.use { it.copyTo(out) }
        } catch (t: Throwable) {
            Log.e(null, "Failed to make file from URI $this", t)
            throw t
        }
    }
    return file
}

val File.mimeType: String?
    get() = name.mimeType

val String.mimeType: String?
    get() {
        // With no dot, lastIndexOf is -1 and substring(0) yields the whole name, e.g. "png" maps
        // as an extension.
        val extension = lastIndexOf(".").let {
            if (isBlank())
                ""
            else
                substring(it + 1).lowercase()
        }
        return MimeTypeMap.getSingleton()?.getMimeTypeFromExtension(extension)
    }

private fun fileInDirectory(directory: File, name: String): File {
    // Taking only the last path element of the name, then comparing canonical parents, keeps the
    // file inside directory; otherwise require throws.
    val file = File(directory, File(name).name)
    require(file.canonicalFile.parentFile == directory.canonicalFile) { "Invalid file name: $name" }
    return file
}

private fun getDisplayName(uri: Uri, context: Context): String {
    val path = uri.lastPathSegment
    val name = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
    // Fallback name is last path segment plus the type's extension, e.g. "42.jpg", or "42." when
    // the type is unknown.
    var displayName = "$path.${name ?: ""}"
    val returnCursor = context.contentResolver.query(uri, null, null, null, null)
        ?: return displayName
    val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    // An empty cursor keeps the fallback name.
    if (nameIndex >= 0 && returnCursor.moveToFirst()) {
        displayName = returnCursor.getString(nameIndex) ?: displayName
    }
    returnCursor.close()
    return displayName
}

fun Int.millisToMinutes(): Long = TimeUnit.MILLISECONDS.toMinutes(this.toLong())

/**
 * Keeps only the seconds within the current minute, e.g. 125000 ms gives 5.
 */
fun Long.millisToSecondsRemainder(): Long = TimeUnit.MILLISECONDS.toSeconds(this % 60_000)

fun Int.millisToSecondsRemainder(): Long = this.toLong().millisToSecondsRemainder()

/**
 * Returns Flow collecting events of this [Lifecycle].
 */
fun Lifecycle.asFlow() = callbackFlow {
    // trySend drops nothing here since callbackFlow buffers by default; a closed channel makes it
    // fail silently.
    val observer = LifecycleEventObserver { _, event -> trySend(event) }

    addObserver(observer)

    // Observer is removed when the collector cancels, so the lifecycle holds no stale reference.
    awaitClose { removeObserver(observer) }
}

/**
 * Transforms current sequence element into Enum
 * @throws IllegalArgumentException if Enum T does not contain name from this sequence element
 */
inline fun <reified T : Enum<T>> Enum<*>.convert(): T =
    enumValueOf(name)

/**
 * Transforms current sequence element into Enum
 * @returns null if Enum T does not contain name from this sequence element
 */
inline fun <reified T : Enum<T>> Enum<*>?.convertOrNull(): T? =
    try {
        this?.convert<T>()
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * Null name and unknown names both give null instead of throwing.
 */
inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String?): T? =
    runCatching { name?.let { enumValueOf<T>(it) } }.getOrNull()

/**
 * Returns an [T] enum that has the same [GraphqlEnum.graphqlEnumIndex]
 * or `null` if no such enum exists.
 */
fun <T : Enum<T>> EnumEntries<T>.getByGraphqlIndex(graphqlIndex: Int?): T? =
    find { it is GraphqlEnum && it.graphqlEnumIndex == graphqlIndex }

/**
 * Returns an [T] enum that has the same [GraphqlEnum.graphqlEnumIndex]
 * or [default] if no such enum exists.
 */
fun <T : Enum<T>> EnumEntries<T>.getByGraphqlIndex(graphqlIndex: Int?, default: T): T =
    getByGraphqlIndex(graphqlIndex) ?: default

/**
 * Returns the string resource explaining what can't be done without the given [permission].
 */
fun getErrorMessageByPermission(permission: String): Int = when (permission) {
    "android.permission.POST_NOTIFICATIONS" -> R.string.you_cant_receive_push_without_permission
    "android.permission.ACCESS_FINE_LOCATION" -> R.string.you_cant_share_your_current_location_without_permission
    "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.READ_MEDIA_IMAGES",
    "android.permission.READ_MEDIA_AUDIO",
    "android.permission.READ_MEDIA_VIDEO" -> R.string.you_cant_send_attachment_without_permission
    "android.permission.WRITE_EXTERNAL_STORAGE" -> R.string.you_cant_download_an_attachment_without_permission
    "android.permission.RECORD_AUDIO" -> R.string.you_cant_use_microphone_without_permission
    else -> R.string.you_cant_do_the_action_without_permission
}

fun String?.takeIfBlank(): String? = this?.takeIf { it.isBlank() }
fun String?.takeIfEmpty(): String? = this?.takeIf { it.isEmpty() }
fun String?.takeIfNotBlank(): String? = this?.takeIf { it.isNotBlank() }
fun String?.takeIfNotEmpty(): String? = this?.takeIf { it.isNotEmpty() }

/**
 * Lowercases everything first, so "hELLO" becomes "Hello".
 */
fun String?.capitalize(): String? = this?.lowercase()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * Emits throttled values from the source flow based on the specified [waitMillis].
 *
 * The function works by buffering the latest value emitted while a timer is running.
 * When the timer expires, it emits the buffered value and allows the next value to trigger the timer again.
 *
 * @param waitMillis The duration of the time window in milliseconds.
 * @return A new flow that emits the latest value received at each [waitMillis] interval.
 */
fun <T> Flow<T>.throttle(
    waitMillis: Int
): Flow<T> = channelFlow {
    var job: Job? = null
    var latestValue: T? = null

    // Only the first value in a window starts the timer; later ones just replace latestValue,
    // so the newest value is emitted after waitMillis. The timer's coroutine sends it, which a
    // channel flow allows.
    collect { value ->
        latestValue = value
        if (job?.isActive != true) {
            job = launch {
                delay(waitMillis.toLong())
                latestValue?.let { send(it) }
            }
        }
    }
}

/**
 * Returns a flow that emits a value and then ignores all values arriving within [windowDuration]
 * of the last emitted one.
 */
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    var previousEmission: Long? = null

    collect { value ->
        val currentTime = System.currentTimeMillis()
        // Uses wall-clock time, so a clock change can shorten or lengthen the window.
        if (previousEmission == null || currentTime - previousEmission!! >= windowDuration) {
            previousEmission = currentTime
            emit(value)
        }
    }
}

/**
 * Combines [this] flow with the [other] flow and applies the [transform] function to their latest values.
 * The [transform] function is invoked each time [this] flow emits a new value, once [other] has emitted.
 */
fun <A, B, R> Flow<A>.withLatestFrom(other: Flow<B>, transform: suspend (a: A, b: B) -> R): Flow<R> = flow {
    coroutineScope {
        var latestB: B? = null
        // Other is collected concurrently; values of this flow arriving before other's first value
        // are dropped.
        val collectJob = launch {
            other.collect { latestB = it }
        }

        collect { a ->
            val b = latestB ?: return@collect
            emit(transform(a, b))
        }
        // Cancelling stops the collection of other once this flow completes, otherwise
        // coroutineScope would wait forever on it.
        collectJob.cancelAndJoin()
    }
}
