/*
 * Forwards debug and error messages to a settable logger, with an optional per-thread tag; while
 * logger is null, messages are dropped.
 */
package unnamed

import android.util.Log
import com.brarotro.conversations.sdk.ConversationsLogger

object AppLogger {
    var logger: ConversationsLogger? = null
    val tagHolder = ThreadLocal<String>()

    fun setTag(tag: String) = tagHolder.set(tag)

    fun debug(
        message: String,
        args: Array<Any?>? = null,
        e: Throwable? = null,
    ) {
        // Reading the tag also clears it, so setTag covers only the next call on that thread;
        // otherwise the tag is null.
        logger?.log(Log.DEBUG, e, tagHolder.get().also { tagHolder.remove() }, message, args)
    }

    fun error(
        message: String,
        args: Array<Any?>? = null,
        e: Throwable? = null,
    ) {
        logger?.log(Log.ERROR, e, tagHolder.get().also { tagHolder.remove() }, message, args)
    }
}
