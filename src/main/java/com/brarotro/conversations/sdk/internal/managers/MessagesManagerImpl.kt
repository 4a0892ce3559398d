/*
 * Each suspend method builds one request helper from this manager and its arguments, then invokes
 * it inside withDispatcher. withDispatcher switches to the dispatcher from getDispatcher and names
 * the coroutine after the class. notesSubscription is the only streaming call: it returns a flow
 * of note lists over a GraphQL subscription, and errors during collection go to FlowErrorHandler.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.MessageConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.NotesSubscription
import com.brarotro.conversations.sdk.managers.MessagesManager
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
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.time.OffsetDateTime

/**
 * Manager for notes, attachments and messages; every call runs through withDispatcher, so failures
 * reach callers as CMException subtypes. Each call is one of the request helpers beside this class.
 */
internal class MessagesManagerImpl(
    internal val communicator: CommunicationConfig,
    internal val messagesConverter: MessageConverter,
    internal val moshi: Moshi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseManager(), MessagesManager {

    override suspend fun uploadAttachment(file: File, channel: MessageChannel, shortenUrl: Boolean): FileUpload? =
        withDispatcher { UploadAttachmentLambda(file, this, shortenUrl, channel)() }

    override suspend fun createMessage(conversationId: String, data: MessageData): Message? =
        withDispatcher { SendMessageLambda(this, data, conversationId)() }

    override suspend fun createNote(conversationId: String, data: NoteData): Note? =
        withDispatcher { CreateNoteLambda(this, conversationId, data)() }

    override suspend fun getMessages(
        conversationId: String,
        messageIds: Array<String>?,
        channel: MessageChannel?,
        direction: Direction?,
        createdAfter: OffsetDateTime?,
        createdBefore: OffsetDateTime?,
        limit: Int?,
        page: Int?,
        orderBy: String?,
    ): Messages? = withDispatcher {
        // Ten positional arguments are passed here, including same-typed pairs such as
        // createdAfter/createdBefore and limit/page. Reordering them would compile and silently
        // swap the filters.
        FetchMessagesContinuation(
            this, conversationId, messageIds, channel, direction, createdAfter, createdBefore, limit, page, orderBy
        )()
    }

    override suspend fun markAsUnseen(conversationId: String, messageId: String): Unit? =
        withDispatcher { MarkMessageUnseenContinuation(this, conversationId, messageId)() }

    override suspend fun searchMessages(searchTerm: String, limit: Int?, page: Int?, orderBy: String?): MessagesSearch? =
        withDispatcher { SearchMessagesLambda(this, searchTerm, limit, page, orderBy)() }

    override suspend fun notesQuery(
        conversationId: String,
        limit: Int,
        offset: Int,
        dateTimeRange: DateTimeRange?
    ): List<Note>? = withDispatcher {
        // This helper takes the range before the manager and is run through fetch() rather than
        // invoke. A null range is passed on unchanged.
        FetchConversationsByRange(dateTimeRange, this, conversationId, limit, offset).fetch()
    }

    /**
     * The block runs at call time, so a failure while setting up the subscription is thrown from
     * this method as a CMException. Errors raised later arrive through the flow's catch operator.
     */
    override fun notesSubscription(conversationId: String, limit: Int): Flow<List<Note>> {
        return flowWithErrorHandling {
            // The cast is unchecked because of generic erasure. An element that is not a
            // List<Note> fails only when a collector uses it, not here.
            @Suppress("UNCHECKED_CAST")
            VersionedFlow(
                communicator.conversationsGraphqlClient.subscriptionsManager
                    .subscribe(NotesSubscription(conversationId, limit)),
                this
            ) as Flow<List<Note>>
        }
    }

    /**
     * This overrides the base class's fixed IO dispatcher, so withDispatcher and the
     * subscription's upstream both run on the constructor dispatcher, which defaults to IO.
     */
    override fun getDispatcher(): CoroutineDispatcher {
        return dispatcher
    }
}
