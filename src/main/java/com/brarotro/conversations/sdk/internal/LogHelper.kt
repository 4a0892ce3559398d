/*
 * Process-wide logging facade: every debug or error call goes to the optional logger, and withTag
 * stores a one-shot tag for the current thread that the next log call on that thread consumes.
 */
package com.brarotro.conversations.sdk.internal

import com.brarotro.conversations.sdk.ConversationsLogger

object LogHelper {
    var logger: ConversationsLogger? = null
    
    private val tagHolder = ThreadLocal<String?>()

    fun debug(message: String) {
        // When no logger is set the tag is not removed, so it stays for a later call on the same
        // thread.
        logger?.let {
            val tag = tagHolder.get()
            tagHolder.remove()
            it.log(3, null, tag, message, null)
        }
    }
    
    fun error(message: String, cause: Throwable? = null) {
        logger?.let {
            val tag = tagHolder.get()
            tagHolder.remove()
            it.log(6, cause, tag, message, null)
        }
    }
    
    fun withTag(tag: String): LogHelper = tag.also {
        tagHolder.set(it)
    }.let { this }

}
