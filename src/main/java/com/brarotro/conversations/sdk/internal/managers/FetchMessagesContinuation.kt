/*
 * Fetches a conversation's messages from the messages service and converts them to SDK models.
 * Each instance holds the filters of a single query as constructor fields, and invoke runs that
 * query. Enum filters are sent by their constant names, dates go through the manager's Moshi
 * adapter, and the server's pagination is returned untouched.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.converters.MessageConverter
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.Messages
import java.time.OffsetDateTime

internal class FetchMessagesContinuation(
    private val manager: MessagesManagerImpl,
    private val conversationId: String,
    private val messageIds: Array<String>?,
    private val channel: MessageChannel?,
    private val direction: Direction?,
    private val createdAfter: OffsetDateTime?,
    private val createdBefore: OffsetDateTime?,
    private val limit: Int?,
    private val page: Int?,
    private val orderBy: String?
) {
    /**
     * A null filter is passed on as null: with channel = null the service gets null, while
     * MessageChannel values are sent as their name strings.
     */
    suspend operator fun invoke(): Messages {
        // Times that fail to serialize are sent as null
        val response = (manager.communicator as ApiCommunicator).messagesService.getMessages(
            conversationId = conversationId,
            messageIds = messageIds,
            channel = channel?.name,
            direction = direction?.name,
            createdAfter = createdAfter?.let { manager.moshi.runCatching { adapter(OffsetDateTime::class.java).toJson(it) }.getOrNull() },
            createdBefore = createdBefore?.let { manager.moshi.runCatching { adapter(OffsetDateTime::class.java).toJson(it) }.getOrNull() },
            limit = limit,
            page = page,
            orderBy = orderBy,
        )
        // A missing messages list stays null instead of becoming empty, and an empty list maps to
        // an empty list.
        return Messages(
            messages = (manager.messagesConverter as MessageConverter).let { converter ->
                response.messages?.map { converter.toMessage(it) }
            },
            pagination = response.pagination,
        )
    }
}
