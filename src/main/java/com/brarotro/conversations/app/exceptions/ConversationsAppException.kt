/*
 * Base for runtime exceptions whose user-facing text is a string resource; arguments are turned
 * into strings once, at construction, and formatted in when resolveMessage is called.
 */
package com.brarotro.conversations.app.exceptions

import android.content.Context
import androidx.annotation.StringRes
import java.util.MissingFormatArgumentException

abstract class ConversationsAppException(@StringRes private val messageId: Int, vararg args: Any?) :
    RuntimeException() {

    private val messageArgs = args.map {
        when (it) {
            null -> "null"
            is String -> it
            is Iterable<*> -> it.joinToString()
            else -> it.toString()
        }
    }.toTypedArray()

    fun resolveMessage(context: Context): String {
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

}
