package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.MessageConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.NotesSubscription
import com.brarotro.conversations.sdk.managers.MessagesManager
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageData
import com.brarotro.conversations.sdk.models.messages.NoteData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import java.io.File
import java.time.OffsetDateTime

/**
 * Manager for notes, attachments and messages; every call runs through withDispatcher, so failures
 * reach callers as CMException subtypes.
 */
internal class MessagesManagerImpl(
    internal val communicator: CommunicationConfig,
    internal val messagesConverter: MessageConverter,
    internal val moshi: Moshi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseManager(), MessagesManager {

    override suspend fun notesQuery(
        conversationId: String?,
        limit: Int,
        offset: Int,
        range: DateTimeRange?,
    ): List<Note> = withDispatcher {
        // Only an ApiCommunicator can serve notes; any other communicator yields an empty list
        // rather than an error.
        when (communicator) {
            is ApiCommunicator -> {
                val service = communicator.notesService
                // Null range bounds are passed to nullableISO8601ParsingWithDefault, so the
                // service always receives start and end values.
                val start = DateTimeRange.nullableISO8601ParsingWithDefault(range?.start)
                val end = DateTimeRange.nullableISO8601ParsingWithDefault(range?.end)
                // A null service result becomes an empty list through the orEmpty after the when.
                service.getAll(start, end, conversationId, limit, offset)?.map(Transformer::transformToExternal)
            }

            else -> {
                null
            }
        }.orEmpty()
    }

    /**
     * Errors raised while building or collecting the flow go through flowWithErrorHandling, which
     * also moves collection onto the manager dispatcher.
     */
    override fun notesSubscription(conversationId: String, limit: Int): Flow<List<Note>?> {
        return flowWithErrorHandling {
            createNotesFlow(conversationId, limit)
        }
    }

    /**
     * Returns null when the communicator is not an ApiCommunicator or the service gives no
     * response.
     */
    override suspend fun createNote(conversationId: String?, data: NoteData): Note? = withDispatcher {
        val request = NoteRequest(data.note)
        when (communicator) {
            is ApiCommunicator -> {
                val service = communicator.notesService
                val response = service.create(conversationId, request)
                response?.let {
                    Transformer.transformToExternal(it)
                }
            }

            else -> {
                null
            }
        }
    }

    override suspend fun uploadAttachment(
        file: File,
        channel: MessageChannel?,
        overrideFileName: Boolean,
    ): String? = withDispatcher {
        when (communicator) {
            is ApiCommunicator -> {
                val service = communicator.attachmentsService
                val body: MultipartBody.Part = createPartFromFile("file", file)
                // The channel is sent as its lowercased enum name, or omitted when null.
                service.uploadAttachment(body, channel?.let { channel.name.lowercase() }, overrideFileName)
            }

            else -> {
                null
            }
        }
    }

    /**
     * The public MessageData is converted to a request before sending, and the response back to a
     * Message; null when unsupported or no response.
     */
    override suspend fun createMessage(conversationId: String?, data: MessageData): Message? =
        withDispatcher {
            when (communicator) {
                is ApiCommunicator -> {
                    val newMessageData = messagesConverter.toMessageRequest(data)
                    val service = communicator.messagesService
                    val response = service.createMessage(conversationId, newMessageData)
                    response?.let {
                        messagesConverter.toMessage(it)
                    }
                }

                else -> {
                    null
                }
            }
        }

    /**
     * The when result is discarded, so non-API communicators make this a silent no-op.
     */
    override suspend fun markAsUnseen(conversationId: String?, messageId: String?) {
        withDispatcher {
            when (communicator) {
                is ApiCommunicator -> {
                    val service = communicator.messagesService
                    service.markMessageAsUnseen(conversationId = conversationId, messageId = messageId)
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * Overrides the base dispatcher so the injected one, defaulting to Dispatchers.IO, is used by
     * withDispatcher and flowWithErrorHandling.
     */
    override fun getDispatcher(): CoroutineDispatcher {
        return dispatcher
    }

    override suspend fun getMessages(
        conversationId: String?,
        messageIds: Array<String>?,
        channel: MessageChannel?,
        direction: Direction?,
        startDate: OffsetDateTime?,
        endDate: OffsetDateTime?,
        limit: Int?,
        offset: Int?,
        cursor: String?,
    ): List<Message>? = withDispatcher {
        when (communicator) {
            is ApiCommunicator -> {
                val service = communicator.messagesService
                // Channel and direction are sent as raw enum names, unlike uploadAttachment; dates
                // use OffsetDateTime.toString, an ISO-8601 form.
                val messages = service.list(
                    conversationId,
                    messageIds,
                    channel?.name,
                    direction?.name,
                    startDate?.toString(),
                    endDate?.toString(),
                    limit,
                    offset,
                    cursor
                )?.messages
                messages?.map(messagesConverter::toMessage)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Unlike getMessages, this never returns null: an unsupported communicator or null service
     * result gives an empty list.
     */
    override suspend fun searchMessages(
        conversationId: String?,
        limit: Int?,
        page: Int?,
        text: String?,
    ): List<Message> = withDispatcher {
        when (communicator) {
            is ApiCommunicator -> {
                val service = communicator.messagesService
                service.search(conversationId, limit, page, text).orEmpty()
                    .map(messagesConverter::toMessage)
            }

            else -> {
                emptyList<Message>()
            }
        }
    }

    private companion object {

        private fun MessagesManagerImpl.createNotesFlow(
            conversationId: String,
            limit: Int,
        ): Flow<List<Note>?> {
            // Throws ClassCastException for a non-API communicator; thrown while building the
            // flow, it is converted to a CMException by flowWithErrorHandling.
            val graphqlClient = (communicator as ApiCommunicator).conversationsGraphqlClient
            val query = NotesSubscription(conversationId, limit)
            val responses = graphqlClient.subscriptionsManager.subscribe(query)
            // VersionedFlow receives this manager alongside the raw subscription responses.
            return VersionedFlow(responses, this)
        }
    }
}
