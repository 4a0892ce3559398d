package com.brarotro.conversations.sdk.managers.messages

import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageData
import com.brarotro.conversations.sdk.models.messages.Messages
import com.brarotro.conversations.sdk.models.messages.MessagesSearch
import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.models.messages.NoteData
import com.brarotro.conversations.sdk.models.messages.single.SingleSendMessageData
import java.io.File
import java.time.OffsetDateTime

/**
 * Interface for managing message-related operations.
 */
interface MessagesManager {
    /**
     * Retrieves a list of messages filtered by several parameters: message ids or query parameters.
     *
     * @param conversationId The ID of the conversation
     * @param messageIds Array of message identifiers
     * @param channel The channel to filter messages
     * @param direction The direction of messages
     * @param createdAfter Retrieve only messages created after the date
     * @param createdBefore Retrieve only messages created before the date
     * @param limit Limit the page size
     * @param page Pagination - specify which page should be returned
     * @param orderBy Sort order
     * @return List of messages
     */
    suspend fun getMessages(
        conversationId: String,
        messageIds: Array<String>? = null,
        channel: MessageChannel? = null,
        direction: Direction? = null,
        createdAfter: OffsetDateTime? = null,
        createdBefore: OffsetDateTime? = null,
        limit: Int? = null,
        page: Int? = null,
        orderBy: String? = null,
    ): Messages

    /**
     * Creates a message in the conversation.
     *
     * @param conversationId The ID of the conversation
     * @param data The message data to be sent
     * @return The created message
     */
    suspend fun createMessage(
        conversationId: String,
        data: MessageData,
    ): Message

    /**
     * Creates a message in the conversation from single-send message data.
     *
     * @param conversationId The ID of the conversation
     * @param singleSendMessageData The single-send message data
     * @return The created message
     */
    suspend fun createMessage(
        conversationId: String,
        singleSendMessageData: SingleSendMessageData,
    ): Message

    /**
     * Creates a note in the conversation.
     *
     * @param conversationId The ID of the conversation
     * @param data The note data to be created
     * @return The created note
     */
    suspend fun createNote(
        conversationId: String,
        data: NoteData,
    ): Note

    /**
     * Uploads a file to be used in a message.
     *
     * @param file The file to be uploaded
     * @return The uploaded file information
     */
    suspend fun uploadAttachment(file: File): FileUpload

    /**
     * Searches messages by search terms.
     *
     * @param searchTerm The search terms to look for in messages
     * @param limit Limit the page size
     * @param page Pagination - specify which page should be returned
     * @param orderBy Sort order
     * @return List of found messages
     */
    suspend fun searchMessages(
        searchTerm: String,
        limit: Int? = null,
        page: Int? = null,
        orderBy: String? = null,
    ): MessagesSearch
}
