/*
 * Implements the messages manager by turning each call into a request on the communicator's
 * services. Creating and listing messages convert data through the converter in both directions,
 * while notes, search and uploads pass their data and results through unchanged. Every method runs
 * its work inside wrapSuspend, inherited from BaseManager. Moshi is used only to turn listing
 * timestamps into strings for the query. The service object is fetched from the communicator on
 * each call rather than stored.
 */
package com.brarotro.conversations.sdk.managers.messages

import com.brarotro.conversations.sdk.managers.BaseManager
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
import com.brarotro.conversations.sdk.exceptions.FileFailedToReadException
import com.brarotro.conversations.sdk.utils.getMimeType
import unnamed.Communicator
import unnamed.MessagesConverter
import com.squareup.moshi.Moshi

import java.io.File
import java.time.OffsetDateTime

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class MessagesManagerImpl(
    private val communicator: Communicator,
    private val messagesConverter: MessagesConverter,
    private val moshi: Moshi
) : BaseManager(), MessagesManager {

    /**
     * Converts the caller's data into the wire request, sends it for the given conversation, and
     * converts the response back, so callers only handle model types.
     */
    override suspend fun createMessage(conversationId: String, data: MessageData): Message =
        wrapSuspend {
            communicator.messagesService().createMessage(
                conversationId = conversationId,
                request = data.run {
                    messagesConverter.toMessageRequest(
                        this
                    )
                }
            ).run { messagesConverter.toMessage(this) }
        }


    /**
     * Unlike createMessage, the note data is sent as the request body itself, and the service
     * result is returned without conversion.
     */
    override suspend fun createNote(conversationId: String, data: NoteData): Note =
        wrapSuspend {
            communicator.messagesService().createNote(
                conversationId = conversationId,
                request = data
            )
        }

    override suspend fun getMessages(
        conversationId: String,
        messageIds: Array<String>?,
        channel: MessageChannel?,
        direction: Direction?,
        createdAfter: OffsetDateTime?,
        createdBefore: OffsetDateTime?,
        limit: Int?,
        page: Int?,
        orderBy: String?
    ): Messages =
        wrapSuspend {
            // Every filter is optional and passed through as given, except that enum filters are
            // sent as their constant names via name.
            communicator.messagesService().getMessages(
                conversationId = conversationId,
                messageIds = messageIds,
                channel = channel?.name,
                direction = direction?.name,
                // Timestamps that fail to serialize are sent as null
                createdAfter = createdAfter?.run {
                    // A Moshi adapter is looked up for each timestamp, and the query receives the
                    // string it produces.
                    runCatching { moshi.adapter(OffsetDateTime::class.java).toJson(this) }.getOrNull()
                },
                createdBefore = createdBefore?.run {
                    runCatching { moshi.adapter(OffsetDateTime::class.java).toJson(this) }.getOrNull()
                },
                limit = limit,
                page = page,
                orderBy = orderBy
            ).run { messagesConverter.toMessages(this) }
        }

    override suspend fun searchMessages(
        searchTerm: String,
        limit: Int?,
        page: Int?,
        orderBy: String?
    ): MessagesSearch =
        wrapSuspend {
            // Search is not scoped to a conversation, and its result comes straight from the
            // service.
            communicator.messagesService().searchMessages(
                term = searchTerm,
                limit = limit,
                page = page,
                orderBy = orderBy
            )
        }

    override suspend fun uploadAttachment(file: File): FileUpload =
        wrapSuspend {
            // File.length() returns 0 for an empty file, a missing file, or one that hits an I/O
            // error. All of these fail here before any upload is attempted.
            if (file.length() == 0L) {
                throw FileFailedToReadException()
            }
            // The request carries two multipart parts. The file goes under the form name "file"
            // with its detected MIME type, or with no content type when detection yields null. A
            // fixed "thumbSize" part carries the value 240.
            communicator.portalService().uploadAttachment(
                file = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    file.asRequestBody(file.getMimeType()?.toMediaTypeOrNull())
                ),
                thumbSize = MultipartBody.Part.createFormData(
                    "thumbSize",
                    "240"
                )
            )
        }

    /**
     * Overload for single-send data that follows the same convert, send and convert-back path, but
     * uses its own converter methods and service endpoint.
     */
    override suspend fun createMessage(conversationId: String, data: SingleSendMessageData): Message =
        wrapSuspend {
            communicator.messagesService().createSingleSendMessage(
                conversationId = conversationId,
                request = data.run {
                    messagesConverter.toSingleMessageRequest(this)
                }
            ).run { messagesConverter.toSingleSendMessage(this) }
        }
}
