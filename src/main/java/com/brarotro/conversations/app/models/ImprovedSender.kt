/*
 * Pairs a Sender with its queues, which stay null when not supplied.
 */
package com.brarotro.conversations.app.models

import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.queue.Queue

data class ImprovedSender(
    val sender: Sender,
    val queues: List<Queue>? = null,
)
