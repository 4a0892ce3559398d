/*
 * Reads a message response object field by field with Moshi's streaming reader, matching names
 * against a fixed option table and passing each value to a typed adapter. The content field is
 * captured as raw JSON text during the loop and decoded only after the whole object is read,
 * because the channel and content type that pick its class may appear after it. Unknown names are
 * skipped, absent fields stay null, and writing is not supported.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.internal.api.models.messages.MessageResponse
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageAuthorType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

internal class MessageResponseAdapter(moshi: Moshi) : JsonAdapter<MessageResponse>() {

    /**
     * The position of each name here is its branch number in fromJson's when, so adding, removing
     * or reordering a name means shifting the matching branches too; for example "content" is
     * index 7 and "isMasked" is 24.
     */
    private val options = JsonReader.Options.of(
        "id",
        "conversationId",
        "from",
        "to",
        "channel",
        "direction",
        "contentType",
        "content",
        "createdAt",
        "updatedAt",
        "authorAgentId",
        "authorCustomerId",
        "isBotConversation",
        "externalId",
        "messageFlow",
        "messageAuthorType",
        "isOutsideOfWorkingHours",
        "isSurvey",
        "isWaitingStrategy",
        "lineReplyToken",
        "deliveredAt",
        "seenAt",
        "voiceClientType",
        "acceptedOnGatewayAtMillis",
        "isMasked"
    )

    /**
     * Adapters are resolved once per instance and reused for every message read.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet())
    private val channelAdapter = moshi.adapter<MessageChannel>(MessageChannel::class.java, emptySet())
    private val directionAdapter = moshi.adapter<Direction>(Direction::class.java, emptySet())
    private val contentTypeAdapter = moshi.adapter<ContentType>(ContentType::class.java, emptySet())
    private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet())
    /**
     * Boolean::class.java is the primitive boolean class here, whose built-in adapter rejects JSON
     * null; nullSafe makes a null map to a null Boolean, and longAdapter works the same way.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet()).nullSafe()
    private val authorTypeAdapter = moshi.adapter<MessageAuthorType>(MessageAuthorType::class.java, emptySet())
    private val voiceClientTypeAdapter = moshi.adapter<VoiceClientType>(VoiceClientType::class.java, emptySet())
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet()).nullSafe()
    /**
     * Content decoding goes through this helper rather than a Moshi adapter because it needs
     * channel and content type as extra inputs.
     */
    private val contentAdapter = MessageContentAdapter(moshi)

    override fun fromJson(jsonReader: JsonReader): MessageResponse {
        // Every field starts as null, so a name missing from the JSON leaves that property null in
        // the result; nothing here enforces required fields.
        var id: String? = null
        var conversationId: String? = null
        var from: String? = null
        var to: String? = null
        var channel: MessageChannel? = null
        var direction: Direction? = null
        var contentType: ContentType? = null
        var contentJson: String? = null
        var createdAt: OffsetDateTime? = null
        var updatedAt: OffsetDateTime? = null
        var authorAgentId: String? = null
        var authorCustomerId: String? = null
        var isBotConversation: Boolean? = null
        var externalId: String? = null
        var messageFlow: String? = null
        var messageAuthorType: MessageAuthorType? = null
        var isOutsideOfWorkingHours: Boolean? = null
        var isSurvey: Boolean? = null
        var isWaitingStrategy: Boolean? = null
        var lineReplyToken: String? = null
        var deliveredAt: OffsetDateTime? = null
        var seenAt: OffsetDateTime? = null
        var voiceClientType: VoiceClientType? = null
        var acceptedOnGatewayAtMillis: Long? = null
        var isMasked: Boolean? = null

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // selectName returns the option index of the next name, or -1 when it matches none; a
            // repeated name simply overwrites the earlier value.
            when (jsonReader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(jsonReader)
                1 -> conversationId = stringAdapter.fromJson(jsonReader)
                2 -> from = stringAdapter.fromJson(jsonReader)
                3 -> to = stringAdapter.fromJson(jsonReader)
                4 -> channel = channelAdapter.fromJson(jsonReader)
                5 -> direction = directionAdapter.fromJson(jsonReader)
                6 -> contentType = contentTypeAdapter.fromJson(jsonReader)
                // Content is kept as raw JSON until channel and content type are known
                7 -> contentJson = jsonReader.nextSource().readUtf8()
                8 -> createdAt = offsetDateTimeAdapter.fromJson(jsonReader)
                9 -> updatedAt = offsetDateTimeAdapter.fromJson(jsonReader)
                10 -> authorAgentId = stringAdapter.fromJson(jsonReader)
                11 -> authorCustomerId = stringAdapter.fromJson(jsonReader)
                12 -> isBotConversation = booleanAdapter.fromJson(jsonReader)
                13 -> externalId = stringAdapter.fromJson(jsonReader)
                14 -> messageFlow = stringAdapter.fromJson(jsonReader)
                15 -> messageAuthorType = authorTypeAdapter.fromJson(jsonReader)
                16 -> isOutsideOfWorkingHours = booleanAdapter.fromJson(jsonReader)
                17 -> isSurvey = booleanAdapter.fromJson(jsonReader)
                18 -> isWaitingStrategy = booleanAdapter.fromJson(jsonReader)
                19 -> lineReplyToken = stringAdapter.fromJson(jsonReader)
                20 -> deliveredAt = offsetDateTimeAdapter.fromJson(jsonReader)
                21 -> seenAt = offsetDateTimeAdapter.fromJson(jsonReader)
                22 -> voiceClientType = voiceClientTypeAdapter.fromJson(jsonReader)
                23 -> acceptedOnGatewayAtMillis = longAdapter.fromJson(jsonReader)
                24 -> isMasked = booleanAdapter.fromJson(jsonReader)
                -1 -> {
                    // selectName does not consume an unmatched name, so it must be skipped before
                    // skipValue or the reader would still be positioned on the name.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
            }
        }
        // After this point every member has been consumed, so channel and contentType hold their
        // final values.
        jsonReader.endObject()

        // Content is decoded only here, so a content field placed before channel or contentType in
        // the JSON still gets both; for example {"content":{...},"channel":...,"contentType":...}
        // resolves the same as any other member order. A missing content yields UnknownContent,
        // while an IOException inside the mapped adapter surfaces as IllegalStateException.
        return MessageResponse(
            id = id,
            conversationId = conversationId,
            from = from,
            to = to,
            channel = channel,
            direction = direction,
            contentType = contentType,
            content = contentAdapter.fromJson(contentJson, channel, contentType),
            createdAt = createdAt,
            updatedAt = updatedAt,
            authorAgentId = authorAgentId,
            authorCustomerId = authorCustomerId,
            isBotConversation = isBotConversation,
            externalId = externalId,
            messageFlow = messageFlow,
            messageAuthorType = messageAuthorType,
            isOutsideOfWorkingHours = isOutsideOfWorkingHours,
            isSurvey = isSurvey,
            isWaitingStrategy = isWaitingStrategy,
            lineReplyToken = lineReplyToken,
            deliveredAt = deliveredAt,
            seenAt = seenAt,
            acceptedOnGatewayAtMillis = acceptedOnGatewayAtMillis,
            voiceClientType = voiceClientType,
            isMasked = isMasked
        )
    }

    override fun toJson(writer: JsonWriter, messageResponse: MessageResponse?) {
        // Responses are only ever read, never written, through this adapter.
        throw UnsupportedOperationException()
    }
}
