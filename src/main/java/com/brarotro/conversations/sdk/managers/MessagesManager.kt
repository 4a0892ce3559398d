package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageData
import com.brarotro.conversations.sdk.models.messages.Messages
import com.brarotro.conversations.sdk.models.messages.MessagesSearch
import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.models.messages.NoteData
import java.io.File
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow

/**
 * Interface defining operations related to message management.
 */
interface MessagesManager {

    /**
     * Uploads a file attachment to be used in a message.
     *
     * This method uploads the provided file to the server and returns a reference
     * to the uploaded file, which can be used in a message's data.
     *
     * @param file The [File] to upload as an attachment.
     * @param channel The [MessageChannel] through which the file will be shared.
     * @param shortenUrl Specifies whether to shorten the file URL. Default is `false`.
     * @return A [FileUpload] object containing a reference to the uploaded file, or `null` if the upload fails.
     */
    suspend fun uploadAttachment(file: File, channel: MessageChannel, shortenUrl: Boolean = false): FileUpload?

    /**
     * Creates and sends a new message in the specified conversation.
     *
     * This function sends message data to the server for processing.
     * The data field in the [MessageData] contains the actual message information, which
     * must be encoded in base64 format.
     *
     * @param conversationId An unique [Conversation] identifier.
     * @param data An instance of [MessageData] containing details of the message to be created.
     * @return A [Message] object representing the created message, or `null` if the creation fails.
     */
    suspend fun createMessage(conversationId: String, data: MessageData): Message?

    /**
     * Creates and sends a new note in the specified conversation.
     *
     * This function sends note data to the server for processing.
     * The data field in the [NoteData] contains the actual message information, which
     * must be encoded in base64 format.
     *
     * @param conversationId An unique [Conversation] identifier.
     * @param data An instance of [NoteData] containing details of the note to be created.
     * @return A [Note] object representing the created message, or `null` if the creation fails.
     */
    suspend fun createNote(conversationId: String, data: NoteData): Note?

    /**
     * Fetches a collection of messages based on the specified criteria.
     *
     * @param conversationId Unique conversation identifier.
     * @param messageIds Optional array of message IDs to filter messages.
     * @param channel Optional [MessageChannel] to filter messages by communication channel.
     * @param direction Optional [Direction] to filter messages by direction (e.g., incoming or outgoing).
     * @param createdAfter Optional measurement to fetch messages created after this [OffsetDateTime].
     * @param createdBefore Optional measurement to fetch messages created before this [OffsetDateTime].
     * @param limit Optional integer to limit the number of messages fetched.
     * @param page Optional integer to specify the page number for pagination.
     * @param orderBy Optional string to specify the order of results.
     * @return A [Messages] object containing the filtered messages, or `null` if the query fails.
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
    ): Messages?

    /**
     * Marks a specific message in the conversation as unseen.
     *
     * This function updates the server to reflect that the specified message should be marked as unseen.
     *
     * @param conversationId The ID of the conversation where the message resides.
     * @param messageId The ID of the message to be marked as unseen.
     * @return A [Unit] indicating the operation was successful, or `null` if the operation fails.
     */
    suspend fun markAsUnseen(conversationId: String, messageId: String): Unit?

    /**
     * Searches for messages based on a search term and optional filters.
     *
     * @param searchTerm A search term used to find matching messages.
     * @param limit Optional integer to limit the number of messages in the response.
     * @param page Optional integer to specify the page number to return.
     * @param orderBy Optional string to specify the order of results.
     * @return A [MessagesSearch] object containing the search results, or `null` if the operation fails.
     */
    suspend fun searchMessages(searchTerm: String, limit: Int? = null, page: Int? = null, orderBy: String? = null): MessagesSearch?

    /**
     * Fetches a collection of notes from a specific conversation.
     *
     * @param conversationId The ID of the conversation to fetch notes from.
     * @param limit Integer specifying the maximum number of notes to return.
     * @param offset Integer specifying the number of notes to skip in the query.
     * @param dateTimeRange Optional date/time range filter to limit the notes returned.
     * @return A [List] containing [Note] objects representing the notes, or `null` if the operation fails.
     */

    suspend fun notesQuery(conversationId: String, limit: Int, offset: Int, dateTimeRange: DateTimeRange? = null): List<Note>?

    /**
     * Subscribes to notes from a specific conversation, returning a flow of note updates.
     *
     * This function allows for real-time updates on notes as they are created or modified.
     *
     * @param conversationId The ID of the conversation to subscribe to notes from.
     * @param limit The number of notes to fetch in a single batch.
     * @return A [Flow] of lists containing [Note] objects representing the notes.
     */
    fun notesSubscription(conversationId: String, limit: Int): Flow<List<Note>>
}
