/*
 * Holds a shared default Queue built with both constructor arguments null.
 */
package com.brarotro.conversations.app.utils

import com.brarotro.conversations.sdk.models.queue.Queue

object Constants {
    val defaultQueue = Queue(
        null,
        null
    )
}
