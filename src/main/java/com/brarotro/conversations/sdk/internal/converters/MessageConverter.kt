/*
 * Converts between the SDK's message and note models and their API forms. GraphQL note fragments
 * and message responses come in, and outgoing message data goes out as a request. Note content and
 * timestamps are decoded with the shared Moshi instance, and decode failures become null rather
 * than exceptions. Each method stands alone, and the converter holds no state besides that Moshi
 * instance.
 */
package com.brarotro.conversations.sdk.internal.converters

import com.brarotro.conversations.sdk.internal.api.models.messages.MessageRequest
import com.brarotro.conversations.sdk.internal.api.models.messages.MessageResponse
import com.brarotro.conversations.sdk.internal.api.models.messages.NoteAttachmentsContent
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.NoteFragment
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageData
import com.brarotro.conversations.sdk.models.messages.Note
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

internal class MessageConverter(moshi: Moshi) : BaseConverter(moshi), Transformer {

    fun toNote(
        noteFragment: NoteFragment
    ): Note {
        // Tries to read the note content as a JSON object with text and attachments. When the
        // string is null or does not parse, this is null, and the note gets no attachments. For
        // example, content made of plain words fails to parse, so Note.content is that same text
        // and attachments is null.
        val content = noteFragment.content?.let { runCatching { moshi.adapter(NoteAttachmentsContent::class.java).fromJson(it) }.getOrNull() }
        // createdAt and updatedAt follow the same rule: a null or unparseable string gives null.
        return Note(
            id = noteFragment.id,
            conversationId = noteFragment.conversationId,
            agentId = noteFragment.agentId,
            // Falls back to the raw content when it is not structured note content
            content = content?.text ?: noteFragment.content,
            createdAt = noteFragment.createdAt?.let { runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull() },
            updatedAt = noteFragment.updatedAt?.let { runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull() },
            attachments = content?.attachments,
        )
    }

    /**
     * Builds the outgoing request from message data. direction is sent only for the Internal
     * subtype and is null for every other subtype. contentType is read from the content itself, so
     * the two fields cannot disagree.
     */
    fun toMessageRequest(
        data: MessageData
    ) = MessageRequest(
        from = data.from,
        to = data.to,
        channel = data.channel,
        direction = (data as? MessageData.Internal)?.direction,
        contentType = data.content.contentType,
        content = data.content,
    )

    fun toMessage(
        response: MessageResponse
    ): Message {
        // Copies the response's fields one to one into Message; nothing is decoded or defaulted
        // here.
        return Message(
            id = response.id,
            conversationId = response.conversationId,
            channel = response.channel,
            from = response.from,
            to = response.to,
            direction = response.direction,
            createdAt = response.createdAt,
            updatedAt = response.updatedAt,
            content = response.content,
            contentType = response.contentType,
        )
    }
}
