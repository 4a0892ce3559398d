/*
 * Helpers that filter start-conversation senders and turn them into ImprovedSender values with
 * resolved queue names.
 */
@file:JvmName("GetStartConversationSendersKt")

package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.models.ImprovedSender
import com.brarotro.conversations.app.utils.Constants
import com.brarotro.conversations.app.utils.canInitiateConversation
import com.brarotro.conversations.app.utils.isEnabled
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.contacts.SenderCommon
import com.brarotro.conversations.sdk.models.contacts.StartConversationSender
import com.brarotro.conversations.sdk.models.queue.Queue

/**
 * Keeps only senders whose channel, number and label are all non-null and whose channel is enabled
 * and can initiate. The filtering is lazy and runs when the sequence is consumed.
 */
internal inline fun <reified T : SenderCommon> List<T>.filterOnlyValidSenders(): Sequence<T> = asSequence()
    .filter { it.channel != null && it.number != null && it.label != null }
    .filter { it.channel.isEnabled() && it.channel?.canInitiateConversation() == true }

internal fun StartConversationSender.toImprovedSender(queues: List<Queue>): ImprovedSender =
    ImprovedSender(
        sender = Sender(channel, number, label),
        queues = queueIds?.map { queueId ->
            queueId?.let { id ->
                val queueName = queues.firstOrNull { it.id == id }?.name ?: id
                // An id not found in queues uses the id as its name, so "q7" becomes Queue("q7",
                // "q7"). A null id becomes Constants.defaultQueue.
                Queue(id = id, name = queueName)
            } ?: Constants.defaultQueue
        }
    )
