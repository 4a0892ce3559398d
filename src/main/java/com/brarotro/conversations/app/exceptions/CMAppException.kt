package com.brarotro.conversations.app.exceptions

import android.content.Context
import androidx.annotation.StringRes
import java.util.MissingFormatArgumentException

/**
 * You should extend this class when you want to throw an exception inside CM which should display a readable message to the user.
 *
 * The message is resolved from a string resource, formatted with the given arguments.
 * Arguments are converted to strings; iterables are joined.
 */
abstract class CMAppException : RuntimeException {

    private val messageId: Int

    private val messageArgs: Array<String>

    constructor(
        @StringRes stringResourceId: Int,
        vararg args: Any?
    ) : super() {
        this.messageId = stringResourceId
        this.messageArgs = args.mapToStringArray()
    }

    constructor(
        cause: Throwable?,
        @StringRes stringResourceId: Int,
        vararg args: Any?
    ) : super(cause?.cause ?: cause) {
        this.messageId = stringResourceId
        this.messageArgs = args.mapToStringArray()
    }

    /**
     * Null arguments become "null"; an iterable such as listOf("a", "b") becomes "a, b".
     */
    private fun Array<out Any?>.mapToStringArray() =
        map { if (it is Iterable<*>) it.joinToString() else it.toString() }.toTypedArray()

    fun getMessage(context: Context): String {
        return try {
            if (messageArgs.isEmpty()) {
                context.getString(messageId)
            } else {
                context.getString(messageId, *messageArgs)
            }
        } catch (e: MissingFormatArgumentException) {
            context.getString(messageId)
        }
    }

    /**
     * Prefers the deepest of two cause levels; empty when no cause has a message.
     */
    fun getTechnicalMessage(): String =
        cause?.cause?.localizedMessage ?: cause?.localizedMessage ?: ""
}
